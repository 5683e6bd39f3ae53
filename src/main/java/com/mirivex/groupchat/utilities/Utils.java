package com.mirivex.groupchat.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Utils {

    private static final Pattern LETTER = Pattern.compile(".*[A-Za-z].*");
    private static final Pattern DIGIT = Pattern.compile(".*[0-9].*");

    /**
     * Converts density-independent pixels to whole pixels for this context's display.
     */
    public static int dipConverter(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dipConverter(Context context, int dp) {
        return dipConverter(context, (float) dp);
    }

    /**
     * Formats the date in the default zone with its offset, e.g. "2024-05-01T10:00:00-05:00".
     */
    public static String getFormatTimeWithTZ(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US).format(date);
    }

    /**
     * Scales the drawable by 1.5 (the xxhdpi to xhdpi ratio), so icons keep their size on xxhdpi
     * screens. A null drawable gives null.
     */
    public static Drawable resizeToXXhdpi(Context context, Drawable drawable) {
        if (drawable == null) return null;
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width * 1.5f), Math.round(height * 1.5f), true);
        return new BitmapDrawable(context.getResources(), scaled);
    }

    public static Drawable resizeToXXhdpi(Context context, int resId) {
        return resizeToXXhdpi(context, ContextCompat.getDrawable(context, resId));
    }

    /**
     * True when the text holds only letters and digits, and at least one of each, e.g. "vball2020".
     */
    public static boolean isAlphaNumeric(String text) {
        return text != null && text.matches("[A-Za-z0-9]+") && LETTER.matcher(text).matches()
                && DIGIT.matcher(text).matches();
    }

    public static boolean containsNumber(String text) {
        return text != null && DIGIT.matcher(text).matches();
    }

    /**
     * Like isAlphaNumeric, but dashes are allowed too, e.g. "team-2020".
     */
    public static boolean containsDashNumberAndAlphabet(String text) {
        return text != null && text.matches("[A-Za-z0-9-]+") && LETTER.matcher(text).matches()
                && DIGIT.matcher(text).matches();
    }

    /**
     * 0 without a connected network, 1 on Wi-Fi, 2 on a mobile network and 3 on any other one.
     */
    public static int getConnectionStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) return 0;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Form body "name=value&name2=value2", each part encoded as Constants.strictEncoder does.
     */
    public static String encodePostBody(ArrayList<NameValuePair> params) {
        StringBuilder body = new StringBuilder();
        for (NameValuePair pair : params) {
            try {
                if (body.length() > 0) body.append("&");
                body.append(Constants.strictEncoder(pair.getName(), "UTF-8")).append("=")
                        .append(Constants.strictEncoder(pair.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Timber.e(e);
            }
        }
        return body.toString();
    }

    /**
     * Caches are Parcel bytes in dir/name. A failed write is logged and leaves no file.
     */
    public static void writeToCache(String dir, Parcelable data, String name) {
        if (data == null) return;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(data, 0);
            writeBytes(new File(dir, name), parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public static <T extends Parcelable> void writeToCache(String dir, List<T> list, String name) {
        if (list == null) return;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeTypedList(list);
            writeBytes(new File(dir, name), parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Reads what writeToCache(dir, Parcelable, name) wrote; null when there is no readable cache.
     * The class only lends its class loader, the stored class name picks the type.
     */
    public static Parcelable readFromCache(String dir, String name, Class<?> c) {
        byte[] bytes = readBytes(new File(dir, name));
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readParcelable(c.getClassLoader());
        } catch (RuntimeException e) {
            Timber.e(e, "Unreadable cache %s", name);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Fills list with what writeToCache(dir, List, name) wrote; the list is left as it was when
     * there is no readable cache.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> void readFromCache(String dir, String name, List<T> list, Parcelable.Creator<?> creator) {
        byte[] bytes = readBytes(new File(dir, name));
        if (bytes == null || list == null) return;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            List<T> read = new ArrayList<>();
            parcel.readTypedList(read, (Parcelable.Creator<T>) creator);
            list.clear();
            list.addAll(read);
        } catch (RuntimeException e) {
            Timber.e(e, "Unreadable cache %s", name);
        } finally {
            parcel.recycle();
        }
    }

    private static void writeBytes(File file, byte[] bytes) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            Timber.e(e, "Cache write failed %s", file);
            file.delete();
        }
    }

    private static byte[] readBytes(File file) {
        if (!file.isFile()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) > 0) {
                offset += read;
            }
            return bytes;
        } catch (IOException e) {
            Timber.e(e, "Cache read failed %s", file);
            return null;
        }
    }
}
