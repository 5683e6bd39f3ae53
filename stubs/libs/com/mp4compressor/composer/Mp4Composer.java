// Stand-in for the video re-encoder, which needs the device's codecs: start() copies the source file to the destination on a background thread and reports progress and completion to the listener from there.
package com.mp4compressor.composer;

import android.net.Uri;

import com.mp4compressor.FillMode;
import com.mp4compressor.VideoFormatMimeType;
import com.mp4compressor.filter.GlFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Composer {

    /** Called on the composer's thread. onProgress gets a fraction 0..1. */
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private Listener listener;

    /** srcPath is a file path or a file:// Uri. */
    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * This method and the three below ignore their argument and just return this, unlike the
     * re-encoder, which applies the size, fill mode, format and filter to the output video.
     */
    public Mp4Composer size(int width, int height) {
        return this;
    }

    public Mp4Composer fillMode(FillMode fillMode) {
        return this;
    }

    public Mp4Composer videoFormatMimeType(VideoFormatMimeType videoFormatMimeType) {
        return this;
    }

    public Mp4Composer filter(GlFilter filter) {
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    private void compose() {
        try {
            Uri uri = Uri.parse(srcPath);
            String path = uri.getScheme() == null ? srcPath : "file".equals(uri.getScheme()) ? uri.getPath() : null;
            if (path == null) {
                throw new FileNotFoundException("Not a file: " + srcPath);
            }
            File source = new File(path);
            long total = Math.max(1, source.length());
            long copied = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[256 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    copied += n;
                    if (listener != null) {
                        listener.onProgress((double) copied / total);
                    }
                }
            }
            if (listener != null) {
                listener.onCompleted();
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onFailed(e);
            }
        }
    }
}
