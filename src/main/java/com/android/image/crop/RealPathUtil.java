/*
 * Resolves a content Uri to a file path by trying three lookups in turn and falling back to the
 * Uri's own path component. getRealPathFromUri is the entry point. It runs each helper inside its
 * own try block and moves on whenever the previous one threw or returned null. The helpers share
 * no state and are independent of the device's API level; that level appears only in their names.
 */
package com.android.image.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class RealPathUtil {

    // for API < 11
    static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        // Both columns are projected, but only DATA is read.
        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null,
                null, null);
        try {
            // A null cursor or missing column throws here; getRealPathFromUri catches that and
            // tries the next lookup.
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String returnString = cursor.getString(column_index);
            return returnString;
        } finally {
            cursor.close();
        }
    }

    // for API 11-18
    @SuppressLint("NewApi")
    static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null, null, null);
        // loadInBackground is called directly, so the query runs on the calling thread rather than
        // through a loader.
        Cursor cursor = cursorLoader.loadInBackground();

        // Unlike the first lookup, a null cursor yields null here, which sends getRealPathFromUri
        // on to the third lookup.
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    // for API > 18
    static String getRealPathFromURI_API19(Context context, Uri imageUri) {
        String wholeID;
        // Starting from an empty string means a query that finds no row returns "", not null, so
        // getRealPathFromUri keeps that value instead of falling back to uri.getPath().
        String filePath = "";
        if (!isGooglePhotosUri(imageUri)) {
            // getDocumentId throws for a Uri that is not a document Uri, and an ID without a colon
            // makes index 1 throw below; the caller catches both.
            wholeID = DocumentsContract.getDocumentId(imageUri);
            // Split at colon, use second item in the array         e.g. "image:21"
            String id = wholeID.split(":")[1];
            String[] column = {MediaStore.Images.Media.DATA};
            // Only rows in the external images table are searched, matched by the numeric part of
            // the document ID.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    column, "_id=?", new String[]{id}, null);
            int columnIndex = cursor.getColumnIndex(column[0]);
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        } else {
            // For that authority, the Uri's path component is returned as is.
            filePath = imageUri.getPath();
        }

        return filePath;

    }

    static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        String realPath = null;

        try {
            realPath = getRealPathFromURI_BelowAPI11(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == realPath) {
            try {
                realPath = getRealPathFromURI_API11to18(context, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (null == realPath) {
            try {
                realPath = getRealPathFromURI_API19(context, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If none above work
        if (null == realPath) {
            // This line is reached only when all three lookups threw or returned null.
            realPath = uri.getPath();
        }

        return realPath;
    }
    
}
