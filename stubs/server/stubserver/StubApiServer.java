// Stand-in for the e-learning API server, which can't be had here.
// Serves /api/v2/... answers built from data/data.json and /storage/... files from data/files.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubApiServer {
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject data;
    private final Path files;
    private final List<Map<String, String>> devices = Collections.synchronizedList(new ArrayList<>());

    private StubApiServer(int port, Path dataDir) throws IOException {
        data = JsonParser.parseString(Files.readString(dataDir.resolve("data.json"))).getAsJsonObject();
        files = dataDir.resolve("files").toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v2/", this::api);
        server.createContext("/storage/", this::storage);
        server.createContext("/", ex -> send(ex, 404, "{\"status\":\"0\"}"));
        server.setExecutor(pool);
        server.start();
    }

    public static StubApiServer start(int port, Path dataDir) {
        try {
            return new StubApiServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public List<Map<String, String>> devices() {
        synchronized (devices) { return new ArrayList<>(devices); }
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/v2/".length());
            Map<String, String> p = params(ex);
            JsonObject out = new JsonObject();
            switch (path) {
                case "category/list":
                    out.addProperty("status", "1");
                    out.add("data", data.get("categories"));
                    out.add("external_link", data.get("external_links"));
                    break;
                case "class/list": list(out, "classes", "category_id", p); break;
                case "subject/list": list(out, "subjects", "class_id", p); break;
                case "chapter/list": list(out, "chapters", "subject_id", p); break;
                case "chapter/video": list(out, "videos", "chapter_id", p); break;
                case "chapter/image": list(out, "images", "chapter_id", p); break;
                case "chapter/pdf": list(out, "pdfs", "chapter_id", p); break;
                case "chapter/faq": list(out, "faqs", "chapter_id", p); break;
                case "device/notification/list": {
                    JsonArray res = new JsonArray();
                    String token = p.getOrDefault("token", "");
                    for (JsonElement e : data.getAsJsonArray("notifications")) {
                        String t = str(e.getAsJsonObject().get("token"));
                        if (t == null || t.equals(token)) res.add(e);
                    }
                    out.add("success", res);
                    break;
                }
                case "device/detail/add": {
                    String token = p.get("token");
                    if (token == null || token.isEmpty()) {
                        out.addProperty("status", "0");
                        out.addProperty("success", "token is required");
                    } else {
                        devices.add(p);
                        out.addProperty("status", "1");
                        out.addProperty("success", "Device added");
                    }
                    break;
                }
                default:
                    send(ex, 404, "{\"status\":\"0\"}");
                    return;
            }
            send(ex, 200, out.toString());
        } finally {
            ex.close();
        }
    }

    private void list(JsonObject out, String table, String key, Map<String, String> p) {
        JsonArray res = new JsonArray();
        String want = p.get(key);
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (want != null && want.equals(str(e.getAsJsonObject().get(key)))) res.add(e);
        }
        out.addProperty("status", "1");
        out.add("data", res);
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void storage(HttpExchange ex) throws IOException {
        try {
            String rel = ex.getRequestURI().getPath().substring("/storage/".length());
            Path f = files.resolve(rel).normalize();
            if (rel.contains("..") || !f.startsWith(files) || !Files.isRegularFile(f)) {
                send(ex, 404, "{\"status\":\"0\"}");
                return;
            }
            String name = f.getFileName().toString();
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                    : "application/octet-stream";
            byte[] body = Files.readAllBytes(f);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        StubApiServer s = start(port, dir);
        System.out.println("BASE_URL=http://127.0.0.1:" + s.port() + "/api/v2/");
        System.out.println("IMAGE_BASE_URL=PDF_BASE_URL=http://127.0.0.1:" + s.port() + "/storage/");
    }
}
