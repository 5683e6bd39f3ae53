// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    public final String method, path, body;
    /** First non-empty value of each name; every value, in order, in {@link #all}. */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, List<String>> all = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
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

    /** The parameters every feed gets: a, i (instance), v (core version), token. */
    public String a() { return param("a"); }
    public String instance() { return param("i"); }
    public String version() { return param("v"); }
    public String token() { return param("token"); }

    /** Keeps bytes (e.g. a base64 photo from a form field) as a file and returns the URL it is served at. */
    public String keepFile(String name, String contentType, byte[] data) {
        return urlOf(store.keepFile(name, contentType, data));
    }

    String urlOf(Store.StoredFile f) {
        return baseUrl + "files/" + f.id + "/" + f.name;
    }
}
