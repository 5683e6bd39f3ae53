// Stand-in for the video trimmer library's frame strip (timeLineView in view_time_line): frames taken along the video, side by side.
package com.quadetra.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TimeLineView extends View {

    private Uri video;
    private List<Bitmap> frames = new ArrayList<>();
    private int frameWidth;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(Uri video) {
        this.video = video;
        loadFrames();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadFrames();
    }

    /** Takes the frames on a background thread, as many as fill the width at the view's height. */
    private void loadFrames() {
        final Uri source = video;
        final int width = getWidth();
        final int height = getHeight();
        if (source == null || width == 0 || height == 0) {
            return;
        }
        new Thread(() -> {
            List<Bitmap> taken = new ArrayList<>();
            int takenWidth = height;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(getContext(), source);
                long durationUs = Long.parseLong(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                if (videoWidth != null && videoHeight != null && Integer.parseInt(videoHeight) > 0) {
                    takenWidth = Math.max(1, height * Integer.parseInt(videoWidth) / Integer.parseInt(videoHeight));
                }
                int count = (width + takenWidth - 1) / takenWidth;
                for (int i = 0; i < count; i++) {
                    Bitmap frame = retriever.getFrameAtTime(durationUs * i / count,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        taken.add(frame);
                    }
                }
            } catch (RuntimeException e) {
                // An unreadable video leaves the strip empty.
            } finally {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
            final int drawnWidth = takenWidth;
            post(() -> {
                frames = taken;
                frameWidth = drawnWidth;
                invalidate();
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect target = new Rect(0, 0, frameWidth, getHeight());
        for (Bitmap frame : frames) {
            canvas.drawBitmap(frame, null, target, null);
            target.offset(frameWidth, 0);
        }
    }
}
