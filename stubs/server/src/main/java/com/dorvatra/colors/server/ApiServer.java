/*
 * Stand-in for the app's servers, which cannot be had: the API host (UrlConfiger app domain), the H5 host
 * (whatisnew.json and the part zips), the course host and the partner host, all answered on one local port.
 * Content comes from the seed file colors-server/seed.json; everything the app changes is kept in memory.
 */
package com.dorvatra.colors.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One HTTP server on 127.0.0.1 that routes every path of every host the app talks to. */
public final class ApiServer {

    /** A request handler; returns a JSON-able object, a {@link Bytes} body or a String. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply the handler wants the app to see as a failed envelope: {code, message, data: null}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A raw body (files, zips, pages). */
    static final class Bytes {
        final String type;
        final byte[] data;

        Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** One uploaded part of a multipart body. */
    static final class Part {
        String name, fileName, type;
        byte[] data;
    }

    /** The parsed request. */
    static final class Req {
        String method, path, token;
        final Map<String, String> q = new HashMap<>();
        byte[] body = new byte[0];
        String type = "";
        Object json;
        final List<Part> parts = new ArrayList<>();
        final List<String> args = new ArrayList<>();
        JSONObject user;

        String q(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String q(String k, String def) {
            String v = q(k);
            return v == null ? def : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(q(k, "" + def).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(q(k, "0").trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String arg(int n) {
            return args.get(n);
        }

        /** The JSON body as an object (empty when there is none). */
        JSONObject body() {
            return json instanceof JSONObject ? (JSONObject) json : new JSONObject();
        }

        /** A value from the JSON body, else from the query or form. */
        String s(String k) {
            String v = body().getString(k);
            return v == null || v.isEmpty() ? q(k) : v;
        }

        JSONObject me() {
            if (user == null) throw new Fail(401, "Please log in first");
            return user;
        }

        String uid() {
            return user == null ? null : user.getString("uuid");
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean literal, needUser;
        final Handler handler;

        Route(String method, String path, boolean needUser, Handler handler) {
            this.method = method;
            this.literal = !path.contains("{");
            this.pattern = Pattern.compile(normalize(path).replaceAll("\\{[^/]+}", "([^/]+)"));
            this.needUser = needUser;
            this.handler = handler;
        }
    }

    final Store db = new Store();
    final String base;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, job -> {
        Thread t = new Thread(job, "colors-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        db.load(new String(resource("seed.json"), StandardCharsets.UTF_8).replace("{base}", base));
        AuthApi.register(this);
        ContentApi.register(this);
        CircleApi.register(this);
        TradeApi.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.setProperty("colors.server.verbose", "true");
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Colors server stand-in listening on " + server.baseUrl());
    }

    // ------------------------------------------------------------------ routing

    /** Registers an endpoint open to anyone. */
    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** Registers an endpoint that needs a logged-in user (Authorization: Bearer token). */
    void user(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("message", "success");
        o.put("data", data);
        return o;
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/colors-server/" + name)) {
            if (in == null) throw new IOException("missing resource colors-server/" + name);
            return in.readAllBytes();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
            r.path = normalize(ex.getRequestURI().getRawPath());
            parseForm(ex.getRequestURI().getRawQuery(), r.q);
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            r.type = type == null ? "" : type;
            parseBody(r);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
            Route route = match(r);
            if (route == null) {
                status = 404;
                result = fail(404, "No such endpoint: " + r.method + " " + r.path);
            } else {
                synchronized (db) {
                    if (r.token != null) {
                        JSONObject t = db.one("tokens", "token", r.token);
                        if (t != null) r.user = db.get("users", t.getString("userUuid"));
                    }
                    try {
                        if (route.needUser) r.me();
                        result = route.handler.handle(r);
                    } catch (Fail f) {
                        result = fail(f.code, f.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = fail(500, String.valueOf(e));
        }
        if (Boolean.getBoolean("colors.server.verbose")) System.out.println("[server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        byte[] out;
        String type;
        if (result instanceof Bytes) {
            out = ((Bytes) result).data;
            type = ((Bytes) result).type;
        } else if (result instanceof String) {
            out = ((String) result).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            out = JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : out.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static JSONObject fail(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", null);
        return o;
    }

    private Route match(Req r) {
        for (int pass = 0; pass < 2; pass++) {
            for (Route route : routes) {
                if (route.literal != (pass == 0) || !route.method.equals(r.method)) continue;
                Matcher m = route.pattern.matcher(r.path);
                if (m.matches()) {
                    for (int g = 1; g <= m.groupCount(); g++) r.args.add(decode(m.group(g)));
                    return route;
                }
            }
        }
        return null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static void parseBody(Req r) {
        if (r.body.length == 0) return;
        String lower = r.type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type);
            if (m.find()) parseMultipart(r, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (lower.contains("x-www-form-urlencoded")) {
            parseForm(text, r.q);
            return;
        }
        String t = text.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                r.json = JSON.parse(t);
            } catch (RuntimeException ignored) {
                // not JSON after all: left as raw bytes
            }
        }
    }

    /** Splits a multipart body on its boundary; file parts go to r.parts, plain fields to r.q. */
    private static void parseMultipart(Req r, byte[] boundary) {
        byte[] b = r.body;
        int pos = indexOf(b, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 > b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int headersEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, boundary, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(b, start, headersEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            int dataStart = headersEnd + 4, dataEnd = next - 2;
            p.data = java.util.Arrays.copyOfRange(b, dataStart, Math.max(dataStart, dataEnd));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(headers);
            p.name = name.find() ? name.group(1) : "";
            p.fileName = file.find() ? file.group(1) : null;
            p.type = type.find() ? type.group(1).trim() : "application/octet-stream";
            if (p.fileName == null && !p.name.equals("file")) r.q.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            else r.parts.add(p);
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The items of a JSON array field, as objects. */
    static List<JSONObject> objects(Object array) {
        List<JSONObject> out = new ArrayList<>();
        if (array instanceof JSONArray) for (Object o : (JSONArray) array) if (o instanceof JSONObject) out.add((JSONObject) o);
        return out;
    }
}
