// Stand-in for the app's own HTTP server (the API under edu/index.php/Home/Api/ that NetworkApi calls, and the
// pages and images it links to): a small working replacement that keeps its state in memory and loads its content
// from stubs/server/data.json. Verify codes are written to stdout, standing in for the SMS gateway.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Server {
    static final String API = "/edu/index.php/Home/Api/";
    static final String DATA_FILE = "stubs/server/data.json";
    static final String[] ID_KEYS = {"", "r_id", "tg_id", "g_id"};       // information type 1, 2, 3
    static final String[][] KINDS = {{"radio", "单选题"}, {"multi", "多选题"}, {"question", "简答题"},
            {"parsing", "材料分析题"}, {"sive", "综合题"}};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static class Account {
        String phone, password, token = "";
        int l_id, status;
    }

    final HttpServer http;
    final JsonObject data;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Set<String>> collects = new HashMap<>(), likes = new HashMap<>(), errors = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>(), messages = new ArrayList<>(), feedback = new ArrayList<>();
    final Random random = new Random();
    int nextId = 1;

    Server(int port) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonObject a : where(data.getAsJsonArray("accounts"))) {
            addAccount(a.get("phone").getAsString(), a.get("password").getAsString(), a.get("l_id").getAsInt(),
                    a.get("status").getAsInt());
        }
        for (JsonObject c : where(data.getAsJsonArray("comments"))) {
            JsonObject comment = copy(c);
            comment.addProperty("c_id", String.valueOf(nextId++));
            comments.add(comment);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        server.http.start();
        return server;
    }

    private static Server shared;

    /** One server for the tests of a class loader, on a free port, with the app pointed at it. */
    public static synchronized Server shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("train2teacher.host", shared.baseUrl());
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] listening at " + server.baseUrl());
        Thread.currentThread().join();
    }

    void addAccount(String phone, String password, int l_id, int status) {
        Account a = new Account();
        a.phone = phone;
        a.password = password;
        a.l_id = l_id;
        a.status = status;
        accounts.put(phone, a);
        // every account gets its own copy of the notices, so read state and deletion are per user
        for (JsonObject m : where(data.getAsJsonArray("messages"))) {
            JsonObject msg = copy(m);
            msg.addProperty("id", nextId++);
            msg.addProperty("phone_number", phone);
            msg.addProperty("us_status", 0);
            messages.add(msg);
        }
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        f.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        // Any path ending in png, jpg, jpeg or gif gets a freshly drawn solid 64 by 40 PNG sent as
        // image/png, where the app's own server sends the stored image file.
        if (path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
            body = png(path);
            type = "image/png";
        } else {
            Object answer;
            try {
                answer = path.startsWith(API)
                        ? answer(path.substring(API.length()), f, "http://" + ex.getRequestHeaders().getFirst("Host") + "/")
                        : null;
            } catch (RuntimeException e) {            // a request missing or garbling a field
                code = 500;
                answer = fail(0, "服务器错误: " + e);
            }
            if (answer == null) {
                code = 404;
                answer = fail(0, "接口不存在");
            }
            if (answer instanceof String) type = "text/html; charset=utf-8";
            body = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    Object answer(String method, Map<String, String> f, String base) {
        String phone = f.getOrDefault("phone_number", "");
        Account a = accounts.get(phone);
        String lId = f.get("l_id"), topId = f.get("top_id");
        if ("0".equals(lId) && topId != null) return fail(0, "请先选择学段");      // a stage's content, none chosen yet
        switch (method) {
            case "GetBanner": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : where(data.getAsJsonArray("banners"), "flog", f.get("flog"))) {
                    JsonObject banner = copy(b);
                    if (!banner.get("link").getAsString().isEmpty()) banner.addProperty("link", base + banner.get("link").getAsString());
                    list.add(banner);
                }
                return ok(list);
            }
            case "Login": {
                Account u = accounts.get(f.get("username"));
                if (u == null) return fail(-1, "当前帐号不存在");
                if (!u.password.equals(f.get("password"))) return fail(0, "密码错误");
                u.token = UUID.randomUUID().toString();        // a newer login replaces the older token
                JsonObject d = new JsonObject();
                d.addProperty("l_id", u.l_id);
                d.addProperty("status", u.status);
                d.addProperty("token", u.token);
                return ok(d);
            }
            case "Mobile":
            case "Forget_Mobile": {
                if (method.equals("Mobile") == (a != null)) return fail(0, a != null ? "该手机号已注册" : "该手机号未注册");
                String verifyCode = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, verifyCode);
                System.out.println("[server] SMS to " + phone + ": verify code " + verifyCode);
                return ok("验证码已发送");
            }
            case "Register":
            case "Forget_Pwd": {
                if (method.equals("Register") == (a != null)) return fail(0, a != null ? "该手机号已注册" : "该手机号未注册");
                if (!codes.containsKey(phone) || !codes.get(phone).equals(f.get("mobile"))) return fail(0, "验证码错误");
                codes.remove(phone);
                if (a == null) addAccount(phone, f.get("password"), 0, 1);
                else a.password = f.get("password");
                return ok(method.equals("Register") ? "注册成功" : "密码已重置");
            }
            case "Change_Pwd":
                if (a == null) return fail(0, "当前帐号不存在");
                if (!a.password.equals(f.get("jpassword"))) return fail(0, "原密码错误");
                a.password = f.get("xpassword");
                return ok("密码已修改");
            case "Token_key":
                if (a == null) return fail(0, "当前帐号不存在");
                return a.token.isEmpty() || !a.token.equals(f.get("token")) ? fail(0, "您的帐号已在其他设备登录,请重新登录") : ok("");
            case "LastRegister_Level":
                if (a == null) return fail(0, "当前帐号不存在");
                a.l_id = Integer.parseInt(lId);
                return ok("设置成功");
            case "Student_Info": {
                JsonObject s = first(where(data.getAsJsonArray("students"), "phone_number", phone));
                if (a == null || s == null) return fail(0, "暂无学员资料");
                s = copy(s);
                s.addProperty("l_id", a.l_id);
                return ok(s);
            }
            case "Get_Citylist":
                return ok(data.get("cities"));
            case "Calendar": {
                JsonObject c = first(where(data.getAsJsonArray("calendars"), "a_id", f.get("a_id")));
                return c == null ? fail(0, "暂无该地区的考试日历") : ok(c);
            }
            case "About_Us":
                return ok(data.get("contact"));
            case "Category":
                return ok(data.get("guides"));
            case "Realtime":
            case "Real_Recomment": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : where(data.getAsJsonArray("realtime"))) {
                    if (method.equals("Realtime") || o.get("recommend").getAsInt() == 1) list.add(counted(o, "1", "real_upnum", "real_review"));
                }
                return ok(list);
            }
            case "Recruit_General": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : where(data.getAsJsonArray("recruit"))) list.add(counted(o, "3", "up_num", "gen_review"));
                return ok(list);
            }
            case "getInformationDetail": {
                JsonObject info = info(f.get("type"), f.get("id"));
                if (info == null) return fail(0, "该资讯已删除");
                String key = f.get("type") + ":" + f.get("id");
                JsonObject d = new JsonObject();
                d.addProperty("url", "edu/index.php/Home/Api/showInformation?type=" + f.get("type") + "&id=" + f.get("id"));
                d.addProperty("canComment", info.has("review_status") ? info.get("review_status").getAsInt() : 0);
                d.addProperty("collect", set(collects, phone).contains(key) ? 1 : 0);
                d.addProperty("like", set(likes, phone).contains(key) ? 1 : 0);
                return ok(d);
            }
            case "getInformationComments": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : commentsOn(f.get("type"), f.get("id"))) {
                    JsonObject ic = new JsonObject();
                    ic.add("username", c.get("phone_number"));
                    ic.add("content", c.get("c_content"));
                    list.add(0, ic);                          // newest first, as the app adds its own
                }
                return ok(list);
            }
            case "doCommentMod": {
                if (a == null) return fail(0, "请先登录");
                if (info(f.get("type"), f.get("id")) == null || f.get("type").equals("4")) return fail(0, "该资讯已删除");
                if (f.getOrDefault("content", "").trim().isEmpty()) return fail(0, "评论内容不能为空");
                JsonObject c = new JsonObject();
                c.addProperty("c_id", String.valueOf(nextId++));
                c.addProperty("phone_number", phone);
                c.addProperty("c_content", f.get("content"));
                c.addProperty("c_time", String.valueOf(System.currentTimeMillis() / 1000));
                c.addProperty("return_content", "");
                c.addProperty(ID_KEYS[Integer.parseInt(f.get("type"))], Integer.parseInt(f.get("id")));
                comments.add(c);
                return ok("评论成功");
            }
            case "deleteCommentMod":
                for (JsonObject c : commentsOn(f.get("type"), f.get("id"))) {
                    if (c.get("c_id").getAsString().equals(f.get("commentId")) && c.get("phone_number").getAsString().equals(phone)) {
                        comments.remove(c);
                        return ok("删除成功");
                    }
                }
                return fail(0, "评论不存在");
            case "Get_Conmments":
                return ok(where(comments, "phone_number", phone));
            case "doLikeMod":
            case "doCollectMod": {
                if (a == null) return fail(0, "请先登录");
                if (info(f.get("type"), f.get("id")) == null) return fail(0, "该内容不存在");
                Set<String> s = set(method.equals("doLikeMod") ? likes : collects, phone);
                String key = f.get("type") + ":" + f.get("id");
                if ("1".equals(f.get(method.equals("doLikeMod") ? "like" : "coll"))) s.add(key);
                else s.remove(key);
                return ok("");
            }
            case "getCollcetQuestionMod":
            case "getCollcetInformationMod": {
                List<JsonObject> list = new ArrayList<>();
                for (String key : set(collects, phone)) {
                    String[] k = key.split(":");
                    if (k[0].equals("4") == method.equals("getCollcetQuestionMod")) {
                        list.add(k[0].equals("4") ? info(k[0], k[1]) : collectItem(k[0], k[1], info(k[0], k[1])));
                    }
                }
                return ok(list);
            }
            case "Error_Question":
            case "Del_Error":
                if (a == null) return fail(0, "当前帐号不存在");
                for (String q : f.getOrDefault("q_id", "").split(",")) {
                    if (method.equals("Del_Error")) set(errors, phone).remove(q);
                    else if (info("4", q) != null) set(errors, phone).add(q);
                }
                return ok("");
            case "Get_Errorquestion": {
                List<JsonObject> list = new ArrayList<>();
                for (String q : set(errors, phone)) list.add(info("4", q));
                return ok(list);
            }
            case "Feedback": {
                if (f.getOrDefault("feed_content", "").trim().isEmpty()) return fail(0, "反馈内容不能为空");
                JsonObject fb = new JsonObject();
                fb.addProperty("phone_number", phone);
                fb.addProperty("feed_content", f.get("feed_content"));
                feedback.add(fb);
                System.out.println("[server] feedback from " + phone + ": " + f.get("feed_content"));
                return ok("提交成功");
            }
            case "MessageNum":
                return ok(where(messages, "phone_number", phone, "us_status", "0").size());
            case "Us_Message":
                return ok(where(messages, "phone_number", phone));
            case "status_message": {
                JsonObject m = first(where(messages, "id", f.get("id")));
                if (m == null) return fail(0, "消息不存在");
                m.addProperty("us_status", 1);
                return ok(where(messages, "phone_number", m.get("phone_number").getAsString()));
            }
            case "DelMessage": {
                JsonObject m = first(where(messages, "id", f.get("id"), "phone_number", phone));
                if (m == null) return fail(0, "消息不存在");
                messages.remove(m);
                return ok("删除成功");
            }
            case "Skills_List":
                return ok(data.get("techniques"));
            case "loadNoteList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : where(data.getAsJsonArray("notes"), "l_id", lId, "top_id", topId)) {
                    JsonObject group = copy(g);
                    JsonArray items = new JsonArray();
                    for (JsonObject n : where(g.getAsJsonArray("w_title"))) {
                        JsonObject note = copy(n);
                        note.addProperty("url", "edu/index.php/Home/Api/showNote?id=" + n.get("id").getAsString());
                        items.add(note);
                    }
                    group.add("w_title", items);
                    list.add(group);
                }
                return ok(list);
            }
            case "Date_Practice":
                return ok(where(data.getAsJsonArray("daily"), "l_id", lId, "top_id", topId));
            case "Topic_Practice":
                return ok(where(data.getAsJsonArray("questions"), "d_id", f.get("d_id")));
            case "GetDataQuestion": {
                List<JsonObject> sets = where(data.getAsJsonArray("daily"), "l_id", lId, "top_id", topId);
                if (sets.isEmpty()) return fail(0, "暂无试题");
                return ok(where(data.getAsJsonArray("questions"), "d_id", sets.get(random.nextInt(sets.size())).get("d_id").getAsString()));
            }
            case "True_Paper":
                return ok(where(data.getAsJsonArray("papers"), "l_id", lId, "top_id", topId));
            case "True_Topic":
                return ok(where(data.getAsJsonArray("questions"), "l_id", lId, "top_id", topId, "test_id", f.get("test_id")));
            case "Simulation_Num": {
                JsonObject m = first(where(data.getAsJsonArray("mock"), "l_id", lId, "top_id", topId));
                return m == null ? fail(0, "暂无模拟考试") : ok(m);
            }
            case "Simulation_Rand": {
                Map<String, Object> pack = fail(1, "成功");
                int total = 0;
                for (String[] kind : KINDS) {
                    List<JsonObject> pool = where(data.getAsJsonArray("questions"), "l_id", lId, "top_id", topId, "topic", kind[1]);
                    Collections.shuffle(pool, random);
                    int n = Math.max(0, Math.min(pool.size(), num(f.get(kind[0] + "_num"))));
                    pack.put(kind[0], pool.subList(0, n));
                    total += n;
                }
                return total == 0 ? fail(0, "没有找到试题") : pack;
            }
            case "showInformation": {
                JsonObject info = info(f.get("type"), f.get("id"));
                return info == null ? page("提示", "该资讯已删除") : page(text(info, "real_title", "g_title", "gen_title"), text(info, "content", "gen_content"));
            }
            case "showMessageContent": {
                JsonObject m = first(where(messages, "id", f.get("id"), "phone_number", phone));
                return m == null ? page("提示", "消息不存在") : page(m.get("us_title").getAsString(), m.get("us_message").getAsString());
            }
            case "showTechnique": {
                JsonObject t = first(where(data.getAsJsonArray("techniques"), "s_id", f.get("id")));
                return t == null ? page("提示", "内容不存在") : page(t.get("s_title").getAsString(), t.get("s_content").getAsString());
            }
            case "showNote":
                for (JsonObject g : where(data.getAsJsonArray("notes"))) {
                    JsonObject n = first(where(g.getAsJsonArray("w_title"), "id", f.get("id")));
                    if (n != null) return page(n.get("not_title").getAsString(), n.get("content").getAsString());
                }
                return page("提示", "内容不存在");
            default:
                return null;
        }
    }

    /** The information item (type 1 real-time, 2 exam guide, 3 recruit) or question (type 4) with that id. */
    JsonObject info(String type, String id) {
        switch (String.valueOf(type)) {
            case "1":
                return first(where(data.getAsJsonArray("realtime"), "r_id", id));
            case "2":
                for (JsonObject kind : where(data.getAsJsonArray("guides"))) {
                    JsonObject d = first(where(kind.getAsJsonArray("g_title"), "tg_id", id));
                    if (d != null) return d;
                }
                return null;
            case "3":
                return first(where(data.getAsJsonArray("recruit"), "g_id", id));
            case "4":
                return first(where(data.getAsJsonArray("questions"), "q_id", id));
            default:
                return null;
        }
    }

    JsonObject collectItem(String type, String id, JsonObject info) {
        JsonObject item = new JsonObject();
        item.addProperty("type", Integer.parseInt(type));
        item.addProperty("id", Integer.parseInt(id));
        item.addProperty("title", text(info, "real_title", "g_title", "gen_title"));
        item.addProperty("img", text(info, "real_img", "gen_img"));
        item.addProperty("collect_num", String.valueOf(count(collects, type + ":" + id)));
        item.addProperty("review_num", String.valueOf(commentsOn(type, id).size()));
        item.addProperty("review_status", info.has("review_status") ? info.get("review_status").getAsInt() : 0);
        return item;
    }

    JsonObject counted(JsonObject item, String type, String upKey, String reviewKey) {
        JsonObject c = copy(item);
        String id = item.get(ID_KEYS[Integer.parseInt(type)]).getAsString();
        c.addProperty(upKey, String.valueOf(count(likes, type + ":" + id)));
        c.addProperty(reviewKey, String.valueOf(commentsOn(type, id).size()));
        return c;
    }

    List<JsonObject> commentsOn(String type, String id) {
        int t = Integer.parseInt(type);
        return t >= 1 && t <= 3 ? where(comments, ID_KEYS[t], id) : new ArrayList<>();
    }

    static int count(Map<String, Set<String>> sets, String key) {
        int n = 0;
        for (Set<String> s : sets.values()) if (s.contains(key)) n++;
        return n;
    }

    static Set<String> set(Map<String, Set<String>> sets, String phone) {
        return sets.computeIfAbsent(phone, p -> new LinkedHashSet<>());
    }

    /** The objects whose fields equal the given key/value pairs. */
    static List<JsonObject> where(Iterable<? extends JsonElement> items, String... kv) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < kv.length; i += 2) {
                match &= o.has(kv[i]) && o.get(kv[i]).getAsString().equals(kv[i + 1]);
            }
            if (match) r.add(o);
        }
        return r;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    static String text(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k)) return o.get(k).getAsString();
        return "";
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> r = fail(1, "成功");
        r.put("data", data);
        return r;
    }

    static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("msg", msg);
        return r;
    }

    static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + content.replace("\n", "<br/>") + "</p></body></html>";
    }

    /** A small solid PNG whose colour follows the path, so different images look different. */
    static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, String> form(String s) {
        Map<String, String> r = new HashMap<>();
        if (s == null || s.isEmpty()) return r;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            r.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return r;
    }
}
