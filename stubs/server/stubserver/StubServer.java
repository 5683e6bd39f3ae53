// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS on 127.0.0.1 with a self-signed certificate made at first start. Routes "/[v1/]<path>" to the feed
 * registered for <path>, and serves kept uploads under /files/. The certificate is in {@link #trustStore()}
 * (password {@link #STORE_PASSWORD}), which the app's JVM must trust (javax.net.ssl.trustStore).
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18443;
    public static final String STORE_PASSWORD = "changeit";

    /** A feed: computes the reply (serialized to JSON) from the request and the store. */
    @FunctionalInterface
    public interface Feed {
        Object handle(Request request) throws Exception;
    }

    private static final Gson GSON = new Gson();
    private static final Pattern VERSION = Pattern.compile("^v\\d+/");

    public final Store store;
    private final Map<String, Feed> feeds = new LinkedHashMap<>();
    /** Each request's method and URI, as a server's access log keeps them. */
    public final List<String> accessLog = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer server;
    private ExecutorService executor;
    private int port;

    /** A server over a fresh store from stubs/server/seed.json (or -Dstubserver.seed), with every area's feeds. */
    public StubServer() throws IOException {
        this(Store.load(Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json"))));
    }

    public StubServer(Store store) {
        this.store = store;
        CoreFeeds.register(this);
        AccountFeeds.register(this);
        GroupFeeds.register(this);
        MessageFeeds.register(this);
        EventFeeds.register(this);
        MemberFeeds.register(this);
        PhotoFeeds.register(this);
        InfraFeeds.register(this);
    }

    public static StubServer start(int port) throws Exception {
        StubServer s = new StubServer();
        s.listen(port);
        return s;
    }

    /** Runs the server on the given port (default 18443); "keys" only makes the key pair and trust store. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("keys")) {
            sslContext();
            return;
        }
        System.setProperty("stubserver.log", System.getProperty("stubserver.log", "true"));
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub server on " + s.baseUrl() + " ; trust store " + trustStore() + " (password " + STORE_PASSWORD + ")");
        Thread.currentThread().join();
    }

    /** Registers the feed for a path such as "user_profile.php" (served at /v1/user_profile.php and /user_profile.php). */
    public StubServer route(String path, Feed feed) {
        feeds.put(path, feed);
        return this;
    }

    /** A reply map: rc, rm, then the given key/value pairs. */
    public static Map<String, Object> reply(int rc, String rm, Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rc", rc);
        m.put("rm", rm);
        for (int k = 0; k + 1 < keysAndValues.length; k += 2) m.put(String.valueOf(keysAndValues[k]), keysAndValues[k + 1]);
        return m;
    }

    public synchronized void listen(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + port + "/";
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        accessLog.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceFirst("^/+", "");
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String route = VERSION.matcher(path).replaceFirst("");
            synchronized (store) {
                Store.StoredFile file = path.matches("files/\\d+/.*") ? store.files.get(path.split("/")[1]) : null;
                Feed feed = feeds.get(route);
                if (file != null) {
                    out = file.data;
                    type = file.contentType;
                } else if (feed == null) {
                    status = 404;
                    out = GSON.toJson(reply(1, "Unknown feed: " + path)).getBytes(StandardCharsets.UTF_8);
                } else {
                    Object result = feed.handle(parse(ex, route, body));
                    out = (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(reply(1, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            if (Boolean.getBoolean("stubserver.log")) e.printStackTrace();
        }
        if (Boolean.getBoolean("stubserver.log")) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Request parse(HttpExchange ex, String path, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        Request r = new Request(ex.getRequestMethod(), path, text, store, baseUrl());
        addForm(r, ex.getRequestURI().getRawQuery());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (contentType.startsWith("multipart/") && boundary.find()) {
            addMultipart(r, body, boundary.group(1));
        } else if (text.trim().startsWith("{")) {
            // A JSON object body: its top-level members become parameters (objects and arrays as JSON text).
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                r.add(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            addForm(r, text);
        }
        return r;
    }

    private static void addForm(Request r, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            r.add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, file parts are kept in the store and listed in r.files. */
    private void addMultipart(Request r, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int split = indexOf(body, headerEnd, start);
            if (next < 0 || split < 0 || split > next) break;
            String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, split + 4, Math.max(split + 4, next - 2));
            String name = header(headers, "name=\"([^\"]*)\""), filename = header(headers, "filename=\"([^\"]*)\"");
            if (filename == null) {
                r.add(name, new String(data, StandardCharsets.UTF_8));
            } else {
                String contentType = header(headers, "(?i)content-type:\\s*([^\\r\\n]+)");
                Store.StoredFile f = store.keepFile(filename, contentType, data);
                r.files.put(name, new Request.Upload(name, filename, f.contentType, data, r.urlOf(f)));
            }
            at = next;
        }
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The trust store holding the server's certificate: <-Dstubserver.dir, else ${java.io.tmpdir}/stubserver>/keys/trust.p12. */
    public static Path trustStore() {
        return keyDir().resolve("trust.p12");
    }

    private static Path keyDir() {
        return Path.of(System.getProperty("stubserver.dir", System.getProperty("java.io.tmpdir") + "/stubserver"), "keys");
    }

    /** Makes the key pair once (JDK keytool) and reuses it, so a trust store set before a run stays valid. */
    private static synchronized SSLContext sslContext() throws Exception {
        Path dir = keyDir();
        char[] password = STORE_PASSWORD.toCharArray();
        if (!Files.exists(dir.resolve("trust.p12"))) {
            Files.createDirectories(dir.getParent());
            Path gen = Files.createTempDirectory(dir.getParent(), "gen");
            Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "stubserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", gen.resolve("server.p12").toString(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + log);
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stubserver", load(gen.resolve("server.p12")).getCertificate("stubserver"));
            try (OutputStream os = Files.newOutputStream(gen.resolve("trust.p12"))) {
                trust.store(os, password);
            }
            try {
                Files.move(gen, dir, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException raced) {
                // another process made the keys first: use theirs
                for (String f : new String[]{"server.p12", "trust.p12"}) Files.deleteIfExists(gen.resolve(f));
                Files.deleteIfExists(gen);
            }
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(dir.resolve("server.p12")), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    private static KeyStore load(Path file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        return ks;
    }
}
