package com.mirivex.groupchat.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    private static final String[] IMAGE_EXTENSIONS = {"png", "jpg", "jpeg", "gif", "bmp", "webp", "heic"};

    /**
     * Lower-case text after the last dot of the name, without any query or fragment, e.g. "pdf"
     * for "https://host/files/Report.PDF?x=1". A name without an extension gives "".
     */
    public static String getFileExtension(String name) {
        if (TextUtils.isEmpty(name)) return "";
        String path = name;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        path = path.substring(path.lastIndexOf('/') + 1);
        int dot = path.lastIndexOf('.');
        return dot >= 0 ? path.substring(dot + 1).toLowerCase(Locale.US) : "";
    }

    /**
     * The display name the content provider gives for the uri, else its last path segment. Null
     * when either argument is null.
     */
    public static String getFileName(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) name = cursor.getString(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(name)) name = uri.getLastPathSegment();
        return name;
    }

    /**
     * Size in megabytes, as Constants.bytesToMB gives it.
     */
    public static double getFileSize(long bytes) {
        return Constants.bytesToMB(bytes);
    }

    /**
     * A content uri for the file through the app's FileProvider, so the camera or another app can
     * read or write it.
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static boolean isFileImage(String name) {
        String extension = getFileExtension(name);
        for (String image : IMAGE_EXTENSIONS) {
            if (image.equals(extension)) return true;
        }
        return false;
    }
}
