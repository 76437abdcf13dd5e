// Stand-in for the app's backend (no such server can be had here): a small in-memory HTTP server on loopback.
// Every ApiService method is POST /api/<methodName> with a form body and a Token header; answers are the
// ResultBean JSON {success, result, error}; an unknown login token is refused with HTTP 401. Uploaded files are
// served back under /files/<name>, and so are the plain placeholder files that data.json names as "{files}<name>":
// a solid-colour PNG per kind of picture ("placeholders": name -> [width, height, colour]) and brochure.pdf.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class Backend {
    public static final String EXPIRED = "登录状态已失效，请重新登录！";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, Route> ROUTES = new HashMap<>();
    /** Tables of rows; each row is a JSON-ready map with a long "id". */
    static final Map<String, List<Map<String, Object>>> DB = new ConcurrentHashMap<>();
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    /** The catalogue's placeholder files; reset keeps them. */
    static final Map<String, byte[]> PLACEHOLDERS = new HashMap<>();
    static JsonObject data;
    static long nextId = 1;
    static String base;

    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A refusal: answered as success=false with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** Starts the server once per JVM and returns the API base URL, e.g. http://127.0.0.1:PORT/api/ */
    public static synchronized String start() throws Exception {
        if (base != null) return base;
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("placeholders").entrySet()) {
            JsonArray a = e.getValue().getAsJsonArray();
            BufferedImage img = new BufferedImage(a.get(0).getAsInt(), a.get(1).getAsInt(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(a.get(2).getAsString()));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            PLACEHOLDERS.put(e.getKey(), png(img));
        }
        PLACEHOLDERS.put("brochure.pdf", pdf(3));
        CoreRoutes.register();
        BusinessRoutes.register();
        CenterRoutes.register();
        IncomeRoutes.register();
        HomeRoutes.register();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", Backend::api);
        server.createContext("/files/", Backend::file);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        return base;
    }

    /** Forgets everything users did; the catalogue stays. */
    public static synchronized void reset() {
        DB.clear();
        FILES.clear();
    }

    static void route(String name, Route r) {
        if (ROUTES.put(name, r) != null) throw new IllegalStateException("route written twice: " + name);
    }

    static void api(HttpExchange ex) throws java.io.IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, Object> out = new LinkedHashMap<>();
        int status = 200;
        try {
            Route r = ROUTES.get(name);
            if (r == null) throw new Fail("接口不存在: " + name);
            Req req = new Req(form(read(ex.getRequestBody())), ex.getRequestHeaders().getFirst("Token"));
            Object result;
            synchronized (Backend.class) {
                result = r.handle(req);
            }
            out.put("success", true);
            out.put("result", result);
        } catch (Fail f) {
            out.put("success", false);
            out.put("error", f.getMessage());
            if (EXPIRED.equals(f.getMessage())) status = 401;
        } catch (Exception e) {
            e.printStackTrace();
            out.put("success", false);
            out.put("error", "服务器错误: " + e);
        }
        send(ex, status, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    static void file(HttpExchange ex) throws java.io.IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] b = FILES.getOrDefault(name, PLACEHOLDERS.get(name));
        if (b == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "application/octet-stream", b);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static Map<String, String> form(byte[] body) throws java.io.IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    // ---- the store ----

    public static List<Map<String, Object>> table(String name) {
        return DB.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row, giving it the next id, and returns it. */
    public static Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", nextId++);
        table(table).add(row);
        return row;
    }

    public static List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) if (p.test(row)) out.add(row);
        return out;
    }

    public static Map<String, Object> one(String table, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> row : table(table)) if (p.test(row)) return row;
        return null;
    }

    public static Map<String, Object> byId(String table, long id) {
        Map<String, Object> row = one(table, x -> ((Number) x.get("id")).longValue() == id);
        if (row == null) throw new Fail("记录不存在");
        return row;
    }

    /** A row as a map literal: row("name", "x", "code", 1). */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The user with this mobile number, made on first use; each call gives it a new login token. */
    public static synchronized Map<String, Object> user(String mobile) {
        Map<String, Object> u = byMobile(mobile);
        if (u == null) u = insert("user", row("mobile", mobile, "name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "password", "", "avatar", "", "level", 0));
        u.put("token", java.util.UUID.randomUUID().toString());
        return u;
    }

    /** The user with this mobile number, or null. */
    static Map<String, Object> byMobile(String mobile) {
        return one("user", x -> mobile.equals(x.get("mobile")));
    }

    /** A catalogue section of data.json, as maps. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> catalogue(String key) {
        List<Map<String, Object>> rows = table("catalogue:" + key);
        if (rows.isEmpty() && data.has(key)) {
            for (Object o : GSON.fromJson(data.get(key).toString().replace("{files}", base.replace("/api/", "/files/")), List.class)) {
                Map<String, Object> m = (Map<String, Object>) o;
                if (m.get("id") instanceof Double) m.put("id", ((Double) m.get("id")).longValue());
                rows.add(m);
            }
        }
        return rows;
    }

    /** A page of rows as ResultPageBean {data, total}, from the request's pageNo / pageSize. */
    public static Map<String, Object> page(List<?> all, Req r) {
        int no = Math.max(1, r.num("pageNo", 1)), size = Math.max(1, r.num("pageSize", 10));
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        return row("data", new ArrayList<>(all.subList(from, to)), "total", all.size());
    }

    /** Stores uploaded bytes and returns the URL they are served back under. */
    public static String store(String name, byte[] bytes) {
        String key = (nextId++) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(key, bytes);
        return base.replace("/api/", "/files/") + key;
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A plain PDF of blank A4 pages. */
    static byte[] pdf(int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(i + 3).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>");
        }
        objects.add(0, "<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** One request: its form fields and the user its token names. */
    public static class Req {
        public final Map<String, String> f;
        final String token;

        Req(Map<String, String> f, String token) {
            this.f = f;
            this.token = token;
        }

        public String str(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }

        public String need(String k, String msg) {
            String v = str(k).trim();
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        public long lng(String k) {
            String v = str(k).trim();
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        }

        public int num(String k, int def) {
            String v = str(k).trim();
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        /** The logged-in user's row; an unknown token gets the message ReLogin matches. */
        public Map<String, Object> me() {
            Map<String, Object> u = token == null || token.isEmpty() ? null : one("user", x -> token.equals(x.get("token")));
            if (u == null) throw new Fail(EXPIRED);
            return u;
        }

        public long myId() {
            return ((Number) me().get("id")).longValue();
        }
    }
}
