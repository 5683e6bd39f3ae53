// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** One request as a feed sees it: query and body parameters merged, uploaded files, and the store. */
public final class Request {

    /** An uploaded file part; it is already kept in the store and served back at {@link #url}. */
    public static final class Upload {
        public final String field, name, contentType, url;
        public final byte[] data;

        Upload(String field, String name, String contentType, byte[] data, String url) {
            this.field = field;
            this.name = name;
            this.contentType = contentType;
            this.data = data;
            this.url = url;
        }
    }

    private static final Pattern ENCODED = Pattern.compile("%[0-9A-Fa-f]{2}");

    public final String method, path, body;
    /** First non-empty value of each name; every value, in order, in {@link #all}. */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, List<String>> all = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** The URLs upload() gave, so asking twice keeps one file. */
    private final Map<String, String> uploads = new LinkedHashMap<>();
    public final Store store;
    private final String baseUrl;

    Request(String method, String path, String body, Store store, String baseUrl) {
        this.method = method;
        this.path = path;
        this.body = body;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    void add(String name, String value) {
        all.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        String old = params.get(name);
        if (old == null || old.isEmpty()) params.put(name, value);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A text the app URL-encodes once or twice before sending (Constants.getEncodedValue), decoded back. */
    public String text(String name) {
        String v = param(name, "");
        for (int k = 0; k < 2 && ENCODED.matcher(v).find(); k++) {
            try {
                v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notEncoded) {
                break;
            }
        }
        return v;
    }

    /** A comma-separated list parameter, blanks dropped. */
    public List<String> ids(String name) {
        return Arrays.stream(param(name, "").split(",")).map(String::trim).filter(x -> !x.isEmpty())
                .distinct().collect(Collectors.toList());
    }

    /** The caller's time zone (tz), else this machine's. */
    public TimeZone tz() {
        return TimeZone.getTimeZone(param("tz", TimeZone.getDefault().getID()));
    }

    /** A time as the app reads it: "yyyy-MM-dd HH:mm:ss" in the caller's time zone. */
    public String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(tz());
        return f.format(new Date(millis));
    }

    /** The parameters every feed gets: a, i (instance), v (core version), token. */
    public String a() { return param("a"); }
    public String instance() { return param("i"); }
    public String version() { return param("v"); }
    public String token() { return param("token"); }

    /** The image or file sent under name: an uploaded part, a URL, or base64 text (kept as a file); null if none. */
    public String upload(String name) {
        Upload u = files.get(name);
        if (u != null) return u.url;
        String v = param(name, "");
        if (v.startsWith("http")) return v;
        if (v.length() < 64) return null;
        if (uploads.containsKey(name)) return uploads.get(name);
        String url;
        try {
            byte[] data = Base64.getMimeDecoder().decode(v);
            boolean png = data.length > 0 && data[0] == (byte) 0x89;
            url = keepFile(name + (png ? ".png" : ".jpg"), png ? "image/png" : "image/jpeg", data);
        } catch (IllegalArgumentException notBase64) {
            url = null;
        }
        uploads.put(name, url);
        return url;
    }

    /** Keeps bytes (e.g. a base64 photo from a form field) as a file and returns the URL it is served at. */
    public String keepFile(String name, String contentType, byte[] data) {
        return urlOf(store.keepFile(name, contentType, data));
    }

    String urlOf(Store.StoredFile f) {
        return baseUrl + "files/" + f.id + "/" + f.name;
    }
}
