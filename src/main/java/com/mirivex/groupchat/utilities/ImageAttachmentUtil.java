package com.mirivex.groupchat.utilities;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.mirivex.groupchat.ApplicationController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import timber.log.Timber;

public class ImageAttachmentUtil {

    /**
     * Copies the image at url (http(s), file or content) into a local file and returns a content
     * uri for it that other apps may be granted. With storage permission the copy goes to the
     * app's Pictures folder, else to its cache. Blocks; call it off the main thread. Null on any
     * failure.
     */
    public static Uri getUri(String url, boolean isPermission) {
        if (TextUtils.isEmpty(url)) return null;
        Context context = ApplicationController.getContext();
        File dir = isPermission ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        if (dir == null) dir = new File(context.getCacheDir(), "shared");
        if (!dir.exists() && !dir.mkdirs()) return null;

        Uri source = Uri.parse(url);
        String name = source.getLastPathSegment();
        if (TextUtils.isEmpty(name) || FileUtils.getFileExtension(name).isEmpty()) {
            name = "image_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(dir, new File(name).getName());
        try (InputStream in = open(context, source, url); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "Could not copy %s", url);
            file.delete();
            return null;
        }
        return FileUtils.getFileUri(context, file);
    }

    private static InputStream open(Context context, Uri source, String url) throws IOException {
        String scheme = source.getScheme();
        if ("content".equals(scheme) || "file".equals(scheme)) {
            InputStream in = context.getContentResolver().openInputStream(source);
            if (in == null) throw new IOException("No stream for " + url);
            return in;
        }
        if (scheme == null) {
            return new FileInputStream(url);
        }
        return new URL(url).openStream();
    }
}
