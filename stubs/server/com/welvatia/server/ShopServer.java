/*
 * Stand-in for the shop's back end (the app's remote API server, which cannot be had).
 * A small HTTP server (the JDK's com.sun.net.httpserver) on the loopback address and a free port,
 * with in-memory state seeded from stubs/server/seed.json. Each endpoint the app calls has one
 * handler that computes its reply from the request and the store.
 * Protocol: POST (or GET with an empty body) /<group>/<action>?token=..&sign=.. with the JSON body of
 * the app's request bean; sign = 16 lowercase hex digits of 64-bit FNV-1a over the UTF-8 bytes of
 * "<group>/<action>|<token or empty>|<body, or {} when empty>", as the native stand-in makes it.
 * Reply: always HTTP 200 {"code":0,"msg":"","data":{...}}; code 101 = not logged in, 1001 = bad sign,
 * 1 = refused (msg says why). Lists are paged by 20, pageNum from 1; times in epoch ms.
 * Also served by GET: /img/<name> (uploads and the seed's one-colour images), the web pages /page/<name> and
 * /api/v<n>/<name>.jhtml (plain pages from the seed), and the update file at the version reply's path.
 * The pay services' stand-ins post their notices to /pay/alipay/notify and /pay/wxpay/notify_android
 * (form fields, no sign) and get "success" or "fail" as text.
 */
package com.welvatia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ShopServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE = 20;
    private static ShopServer instance;

    /** A refusal: becomes {"code":code,"msg":msg,"data":null}. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private interface Handler { JsonElement handle(JsonObject req, JsonObject user); }

    private static final class Route {
        final boolean login; final Handler handler;
        Route(boolean login, Handler handler) { this.login = login; this.handler = handler; }
    }

    private final HttpServer http;
    private final String base;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();

    // the store
    private JsonObject cfg;
    private List<JsonObject> users, shops, labels, categories, goods, cancelLabels, addresses, coupons,
            orders, messages, balances, epeas, distributors, feedback;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> carts = new HashMap<>();
    private final Map<Integer, JsonArray> checkouts = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextId;

    /** Starts the server once per JVM, sets shop.api.url to its base URL and returns it. */
    public static synchronized HttpServer start() {
        if (instance == null) {
            try {
                instance = new ShopServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("shop.api.url", instance.base);
            System.setProperty("shop.web.url", instance.base);
        }
        return instance.http;
    }

    /** Puts the store back to the seed. */
    public static void reset() {
        start();
        synchronized (instance) { instance.load(); }
    }

    /** The last SMS code setting/getAuthCode made for this phone number (null if none). */
    public static String authCode(String userName) {
        start();
        synchronized (instance) { return instance.authCodes.get(userName); }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("shop server stand-in at " + System.getProperty("shop.api.url"));
        Thread.currentThread().join();
    }

    private ShopServer() throws IOException {
        String host = System.getProperty("shop.server.host", "127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(host, 0), 0);
        base = "http://" + host + ":" + http.getAddress().getPort() + "/";
        load();
        routes();
        http.createContext("/", this::exchange);
        http.start();
    }

    // ------------------------------------------------------------------ seed

    private void load() {
        File file = new File(System.getProperty("shop.seed", "stubs/server/seed.json"));
        if (!file.exists()) file = new File(System.getProperty("basedir", "."), "stubs/server/seed.json");
        String text;
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("seed data not found: " + file.getAbsolutePath(), e);
        }
        JsonObject seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        long now = System.currentTimeMillis();
        cfg = seed.getAsJsonObject("config");
        users = list(seed, "users"); shops = list(seed, "shops"); labels = list(seed, "labels");
        categories = list(seed, "categories"); goods = list(seed, "goods"); cancelLabels = list(seed, "cancelLabels");
        addresses = list(seed, "addresses"); coupons = list(seed, "coupons"); orders = list(seed, "orders");
        messages = list(seed, "messages"); balances = list(seed, "balances"); epeas = list(seed, "epeas");
        distributors = list(seed, "distributors"); feedback = new ArrayList<>();
        tokens.clear(); authCodes.clear(); carts.clear(); checkouts.clear(); images.clear();
        nextId = 1000;
        for (Map.Entry<String, JsonElement> e : cfg.getAsJsonObject("images").entrySet()) {
            images.put(e.getKey(), png(e.getValue().getAsString()));
        }
        for (JsonObject u : users) {
            u.addProperty("pwHash", md5(md5(str(u, "password"))));
            if (!str(u, "token").isEmpty()) tokens.put(str(u, "token"), num(u, "id"));
        }
        for (JsonObject c : coupons) {
            c.addProperty("startTime", now - 30L * 86400000L);
            c.addProperty("endTime", now + num(c, "endDays") * 86400000L);
        }
        for (List<JsonObject> timed : List.of(messages, balances, epeas)) {
            for (JsonObject m : timed) {
                m.addProperty(timed == messages ? "create_time" : "createTime", now - num(m, "ago") * 60000L);
                if (timed == messages) m.addProperty("id", nextId++);
            }
        }
        for (JsonObject o : orders) {
            JsonObject a = find(addresses, "id", num(o, "addressId"));
            JsonArray items = o.getAsJsonArray("goods");
            o.remove("goods");
            fillOrder(o, a, items, null);
            o.addProperty("createTime", now - num(o, "ago") * 60000L);
            o.addProperty("shippingTime", tm(o, "createTime") + num(cfg, "shipMinutes") * 60000L);
            if (num(o, "shopId") > 0) o.addProperty("acceptTime", now - num(o, "acceptAgo") * 60000L);
            if (num(o, "status") >= 3 && num(o, "status") != 6) o.addProperty("payType", 2);
            if (!o.has("receiveCode")) o.addProperty("receiveCode", String.format("%04d", random.nextInt(10000)));
        }
        for (JsonObject c : list(seed, "carts")) {
            carts.computeIfAbsent(num(c, "userId"), k -> new LinkedHashMap<>()).put(num(c, "goodsId"), num(c, "number"));
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    // ------------------------------------------------------------------ transport

    private void exchange(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                byte[] img;
                synchronized (this) { img = images.get(path.substring(5)); }
                send(ex, img == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg",
                        img == null ? new byte[0] : img);
                return;
            }
            if (path.matches("/page/[\\w-]+|/api/v\\d+/\\w+\\.jhtml")) {
                byte[] html;
                synchronized (this) { html = page(path.replaceAll("^.*/|\\.jhtml$", ""), ex.getRequestURI().getRawQuery()); }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? new byte[0] : html);
                return;
            }
            if (path.equals(URI.create(str(cfg.getAsJsonObject("version"), "path")).getRawPath())) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            if (path.startsWith("/pay/")) {
                String answer;
                synchronized (this) { answer = payNotify(path, new String(in, StandardCharsets.UTF_8)); }
                send(ex, 200, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                reply = dispatch(path, ex.getRequestURI().getRawQuery(), new String(in, StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            reply = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope(500, "服务器繁忙，请稍后再试", null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private JsonObject dispatch(String path, String query, String body) {
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        String key = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : path;
        Route route = routes.get(key);
        if (route == null) throw new Fail(1004, "接口不存在");
        Map<String, String> q = fields(query);
        String token = q.get("token");
        if (body.isEmpty()) body = "{}";
        if (!sign(key + "|" + (token == null ? "" : token) + "|" + body).equals(q.get("sign"))) {
            throw new Fail(1001, "签名错误");
        }
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(1002, "请求格式错误");
        }
        JsonObject user = token == null || !tokens.containsKey(token) ? null : find(users, "id", tokens.get(token));
        if (route.login && user == null) throw new Fail(101, "登录信息已过期，请重新登录");
        JsonElement data = route.handler.handle(req, user);
        return envelope(0, "", data == null ? new JsonObject() : data);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** 16 lowercase hex digits of 64-bit FNV-1a over the UTF-8 bytes of s. */
    /** The fields of a query or form body "a=b&c=d", decoded. */
    private static Map<String, String> fields(String s) {
        Map<String, String> f = new HashMap<>();
        if (s == null) return f;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    static String sign(String s) {
        long h = 1469598103934665603L;
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            h ^= (b & 0xff);
            h *= 1099511628211L;
        }
        return String.format("%016x", h);
    }

    // ------------------------------------------------------------------ routes

    private void route(String path, boolean login, Handler h) { routes.put(path, new Route(login, h)); }

    private void routes() {
        route("member/login", false, this::login);
        route("setting/getAuthCode", false, this::getAuthCode);
        route("member/reg", false, this::reg);
        route("member/resetPsw", false, this::resetPsw);
        route("goods/getHomeInfo", false, this::getHomeInfo);
        route("goods/getLabelGoods", false, this::getLabelGoods);
        route("goods/getCategory", false, this::getCategory);
        route("goods/getCategoryGoods", false, this::getCategoryGoods);
        route("goods/search", false, this::search);
        route("goods/getLikes", false, this::getLikes);
        route("cart/addCart", true, this::addCart);
        route("cart/getCartInfo", true, (r, u) -> cartInfo(u, Math.max(1, num(r, "pageNum"))));
        route("cart/editCart", true, this::editCart);
        route("setting/version", false, this::version);
        route("order/flow", true, this::flow);
        route("order/buy", true, this::buy);
        route("order/poll", true, this::poll);
        route("order/tip", true, this::tip);
        route("order/cancel", true, this::cancel);
        route("business/stockout", true, this::stockout);
        route("order/confirm", true, this::confirm);
        route("business/verification", true, this::verification);
        route("business/delivery", true, this::delivery);
        route("order/again", true, this::again);
        route("order/orderInfo", true, (r, u) -> orderInfo(visibleOrder(u, str(r, "orderNo")), u));
        route("business/acceptOrder", true, this::acceptOrder);
        route("order/getOrders", true, this::getOrders);
        route("business/getOrders", true, this::nearOrders);
        route("business/setAccDids", true, this::setAccDids);
        route("order/assess", true, this::assess);
        route("order/assessPage", true, this::assessPage);
        route("order/pay", true, this::pay);
        route("member/getAddress", true, (r, u) -> o("addressList", page(map(mine(addresses, u), this::addressView), num(r, "pageNum"))));
        route("member/setAddress", true, this::setAddress);
        route("member/balanceDetail", true, this::balanceDetail);
        route("member/getCoupon", true, (r, u) -> o("couponList", page(map(mine(coupons, u), this::couponView), num(r, "pageNum")),
                "ruleUrl", str(cfg, "couponRuleUrl")));
        route("member/getEpeaDetail", true, (r, u) -> o("detailList", page(map(newest(mine(epeas, u), "createTime"),
                e -> o("createTime", e.get("createTime"), "pea", num(e, "pea"), "title", str(e, "title"))), num(r, "pageNum")),
                "epeaSum", num(u, "points"), "epeaUrl", str(cfg, "epeaUrl")));
        route("member/getMsg", true, this::getMsg);
        route("member/profile", true, (r, u) -> profile(u));
        route("member/setProfile", true, this::setProfile);
        route("member/getUserInfo", true, (r, u) -> o("userInfoList", userInfo(u)));
        route("business/setAccept", true, this::setAccept);
        route("member/recom", true, this::recom);
        route("shop/getShopInfo", false, (r, u) -> shopView(shop(num(r, "shopId"))));
        route("member/withdraw", true, this::withdraw);
        route("member/subWithdraw", true, this::subWithdraw);
        route("member/getDelivery", true, (r, u) -> deliveryList(staff(u)));
        route("member/delDelivery", true, this::delDelivery);
        route("member/addDelivery", true, this::addDelivery);
        route("member/upload", true, this::upload);
        route("setting/opin", false, this::opin);
    }

    // ------------------------------------------------------------------ members

    private JsonElement login(JsonObject r, JsonObject u0) {
        JsonObject u = find(users, "userName", str(r, "username"));
        if (num(r, "type") == 2) {
            if (u == null) throw new Fail(1, "该手机号尚未注册");
            useCode(str(r, "username"), str(r, "password"));
        } else if (u == null || !str(r, "password").equalsIgnoreCase(str(u, "pwHash"))) {
            throw new Fail(1, "用户名或密码错误");
        }
        return signedIn(u);
    }

    /** The login and register reply: the user info, and role 1 when a shop lists the phone as its rider. */
    private JsonElement signedIn(JsonObject u) {
        JsonArray info = userInfo(newToken(u));
        info.addAll(kv("role", filter(distributors, d -> str(d, "mobile").equals(str(u, "userName"))).isEmpty() ? 0 : 1));
        return o("userInfoList", info);
    }

    private JsonElement getAuthCode(JsonObject r, JsonObject u0) {
        String phone = str(r, "userName");
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        boolean known = find(users, "userName", phone) != null;
        int sources = num(r, "sources");
        if (sources == 1 && known) throw new Fail(1, "该手机号已注册");
        if ((sources == 2 || sources == 3) && !known) throw new Fail(1, "该手机号尚未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        authCodes.put(phone, code);
        // The code is only stored, for useCode and the static authCode accessor, and printed to
        // standard output; no SMS is sent. A real verification service would deliver the code to
        // the phone by text message.
        System.out.println("[shop server] 验证码 " + phone + ": " + code);
        return null;
    }

    private void useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(authCodes.get(phone))) throw new Fail(1, "验证码错误");
        authCodes.remove(phone);
    }

    private JsonElement reg(JsonObject r, JsonObject u0) {
        String phone = str(r, "username");
        if (find(users, "userName", phone) != null) throw new Fail(1, "该手机号已注册");
        if (str(r, "password").isEmpty()) throw new Fail(1, "请设置密码");
        useCode(phone, str(r, "authCode"));
        int id = users.stream().mapToInt(x -> num(x, "id")).max().orElse(0) + 1;
        JsonObject u = o("id", id, "userName", phone, "pwHash", str(r, "password"), "userType", 0,
                "nickName", "用户" + phone.substring(phone.length() - 4), "sex", "M", "birthday", "", "intro", "", "imgUrl", "",
                "level", 0, "starFlag", "0", "balance", 0, "rechargeBalance", 0, "points", 0, "shopId", 0,
                "currentMode", 0, "acceptState", 0, "recomCode", "U" + id, "recordCode", str(r, "recordCode"),
                "labels", new JsonArray());
        users.add(u);
        carts.put(id, new LinkedHashMap<>());
        if (num(r, "goodsId") > 0 && goodsById(num(r, "goodsId")) != null) {
            carts.get(id).put(num(r, "goodsId"), Math.max(1, num(r, "number")));
        }
        return signedIn(u);
    }

    private JsonElement resetPsw(JsonObject r, JsonObject u0) {
        JsonObject u = find(users, "userName", str(r, "username"));
        if (u == null) throw new Fail(1, "该手机号尚未注册");
        if (str(r, "password").isEmpty()) throw new Fail(1, "请设置新密码");
        useCode(str(r, "username"), str(r, "authCode"));
        u.addProperty("pwHash", str(r, "password"));
        tokens.values().removeIf(id -> id == num(u, "id"));
        return null;
    }

    private JsonObject newToken(JsonObject u) {
        int id = num(u, "id");
        tokens.values().removeIf(x -> x == id);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, id);
        return u;
    }

    private String tokenOf(JsonObject u) {
        for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == num(u, "id")) return e.getKey();
        return "";
    }

    private JsonArray userInfo(JsonObject u) {
        String balance = money(dbl(u, "balance"));
        return kv("token", tokenOf(u), "userType", num(u, "userType"), "userName", str(u, "userName"),
                "nickName", str(u, "nickName"), "sex", str(u, "sex"), "birthday", str(u, "birthday"), "intro", str(u, "intro"),
                "imgUrl", str(u, "imgUrl"), "level", num(u, "level"), "starFlag", str(u, "starFlag"),
                "cash", num(u, "userType") > 0 ? balance : "0.00", "points", num(u, "points"), "balance", balance,
                "rechargeBalance", money(dbl(u, "rechargeBalance")), "accountBalance", balance,
                "currentMode", num(u, "currentMode"), "acceptState", num(u, "acceptState"));
    }

    private JsonElement profile(JsonObject u) {
        return o("profileList", kv("nickName", str(u, "nickName"), "sex", str(u, "sex"), "birthday", str(u, "birthday"),
                "intro", str(u, "intro")), "userLabelList", labelCounts(u));
    }

    private JsonElement setProfile(JsonObject r, JsonObject u) {
        String nick = r.has("nickName") ? str(r, "nickName").trim() : str(u, "nickName");
        if (nick.isEmpty()) throw new Fail(1, "昵称不能为空");
        String sex = str(r, "sex").isEmpty() ? str(u, "sex") : str(r, "sex");
        if (!sex.equals("M") && !sex.equals("F")) throw new Fail(1, "性别填写有误");
        u.addProperty("nickName", nick);
        u.addProperty("sex", sex);
        if (r.has("birthday")) u.addProperty("birthday", str(r, "birthday"));
        if (r.has("sign")) u.addProperty("intro", str(r, "sign"));
        return profile(u);
    }

    private JsonElement recom(JsonObject r, JsonObject u) {
        JsonObject c = cfg.getAsJsonObject("recom");
        String code = str(u, "recomCode");
        String url = str(c, "url") + code;
        JsonArray share = new JsonArray();
        for (String title : new String[] {"微信好友", "朋友圈", "短信"}) {
            share.add(o("title", title, "url", url, "img", str(c, "recomImg"), "text", str(c, "recomText") + "，邀请码 " + code));
        }
        return o("code", code, "recomImg", str(c, "recomImg"), "recomText", str(c, "recomText"), "shareList", share);
    }

    private JsonElement getMsg(JsonObject r, JsonObject u) {
        JsonArray rows = page(map(newest(mine(messages, u), "create_time"), m -> o("type", num(m, "type"),
                "orderNo", str(m, "orderNo"), "ifRead", num(m, "ifRead"), "title", str(m, "title"),
                "content", str(m, "content"), "create_time", m.get("create_time"))), num(r, "pageNum"));
        for (JsonObject m : mine(messages, u)) m.addProperty("ifRead", 1);  // a listed message counts as read
        return o("msgList", rows);
    }

    private void message(int userId, int type, String orderNo, String title, String content) {
        messages.add(o("id", nextId++, "userId", userId, "type", type, "orderNo", orderNo, "ifRead", 2,
                "title", title, "content", content, "create_time", System.currentTimeMillis()));
    }

    private JsonElement upload(JsonObject r, JsonObject u) {
        String b64 = str(r, "file").replaceAll("\\s", "");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new Fail(1, "图片格式错误");
        }
        if (bytes.length == 0) throw new Fail(1, "请选择图片");
        String ext = str(r, "fileName").toLowerCase().replaceAll("^.*\\.", "");
        if (!ext.matches("png|jpg|jpeg|gif|webp")) ext = "jpg";
        String name = "u" + num(u, "id") + "_" + (nextId++) + "." + ext;
        images.put(name, bytes);
        u.addProperty("imgUrl", base + "img/" + name);
        return o("imgUrl", str(u, "imgUrl"));
    }

    private JsonElement opin(JsonObject r, JsonObject u) {
        String text = str(r, "opinion").trim();
        if (text.isEmpty()) throw new Fail(1, "请填写您的意见");
        feedback.add(o("userId", u == null ? 0 : num(u, "id"), "opinion", text, "createTime", System.currentTimeMillis()));
        return o("detailList", new JsonArray(), "epeaSum", u == null ? 0 : num(u, "points"), "epeaUrl", str(cfg, "epeaUrl"));
    }

    private JsonElement version(JsonObject r, JsonObject u) {
        JsonObject v = cfg.getAsJsonObject("version");
        boolean older = num(r, "versionCode") < num(v, "code");
        return o("code", str(v, "code"), "path", str(v, "path"), "msg", str(v, "msg"), "isUpde", older ? num(v, "isUpde") : 0);
    }

    /** The update file at the path that the version reply names: a small zip holding that version's code and notes. */
    private synchronized byte[] apk() throws IOException {
        JsonObject v = cfg.getAsJsonObject("version");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The file is served as an Android package, but it is only a zip with one text entry,
        // version.txt, holding the version code and the notes. An app that downloads it to install
        // an update gets nothing it can install, whereas a real update path would deliver an
        // installable APK.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((str(v, "code") + "\n" + str(v, "msg")).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** A plain page of the seed's pages (null if none): its title and text, with the query's code for {code}. */
    private byte[] page(String name, String query) {
        JsonObject p = cfg.getAsJsonObject("pages").getAsJsonObject(name);
        if (p == null) return null;
        String text = str(p, "text").replace("{code}", fields(query).getOrDefault("code", ""));
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(p, "title") + "</title></head><body><h3>"
                + str(p, "title") + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small PNG of one colour ("#rrggbb"), for the seed's images. */
    private static byte[] png(String color) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) img.setRGB(i % 48, i / 48, Integer.parseInt(color.substring(1), 16));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ money

    private JsonElement balanceDetail(JsonObject r, JsonObject u) {
        List<JsonObject> mine = newest(mine(balances, u), "createTime");
        double revenue = mine.stream().filter(b -> dbl(b, "price") > 0 && str(b, "title").startsWith("订单收入"))
                .mapToDouble(b -> dbl(b, "price")).sum();
        boolean canWithdraw = num(u, "userType") > 0;
        return o("balance", r2(dbl(u, "balance")), "canBalance", canWithdraw ? r2(dbl(u, "balance")) : 0,
                "revenue", r2(revenue), "ifWithdraw", canWithdraw ? 1 : 0, "ruleUrl", str(cfg, "ruleUrl"),
                "detailList", page(map(mine, b -> o("title", str(b, "title"), "createTime", b.get("createTime"),
                        "price", r2(dbl(b, "price")))), num(r, "pageNum")));
    }

    private void book(JsonObject u, String title, double price) {
        u.addProperty("balance", r2(dbl(u, "balance") + price));
        balances.add(o("userId", num(u, "id"), "title", title, "price", r2(price), "createTime", System.currentTimeMillis()));
    }

    private JsonElement withdraw(JsonObject r, JsonObject u) {
        staff(u);
        double min = dbl(cfg, "minWithdraw");
        return o("balance", r2(dbl(u, "balance")), "bank", str(u, "bank"), "cardType", 1, "maxBalance", r2(dbl(u, "balance")),
                "minBalance", min, "textA", "单笔提现金额不低于" + plain(min) + "元", "textB", "预计1-3个工作日到账");
    }

    private JsonElement subWithdraw(JsonObject r, JsonObject u) {
        staff(u);
        double price = r2(dbl(r, "price"));
        if (price < dbl(cfg, "minWithdraw")) throw new Fail(1, "单笔提现金额不低于" + plain(dbl(cfg, "minWithdraw")) + "元");
        if (price > dbl(u, "balance")) throw new Fail(1, "可提现余额不足");
        book(u, "提现", -price);
        return null;
    }

    private JsonObject couponView(JsonObject c) {
        return o("id", num(c, "id"), "type", num(c, "type"), "price", r2(dbl(c, "price")), "state", couponState(c),
                "apply", str(c, "apply"), "couponName", str(c, "couponName"), "startTime", c.get("startTime"),
                "endTime", c.get("endTime"), "isDefault", 0);
    }

    private int couponState(JsonObject c) {
        if (c.has("used") && c.get("used").getAsBoolean()) return 1;
        return tm(c, "endTime") < System.currentTimeMillis() ? 2 : 0;
    }

    // ------------------------------------------------------------------ goods

    private JsonElement getHomeInfo(JsonObject r, JsonObject u) {
        JsonArray labelList = new JsonArray();
        for (JsonObject l : labels) {
            labelList.add(o("id", num(l, "id"), "name", str(l, "name"), "bgcolor", str(l, "bgcolor"), "fcolor", str(l, "fcolor"),
                    "goodsList", page(map(labelGoods(num(l, "id")), this::homeGoods), 1)));
        }
        JsonArray cancel = new JsonArray();
        for (JsonObject c : cancelLabels) cancel.add(o("labelId", num(c, "labelId"), "labelText", str(c, "labelText")));
        return o("userInfoList", u == null ? new JsonArray() : userInfo(u), "cartList", cartTotals(u),
                "labelList", labelList, "cancelList", cancel, "payNotifyUrl", cfg.get("payNotifyUrl"));
    }

    private List<JsonObject> labelGoods(int labelId) {
        return filter(goods, g -> {
            for (JsonElement e : g.getAsJsonArray("labels")) if (e.getAsInt() == labelId) return true;
            return false;
        });
    }

    private JsonElement getLabelGoods(JsonObject r, JsonObject u) {
        if (find(labels, "id", num(r, "labelId")) == null) throw new Fail(1, "该栏目不存在");
        return o("goodsList", page(map(labelGoods(num(r, "labelId")), this::homeGoods), num(r, "pageNum")));
    }

    private JsonElement getCategory(JsonObject r, JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            list.add(o("id", num(c, "id"), "name", str(c, "name"), "imageUrl", str(c, "imageUrl"), "imageUrl2", str(c, "imageUrl2"),
                    "advList", c.get("advList"), "goodsList", page(map(filter(goods, g -> num(g, "cid") == num(c, "id")), this::listGoods), 1)));
        }
        return o("categoryList", page(list.asList(), num(r, "pageNum")));
    }

    private JsonElement getCategoryGoods(JsonObject r, JsonObject u) {
        JsonObject c = find(categories, "id", num(r, "cid"));
        if (c == null) throw new Fail(1, "该分类不存在");
        return o("advList", c.get("advList"),
                "goodsList", page(map(filter(goods, g -> num(g, "cid") == num(c, "id")), this::listGoods), num(r, "pageNum")));
    }

    private JsonElement search(JsonObject r, JsonObject u) {
        String k = str(r, "keywords").trim().toLowerCase();
        if (k.isEmpty()) throw new Fail(1, "请输入搜索关键词");
        return o("advList", new JsonArray(), "goodsList", page(map(filter(goods, g -> str(g, "goodsName").toLowerCase().contains(k)
                || str(g, "goodsRemark").toLowerCase().contains(k)), this::listGoods), num(r, "pageNum")));
    }

    private JsonElement getLikes(JsonObject r, JsonObject u) {
        JsonObject g0 = goodsById(num(r, "goodsId"));
        int cid = g0 != null ? num(g0, "cid") : num(r, "cid");
        List<JsonObject> likes = filter(goods, g -> num(g, "cid") == cid && num(g, "goodsId") != num(r, "goodsId"));
        return o("goodsList", page(map(likes, g -> o("goodsId", num(g, "goodsId"), "goodsName", str(g, "goodsName"),
                "goodsPic", str(g, "goodsPic"), "goodsPrice", dbl(g, "goodsPrice"), "isHot", num(g, "isHot"))), num(r, "pageNum")));
    }

    private JsonObject homeGoods(JsonObject g) {
        return o("cid", num(g, "cid"), "goodsName", str(g, "goodsName"), "goodsPic", str(g, "goodsPic"),
                "goodsPrice", dbl(g, "goodsPrice"), "goodsid", num(g, "goodsId"), "isHot", num(g, "isHot"));
    }

    private JsonObject listGoods(JsonObject g) {
        JsonObject out = g.deepCopy();
        out.remove("labels");
        return out;
    }

    private JsonObject goodsById(int id) { return find(goods, "goodsId", id); }

    // ------------------------------------------------------------------ cart

    private Map<Integer, Integer> cart(JsonObject u) { return carts.computeIfAbsent(num(u, "id"), k -> new LinkedHashMap<>()); }

    private JsonArray cartTotals(JsonObject u) {
        int count = 0;
        double total = 0;
        if (u != null) {
            for (Map.Entry<Integer, Integer> e : cart(u).entrySet()) {
                count += e.getValue();
                total += e.getValue() * dbl(goodsById(e.getKey()), "goodsPrice");
            }
        }
        double rule = dbl(cfg, "rulePrice");
        String detail = count == 0 ? "" : total >= rule ? "已满" + plain(rule) + "元，免配送费"
                : str(cfg, "ruleText2").replace("##", money(rule - total));
        return kv("cartCount", count, "totalPrice", money(total), "cartDetail", detail,
                "cartAccountName", "购物车", "cartTotalPrice", "￥" + money(total));
    }

    private JsonElement addCart(JsonObject r, JsonObject u) {
        if (goodsById(num(r, "goodsId")) == null) throw new Fail(1, "该商品已下架");
        cart(u).merge(num(r, "goodsId"), Math.max(1, num(r, "number")), Integer::sum);
        return o("cartTotalList", cartTotals(u));
    }

    private JsonElement editCart(JsonObject r, JsonObject u) {
        int id = num(r, "goodsId");
        if (!cart(u).containsKey(id)) throw new Fail(1, "购物车中没有该商品");
        if (num(r, "type") == 2 || num(r, "number") <= 0) cart(u).remove(id);
        else if (num(r, "type") == 1) cart(u).put(id, num(r, "number"));
        else throw new Fail(1, "操作类型错误");
        return cartInfo(u, 1);
    }

    private JsonElement cartInfo(JsonObject u, int pageNum) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : cart(u).entrySet()) {
            JsonObject g = goodsById(e.getKey());
            rows.add(o("goodsId", e.getKey(), "goodsNumber", e.getValue(), "goodsPrice", dbl(g, "goodsPrice"), "settlement", 1,
                    "goodsName", str(g, "goodsName"), "goodsPic", str(g, "goodsPic")));
        }
        JsonArray list = page(rows, pageNum);
        return o("cartTotalList", cartTotals(u), "rulePrice", dbl(cfg, "rulePrice"), "expressPrice", dbl(cfg, "expressPrice"),
                "ruleText1", str(cfg, "ruleText1"), "ruleText2", str(cfg, "ruleText2"), "goodsList", list, "cartList", list);
    }

    // ------------------------------------------------------------------ orders: customer

    /** Fills an order's address snapshot, goods lines and prices. */
    private void fillOrder(JsonObject o, JsonObject a, JsonArray items, JsonObject coupon) {
        if (a != null) {
            for (String k : new String[] {"address", "addressDetail", "addressTel", "addressUser", "lat", "lng"}) o.add(k, a.get(k));
        }
        JsonArray lines = new JsonArray();
        double sum = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = goodsById(num(it, "goodsId"));
            int n = num(it, "number") > 0 ? num(it, "number") : num(it, "goodsNumber");
            if (g == null || n <= 0) throw new Fail(1, "商品信息有误，请重新选择");
            lines.add(o("goodsId", num(g, "goodsId"), "goodsName", str(g, "goodsName"), "goodsNumber", n,
                    "goodsPrice", dbl(g, "goodsPrice"), "goodsPic", str(g, "goodsPic")));
            sum += n * dbl(g, "goodsPrice");
        }
        if (lines.size() == 0) throw new Fail(1, "请选择商品");
        o.add("goods", lines);
        o.addProperty("goodsPrice", r2(sum));
        o.addProperty("expressPrice", sum >= dbl(cfg, "rulePrice") ? 0 : dbl(cfg, "expressPrice"));
        o.addProperty("couponId", coupon == null ? 0 : num(coupon, "id"));
        o.addProperty("couponName", coupon == null ? "" : str(coupon, "couponName"));
        o.addProperty("couponPrice", coupon == null ? 0 : num(coupon, "type") == 2 ? dbl(o, "expressPrice") : dbl(coupon, "price"));
        if (!o.has("id")) o.addProperty("id", nextId++);
        reprice(o);
    }

    private void reprice(JsonObject o) {
        o.addProperty("payPrice", r2(Math.max(0, dbl(o, "goodsPrice") + dbl(o, "expressPrice") + dbl(o, "tipPrice") - dbl(o, "couponPrice"))));
    }

    private boolean couponFits(JsonObject c, double total) { return couponState(c) == 0 && dbl(c, "minPrice") <= total; }

    private JsonObject defaultAddress(JsonObject u) {
        List<JsonObject> mine = mine(addresses, u);
        for (JsonObject a : mine) if (num(a, "ifDefault") != 0) return a;
        return mine.isEmpty() ? null : mine.get(0);
    }

    private JsonElement flow(JsonObject r, JsonObject u) {
        JsonArray items = r.has("goodsList") && r.getAsJsonArray("goodsList").size() > 0 ? r.getAsJsonArray("goodsList") : cartItems(u);
        JsonObject draft = new JsonObject();
        fillOrder(draft, defaultAddress(u), items, null);
        checkouts.put(num(u, "id"), items.deepCopy());
        double total = dbl(draft, "goodsPrice");
        JsonArray couponList = new JsonArray();
        for (JsonObject c : mine(coupons, u)) {
            if (couponFits(c, total)) {
                JsonObject v = couponView(c);
                v.addProperty("isDefault", num(c, "id") == num(r, "couponId") ? 1 : 0);
                couponList.add(v);
            }
        }
        JsonObject a = defaultAddress(u);
        long now = System.currentTimeMillis();
        JsonArray lines = new JsonArray();
        for (JsonElement e : draft.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.remove("goodsPic");
            lines.add(l);
        }
        return o("address", a == null ? "" : str(a, "address"), "addressDetail", a == null ? "" : str(a, "addressDetail"),
                "addressTel", a == null ? "" : str(a, "addressTel"), "addressUser", a == null ? "" : str(a, "addressUser"),
                "id", a == null ? 0 : num(a, "id"), "lat", a == null ? 0 : dbl(a, "lat"), "lng", a == null ? 0 : dbl(a, "lng"),
                "couponList", couponList, "expressDes", str(cfg, "expressDes"), "expressPrice", dbl(draft, "expressPrice"),
                "goodsList", lines, "orderPrice", total,
                "shippingStartTime", now + 30 * 60000L, "shippingEndTime", now + 3 * 3600000L);
    }

    private JsonArray cartItems(JsonObject u) {
        JsonArray items = new JsonArray();
        for (Map.Entry<Integer, Integer> e : cart(u).entrySet()) items.add(o("goodsId", e.getKey(), "number", e.getValue()));
        return items;
    }

    private JsonElement buy(JsonObject r, JsonObject u) {
        JsonArray items = checkouts.containsKey(num(u, "id")) ? checkouts.get(num(u, "id")) : cartItems(u);
        if (items.size() == 0) throw new Fail(1, "购物车是空的");
        JsonObject a = num(r, "addressId") > 0 ? find(mine(addresses, u), "id", num(r, "addressId")) : defaultAddress(u);
        if (a == null) throw new Fail(1, "请先选择收货地址");
        JsonObject coupon = null;
        if (num(r, "couponId") > 0) {
            coupon = find(mine(coupons, u), "id", num(r, "couponId"));
            JsonObject probe = new JsonObject();
            fillOrder(probe, a, items, null);
            if (coupon == null || !couponFits(coupon, dbl(probe, "goodsPrice"))) throw new Fail(1, "该优惠券不可用");
        }
        long now = System.currentTimeMillis();
        JsonObject o = o("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%02d", nextId % 100),
                "userId", num(u, "id"), "shopId", 0, "status", 1, "remark", str(r, "remark"), "tipPrice", 0, "payType", 0,
                "createTime", now, "shippingTime", tm(r, "shippingTime") > 0 ? tm(r, "shippingTime") : now + num(cfg, "shipMinutes") * 60000L,
                "receiveCode", String.format("%04d", random.nextInt(10000)));
        fillOrder(o, a, items, coupon);
        if (coupon != null) coupon.addProperty("used", true);
        orders.add(o);
        checkouts.remove(num(u, "id"));
        for (JsonElement e : items) cart(u).remove(num(e.getAsJsonObject(), "goodsId"));
        for (JsonObject s : shops) {
            if (distance(s, o) <= num(cfg, "acceptRadius")) message(num(s, "ownerId"), 4, str(o, "orderNo"), "附近有新订单",
                    "距离您约" + distance(s, o) + "米有新订单，快去抢单吧");
        }
        return o("cartTotalList", cartTotals(u), "coordinateList", shopCoordinates(o), "orderNo", str(o, "orderNo"),
                "payNotifyUrl", cfg.get("payNotifyUrl"), "pollTime", 3000, "timer", num(cfg, "waitMinutes"));
    }

    private List<JsonObject> nearShops(JsonObject order) {
        return filter(shops, s -> distance(s, order) <= num(cfg, "acceptRadius")
                && num(find(users, "id", num(s, "ownerId")), "acceptState") == 1);
    }

    private JsonArray shopCoordinates(JsonObject order) {
        return map(nearShops(order), s -> o("lat", dbl(s, "lat"), "lng", dbl(s, "lng")));
    }

    private JsonElement poll(JsonObject r, JsonObject u) {
        JsonObject o = myOrder(u, str(r, "orderNo"));
        long now = System.currentTimeMillis();
        long expire = (tm(o, "createTime") + num(cfg, "waitMinutes") * 60000L - now) / 1000;
        if (num(o, "status") == 1 && expire <= 0) {
            o.addProperty("status", 6);
            o.addProperty("cancelText", "超时无商家接单");
        }
        int status = num(o, "status");
        int flag = status == 1 ? 1 : status >= 2 && status != 6 ? 2 : 3;
        JsonArray dialog = new JsonArray();
        dialog.add(o("type", "tip", "value", dbl(o, "tipPrice") > 0 ? "" : str(cfg, "tips")));
        dialog.add(o("type", "isSet", "value", true));
        if (flag == 2) {
            JsonObject s = shop(num(o, "shopId"));
            dialog.add(o("type", "img", "value", str(s, "imgUrl")));
            dialog.add(o("type", "name", "value", str(s, "name")));
            dialog.add(o("type", "isCheck", "value", num(s, "isCheck") == 1));
            dialog.add(o("type", "finishOrder", "value", num(s, "finishOrder")));
            dialog.add(o("type", "rushTime", "value", Math.max(1, (tm(o, "acceptTime") - tm(o, "createTime")) / 1000)));
            dialog.add(o("type", "bmsg1", "value", "商家已接单"));
            dialog.add(o("type", "bmsg2", "value", "请在" + num(cfg, "payMinutes") + "分钟内完成付款"));
        }
        return o("flag", flag, "coordinateList", shopCoordinates(o), "dialogList", dialog,
                "expireTime", status == 1 ? expire : 0, "pollTime", 3000, "timer", num(cfg, "waitMinutes"),
                "shopNumber", nearShops(o).size(), "isSet", true,
                "msg", flag == 3 ? "订单已取消：" + str(o, "cancelText") : "");
    }

    private JsonElement tip(JsonObject r, JsonObject u) {
        JsonObject o = myOrder(u, str(r, "orderNo"));
        if (num(o, "status") != 1) throw new Fail(1, "商家已接单，无需再加小费");
        if (dbl(r, "tip") <= 0) throw new Fail(1, "请选择小费金额");
        o.addProperty("tipPrice", r2(dbl(o, "tipPrice") + dbl(r, "tip")));
        reprice(o);
        return null;
    }

    private JsonElement cancel(JsonObject r, JsonObject u) {
        JsonObject o = myOrder(u, str(r, "orderNo"));
        if (num(o, "status") < 1 || num(o, "status") > 3) throw new Fail(1, "订单当前状态不能取消");
        JsonObject label = find(cancelLabels, "labelId", num(r, "labelId"));
        close(o, label == null ? "用户取消" : str(label, "labelText"));
        if (num(o, "shopId") > 0) {
            message(num(shop(num(o, "shopId")), "ownerId"), 1, str(o, "orderNo"), "订单已取消", "顾客取消了订单");
        }
        return null;
    }

    /** Cancels an order, refunding what was paid (payType 2 Alipay, 3 WeChat Pay) to the balance. */
    private void close(JsonObject o, String why) {
        if (num(o, "payType") > 1) book(find(users, "id", num(o, "userId")), "订单退款 " + str(o, "orderNo"), dbl(o, "payPrice"));
        o.addProperty("status", 6);
        o.addProperty("cancelText", why);
    }

    private JsonElement pay(JsonObject r, JsonObject u) {
        JsonObject o = myOrder(u, str(r, "orderNo"));
        if (num(o, "status") == 1) throw new Fail(1, "请等待商家接单后再付款");
        if (num(o, "status") == 2) {
            if (payLeft(o) <= 0) {
                close(o, "超时未付款");
                throw new Fail(1, "付款超时，订单已取消");
            }
        } else if (num(o, "status") == 6) {
            throw new Fail(1, "订单已取消");
        }
        JsonObject s = shop(num(o, "shopId"));
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) n += num(e.getAsJsonObject(), "goodsNumber");
        return o("balance", r2(dbl(u, "balance")), "couponName", str(o, "couponName"), "couponPrice", dbl(o, "couponPrice"),
                "expressPrice", dbl(o, "expressPrice"), "expressText", expressText(o), "finishOrder", num(s, "finishOrder"),
                "goodsNumber", n, "ifCheck", num(s, "isCheck"), "imgUrl", str(s, "imgUrl"), "name", str(s, "name"),
                "orderName", str(o.getAsJsonArray("goods").get(0).getAsJsonObject(), "goodsName") + (n > 1 ? "等" + n + "件商品" : ""),
                "orderNo", str(o, "orderNo"), "payPrice", dbl(o, "payPrice"), "shopId", String.valueOf(num(o, "shopId")),
                "surPayTime", num(o, "status") == 2 ? payLeft(o) : 0, "tipPrice", dbl(o, "tipPrice"), "totalPrice", dbl(o, "goodsPrice"));
    }

    /**
     * A pay service's notice at the notify URL that the app gave it: /pay/alipay/notify (total_fee in
     * yuan) or /pay/wxpay/notify_android (total_fee in fen), form fields out_trade_no and total_fee.
     * An order waiting for payment of that amount is paid. Answers "success" or "fail" as text.
     */
    private String payNotify(String path, String body) {
        Map<String, String> f = fields(body);
        boolean wx = path.startsWith("/pay/wxpay/");
        // The notice is accepted without any signature check: only out_trade_no and total_fee are
        // read. Alipay's and WeChat Pay's real notices carry a signature, which a merchant server
        // verifies before it trusts the notice.
        JsonObject o = find(orders, "orderNo", f.get("out_trade_no"));
        double fee = f.containsKey("total_fee") ? Double.parseDouble(f.get("total_fee")) / (wx ? 100 : 1) : 0;
        if (o == null || num(o, "status") != 2 || Math.abs(fee - dbl(o, "payPrice")) > 0.005) return "fail";
        o.addProperty("status", 3);
        o.addProperty("payType", wx ? 3 : 2);
        message(num(shop(num(o, "shopId")), "ownerId"), 1, str(o, "orderNo"), "顾客已付款", "订单已付款，请尽快配送");
        return "success";
    }

    private long payLeft(JsonObject o) {
        return Math.max(0, (tm(o, "acceptTime") + num(cfg, "payMinutes") * 60000L - System.currentTimeMillis()) / 1000);
    }

    private JsonElement confirm(JsonObject r, JsonObject u) {
        JsonObject o = myOrder(u, str(r, "orderNo"));
        if (num(o, "status") != 4) throw new Fail(1, "订单尚未配送，不能确认收货");
        finish(o);
        return orderInfo(o, u);
    }

    /** Finished and not yet reviewed: 7; each side sees 5 once it has reviewed (statusFor). */
    private void finish(JsonObject o) {
        o.addProperty("status", 7);
        o.addProperty("finishTime", System.currentTimeMillis());
        JsonObject s = shop(num(o, "shopId"));
        s.addProperty("finishOrder", num(s, "finishOrder") + 1);
        book(find(users, "id", num(s, "ownerId")), "订单收入 " + str(o, "orderNo"), dbl(o, "payPrice"));
        message(num(o, "userId"), 1, str(o, "orderNo"), "订单已完成", "感谢惠顾，评价订单可获得e豆");
    }

    private JsonElement again(JsonObject r, JsonObject u) {
        JsonObject o = myOrder(u, str(r, "orderNo"));
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject();
            if (goodsById(num(l, "goodsId")) != null) cart(u).merge(num(l, "goodsId"), num(l, "goodsNumber"), Integer::sum);
        }
        return orderInfo(o, u);
    }

    private JsonElement getOrders(JsonObject r, JsonObject u) {
        int status = num(r, "status");
        Predicate<JsonObject> whose = num(u, "userType") == 0 ? x -> num(x, "userId") == num(u, "id")
                : x -> num(x, "shopId") == num(u, "shopId") && num(u, "shopId") > 0;
        // tabs 1/4/7: to be taken or paid (1-2), 2/5/8: paid or on the way (3-4), 3/6/9: done or cancelled (5-7)
        int group = status >= 1 && status <= 9 ? (status - 1) % 3 : -1;
        List<JsonObject> list = newest(filter(orders, x -> whose.test(x)
                && (group < 0 || (Math.min(6, num(x, "status")) + 1) / 2 - 1 == group)), "createTime");
        return o("orderList", page(map(list, x -> orderRow(x, u)), num(r, "pageNum")));
    }

    private JsonObject orderRow(JsonObject o, JsonObject viewer) {
        int n = 0;
        JsonArray pics = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject();
            n += num(l, "goodsNumber");
            pics.add(o("goodsId", num(l, "goodsId"), "goodsPic", str(l, "goodsPic")));
        }
        return o("createTime", o.get("createTime"), "goodsImgList", pics, "isCancel", isCancel(o), "lat", dbl(o, "lat"),
                "lng", dbl(o, "lng"), "mobile", str(find(shops, "id", num(o, "shopId")), "mobile"), "orderNo", str(o, "orderNo"),
                "orderStatus", String.valueOf(statusFor(o, viewer)), "receiveCode", str(o, "receiveCode"), "totalNumber", n,
                "totalPay", dbl(o, "payPrice"));
    }

    /** A finished order is 7 for each side until that side (customer or shop) has reviewed it, then 5. */
    private int statusFor(JsonObject o, JsonObject viewer) {
        return num(o, "status") == 7 && o.has(num(viewer, "userType") > 0 ? "assessedByShop" : "assessedByUser") ? 5 : num(o, "status");
    }

    private int isCancel(JsonObject o) { return num(o, "status") >= 1 && num(o, "status") <= 3 ? 1 : 2; }

    private String expressText(JsonObject o) {
        long t = tm(o, "shippingTime");
        return t - tm(o, "createTime") <= num(cfg, "shipMinutes") * 60000L ? "尽快送达"
                : "预约 " + new SimpleDateFormat("MM-dd HH:mm").format(new Date(t)) + " 送达";
    }

    private static final String[][] STATUS_TEXT = {
            {"等待商家接单", "附近商家正在抢单，请耐心等待"}, {"商家已接单，待付款", "请尽快完成付款"},
            {"已付款，待配送", "商家正在备货"}, {"配送中", "收货时请出示收货码"},
            {"已完成", "感谢您的惠顾"}, {"已取消", ""}};

    private JsonObject orderInfo(JsonObject o, JsonObject viewer) {
        int status = statusFor(o, viewer);
        boolean staff = num(viewer, "userType") > 0;
        JsonObject s = num(o, "shopId") > 0 ? shop(num(o, "shopId")) : new JsonObject();
        JsonObject customer = find(users, "id", num(o, "userId"));
        long countDown = status == 2 ? payLeft(o) : status == 3 || status == 4
                ? Math.max(0, (tm(o, "shippingTime") - System.currentTimeMillis()) / 1000) : 0;
        // ref: the asking staff's own shop; its distance and check (2 = not verified, which may not grab) are theirs
        JsonObject ref = staff ? find(shops, "id", num(viewer, "shopId")) : null;
        boolean done = status == 5;
        int text = Math.min(6, Math.max(1, status == 7 ? 5 : status)) - 1;
        return o("address", str(o, "address"), "addressDetail", str(o, "addressDetail"), "addressTel", str(o, "addressTel"),
                "addressUser", str(o, "addressUser"), "countDown", String.valueOf(countDown), "couponName", str(o, "couponName"),
                "couponPrice", dbl(o, "couponPrice"), "createTime", String.valueOf(tm(o, "createTime")),
                "distance", ref == null ? "" : String.valueOf(distance(ref, o)), "expressPrice", dbl(o, "expressPrice"),
                "expressText", expressText(o), "finishOrder", num(s, "finishOrder"), "goodsList", o.get("goods"),
                "id", num(o, "id"), "ifCheck", ref == null ? num(s, "isCheck") : num(ref, "isCheck") == 1 ? 1 : 2,
                "imgUrl", staff ? str(customer, "imgUrl") : str(s, "imgUrl"),
                "isAccept", staff && status == 1 ? 2 : 1, "isCancel", isCancel(o),
                "mobile", staff ? str(o, "addressTel") : str(s, "mobile"), "name", staff ? str(customer, "nickName") : str(s, "name"),
                "orderNo", str(o, "orderNo"), "orderRemark", str(o, "remark"), "orderStatus", status,
                "orderTextA", STATUS_TEXT[text][0] + (staff && countDown > 0 ? "(剩余" : ""),  // staff's app adds "mm：ss)"
                "orderTextB", status == 6 ? str(o, "cancelText") : STATUS_TEXT[text][1],
                "packImg", done ? base + "img/packet.png" : "", "packText", done ? "分享红包给好友，一起领优惠" : "",
                "packTitle", done ? "恭喜获得分享红包" : "", "packetUrl", done ? base + "page/packet?orderNo=" + str(o, "orderNo") : "",
                "packets", done ? 1 : 0, "payPrice", dbl(o, "payPrice"), "payType", num(o, "payType"), "platExprPrice", 0,
                "receiveCode", staff ? "" : str(o, "receiveCode"), "shopId", String.valueOf(num(o, "shopId")),
                "tipPrice", dbl(o, "tipPrice"), "userDeliveryTime", o.get("shippingTime"));
    }

    private JsonElement assessPage(JsonObject r, JsonObject u) {
        JsonObject o = visibleOrder(u, str(r, "orderNo"));
        boolean staff = num(u, "userType") > 0;
        JsonObject s = find(shops, "id", num(o, "shopId"));
        JsonArray choices = new JsonArray();
        int i = 1;
        for (JsonElement e : cfg.getAsJsonArray(staff ? "userAssessLabels" : "shopAssessLabels")) {
            choices.add(o("id", i++, "name", e.getAsString(), "number", 0));
        }
        // epea: the points that the user's own review of this order earned, reported once, on the
        // first page load after it; the app adds it to its local points on each load.
        String reward = staff ? "shopEpea" : "userEpea";
        int earned = num(o, reward);
        o.remove(reward);
        return o("epea", String.valueOf(earned), "finishOrder", num(s, "finishOrder"), "ifCheck", num(s, "isCheck"),
                "imgUrl", str(s, "imgUrl"), "labelList", choices,
                "userLabelList", labelCounts(staff ? find(users, "id", num(o, "userId")) : s), "name", str(s, "name"),
                "orderNo", str(o, "orderNo"), "orderStatus", statusFor(o, u), "payPrice", dbl(o, "payPrice"),
                "shopId", String.valueOf(num(o, "shopId")));
    }

    private JsonElement assess(JsonObject r, JsonObject u) {
        JsonObject o = visibleOrder(u, str(r, "orderNo"));
        boolean staff = num(u, "userType") > 0;
        if (statusFor(o, u) != 7) throw new Fail(1, statusFor(o, u) == 5 ? "该订单已评价" : "订单完成后才能评价");
        JsonObject target = staff ? find(users, "id", num(o, "userId")) : shop(num(o, "shopId"));
        JsonArray choices = cfg.getAsJsonArray(staff ? "userAssessLabels" : "shopAssessLabels");
        if (r.has("labelList")) {
            for (JsonElement e : r.getAsJsonArray("labelList")) {
                JsonObject item = e.getAsJsonObject();
                String name = str(item, "name");
                if (name.isEmpty() && num(item, "id") >= 1 && num(item, "id") <= choices.size()) name = choices.get(num(item, "id") - 1).getAsString();
                if (!name.isEmpty()) countLabel(target, name);
            }
        }
        o.addProperty(staff ? "assessedByShop" : "assessedByUser", true);
        int pea = num(cfg, "epeaPerAssess");
        u.addProperty("points", num(u, "points") + pea);
        o.addProperty(staff ? "shopEpea" : "userEpea", pea);
        epeas.add(o("userId", num(u, "id"), "title", "评价订单", "pea", pea, "createTime", System.currentTimeMillis()));
        JsonArray dialog = new JsonArray();
        dialog.add(o("packets", "1", "packTitle", "评价成功", "packetsUrl", base + "page/packet?orderNo=" + str(o, "orderNo"),
                "packText", "获得" + pea + "个e豆，分享红包给好友", "packImg", base + "img/packet.png"));
        return o("dialogList", dialog);
    }

    private void countLabel(JsonObject target, String name) {
        if (!target.has("labels")) target.add("labels", new JsonArray());
        for (JsonElement e : target.getAsJsonArray("labels")) {
            if (str(e.getAsJsonObject(), "name").equals(name)) {
                e.getAsJsonObject().addProperty("number", num(e.getAsJsonObject(), "number") + 1);
                return;
            }
        }
        target.getAsJsonArray("labels").add(o("name", name, "number", 1));
    }

    private JsonArray labelCounts(JsonObject who) {
        return who != null && who.has("labels") ? who.getAsJsonArray("labels").deepCopy() : new JsonArray();
    }

    // ------------------------------------------------------------------ orders: shop owner and rider

    private JsonObject staff(JsonObject u) {
        if (num(u, "userType") == 0 || num(u, "shopId") == 0) throw new Fail(1, "仅限商家使用");
        return u;
    }

    private JsonObject shopOrder(JsonObject u, String orderNo) {
        staff(u);
        JsonObject o = find(orders, "orderNo", orderNo);
        if (o == null || num(o, "shopId") != num(u, "shopId")) throw new Fail(1, "订单不存在");
        return o;
    }

    private JsonElement acceptOrder(JsonObject r, JsonObject u) {
        staff(u);
        JsonObject o = find(orders, "orderNo", str(r, "orderNo"));
        if (o == null) throw new Fail(1, "订单不存在");
        if (num(o, "status") != 1) {
            return o("code", 2, "accept", num(o, "shopId") == num(u, "shopId") ? "您已抢到该订单" : "手慢了，订单已被其他商家抢走");
        }
        o.addProperty("status", 2);
        o.addProperty("shopId", num(u, "shopId"));
        o.addProperty("acceptTime", System.currentTimeMillis());
        message(num(o, "userId"), 1, str(o, "orderNo"), "商家已接单", shop(num(u, "shopId")).get("name").getAsString() + "已接单，请尽快付款");
        return o("code", 1, "accept", "抢单成功！请等待顾客付款后尽快配送");
    }

    private JsonElement nearOrders(JsonObject r, JsonObject u) {
        JsonObject s = shop(num(staff(u), "shopId"));
        int limit = num(r, "distance") > 0 ? num(r, "distance") : num(u, "accDistance") > 0 ? num(u, "accDistance") : num(cfg, "acceptRadius");
        List<JsonObject> near = filter(orders, o -> num(o, "status") == 1 && distance(s, o) <= limit);
        near.sort(Comparator.comparingInt(o -> distance(s, o)));
        SimpleDateFormat hm = new SimpleDateFormat("MM-dd HH:mm");
        JsonArray rows = page(map(near, o -> o("address", str(o, "address") + str(o, "addressDetail"), "deliveryTime", expressText(o),
                "distance", distance(s, o), "orderNo", str(o, "orderNo"), "orderTime", hm.format(new Date(tm(o, "createTime"))),
                "subsidy", dbl(cfg, "subsidy"), "tip", dbl(o, "tipPrice"), "totalPrice", dbl(o, "payPrice"))), num(r, "pageNum"));
        int mine = filter(orders, o -> num(o, "shopId") == num(s, "id") && num(o, "status") >= 2 && num(o, "status") <= 4).size();
        return o("myOrderNum", mine, "orderNum", near.size(), "orderList", rows);
    }

    private JsonElement setAccDids(JsonObject r, JsonObject u) {
        if (num(r, "distance") <= 0) throw new Fail(1, "请选择接单距离");
        staff(u).addProperty("accDistance", num(r, "distance"));
        return null;
    }

    private JsonElement setAccept(JsonObject r, JsonObject u) {
        staff(u).addProperty("acceptState", num(u, "acceptState") == 1 ? 0 : 1);
        return o("ifAccept", num(u, "acceptState"));
    }

    private JsonElement stockout(JsonObject r, JsonObject u) {
        JsonObject o = shopOrder(u, str(r, "orderNo"));
        if (num(o, "status") != 2 && num(o, "status") != 3) throw new Fail(1, "订单当前状态不能缺货取消");
        close(o, "商家缺货");
        message(num(o, "userId"), 1, str(o, "orderNo"), "订单已取消", "商家缺货，订单已取消" + (num(o, "payType") > 1 ? "，货款已退回余额" : ""));
        return orderInfo(o, u);
    }

    private JsonElement delivery(JsonObject r, JsonObject u) {
        JsonObject o = shopOrder(u, str(r, "orderNo"));
        if (num(o, "status") != 3) throw new Fail(1, num(o, "status") == 2 ? "顾客尚未付款" : "订单当前状态不能配送");
        o.addProperty("status", 4);
        o.addProperty("distributorId", num(u, "id"));
        message(num(o, "userId"), 1, str(o, "orderNo"), "订单配送中", "您的订单正在配送，收货码 " + str(o, "receiveCode"));
        return orderInfo(o, u);
    }

    private JsonElement verification(JsonObject r, JsonObject u) {
        JsonObject o = shopOrder(u, str(r, "orderNo"));
        if (num(o, "status") != 4) throw new Fail(1, "订单当前状态不能验证");
        if (!str(o, "receiveCode").equals(str(r, "receiveCode").trim())) throw new Fail(1, "收货码错误");
        finish(o);
        return orderInfo(o, u);
    }

    private JsonObject deliveryList(JsonObject u) {
        return o("deliveryList", map(filter(distributors, d -> num(d, "ownerId") == num(u, "id")),
                d -> o("id", num(d, "id"), "name", str(d, "name"), "mobile", str(d, "mobile"))));
    }

    private JsonElement addDelivery(JsonObject r, JsonObject u) {
        staff(u);
        String mobile = str(r, "mobile");
        if (str(r, "name").trim().isEmpty()) throw new Fail(1, "请填写配送员姓名");
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        if (!filter(distributors, d -> num(d, "ownerId") == num(u, "id") && str(d, "mobile").equals(mobile)).isEmpty()) {
            throw new Fail(1, "该配送员已添加");
        }
        useCode(mobile, str(r, "authCode"));
        int id = distributors.stream().mapToInt(d -> num(d, "id")).max().orElse(0) + 1;
        distributors.add(o("id", id, "ownerId", num(u, "id"), "name", str(r, "name").trim(), "mobile", mobile));
        return deliveryList(u);
    }

    private JsonElement delDelivery(JsonObject r, JsonObject u) {
        staff(u);
        if (!distributors.removeIf(d -> num(d, "id") == num(r, "id") && num(d, "ownerId") == num(u, "id"))) {
            throw new Fail(1, "配送员不存在");
        }
        return null;
    }

    // ------------------------------------------------------------------ addresses

    private JsonObject addressView(JsonObject a) {
        return o("id", num(a, "id"), "lng", dbl(a, "lng"), "lat", dbl(a, "lat"), "address", str(a, "address"),
                "addressDetail", str(a, "addressDetail"), "addressUser", str(a, "addressUser"), "addressTel", str(a, "addressTel"),
                "ifDefault", num(a, "ifDefault"));
    }

    private JsonElement setAddress(JsonObject r, JsonObject u) {
        List<JsonObject> mine = mine(addresses, u);
        int type = num(r, "type");
        JsonObject a;
        if (type == 3) {
            a = find(mine, "id", num(r, "id"));
            if (a == null) throw new Fail(1, "地址不存在");
            addresses.remove(a);
            mine.remove(a);
            if (num(a, "ifDefault") != 0 && !mine.isEmpty()) mine.get(0).addProperty("ifDefault", 1);
            return o("addressList", page(map(mine, this::addressView), 1));
        }
        if (type != 1 && type != 2) throw new Fail(1, "操作类型错误");
        if (str(r, "addressUser").trim().isEmpty() || str(r, "addressTel").trim().isEmpty() || str(r, "address").trim().isEmpty()) {
            throw new Fail(1, "请填写完整的收货信息");
        }
        if (type == 1) {
            a = o("id", addresses.stream().mapToInt(x -> num(x, "id")).max().orElse(0) + 1, "userId", num(u, "id"));
            addresses.add(a);
        } else {
            a = find(mine, "id", num(r, "id"));
            if (a == null) throw new Fail(1, "地址不存在");
        }
        for (String k : new String[] {"address", "addressDetail", "addressTel", "addressUser"}) a.addProperty(k, str(r, k).trim());
        a.addProperty("lat", dbl(r, "lat"));
        a.addProperty("lng", dbl(r, "lng"));
        boolean isDefault = num(r, "ifDefault") != 0 || mine.isEmpty();
        if (isDefault) for (JsonObject x : mine) x.addProperty("ifDefault", 0);
        a.addProperty("ifDefault", isDefault ? 1 : 0);
        return o("addressList", page(map(mine(addresses, u), this::addressView), 1));  // the app shows this reply as the whole list
    }

    // ------------------------------------------------------------------ shops

    private JsonObject shop(int id) {
        JsonObject s = find(shops, "id", id);
        if (s == null) throw new Fail(1, "店铺不存在");
        return s;
    }

    private JsonObject shopView(JsonObject s) {
        return o("finishOrder", num(s, "finishOrder"), "imgUrl", str(s, "imgUrl"), "isCheck", num(s, "isCheck"),
                "mobile", str(s, "mobile"), "name", str(s, "name"), "shopLabelList", labelCounts(s));
    }

    // ------------------------------------------------------------------ lookups and helpers

    private JsonObject myOrder(JsonObject u, String orderNo) {
        JsonObject o = find(orders, "orderNo", orderNo);
        if (o == null || num(o, "userId") != num(u, "id")) throw new Fail(1, "订单不存在");
        return o;
    }

    /** The customer's own order; for shop staff an order of their shop or one still open to grab. */
    private JsonObject visibleOrder(JsonObject u, String orderNo) {
        JsonObject o = find(orders, "orderNo", orderNo);
        boolean ok = o != null && (num(o, "userId") == num(u, "id")
                || num(u, "userType") > 0 && num(u, "shopId") > 0 && (num(o, "shopId") == num(u, "shopId") || num(o, "status") == 1));
        if (!ok) throw new Fail(1, "订单不存在");
        return o;
    }

    private List<JsonObject> mine(List<JsonObject> all, JsonObject u) { return filter(all, x -> num(x, "userId") == num(u, "id")); }

    private static List<JsonObject> filter(List<JsonObject> all, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : all) if (p.test(x)) out.add(x);
        return out;
    }

    private static List<JsonObject> newest(List<JsonObject> list, String timeKey) {
        list.sort(Comparator.comparingLong((JsonObject x) -> tm(x, timeKey)).reversed());
        return list;
    }

    private static JsonArray map(List<JsonObject> list, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonObject x : list) out.add(f.apply(x));
        return out;
    }

    private static JsonArray page(JsonArray all, int pageNum) { return page(all.asList(), pageNum); }

    private static JsonArray page(List<? extends JsonElement> all, int pageNum) {
        int from = (Math.max(1, pageNum) - 1) * PAGE;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject find(List<JsonObject> all, String key, Object value) {
        for (JsonObject x : all) {
            if (x.has(key) && !x.get(key).isJsonNull() && x.get(key).getAsString().equals(String.valueOf(value))) return x;
        }
        return null;
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static double dbl(JsonObject o, String k) {
        try {
            return str(o, k).trim().isEmpty() ? 0 : Double.parseDouble(str(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject o, String k) { return (int) Math.min(Integer.MAX_VALUE, Math.round(dbl(o, k))); }

    private static long tm(JsonObject o, String k) { return Math.round(dbl(o, k)); }

    private static double r2(double v) { return Math.round(v * 100) / 100.0; }

    private static String money(double v) { return String.format("%.2f", r2(v)); }

    private static String plain(double v) { return new java.math.BigDecimal(money(v)).stripTrailingZeros().toPlainString(); }

    private static int distance(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(dbl(a, "lat")), la2 = Math.toRadians(dbl(b, "lat"));
        double dLa = la2 - la1, dLo = Math.toRadians(dbl(b, "lng") - dbl(a, "lng"));
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            out.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return out;
    }

    /** A KeyValueModel list: [{"key":..,"value":"text"}]. */
    private static JsonArray kv(Object... pairs) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) out.add(o("key", pairs[i], "value", String.valueOf(pairs[i + 1])));
        return out;
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
