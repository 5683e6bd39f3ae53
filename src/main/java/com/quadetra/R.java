package com.quadetra;

public final class R {
  private R() {}

  public static final class color {
    public static int background_progress_color = 2131099684;
    public static int background_video_color = 2131099685;
    public static int blackOverlay = 2131099689;
    public static int black_translucent = 2131099690;
    public static int colorAccent = 2131099715;
    public static int colorPrimary = 2131099721;
    public static int colorPrimaryDark = 2131099722;
    public static int line_button = 2131099859;
    public static int line_color = 2131099860;
    public static int progress_color = 2131100543;
    public static int shadow_color = 2131100557;
    public static int white = 2131100579;

    private color() {}
  }

  public static final class dimen {
    public static int frames_video_height = 2131166058;
    public static int progress_video_line_height = 2131166739;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_vector_arrow_back_black = 2131231200;
    public static int ic_vector_play_gray = 2131231201;
    public static int select_handle_right = 2131231369;
    public static int shape_black_button = 2131231371;
    public static int text_select_handle_left = 2131231396;
    public static int text_select_handle_middle = 2131231397;

    private drawable() {}
  }

  public static final class id {
    public static int btCancel = 2131361946;
    public static int btUpload = 2131361947;
    public static int handlerTop = 2131362374;
    public static int icon_video_play = 2131362395;
    public static int layout = 2131362558;
    public static int layout_surface_view = 2131362735;
    public static int lineTop = 2131362770;
    public static int progress_circular = 2131362958;
    public static int textSize = 2131363093;
    public static int textTime = 2131363097;
    public static int textTimeSelection = 2131363098;
    public static int timeLineBar = 2131363117;
    public static int timeLineView = 2131363118;
    public static int timeText = 2131363119;
    public static int timeVideoView = 2131363120;
    public static int video_frame_time_line = 2131363535;
    public static int video_loader = 2131363536;

    private id() {}
  }

  public static final class layout {
    public static int activity_video_trimmer = 2131558460;
    public static int view_time_line = 2131558724;

    private layout() {}
  }

  public static final class string {
    public static int Upload = 2131951623;
    public static int allow = 2131951659;
    public static int app_name = 2131951664;
    public static int app_settings = 2131951665;
    public static int cancel = 2131951689;
    public static int capture_using_camera = 2131951690;
    public static int gallery = 2131951853;
    public static int kilobyte = 2131951981;
    public static int megabyte = 2131952026;
    public static int need_permission = 2131952095;
    public static int select_video = 2131952163;
    public static int short_seconds = 2131952171;
    public static int thumb_image_for_cropped_video = 2131952189;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2132017165;
    public static int toolbarTheme = 2132018341;

    private style() {}
  }
}
