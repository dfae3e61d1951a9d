// Stands in for the app's own REST back end (the server behind UrlConfig.BASE_API), which can't be had:
// a small in-memory server on 127.0.0.1 that serves the same paths, envelope and models, for running and
// testing the app. Records.java holds diaries/matters/notes/punch/quotas/home/calendar, Questions.java the
// questions/wishes/comments/checker side; this file holds HTTP, the envelope, users, SMS codes, files, tags
// and system messages.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyrecServer {
    /** The path of UrlConfig.BASE_API; every endpoint is served under it. */
    static final String BASE_PATH = "/note/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long SMS_TTL = 10 * 60 * 1000L;
    /** Last code sent to each phone by any instance in this process (there is no SMS gateway). */
    private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Phones granted checker rights by a tester (there is no back office to review applications). */
    private static final Set<String> CHECKERS = ConcurrentHashMap.newKeySet();

    enum Kind { OBJ, LIST, STR }

    interface Handler { Object handle(Req req) throws Exception; }

    private record Route(Kind kind, boolean needUser, Handler handler) { }

    /** The user as UserInfo sends it (field names are the app's); transient fields stay on the server. */
    static class User {
        int id;
        String username = "";
        String telephone = "";
        String image = "";
        String sex = "M";
        String age = "0";
        String industry = "";
        String interest = "";
        int isCmngApply = 1;
        transient String password;
        transient int phoneChangeId;
        transient List<String> idImages = new ArrayList<>();
        transient List<String> exportEmails = new ArrayList<>();
    }

    static class SysMsg {
        int id;
        String content;
        long createTime;
        int isRead;
        transient int userId;
    }

    private record SmsCode(String code, long time) { }

    private record StoredFile(byte[] bytes, String type) { }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private int lastId = 100;
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final List<SysMsg> messages = new ArrayList<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    final Records records;
    final Questions questions;

    public static MyrecServer start(int port) {
        try {
            return new MyrecServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last SMS code "sent" to this phone, or null. */
    public static String lastSmsCode(String phone) {
        return LAST_SMS.get(phone);
    }

    /** Grants checker rights (userInfo isCmngApply 2) to the user of this phone, now or once registered. */
    public static void grantChecker(String phone) {
        CHECKERS.add(phone);
    }

    /** Args: [port]; console lines "checker PHONE" grant checker rights while it runs. */
    public static void main(String[] args) throws InterruptedException, IOException {
        MyrecServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in back end at " + server.baseUrl() + " (type \"checker PHONE\" to make a user a checker)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w.length == 2 && w[0].equals("checker")) {
                grantChecker(w[1]);
                System.out.println("[stub-server] " + w[1] + " is a checker from its next request");
            }
        }
        Thread.currentThread().join();
    }

    private MyrecServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        open("getValidCode", Kind.OBJ, this::sendSms);
        open("register", Kind.OBJ, this::register);
        open("login", Kind.OBJ, this::login);
        open("forgetPwd", Kind.OBJ, this::forget);
        open("logout", Kind.OBJ, this::logout);
        open("getAllLabel", Kind.LIST, r -> tags());
        open("getPriceInfo", Kind.OBJ, r -> prices());
        route("modifyTelephone", Kind.STR, this::modifyPhone);
        route("userInfo", Kind.OBJ, r -> r.user);
        route("perfectUserInfo", Kind.OBJ, this::perfectInfo);
        route("applyDownload", Kind.OBJ, this::applyDownload);
        route("getSysMsgList", Kind.LIST, this::sysMsgs);
        route("setIsRead", Kind.OBJ, this::readAll);
        route("upload", Kind.STR, this::upload);
        records = new Records(this);
        questions = new Questions(this);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers an endpoint that needs a logged-in user (header token). */
    void route(String path, Kind kind, Handler h) {
        routes.put(path, new Route(kind, true, h));
    }

    private void open(String path, Kind kind, Handler h) {
        routes.put(path, new Route(kind, false, h));
    }

    int nextId() {
        return ++lastId;
    }

    // ---------------------------------------------------------------- HTTP and envelope

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!path.startsWith(BASE_PATH)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Retrofit may send HOME_PUNCH / HOME_PUNCH_C with their trailing spaces as %20.
            String name = path.substring(BASE_PATH.length()).trim();
            if (name.startsWith("files/")) {
                StoredFile f;
                synchronized (this) {
                    f = files.get(name.substring("files/".length()));
                }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.type(), f.bytes());
                return;
            }
            Route route = routes.get(name);
            JsonObject env;
            if (route == null) {
                env = envelope(Kind.OBJ, fail("接口不存在: " + name));
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                Req req = new Req(query(ex.getRequestURI().getRawQuery()), body,
                        ex.getRequestHeaders().getFirst("Content-Type"));
                req.token = ex.getRequestHeaders().getFirst("token");
                Integer uid = req.token == null ? null : tokens.get(req.token);
                req.user = uid == null ? null : users.get(uid);
                if (req.user != null && req.user.isCmngApply != 2 && CHECKERS.contains(req.user.telephone)) {
                    req.user.isCmngApply = 2;
                    notify(req.user.id, "你的审核员申请已通过");
                }
                Reply reply;
                if (route.needUser() && req.user == null) {
                    reply = fail(req.token == null || req.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
                } else {
                    try {
                        Object o = route.handler().handle(req);
                        reply = o instanceof Reply rp ? rp : ok(o);
                    } catch (Oops e) {
                        reply = fail(e.getMessage());
                    } catch (Exception e) {
                        reply = fail("参数错误: " + e.getMessage());
                    }
                }
                env = envelope(route.kind(), reply);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(Kind kind, Reply r) {
        JsonObject env = new JsonObject();
        env.addProperty("seccess", r.ok);
        env.addProperty("resMsg", r.msg);
        JsonElement data = r.data == null ? null : r.data instanceof JsonElement je ? je : GSON.toJsonTree(r.data);
        switch (kind) {
            case OBJ -> env.add("data", data != null && data.isJsonObject() ? data : new JsonObject());
            case LIST -> env.add("data", data != null && data.isJsonArray() ? data : new JsonArray());
            case STR -> env.addProperty("data", data != null && data.isJsonPrimitive() ? data.getAsString() : "");
        }
        return env;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A request: query parameters first, then members of the JSON body. */
    static final class Req {
        final Map<String, String> query;
        final byte[] raw;
        final String contentType;
        final JsonElement body;
        String token;
        User user;

        Req(Map<String, String> query, byte[] raw, String contentType) {
            this.query = query;
            this.raw = raw;
            this.contentType = contentType == null ? "" : contentType;
            JsonElement b = null;
            if (raw.length > 0 && !this.contentType.startsWith("multipart/")) {
                try {
                    b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (RuntimeException ignored) {
                    // not JSON: handlers see no body fields
                }
            }
            body = b;
        }

        JsonElement get(String k) {
            String q = query.get(k);
            if (q != null) return new JsonPrimitive(q);
            if (body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(k);
                if (e != null && !e.isJsonNull()) return e;
            }
            return null;
        }

        boolean has(String k) {
            return get(k) != null;
        }

        String str(String k, String def) {
            JsonElement e = get(k);
            return e == null ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String k) {
            String s = str(k, null);
            if (s == null) throw new Oops("缺少参数 " + k);
            return s;
        }

        long lng(String k, long def) {
            String s = str(k, "").trim();
            if (s.isEmpty()) return def;
            try {
                return s.contains(".") ? (long) Double.parseDouble(s) : Long.parseLong(s);
            } catch (NumberFormatException e) {
                throw new Oops("参数错误 " + k);
            }
        }

        int num(String k, int def) {
            return (int) lng(k, def);
        }

        int num(String k) {
            if (!has(k)) throw new Oops("缺少参数 " + k);
            return num(k, 0);
        }

        /** An array member; a JSON text holding an array is accepted too. */
        JsonArray arr(String k) {
            JsonElement e = get(k);
            if (e == null) return new JsonArray();
            if (e.isJsonArray()) return e.getAsJsonArray();
            if (e.isJsonPrimitive()) {
                try {
                    JsonElement p = JsonParser.parseString(e.getAsString());
                    if (p.isJsonArray()) return p.getAsJsonArray();
                } catch (RuntimeException ignored) {
                    // a single value
                }
            }
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        }
    }

    static final class Reply {
        final boolean ok;
        final String msg;
        final Object data;

        Reply(boolean ok, String msg, Object data) {
            this.ok = ok;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A refusal: becomes seccess=false with this message. */
    static final class Oops extends RuntimeException {
        Oops(String msg) {
            super(msg);
        }
    }

    static Reply ok(Object data) {
        return new Reply(true, "操作成功", data);
    }

    static Reply ok(Object data, String msg) {
        return new Reply(true, msg, data);
    }

    static Reply fail(String msg) {
        return new Reply(false, msg, null);
    }

    static Reply fail(String msg, Object data) {
        return new Reply(false, msg, data);
    }

    // ---------------------------------------------------------------- helpers shared by the handler files

    static long now() {
        return System.currentTimeMillis();
    }

    static LocalDate dayOf(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate();
    }

    static long startOf(LocalDate d) {
        return d.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    /** "yyyy-MM-dd..." (or "" for today). */
    static LocalDate parseDay(String s) {
        s = s == null ? "" : s.trim();
        if (s.isEmpty()) return LocalDate.now(ZONE);
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            throw new Oops("日期格式错误: " + s);
        }
    }

    /** "yyyy-MM..." (or "" for this month). */
    static YearMonth parseMonth(String s) {
        s = s == null ? "" : s.trim();
        if (s.isEmpty()) return YearMonth.now(ZONE);
        try {
            return YearMonth.parse(s.length() > 7 ? s.substring(0, 7) : s);
        } catch (RuntimeException e) {
            throw new Oops("月份格式错误: " + s);
        }
    }

    /** "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", epoch ms, or "" for now. */
    static long parseTime(String s) {
        s = s == null ? "" : s.trim();
        if (s.isEmpty()) return now();
        if (s.matches("\\d{9,}")) return Long.parseLong(s);
        if (s.length() == 10) return startOf(parseDay(s));
        try {
            return LocalDateTime.parse(s, TIME).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new Oops("时间格式错误: " + s);
        }
    }

    static JsonObject idObj(String key, int id) {
        JsonObject o = new JsonObject();
        o.addProperty(key, id);
        return o;
    }

    static String nameOf(User u) {
        if (u == null) return "";
        if (!u.username.isEmpty()) return u.username;
        String t = u.telephone;
        return "用户" + (t.length() > 4 ? t.substring(t.length() - 4) : t);
    }

    /** Ints of a JSON int array text such as "[1,3]" ("" gives none). */
    static List<Integer> intList(String text) {
        List<Integer> out = new ArrayList<>();
        if (text == null || text.isBlank()) return out;
        for (String p : text.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!p.isBlank()) out.add(Integer.parseInt(p.trim()));
        }
        return out;
    }

    /** "[1,3]" with no spaces, or "" when empty (the app parses these texts by hand). */
    static String intText(JsonArray a) {
        List<String> parts = new ArrayList<>();
        for (JsonElement e : a) parts.add(String.valueOf(e.getAsInt()));
        return parts.isEmpty() ? "" : "[" + String.join(",", parts) + "]";
    }

    /** A JSON string array as text, or "" when empty. */
    static String strText(JsonArray a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (!e.isJsonNull() && !e.getAsString().isEmpty()) out.add(e.getAsString());
        return out.size() == 0 ? "" : out.toString();
    }

    void notify(int userId, String text) {
        SysMsg m = new SysMsg();
        m.id = nextId();
        m.userId = userId;
        m.content = text;
        m.createTime = now();
        messages.add(m);
    }

    // ---------------------------------------------------------------- users and SMS

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.telephone.equals(phone)) return u;
        return null;
    }

    private static String phone(Req r) {
        String p = r.str("telephone").trim();
        if (!p.matches("\\d{5,20}")) throw new Oops("手机号格式错误");
        return p;
    }

    private Object sendSms(Req r) {
        String phone = phone(r);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, now()));
        LAST_SMS.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return ok(new JsonObject(), "验证码已发送");
    }

    /** Checks the code last sent to this phone and uses it up. */
    private void useCode(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null || now() - c.time() > SMS_TTL) throw new Oops("请先获取验证码");
        if (!c.code().equals(code.trim())) throw new Oops("验证码错误");
        smsCodes.remove(phone);
    }

    private static String password(Req r) {
        String p = r.str("password");
        if (p.isEmpty()) throw new Oops("密码不能为空");
        return p;
    }

    private Object register(Req r) {
        String phone = phone(r);
        String pwd = password(r);
        if (byPhone(phone) != null) throw new Oops("该手机号已注册");
        useCode(phone, r.str("validCode"));
        User u = new User();
        u.id = nextId();
        u.telephone = phone;
        u.password = pwd;
        users.put(u.id, u);
        records.seed(u.id);
        notify(u.id, "欢迎使用，注册成功");
        return ok(new JsonObject(), "注册成功");
    }

    private Object login(Req r) {
        User u = byPhone(r.str("telephone").trim());
        if (u == null) throw new Oops("该手机号未注册");
        if (!u.password.equals(r.str("password"))) throw new Oops("密码错误");
        tokens.values().removeIf(id -> id == u.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return ok(o, "登录成功");
    }

    private Object forget(Req r) {
        String phone = phone(r);
        String pwd = password(r);
        if (r.has("confirmPwd") && !pwd.equals(r.str("confirmPwd"))) throw new Oops("两次密码不一致");
        User u = byPhone(phone);
        if (u == null) throw new Oops("该手机号未注册");
        useCode(phone, r.str("validCode"));
        u.password = pwd;
        tokens.values().removeIf(id -> id == u.id);
        return ok(new JsonObject(), "密码已重置");
    }

    private Object logout(Req r) {
        if (r.token != null) tokens.remove(r.token);
        return ok(new JsonObject(), "已退出登录");
    }

    /** Step 1 (operationType 1): the old phone and its code, answers a change id; step 2: the new phone. */
    private Object modifyPhone(Req r) {
        User u = r.user;
        try {
            String phone = phone(r);
            if (r.num("operationType", 1) != 2) {
                if (!phone.equals(u.telephone)) throw new Oops("手机号与当前账号不符");
                useCode(phone, r.str("validCode"));
                u.phoneChangeId = nextId();
                return ok(String.valueOf(u.phoneChangeId), "验证成功");
            }
            int id = r.num("id", 0);
            if (u.phoneChangeId == 0 || id != u.phoneChangeId) throw new Oops("请先验证原手机号");
            if (phone.equals(u.telephone)) throw new Oops("新手机号与原手机号相同");
            if (byPhone(phone) != null) throw new Oops("该手机号已注册");
            useCode(phone, r.str("validCode"));
            u.telephone = phone;
            int done = u.phoneChangeId;
            u.phoneChangeId = 0;
            notify(u.id, "手机号已修改为 " + phone);
            return ok(String.valueOf(done), "手机号修改成功");
        } catch (Oops e) {
            return fail(e.getMessage(), "0");
        }
    }

    private Object perfectInfo(Req r) {
        User u = r.user;
        u.username = r.str("username", u.username).trim();
        u.image = r.str("image", u.image);
        u.sex = r.str("sex", u.sex);
        u.age = r.str("age", u.age);
        u.industry = r.str("industry", u.industry);
        if (r.has("interest")) u.interest = intText(r.arr("interest"));
        return ok(new JsonObject(), "保存成功");
    }

    private Object applyDownload(Req r) {
        String email = r.str("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Oops("邮箱格式错误");
        r.user.exportEmails.add(email);
        notify(r.user.id, "数据导出申请已受理，导出文件将发送至 " + email);
        return ok(new JsonObject(), "申请已提交");
    }

    private Object sysMsgs(Req r) {
        List<SysMsg> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) if (messages.get(i).userId == r.user.id) out.add(messages.get(i));
        return out;
    }

    private Object readAll(Req r) {
        for (SysMsg m : messages) if (m.userId == r.user.id) m.isRead = 1;
        return ok(new JsonObject(), "已读");
    }

    // ---------------------------------------------------------------- catalogue data

    static final String[] TAGS = {"情感", "职场", "学习", "健康", "生活", "理财"};

    private static JsonArray tags() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < TAGS.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("content", TAGS[i]);
            t.addProperty("type", i + 1);
            a.add(t);
        }
        return a;
    }

    private static JsonObject prices() {
        JsonObject o = new JsonObject();
        o.addProperty("datePrice", "1");
        o.addProperty("oneMonthPrice", "6");
        o.addProperty("twoMonthPrice", "11");
        o.addProperty("threeMonthPrice", "15");
        o.addProperty("sixMonthPrice", "28");
        o.addProperty("oneYearPrice", "50");
        return o;
    }

    // ---------------------------------------------------------------- file upload (multipart part "file")

    private Object upload(Req r) {
        String ct = r.contentType;
        int b = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || b < 0) throw new Oops("请上传文件");
        String boundary = ct.substring(b + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] body = r.raw;
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = indexOf(body, delim, headEnd + 4);
            if (end < 0) break;
            String name = headerParam(head, "name");
            if ("file".equals(name)) {
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
                if (data.length == 0) throw new Oops("文件为空");
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                String fn = headerParam(head, "filename");
                String ext = fn == null || fn.lastIndexOf('.') < 0 ? "" : fn.substring(fn.lastIndexOf('.') + 1);
                if (!ext.matches("[A-Za-z0-9]{1,5}")) ext = type.endsWith("png") ? "png" : type.endsWith("jpeg") ? "jpg" : "bin";
                String key = "f" + nextId() + "." + ext.toLowerCase();
                files.put(key, new StoredFile(data, type));
                return ok(baseUrl() + "files/" + key, "上传成功");
            }
            pos = end + 2;
        }
        throw new Oops("缺少文件 file");
    }

    private static String headerParam(String head, String key) {
        for (String part : head.split(";")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "").split("\r\n")[0];
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
