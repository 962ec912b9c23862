// Stand-in for the business HTTP server that the app reaches through ConfigPath.httpParent
// (/spiToken, /spi?code=..., /api/..., /uploadIm and the files it serves). Runs on 127.0.0.1.
package com.gardevo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The business server: one handler per code that the app's Pack*Up classes name, answering in
 * the {code, message, detailMessage, data} envelope that PackHttpDown.fitParent reads, from a
 * {@link StandInStore}.
 *
 * <pre>
 *   BusinessServer server = BusinessServer.withDefaultSeed();
 *   server.start();
 *   ConfigPath.httpParent = server.getBaseUrl();
 *   ...
 *   server.stop();
 * </pre>
 */
public class BusinessServer {

    /** A handler of one code: answers the data of the envelope, or throws a {@link Refusal}. */
    public interface Handler {
        Object handle(SpiCall call) throws Refusal;
    }

    /** Envelope code of a refused login token (ActiityAccountSafe logs out on -1). */
    public static final int CODE_TOKEN = -1;
    /** Envelope code of a missing or unknown access token or a wrong signature. */
    public static final int CODE_ACCESS = 401;
    /**
     * Envelope code of a business refusal (wrong password, unknown user...): negative, as the app
     * takes a negative code for a refusal that carries the server's text (MyInitFragment).
     */
    public static final int CODE_REFUSED = -2;

    /** The pair the app signs with (AccessTokenManager appId/appSecret). */
    static final String APP_ID = "YOUR_APP_ID";
    static final String APP_SECRET = "YOUR_APP_SECRET";

    private final StandInStore store;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    /** Codes that answer without a login token. */
    private final Set<String> open = new TreeSet<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    public BusinessServer(StandInStore store) {
        this.store = store;
        new AuthApi(this).register();
        new ProfileApi(this).register();
        new ContactApi(this).register();
        new TeamApi(this).register();
        new WorkApi(this).register();
        new NoticeApi(this).register();
        new CollectApi(this).register();
        new AccountApi(this).register();
        new FlowApi(this).register();
    }

    /** A server on the store that {@link StandInStore#loadDefault()} builds from stubs/seed.json. */
    public static BusinessServer withDefaultSeed() throws IOException {
        return new BusinessServer(StandInStore.loadDefault());
    }

    void on(String code, Handler handler) {
        handlers.put(code, handler);
    }

    void onOpen(String code, Handler handler) {
        handlers.put(code, handler);
        open.add(code);
    }

    /** Listens on 127.0.0.1 on a free port. */
    public synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "business-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.setBaseUrl(baseUrl);
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** "http://127.0.0.1:PORT", without a trailing slash: the value for ConfigPath.httpParent. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** "127.0.0.1:PORT". */
    public String getHostPort() {
        return baseUrl.substring("http://".length());
    }

    public StandInStore getStore() {
        return store;
    }

    /** The last code "sent" by SMS to this phone, or null. */
    public String getSmsCode(String phone) {
        synchronized (store) {
            return store.smsCode(phone);
        }
    }

    /** A new app version on the server: the version check answers it from now on. */
    public StandInStore.Version publishVersion(int realVersion, String version, String content, boolean force) {
        synchronized (store) {
            return store.publishVersion(realVersion, version, content, force ? "1" : "0");
        }
    }

    /** The codes that have a handler. */
    public Set<String> getHandledCodes() {
        return Collections.unmodifiableSet(handlers.keySet());
    }

    /** One line per request served: "POST /spi S20190527004 -> 0". */
    public List<String> getRequestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    // ---------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String route = path.replaceAll("^/+", "");
            if ("spiToken".equals(route)) {
                accessToken(ex);
            } else if ("spi".equals(route) || route.startsWith("api/")) {
                spi(ex, route);
            } else if ("uploadIm".equals(route)) {
                upload(ex);
            } else if ("video".equals(route)) {
                String f = parseForm(ex.getRequestURI().getRawQuery()).get("file");
                file(ex, f == null ? "/video" : f);
            } else if (route.startsWith("count/")) {
                count(ex, route.substring("count/".length()));
            } else {
                file(ex, "/" + route);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** POST /spiToken: appId, timestamp, sign = MD5("appId=..&appSecret=..&timestamp=.."). */
    private void accessToken(HttpExchange ex) throws IOException {
        Map<String, String> form = parseForm(readBody(ex));
        JsonObject answer;
        if (!APP_ID.equals(form.get("appId")) || !signOk(form, "appId", "timestamp")) {
            answer = envelope(CODE_ACCESS, "Unknown application or wrong signature", JsonNull.INSTANCE);
        } else {
            String token;
            synchronized (store) {
                token = store.issueAccessToken();
            }
            answer = envelope(0, "", Js.json(token));
        }
        log("POST /spiToken -> " + answer.get("code"));
        sendJson(ex, answer);
    }

    private void spi(HttpExchange ex, String route) throws IOException {
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        Map<String, String> form = parseForm(readBody(ex));
        String code = route.startsWith("api/") ? route.substring(route.lastIndexOf('/') + 1) : query.get("code");
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = form.get("token");
        }
        JsonObject answer;
        synchronized (store) {
            answer = answer(code, form, token, ex.getRequestHeaders().getFirst("access_token"));
        }
        log("POST /" + route + " " + code + " -> " + answer.get("code"));
        sendJson(ex, answer);
    }

    private JsonObject answer(String code, Map<String, String> form, String token, String accessToken) {
        Handler handler = handlers.get(code);
        if (handler == null) {
            return envelope(404, "No such service: " + code, JsonNull.INSTANCE);
        }
        if (accessToken == null || !store.isAccessToken(accessToken)) {
            return envelope(CODE_ACCESS, "Invalid access token", JsonNull.INSTANCE);
        }
        Map<String, String> signed = new TreeMap<>(form);
        signed.remove("sign");
        if (!signOk(form, signed.keySet().toArray(new String[0]))) {
            return envelope(CODE_ACCESS, "Wrong signature", JsonNull.INSTANCE);
        }
        StandInStore.User me = store.userByToken(token);
        if (me == null && !open.contains(code)) {
            return envelope(CODE_TOKEN, "Login expired, please log in again", JsonNull.INSTANCE);
        }
        try {
            Object data = handler.handle(new SpiCall(this, store, code, form, token, me));
            return envelope(0, "", Js.json(data));
        } catch (Refusal r) {
            return envelope(r.code, r.getMessage(), JsonNull.INSTANCE);
        }
    }

    /**
     * The signature the app computes: MD5 of the keys sorted case-sensitively, joined as
     * "k=v&..", with appSecret added as an ordinary key. Either hex case is taken.
     */
    private static boolean signOk(Map<String, String> form, String... keys) {
        String sign = form.get("sign");
        if (sign == null) {
            return false;
        }
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String k : keys) {
            if (form.get(k) != null) {
                sorted.put(k, form.get(k));
            }
        }
        sorted.put("appSecret", APP_SECRET);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.toString()).equalsIgnoreCase(sign);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST /uploadIm, multipart: file, iplatform_file_upload_path, token (also a header). */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBytes(ex.getRequestBody());
        List<Multipart.Part> parts = Multipart.parse(type, body);
        Multipart.Part file = null;
        String folder = "/uploadfiles/im/imuser/other/";
        String token = ex.getRequestHeaders().getFirst("token");
        for (Multipart.Part p : parts) {
            if ("file".equals(p.name)) {
                file = p;
            } else if ("iplatform_file_upload_path".equals(p.name)) {
                folder = p.text();
            } else if ("token".equals(p.name) && (token == null || token.isEmpty())) {
                token = p.text();
            }
        }
        JsonObject answer;
        synchronized (store) {
            if (store.userByToken(token) == null) {
                answer = envelope(CODE_TOKEN, "Login expired, please log in again", JsonNull.INSTANCE);
            } else if (file == null) {
                answer = envelope(CODE_REFUSED, "No file", JsonNull.INSTANCE);
            } else if (file.data.length > store.maxUploadBytes) {
                answer = envelope(CODE_REFUSED, "The file is too large", JsonNull.INSTANCE);
            } else {
                StandInStore.StoredFile f = store.putFile(folder, file.filename, file.data);
                answer = envelope(0, "", Js.arr(f.toJson()));
            }
        }
        log("POST /uploadIm -> " + answer.get("code"));
        sendJson(ex, answer);
    }

    /** A workbench module's badge (its countUrl): POST, header token, answer {"code":0,"data":n}. */
    private void count(HttpExchange ex, String moduleId) throws IOException {
        readBody(ex);
        JsonObject answer;
        synchronized (store) {
            answer = store.userByToken(ex.getRequestHeaders().getFirst("token")) == null
                    ? envelope(CODE_TOKEN, "Login expired, please log in again", JsonNull.INSTANCE)
                    : WorkApi.count(store, moduleId);
        }
        log("POST /count/" + moduleId + " -> " + answer.get("code"));
        sendJson(ex, answer);
    }

    /**
     * Any other path: a file the store holds (uploads, photos, the APK, H5 pages); also
     * /video?file=PATH (ConfigPath.video). A query such as a thumbnail size (?_ps_=100_100) is
     * ignored: the file itself is served.
     */
    private void file(HttpExchange ex, String path) throws IOException {
        StandInStore.StoredFile f;
        synchronized (store) {
            f = store.file(path);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + (f == null ? 404 : 200));
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType, "HEAD".equals(ex.getRequestMethod()) ? null : f.bytes);
        }
    }

    // ---------------------------------------------------------------------------------------

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("detailMessage", message);
        o.add("data", data);
        return o;
    }

    private void log(String line) {
        log.add(line);
    }

    private static void sendJson(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String readBody(HttpExchange ex) throws IOException {
        return new String(readBytes(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded (also a raw query); a repeated name keeps its last value. */
    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
