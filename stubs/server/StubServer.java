/*
 * Server stand-in: the app's backend can't be had, so this small HTTP server answers the paths that
 * the app's Retrofit interfaces (com.melretia.yida.http.api) call, from an in-memory store loaded at
 * start from a seed JSON file (stubs/server/seed.json, or the file that the setting yida.seed names).
 * Answers use the app's envelope {"status":0,"msg":"...","data":...} (a text answer is also the msg
 * that the screens show); a refusal has status 1 and a msg saying why. Paged lists answer {pageIndex, pageAll, pageSize, lists}.
 * Run alone: java -cp <classes> server.StubServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public static final String SEED_SETTING = "yida.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** A refusal: answered with status 1 and this message. */
    public static class Refusal extends Exception {
        public Refusal(String msg) {
            super(msg);
        }
    }

    public interface Handler {
        Object handle(Request request) throws Refusal;
    }

    /** One request's parameters (query string and url-encoded or multipart form). */
    public class Request {
        final Map<String, String> params = new HashMap<>();
        /** Uploaded files by field name; a repeated name gets "#2", "#3"... in the order sent. */
        final Map<String, byte[]> files = new java.util.LinkedHashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        public String required(String name) throws Refusal {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal("缺少参数" + name);
            }
            return value;
        }

        public int intParam(String name, int def) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? def : Integer.parseInt(value);
        }

        /** The signed-in user named by uid and ucode. */
        public JsonObject user() throws Refusal {
            JsonObject user = find("users", "uid", param("uid"));
            if (user == null || param("ucode") == null || param("ucode").isEmpty() || !param("ucode").equals(str(user, "ucode"))) {
                throw new Refusal("请先登录");
            }
            return user;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final JsonObject store;
    /** SMS stand-in: the last code sent to each phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 1000;

    public StubServer(int port) throws IOException {
        String seed = System.getProperty(SEED_SETTING, DEFAULT_SEED);
        store = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        SearchApi.register(this); // first: the list paths registered after it replace its own
        UserApi.register(this);
        CommonApi.register(this);
        PublicApi.register(this);
        OrderApi.register(this);
        OrganizeApi.register(this);
        ShopApi.register(this);
        CourseApi.register(this);
        AddressApi.register(this);
        CartApi.register(this);
        MallApi.register(this);
        WalletApi.register(this);
        MyApi.register(this);
        DemandApi.register(this);
        CircleApi.register(this);
        MessageApi.register(this);
        CollectApi.register(this);
        TeacherApi.register(this);
        ExpertApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The records of a kind, as held in the store. */
    public JsonArray all(String kind) {
        if (!store.has(kind)) {
            store.add(kind, new JsonArray());
        }
        return store.getAsJsonArray(kind);
    }

    public synchronized JsonObject find(String kind, String field, String value) {
        for (JsonElement e : all(kind)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** A page of records: {pageIndex, pageAll, pageSize, lists}. */
    static JsonObject page(List<JsonObject> records, int pageIndex, int pageSize) {
        JsonObject page = new JsonObject();
        int pageAll = Math.max(1, (records.size() + pageSize - 1) / pageSize);
        JsonArray lists = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < Math.min(records.size(), pageIndex * pageSize); i++) {
            lists.add(records.get(i));
        }
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageAll", pageAll);
        page.addProperty("pageSize", pageSize);
        page.add("lists", lists);
        return page;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Handler handler = routes.get(path);
        try {
            if (handler == null) {
                throw new Refusal("没有这个接口: " + path);
            }
            Request request = new Request();
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            parseBody(exchange, request);
            Object data;
            synchronized (this) {
                data = handler.handle(request);
            }
            answer.addProperty("status", 0);
            answer.addProperty("msg", data instanceof String ? (String) data : "成功");
            answer.add("data", new Gson().toJsonTree(data));
        } catch (Refusal refusal) {
            answer.addProperty("status", 1);
            answer.addProperty("msg", refusal.getMessage());
        }
        System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " -> " + answer.get("status") + " " + answer.get("msg").getAsString());
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), request);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4, part.lastIndexOf("\r\n"));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=\"")) {
                String key = name;
                for (int n = 2; request.files.containsKey(key); n++) {
                    key = name + "#" + n;
                }
                request.files.put(key, bytes);
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
