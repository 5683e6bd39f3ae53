// Stand-in for the video trimmer library's view (root of activity_video_trimmer, showing view_time_line): plays the video and picks a range, but Upload copies the whole video to a cache file, since the cut needs the device's media muxer.
package com.quadetra;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.quadetra.databinding.ViewTimeLineBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class VideoTrimmerView extends FrameLayout {

    public interface OnTrimVideoListener {
        /** Called on the main thread with a file Uri of the result. */
        void onTrimFinished(Uri result);

        void onTrimCancelled();

        void onTrimError(String message);
    }

    private final ViewTimeLineBinding binding;
    private final Runnable progressUpdater = this::updateProgress;
    private OnTrimVideoListener listener;
    private Uri source;
    private int durationMs;
    private float start = 0f;
    private float end = 1f;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTimeLineBinding.inflate(LayoutInflater.from(context), this, true);
        VideoView video = binding.videoLoader;
        video.setOnPreparedListener(player -> {
            durationMs = player.getDuration();
            showRange();
        });
        video.setOnCompletionListener(player -> pause());
        binding.layoutSurfaceView.setOnClickListener(v -> {
            if (video.isPlaying()) {
                pause();
            } else {
                play();
            }
        });
        binding.timeLineBar.setOnRangeChangeListener((rangeStart, rangeEnd) -> {
            start = rangeStart;
            end = rangeEnd;
            pause();
            video.seekTo(startMs());
            showRange();
        });
        binding.handlerTop.setMax(1000);
        binding.handlerTop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    video.seekTo((int) ((long) durationMs * progress / 1000));
                    binding.timeVideoView.setProgress(progress / 1000f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.btCancel.setOnClickListener(v -> {
            pause();
            if (listener != null) {
                listener.onTrimCancelled();
            }
        });
        binding.btUpload.setOnClickListener(v -> upload());
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri uri) {
        source = uri;
        binding.videoLoader.setVideoURI(uri);
        binding.timeLineView.setVideo(uri);
        binding.textSize.setText("");
        try (AssetFileDescriptor fd = getContext().getContentResolver().openAssetFileDescriptor(uri, "r")) {
            if (fd != null && fd.getLength() >= 0) {
                long kb = fd.getLength() / 1024;
                binding.textSize.setText(kb >= 1024
                        ? String.format(Locale.US, "%.1f %s", kb / 1024f, getContext().getString(R.string.megabyte))
                        : kb + " " + getContext().getString(R.string.kilobyte));
            }
        } catch (IOException | SecurityException e) {
            // The size stays blank when the video can't be opened.
        }
        showRange();
    }

    private int startMs() {
        return (int) (durationMs * start);
    }

    private int endMs() {
        return (int) (durationMs * end);
    }

    private void showRange() {
        String seconds = getContext().getString(R.string.short_seconds);
        binding.textTime.setText(String.format(Locale.US, "%d %s", durationMs / 1000, seconds));
        binding.textTimeSelection.setText(String.format(Locale.US, "%d %s - %d %s",
                startMs() / 1000, seconds, endMs() / 1000, seconds));
        binding.timeVideoView.setRange(start, end);
    }

    private void play() {
        VideoView video = binding.videoLoader;
        if (video.getCurrentPosition() < startMs() || video.getCurrentPosition() >= endMs()) {
            video.seekTo(startMs());
        }
        video.start();
        binding.iconVideoPlay.setVisibility(View.GONE);
        post(progressUpdater);
    }

    private void pause() {
        binding.videoLoader.pause();
        binding.iconVideoPlay.setVisibility(View.VISIBLE);
        removeCallbacks(progressUpdater);
    }

    /** Moves the bars with the play position and stops at the end of the range. */
    private void updateProgress() {
        int position = binding.videoLoader.getCurrentPosition();
        if (durationMs > 0) {
            binding.handlerTop.setProgress((int) ((long) position * 1000 / durationMs));
            binding.timeVideoView.setProgress((float) position / durationMs);
        }
        if (position >= endMs()) {
            pause();
        } else {
            postDelayed(progressUpdater, 100);
        }
    }

    /** Copies the video to a cache file on a background thread and hands its Uri to the listener. */
    private void upload() {
        pause();
        if (source == null || listener == null) {
            return;
        }
        final Uri from = source;
        final OnTrimVideoListener to = listener;
        final Context context = getContext();
        final File result = new File(context.getCacheDir(), "VID_trim_" + System.currentTimeMillis() + ".mp4");
        binding.progressCircular.setVisibility(View.VISIBLE);
        binding.btUpload.setEnabled(false);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error = null;
            try (InputStream in = context.getContentResolver().openInputStream(from);
                 OutputStream out = new FileOutputStream(result)) {
                if (in == null) {
                    throw new IOException("Cannot read " + from);
                }
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | SecurityException e) {
                error = String.valueOf(e.getMessage());
            }
            final String failure = error;
            main.post(() -> {
                binding.progressCircular.setVisibility(View.GONE);
                binding.btUpload.setEnabled(true);
                if (failure == null) {
                    to.onTrimFinished(Uri.fromFile(result));
                } else {
                    to.onTrimError(failure);
                }
            });
        }).start();
    }
}
