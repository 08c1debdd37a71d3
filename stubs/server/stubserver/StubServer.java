/*
 * Stand-in for the app's backend (stubs/server): a small HTTP server on loopback that serves the
 * URLs of com.sy.shenyou.http.api (under /shenyou/...), the wallet SDK's WepayApi, the verification
 * SDK's licence service (Licence) and a file store for uploads, keeping its state in memory. Tests start it in-process on a free port. Replies use the app's envelope: {"code":1,"desc":..,"data":..} for success, code 0 with
 * "desc" for a refusal, code 401 when the Authorization token is unknown.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** Handles one request; returns the reply's "data", or throws Fail. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A refusal: code 0 (or the given code) with the message in "desc". */
    public static class Fail extends RuntimeException {
        final int code;
        final int errorCode;

        public Fail(String desc) {
            this(0, 0, desc);
        }

        public Fail(int code, int errorCode, String desc) {
            super(desc);
            this.code = code;
            this.errorCode = errorCode;
        }
    }

    static final String[] AREAS = {"Nim", "Accounts", "Settings", "Friends", "Chats", "Groups", "RedPackets",
            "Transfers", "Wallet", "WalletSdk", "Shop", "Moments", "Licence"};
    public static final Gson GSON = new Gson();
    public final Db db = new Db();
    final Map<String, Handler> routes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Handler> rawRoutes = new ConcurrentHashMap<>();
    private HttpServer http;

    /** Starts on 127.0.0.1:port (0 picks a free one) with every area's routes. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        // Each area keeps its routes in a class of its own with a static register(StubServer).
        for (String area : AREAS) {
            try {
                Class.forName("stubserver." + area).getDeclaredMethod("register", StubServer.class).invoke(null, s);
            } catch (ClassNotFoundException e) {
                // an area not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    /** The customer-service account that login hands out, made on first use. */
    public synchronized Db.User customerService() {
        Db.User u = db.byMobileOrNumber("service");
        return u != null ? u : db.newUser("service", java.util.UUID.randomUUID().toString(), "客服");
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, ending in "/": the app's host setting and the file store's root. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a route by its path below /shenyou/, e.g. "noauth/user/login/login". */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Registers a route by its full path whose reply is the handler's object as JSON, as is (the wallet SDK's). */
    public void onRaw(String path, Handler h) {
        rawRoutes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (rawRoutes.containsKey(path)) {
                send(ex, 200, "application/json", GSON.toJson(rawRoutes.get(path).handle(new Req(this, ex))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/shenyou/")) {
                Req r = new Req(this, ex);
                Handler h = routes.get(path.substring("/shenyou/".length()));
                String body;
                if (h == null) {
                    body = envelope(0, 0, "no such api: " + path, "");
                } else {
                    try {
                        Object data = h.handle(r);
                        body = envelope(1, 0, "成功", data == null ? "" : data);
                    } catch (Fail f) {
                        body = envelope(f.code, f.errorCode, f.getMessage(), "");
                    }
                }
                send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
            } else if (ex.getRequestMethod().equals("GET")) {
                byte[] data = files.get(path);
                if (data == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "application/octet-stream", data);
                }
            } else {
                // An upload (the OSS client's PUT, or a plain POST): stored under its path.
                files.put(path, readAll(ex.getRequestBody()));
                send(ex, 200, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String envelope(int code, int errorCode, String desc, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        if (errorCode != 0) {
            m.put("errorCode", errorCode);
        }
        m.put("desc", desc);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its parameters from the query, a form, a JSON body or a multipart body. */
    public static class Req {
        public final StubServer server;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final String token;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.token = ex.getRequestHeaders().getFirst("Authorization");
            parseQuery(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/json")) {
                JsonElement e = new JsonParser().parse(text.isEmpty() ? "{}" : text);
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                        JsonElement v = en.getValue();
                        params.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseQuery(text);
            }
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                String name = between(headers, "name=\"", "\"");
                if (headers.contains("filename=\"")) {
                    byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                    int n = 1;
                    while (files.containsKey(name + "_" + n)) n++;
                    files.put(name + "_" + n, data);
                    files.putIfAbsent(name, data);
                } else if (name != null) {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String between(String s, String a, String b) {
            int i = s.indexOf(a);
            return i < 0 ? null : s.substring(i + a.length(), s.indexOf(b, i + a.length()));
        }

        /** A parameter, or null. */
        public String p(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** A parameter that must be given; else a refusal with the given message. */
        public String need(String name, String desc) {
            String v = p(name);
            if (v == null) {
                throw new Fail(desc);
            }
            return v;
        }

        /** The signed-in user by the Authorization token; else code 401, which logs the app out. */
        public Db.User me() {
            Db.User u = token == null ? null : server.db.byToken.get(token);
            if (u == null) {
                throw new Fail(401, 0, "登录已失效，请重新登录");
            }
            return u;
        }
    }
}
