package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend (the "/hades" API that BaseAction points at, plus the pay-order
 * service): an in-memory HTTP server on 127.0.0.1 (JDK HttpServer + fastjson), seeded from
 * seed.json, serving the placeholder images in img/ under /img/. No SMS gateway: sent codes are
 * logged and kept for smsCode(). Orders are recorded unpaid and never credit coins.
 */
public class StubServer {

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        JSONObject info;
        String password;
        String device;
        final LinkedHashSet<Integer> books = new LinkedHashSet<>();
        final LinkedHashSet<String> favourites = new LinkedHashSet<>();
        final LinkedHashSet<String> likes = new LinkedHashSet<>();
        final List<JSONObject> history = new ArrayList<>();
        final Set<Integer> read = new LinkedHashSet<>();
        /** Books collected or read, the latest last. */
        final LinkedHashSet<Integer> recent = new LinkedHashSet<>();
    }

    static class Req {
        String method;
        String path;
        final Map<String, String> q = new HashMap<>();
        Object body;
        User user;
        /** The userType header's content type (0 comics, 1 novels), or -1 when none is sent. */
        int userType = -1;

        String p(String name) {
            String v = q.get(name);
            if (v == null && body instanceof JSONObject) v = ((JSONObject) body).getString(name);
            return v == null || v.equals("null") ? null : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        User auth() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }
    }

    private HttpServer server;
    private final Random random = new Random();
    private final JSONObject seed;
    private final Map<Integer, JSONObject> books = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JSONObject> sentences = new LinkedHashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> feedbacks = new ArrayList<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private int nextUserId = 1;

    private StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Object o : seed.getJSONArray("books")) {
            JSONObject b = (JSONObject) o;
            for (Object c : b.getJSONArray("chapters")) ((JSONObject) c).put("view", 0);
            books.put(b.getInteger("id"), b);
        }
        for (Object t : seed.getJSONArray("sentenceTypes")) {
            for (Object s : ((JSONObject) t).getJSONArray("sentences")) sentences.put(((JSONObject) s).getString("guid"), (JSONObject) s);
        }
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            User user = new User();
            user.password = (String) u.remove("password");
            user.info = u;
            users.put(u.getInteger("id"), user);
            nextUserId = Math.max(nextUserId, u.getInteger("id") + 1);
        }
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on " + s.url() + " (port " + s.port() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port (yidu.server_url, with yidu.server_port 0). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    // Read-outs for tests; user(mobile) gives the public user fields (id, nickName, score...) or null.
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }
    public synchronized List<JSONObject> orders() { return new ArrayList<>(orders); }
    public synchronized List<JSONObject> feedbacks() { return new ArrayList<>(feedbacks); }
    public synchronized List<JSONObject> reports() { return new ArrayList<>(reports); }
    public synchronized JSONObject user(String mobile) { User u = byMobile(mobile); return u == null ? null : (JSONObject) u.info.clone(); }
    public synchronized List<String> favourites(int userId) { return new ArrayList<>(users.get(userId).favourites); }
    public synchronized List<String> likes(int userId) { return new ArrayList<>(users.get(userId).likes); }
    public synchronized List<Integer> collection(int userId) { return new ArrayList<>(users.get(userId).books); }
    public synchronized List<JSONObject> history(int userId) { return new ArrayList<>(users.get(userId).history); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            String name = path.substring(5);
            try (InputStream in = name.contains("/") ? null : StubServer.class.getResourceAsStream("img/" + name)) {
                if (in == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    byte[] bytes = in.readAllBytes();
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, bytes.length);
                    ex.getResponseBody().write(bytes);
                }
            }
            ex.close();
            return;
        }
        JSONObject reply = new JSONObject(true);
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path.startsWith("/hades/") ? path.substring(6) : path;
            parseForm(ex.getRequestURI().getRawQuery(), r.q);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && !text.isEmpty()) r.body = JSON.parse(text);
            else if (!text.isEmpty()) parseForm(text, r.q);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String userType = ex.getRequestHeaders().getFirst("userType");
            if (userType != null && userType.trim().matches("[01]")) r.userType = Integer.parseInt(userType.trim());
            Object data;
            synchronized (this) {
                if (auth != null && auth.startsWith("Bearer ")) r.user = tokens.get(auth.substring(7).trim());
                data = route(r);
            }
            reply.put("code", 200);
            reply.put("msg", data instanceof String ? data : "成功");
            reply.put("data", data instanceof String ? null : data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("msg", "服务器错误");
        }
        byte[] out = JSON.toJSONString(reply).replace("\"/img/", "\"" + url() + "/img/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers the data of a successful call, or a String for a success carrying only a message. */
    private Object route(Req r) {
        switch (r.path) {
            case "/oauth2/send/sms": {
                String mobile = need(r, "mobile", "请输入手机号"), code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                System.out.println("[stub sms] " + mobile + " -> " + code);
                return "验证码已发送";
            }
            case "/oauth2/user/register": {
                String mobile = need(r, "mobile", "请输入手机号");
                checkCode(mobile, need(r, "code", "请输入验证码"));
                String password = need(r, "password", "请输入密码");
                if (byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
                smsCodes.remove(mobile);
                User u = newUser(mobile, "");
                u.password = password;
                return login(u);
            }
            case "/oauth2/user/login": {
                String mobile = need(r, "mobile", "请输入手机号");
                User u = byMobile(mobile);
                String code = r.p("code");
                if (code != null && !code.isEmpty()) {
                    checkCode(mobile, code);
                    smsCodes.remove(mobile);
                    if (u == null) u = newUser(mobile, "");
                    return login(u);
                }
                String password = need(r, "password", "请输入密码或验证码");
                if (u == null) throw new Fail(400, "该手机号未注册");
                if (u.password == null || !u.password.equalsIgnoreCase(password)) throw new Fail(400, "密码错误");
                return login(u);
            }
            case "/oauth2/tourist/login": {
                String device = r.p("deviceTokens");
                User u = null;
                for (User x : users.values()) if (device != null && device.equals(x.device)) u = x;
                if (u == null) {
                    String ad = r.p("params") != null ? r.p("params") : r.p("advertising");
                    u = newUser(null, ad == null ? "" : ad);
                    u.device = device;
                }
                return login(u);
            }
            case "/user/basic/info/get":
                return r.auth().info;
            case "/user/recharge/package/get":
                r.auth();
                return seed.getJSONArray("rechargePackages");
            case "/user/book/history/get":
            case "/user/novel/history/get": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject h : r.auth().history) if (r.path.startsWith("/user/book") || h.getIntValue("type") == 1) list.add(h);
                return page(list, r.i("page", 1), r.i("size", 20));
            }
            case "/api/book/collection": {
                User u = r.auth();
                if (r.method.equals("POST")) {
                    book(r.i("toid", 0));
                    u.books.add(r.i("toid", 0));
                    u.recent.remove(r.i("toid", 0));
                    u.recent.add(r.i("toid", 0));
                    return "收藏成功";
                }
                List<JSONObject> list = new ArrayList<>();
                for (Integer id : u.books) list.add(bookJson(books.get(id), u));
                Collections.reverse(list);
                return list;
            }
            case "/user/cancel/collection": {
                User u = r.auth();
                if (r.body instanceof JSONArray) for (Object id : (JSONArray) r.body) u.books.remove(Integer.valueOf(String.valueOf(id)));
                return "取消收藏成功";
            }
            case "/api/index/book/info":
                return bookJson(book(r.i("workId", 0)), r.user);
            case "/api/index/book/chapter":
            case "/api/novel/book/chapter": {
                List<JSONObject> list = new ArrayList<>();
                for (Object c : book(r.i("workId", 0)).getJSONArray("chapters")) list.add(chapterJson((JSONObject) c, r.i("workId", 0), r.user));
                if (r.path.startsWith("/api/index")) return list;
                if (r.i("type", 0) == 1) Collections.reverse(list);
                return page(list, r.i("page", 1), r.i("size", 20));
            }
            case "/api/chapter/detail":
            case "/api/novel/chapter/detail":
                return chapterDetail(r);
            case "/api/index/rotation":
                return banners(0);
            case "/api/novel/index/rotation":
                return banners(1);
            case "/api/index/cartoon":
                return sections(0, r.user);
            case "/api/novel/index/cartoon":
                return sections(1, r.user);
            case "/api/index/user/like":
                return guessLike(0, r.user);
            case "/api/novel/index/user/like":
                return guessLike(1, r.user);
            case "/api/index/bookshelf":
                return shelf(0, r);
            case "/api/index/novel/bookshelf":
                return shelf(1, r);
            case "/api/search/book": {
                String value = r.p("value");
                return page(bookList(r.user, b -> value != null && b.getString("title").contains(value)
                        && (r.userType < 0 || b.getIntValue("type") == r.userType)), r.i("page", 1), r.i("size", 20));
            }
            case "/api/book/cate":
                return categories(r.i("type", 0));
            case "/api/novel/category":
                return categories(1);
            case "/api/book/screen": {
                String cate = cateName(r.i("type", 0));
                int kind = r.i("status", -1);
                List<JSONObject> list = bookList(r.user, b -> (cate == null || b.getJSONArray("categories").contains(cate))
                        && (kind != 0 && kind != 1 || b.getIntValue("type") == kind));
                return page(list, r.i("page", 1), 20);
            }
            case "/api/novel/book/type": {
                String cate = cateName(r.i("id", 0));
                List<JSONObject> list = bookList(r.user, b -> b.getIntValue("type") == r.i("type", 1)
                        && (r.p("id") == null || b.getJSONArray("categories").contains(cate)));
                return page(list, r.i("page", 1), r.i("size", 20));
            }
            case "/api/report/category":
                return seed.getJSONArray("reportCategories");
            case "/api/report/content": {
                JSONObject b = body(r);
                if (b.getString("content") == null || b.getString("content").trim().isEmpty()) throw new Fail(400, "举报内容不能为空");
                reports.add(b);
                return "举报成功";
            }
            case "/api/user/feedback": {
                JSONObject b = body(r);
                if (b.getString("feedbackContent") == null || b.getString("feedbackContent").trim().isEmpty()) throw new Fail(400, "反馈内容不能为空");
                feedbacks.add(b);
                return "反馈成功";
            }
            case "/open/launch/current":
                return seed.getJSONObject("launch");
            case "/open/sentence/info/index": {
                JSONArray out = new JSONArray();
                for (Object o : seed.getJSONArray("sentenceTypes")) {
                    JSONObject t = (JSONObject) o;
                    JSONArray list = new JSONArray();
                    for (Object s : t.getJSONArray("sentences")) list.add(sentenceJson((JSONObject) s, r.user));
                    out.add(obj("typeName", t.getString("typeName"), "list", list));
                }
                return out;
            }
            case "/open/sentence/info/square": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject s : sentences.values()) list.add(sentenceJson(s, r.user));
                return page(list, r.i("pageNum", 1), r.i("pageSize", 10));
            }
            case "/open/sentence/top": {
                User u = r.auth();
                String guid = r.p("guid");
                if (guid == null || !sentences.containsKey(guid)) throw new Fail(404, "句子不存在");
                int type = r.i("type", -1);
                if (type != 0 && type != 1) throw new Fail(400, "类型错误");
                Set<String> set = type == 0 ? u.favourites : u.likes;
                if (r.i("status", 1) == 1) set.add(guid);
                else set.remove(guid);
                return "操作成功";
            }
            case "/open/sentence/top/count": {
                User u = r.auth();
                return obj("collectionCount", u.favourites.size(), "likesCount", u.likes.size());
            }
            case "/open/sentence/top/list": {
                User u = r.auth();
                List<JSONObject> list = new ArrayList<>();
                for (String guid : r.i("type", 0) == 1 ? u.likes : u.favourites) list.add(sentenceJson(sentences.get(guid), u));
                Collections.reverse(list);
                return page(list, r.i("pageNum", 1), r.i("pageSize", 10));
            }
            case "/qimi/service/pay/order": {
                User u = r.auth();
                JSONObject pack = find(seed.getJSONArray("rechargePackages"), r.i("id", 0), 400, "套餐不存在");
                int payType = r.i("type", 0);
                if (payType != 1 && payType != 2) throw new Fail(400, "请选择支付方式");
                JSONObject order = obj("orderId", "YD" + System.currentTimeMillis() + (orders.size() + 1), "userId", u.info.get("id"),
                        "packageId", pack.get("id"), "payType", payType, "money", pack.get("money"), "paid", false);
                orders.add(order);
                return obj("orderId", order.get("orderId"), "data", order.toJSONString());
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private Object chapterDetail(Req r) {
        JSONObject b = book(r.i("workId", 0));
        JSONObject c = find(b.getJSONArray("chapters"), r.i("chapterId", 0), 404, "章节不存在");
        c.put("view", c.getIntValue("view") + 1);
        b.put("view", b.getIntValue("view") + 1);
        JSONObject d = obj("id", c.get("id"), "bookId", b.get("id"), "title", c.get("title"));
        if (b.getIntValue("type") == 1) d.put("content", c.getString("content"));
        else {
            JSONArray pages = new JSONArray();
            for (Object url : c.getJSONArray("pages")) pages.add(obj("width", "150", "height", "200", "url", url));
            d.put("pages", pages);
        }
        if (r.user != null) {
            r.user.history.removeIf(h -> h.getIntValue("bookId") == b.getIntValue("id"));
            r.user.history.add(0, obj("bookId", b.get("id"), "chapterId", c.get("id"), "type", b.get("type"), "image", b.get("image"),
                    "bookName", b.get("title"), "chapterName", c.get("title")));
            r.user.read.add(c.getInteger("id"));
            r.user.recent.remove(b.getInteger("id"));
            r.user.recent.add(b.getInteger("id"));
        }
        return d;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject find(JSONArray items, int id, int code, String msg) {
        for (Object o : items) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        throw new Fail(code, msg);
    }

    private String cateName(int id) {
        for (Object o : seed.getJSONArray("categories")) if (((JSONObject) o).getIntValue("id") == id) return ((JSONObject) o).getString("name");
        return null;
    }

    private List<JSONObject> bookList(User u, Predicate<JSONObject> keep) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : books.values()) if (keep.test(b)) list.add(bookJson(b, u));
        return list;
    }

    private JSONObject book(int id) {
        JSONObject b = books.get(id);
        if (b == null) throw new Fail(404, "书籍不存在");
        return b;
    }

    private JSONObject bookJson(JSONObject b, User u) {
        JSONArray chapters = b.getJSONArray("chapters");
        JSONObject first = chapters.getJSONObject(0);
        int collectors = 0;
        for (User x : users.values()) if (x.books.contains(b.getInteger("id"))) collectors++;
        JSONObject o = obj("firstChapterId", first.get("id"), "firstChapterName", first.get("title"), "newChapter", chapters.getJSONObject(chapters.size() - 1).get("title"),
                "collect", "" + collectors, "view", "" + b.get("view"), "follow", u != null && u.books.contains(b.getInteger("id")), "thumb", b.get("image"));
        for (String k : new String[]{"id", "title", "penName", "categories", "image", "desc", "type"}) o.put(k, b.get(k));
        return o;
    }

    private JSONObject chapterJson(JSONObject c, int bookId, User u) {
        return obj("id", c.get("id"), "bookId", bookId, "title", c.get("title"), "isRead", u != null && u.read.contains(c.getInteger("id")) ? 1 : 0,
                "view", c.get("view"), "status", 0);
    }

    private JSONObject sentenceJson(JSONObject s, User u) {
        JSONObject o = new JSONObject(true);
        o.putAll(s);
        int fav = 0, like = 0;
        for (User x : users.values()) {
            if (x.favourites.contains(s.getString("guid"))) fav++;
            if (x.likes.contains(s.getString("guid"))) like++;
        }
        o.put("collectionCount", fav);
        o.put("likesCount", like);
        o.put("collection", u != null && u.favourites.contains(s.getString("guid")));
        o.put("likes", u != null && u.likes.contains(s.getString("guid")));
        return o;
    }

    private List<JSONObject> banners(int type) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("type") != type) continue;
            list.add(obj("imgUrl", b.get("image"), "thumb", b.get("image"), "bookId", b.get("bookId")));
        }
        return list;
    }

    private List<JSONObject> sections(int type, User u) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : seed.getJSONArray("sections")) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("type") != type) continue;
            JSONArray items = new JSONArray();
            for (Object id : s.getJSONArray("books")) items.add(bookJson(books.get((Integer) id), u));
            list.add(obj("category", s.get("category"), "list", items));
        }
        return list;
    }

    /** Books of the kind the user has not collected, most viewed first. */
    private List<JSONObject> guessLike(int type, User u) {
        List<JSONObject> list = bookList(u, b -> b.getIntValue("type") == type && (u == null || !u.books.contains(b.getInteger("id"))));
        list.sort((a, b) -> Integer.parseInt(b.getString("view")) - Integer.parseInt(a.getString("view")));
        return list.subList(0, Math.min(6, list.size()));
    }

    /**
     * The token user's books of the kind (newest first, each once, at most size); empty without a user.
     * Comics: the collected ones. Novels, which no screen collects: the collected or read ones.
     */
    private List<JSONObject> shelf(int type, Req r) {
        List<JSONObject> list = new ArrayList<>();
        if (r.user != null) {
            for (Integer id : type == 0 ? r.user.books : r.user.recent) {
                boolean kept = r.user.books.contains(id) || r.user.history.stream().anyMatch(h -> h.getIntValue("bookId") == id);
                if (books.get(id).getIntValue("type") == type && kept) list.add(0, bookJson(books.get(id), r.user));
            }
        }
        return list.subList(0, Math.min(Math.max(r.i("size", 20), 0), list.size()));
    }

    private List<JSONObject> categories(int type) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : seed.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("type") != type) continue;
            list.add(obj("id", c.get("id"), "name", c.get("name")));
        }
        return list;
    }

    /** {list, total}; page 0 counts as the first page. */
    private JSONObject page(List<JSONObject> all, int page, int size) {
        if (size <= 0) size = 20;
        int from = Math.min((Math.max(page, 1) - 1) * size, all.size());
        return obj("list", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))), "total", all.size());
    }

    private JSONObject body(Req r) {
        JSONObject b = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject(new LinkedHashMap<>(r.q));
        if (r.user != null && b.get("userId") == null) b.put("userId", r.user.info.getInteger("id"));
        return b;
    }

    private String need(Req r, String name, String msg) {
        String v = r.p(name);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, msg);
        return v;
    }

    private void checkCode(String mobile, String code) {
        if (!code.equals(smsCodes.get(mobile))) throw new Fail(400, "验证码错误");
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (mobile != null && mobile.equals(u.info.getString("mobile"))) return u;
        return null;
    }

    private User newUser(String mobile, String adName) {
        User u = new User();
        String nickName = mobile == null ? "游客" + nextUserId : "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.info = obj("id", nextUserId++, "nickName", nickName, "adName", adName, "mobile", mobile, "mobileBind", mobile == null ? 0 : 1, "score", 0);
        users.put(u.info.getInteger("id"), u);
        return u;
    }

    private JSONObject login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return obj("token", token, "user", u.info);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
