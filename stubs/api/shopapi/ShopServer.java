package shopapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's backend API (can't be had here): a small working replacement written from the app's
 * own client (net/AppApi and the beans its screens read), for tests and the start runner only.
 *
 * <p>It serves every AppApi path under {@code <url()>} over HTTPS, as the app's hosts do, on 127.0.0.1 and a free port,
 * with the certificate for 127.0.0.1 in localhost.p12 beside this file (password "shopapi"; the host trusts it by
 * pointing javax.net.ssl.trustStore at that file). Each path is answered in the envelope
 * {code, msg, result} (0 = success, 1 = refused with a message, 2 = login missing or expired, -1 = the shipping check
 * for a region the shop does not deliver to). The state is one in-memory JSON tree seeded from seed.json beside this
 * file (goods, brands, categories, ads, a CMS page, test reports and their template, regions, version info, score
 * records, users: 13800000001 is the seeded shopper) and changed by the writes (user info, addresses, collections and likes, trial and buy orders,
 * test records, after-sales cases). Lists page by current and size; nothing is a canned answer.
 *
 * <p>It does not: send real SMS (codes go to stdout as "[sms] mobile code" and {@link #smsCode}), talk to WeChat
 * (pay parameters are computed, the payment never completes: only a test's own {@link #markPaid} marks an order
 * paid), or run a merchant (a trial order ships by {@link #ship}; review results and refund decisions are made by a
 * test through {@link #state()}). Images are plain generated shapes; other files are a small HTML page.
 *
 * <p>Use: {@code ShopServer s = ShopServer.start(); System.setProperty("xhs.api.url", s.url()); ... s.stop();}
 */
public final class ShopServer {
    interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** A refused call: answered with its code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object result;

        Fail(int code, String msg, Object result) {
            super(msg);
            this.code = code;
            this.result = result;
        }

        Fail(String msg) {
            this(1, msg, null);
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random rnd = new SecureRandom();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, Integer> captchas = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, String> wxPending = new HashMap<>();
    JsonObject db;
    String base;
    ShopCatalog cat;
    private HttpsServer http;
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastCall;

    private ShopServer() {
    }

    /** Starts a stand-in with a fresh state from seed.json (an I/O failure is thrown unchecked). */
    public static ShopServer start() {
        System.setProperty("java.awt.headless", "true");
        ShopServer s = new ShopServer();
        try (InputStream in = ShopServer.class.getResourceAsStream("localhost.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "shopapi".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "shopapi".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            s.http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.http.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        s.base = "https://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.reset();
        s.account();
        new ShopCatalog(s);
        new ShopOrders(s);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(job -> {
            Thread t = new Thread(job, "shop-api");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    /** Waits (at most 5 s) until no call has been in flight for 200 ms, so that calls a finished test left running are answered. */
    public void awaitQuiet() {
        long end = System.nanoTime() + 5_000_000_000L;
        while (System.nanoTime() < end && (busy.get() > 0 || System.nanoTime() - lastCall < 200_000_000L)) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Back to the seed's state: no users signed in, no codes sent, nothing written. */
    public synchronized void reset() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            db = gson.fromJson(seed.replaceAll("\"/(img|doc|files)/", "\"" + base + "$1/"), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sms.clear();
        captchas.clear();
        verified.clear();
        wxPending.clear();
        files.clear();
    }

    /** The base URL the app appends AppApi's paths to: https://127.0.0.1:port/app/ */
    public String url() {
        return base + "app/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** The slider's right moveLength (hole offset / image width) for the captcha last made for this target. */
    public synchronized double captchaMove(String targetId) {
        Integer x = captchas.get(targetId);
        if (x == null) throw new IllegalStateException("no captcha for " + targetId);
        return x / (double) Pictures.W;
    }

    /** Issues a session token for the user with this mobile (made if new), as client/loginSms does. */
    public synchronized String login(String mobile) {
        return token(userByMobile(mobile));
    }

    /**
     * The live state (seed plus writes); tests read it and may change it between calls, e.g. "version" (a pending
     * upgrade when versionCode is above the app's header v; isForceUpgrade 1 forces it), a "tryOrders" status (10 =
     * shipped) or "buyOrders" status (4 = shipped), a "reports" state (0 draft, 1 in review, 2 passed, 3 rejected), a
     * "services" status (2 = merchant agreed to a return).
     */
    public JsonObject state() {
        return db;
    }

    /** Marks an unpaid buy order paid, as WeChat's notice would (the only way an order gets paid here). */
    public synchronized void markPaid(String orderId) {
        JsonObject o = find("buyOrders", orderId);
        if (o == null || n(o, "status") != 1) throw new IllegalStateException("no unpaid order " + orderId);
        o.addProperty("status", 2);
        o.addProperty("payTime", now());
    }

    /** Ships a submitted trial order with a tracking number, as the shop's staff do (the only way one ships here). */
    public synchronized void ship(String tryOrderId) {
        JsonObject o = find("tryOrders", tryOrderId);
        if (o == null || n(o, "status") != 8) throw new IllegalStateException("no trial order waiting for shipping " + tryOrderId);
        o.addProperty("status", 10);
        o.addProperty("shipTime", now());
        o.addProperty("expressNum", "SF" + s(o, "code").replaceAll("\\D", ""));
    }

    // ---------------------------------------------------------------- HTTP

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/upload/")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(path.substring(8));
                }
                if (b == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Pictures.placeholder(path));
            } else {
                send(ex, 200, "text/html;charset=UTF-8", ("<html><body><h3>" + path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastCall = System.nanoTime();
            busy.decrementAndGet();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Handler h = routes.get(name);
        if (h == null) {
            send(ex, 404, "application/json;charset=UTF-8", json(obj("code", 1, "msg", "接口不存在: " + name)));
            return;
        }
        Req r = new Req(ex);
        JsonObject env;
        synchronized (this) {
            try {
                env = obj("code", 0, "msg", "success", "result", h.handle(r));
            } catch (Fail f) {
                env = obj("code", f.code, "msg", f.getMessage(), "result", f.result);
                System.out.println("[api] " + name + " -> " + f.code + " " + f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                env = obj("code", 1, "msg", "服务异常: " + e);
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", json(env));
    }

    private byte[] json(JsonObject o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One call: query (and form) values, a JSON body, or the raw bytes of a multipart upload. */
    final class Req {
        final Map<String, String> q = new HashMap<>();
        final Headers h;
        final String type;
        final byte[] raw;
        JsonObject body;

        Req(HttpExchange ex) throws IOException {
            h = ex.getRequestHeaders();
            type = String.valueOf(h.getFirst("Content-Type"));
            form(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            if (type.contains("json") && raw.length > 0) {
                body = gson.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class);
            } else if (type.contains("urlencoded")) {
                form(new String(raw, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) {
            if (s == null) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        String p(String k) {
            String v = q.get(k);
            if (v == null && body != null && body.has(k) && body.get(k).isJsonPrimitive()) v = body.get(k).getAsString();
            return v;
        }

        String need(String k) {
            String v = p(k);
            if (blank(v)) throw new Fail("缺少参数 " + k);
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The signed-in user, or null for a guest. */
        JsonObject guest() {
            String t = h.getFirst("token");
            String id = t == null ? null : s(db.getAsJsonObject("tokens"), t);
            return id == null ? null : find("users", id);
        }

        JsonObject user() {
            JsonObject u = guest();
            if (u == null) throw new Fail(2, "登录已失效，请重新登录", null);
            return u;
        }

        String uid() {
            return s(user(), "id");
        }
    }

    // ---------------------------------------------------------------- helpers shared by the route classes

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean is(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static long ms(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    List<JsonObject> all(String list) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(list)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String list, Predicate<JsonObject> p) {
        List<JsonObject> l = all(list);
        l.removeIf(p.negate());
        return l;
    }

    JsonObject find(String list, String id) {
        for (JsonObject o : all(list)) if (String.valueOf(id).equals(s(o, "id"))) return o;
        return null;
    }

    JsonObject need(String list, String id, String what) {
        JsonObject o = find(list, id);
        if (o == null) throw new Fail(what + "不存在");
        return o;
    }

    String nextId() {
        int seq = n(db, "seq") + 1;
        db.addProperty("seq", seq);
        return String.valueOf(seq);
    }

    /** An order or case number: a prefix, the time and the id. */
    static String code(String prefix, String id) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }

    /** One page of a list: records plus total, size, current and pages; current below 1 is page 1. */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int size = Math.max(1, r.num("size", 10));
        int cur = Math.max(1, r.num("current", 1));
        int total = all.size();
        JsonArray recs = new JsonArray();
        for (int i = (cur - 1) * size; i < Math.min(total, cur * size); i++) recs.add(all.get(i));
        return obj("records", recs, "total", total, "size", size, "current", cur, "pages", (total + size - 1) / size);
    }

    void addScore(JsonObject u, int delta, String bizType, String desc) {
        u.addProperty("score", n(u, "score") + delta);
        db.getAsJsonArray("scoreRecords").add(obj("userId", s(u, "id"), "bizType", bizType, "bizTypeDesc", desc,
                "score", delta, "createTime", now()));
    }

    // ---------------------------------------------------------------- account, login, captcha, SMS, version

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : all("users")) if (mobile.equals(s(u, "mobile"))) return u;
        JsonObject u = obj("id", nextId(), "mobile", mobile, "userName", "嘻饭" + mobile.substring(mobile.length() - 4),
                "headImage", "", "gender", "", "viewAge", "", "grade", "1", "score", 0, "openid", "");
        db.getAsJsonArray("users").add(u);
        return u;
    }

    private String token(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        db.getAsJsonObject("tokens").addProperty(t, s(u, "id"));
        return t;
    }

    private JsonObject userView(JsonObject u) {
        String uid = s(u, "id");
        List<JsonObject> tries = ShopOrders.mine(this, "tryOrders", uid);
        List<JsonObject> buys = ShopOrders.mine(this, "buyOrders", uid);
        int help = 0, received = 0;
        for (JsonObject o : tries) {
            if (n(o, "status") == 2) help++;
            if (n(o, "status") == 12 && ShopOrders.tryStatus(this, o) == 12) received++;
        }
        String openid = s(u, "openid");
        return obj("userName", s(u, "userName"), "mobile", s(u, "mobile"), "headImage", s(u, "headImage"),
                "gender", s(u, "gender"), "viewAge", s(u, "viewAge"), "grade", s(u, "grade"),
                "score", String.valueOf(n(u, "score")), "unionId", blank(openid) ? "" : "wx-" + openid,
                "goodsUsageHelp", help, "goodsUsageReceived", received,
                "goodsUsageCount", ShopOrders.counts(tries, "待发货:8,待签收:10,待测评:12,全部:0"),
                "mallOrderCount", ShopOrders.counts(buys, "待付款:1,待发货:2,待收货:4,全部:0"));
    }

    private void account() {
        on("client/sendSms", r -> {
            String m = r.need("mobile");
            if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (!verified.remove(m)) throw new Fail("请先完成滑块验证");
            String code = String.format("%06d", rnd.nextInt(1000000));
            sms.put(m, code);
            System.out.println("[sms] " + m + " " + code);
            return null;
        });
        on("client/loginSms", r -> {
            String m = r.need("mobile");
            if (!r.need("code").equals(sms.get(m))) throw new Fail("验证码错误或已失效");
            if ("1".equals(r.p("type")) && !wxPending.containsKey(String.valueOf(r.p("par")))) {
                throw new Fail("微信授权已失效，请重新登录");
            }
            sms.remove(m);
            JsonObject u = userByMobile(m);
            if ("1".equals(r.p("type"))) u.addProperty("openid", wxPending.remove(r.p("par")));
            return token(u);
        });
        on("client/loginApp", r -> {
            String openid = r.need("openid");
            r.need("accessToken");
            JsonObject owner = null;
            for (JsonObject u : all("users")) if (openid.equals(s(u, "openid"))) owner = u;
            if ("1".equals(r.p("type"))) {
                String id = s(db.getAsJsonObject("tokens"), String.valueOf(r.p("par")));
                if (id == null) throw new Fail(2, "登录已失效，请重新登录", null);
                if (owner != null && !id.equals(s(owner, "id"))) throw new Fail("该微信已绑定其他账号");
                find("users", id).addProperty("openid", openid);
                return obj("bizCode", 0, "token", r.p("par"));
            }
            if (owner != null) return obj("bizCode", 0, "token", token(owner));
            String temp = UUID.randomUUID().toString().replace("-", "");
            wxPending.put(temp, openid);
            return obj("bizCode", 1, "token", temp);
        });
        on("client/unbind", r -> {
            r.user().addProperty("openid", "");
            return null;
        });
        on("client/logout", r -> {
            r.user();
            db.getAsJsonObject("tokens").remove(r.h.getFirst("token"));
            return null;
        });
        on("client/getUserInfo", r -> userView(r.user()));
        on("account/update", r -> {
            JsonObject u = r.user();
            if (r.p("userName") != null) {
                String name = r.p("userName").trim();
                if (name.isEmpty() || name.length() > 16) throw new Fail("昵称需为 1-16 个字");
                u.addProperty("userName", name);
            }
            if (r.p("gender") != null) u.addProperty("gender", r.p("gender"));
            if (r.p("age") != null) u.addProperty("viewAge", r.p("age"));
            if (r.p("headImage") != null) u.addProperty("headImage", r.p("headImage"));
            return null;
        });
        on("account/getScoreDetailList", r -> {
            JsonObject u = r.user();
            List<JsonObject> recs = where("scoreRecords", o -> s(u, "id").equals(s(o, "userId")));
            recs.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
            List<JsonObject> rows = new ArrayList<>();
            int balance = n(u, "score");
            for (JsonObject o : recs) {
                rows.add(obj("bizType", s(o, "bizType"), "bizTypeDesc", s(o, "bizTypeDesc"), "score", String.valueOf(n(o, "score")),
                        "userScore", String.valueOf(balance), "createTime", s(o, "createTime")));
                balance -= n(o, "score");
            }
            return page(rows, r);
        });
        on("account/getAllAccountsReceiveScoreList", r -> {
            List<JsonObject> recs = where("scoreRecords", o -> n(o, "score") > 0);
            recs.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : recs) {
                rows.add(obj("score", String.valueOf(n(o, "score")), "taskSimpleName", s(o, "bizTypeDesc"),
                        "userName", s(find("users", s(o, "userId")), "userName")));
            }
            return page(rows, r);
        });
        on("account/task/view/timeCollection", r -> {
            String uid = r.uid(), type = r.need("taskType");
            if (!db.getAsJsonObject("tasks").has(type)) throw new Fail("任务不存在");
            db.getAsJsonArray("taskRuns").add(obj("userId", uid, "taskType", type, "url", r.p("url"), "start", now(), "done", false));
            return null;
        });
        on("account/task/view/finish", r -> {
            JsonObject u = r.user();
            String type = r.need("taskType");
            for (JsonObject run : all("taskRuns")) {
                if (s(u, "id").equals(s(run, "userId")) && type.equals(s(run, "taskType"))
                        && String.valueOf(r.p("url")).equals(String.valueOf(s(run, "url"))) && !is(run, "done")) {
                    run.addProperty("done", true);
                    JsonObject task = db.getAsJsonObject("tasks").getAsJsonObject(type);
                    addScore(u, n(task, "score"), "3", s(task, "name"));
                    return obj("score", String.valueOf(n(task, "score")));
                }
            }
            throw new Fail("请先开始浏览任务");
        });
        on("common/getAppForceUpgradeInfo", r -> {
            JsonObject v = db.getAsJsonObject("version").deepCopy();
            int client;
            try {
                client = Integer.parseInt(r.h.getFirst("v"));
            } catch (RuntimeException e) {
                client = 0;
            }
            if (n(v, "versionCode") <= client) v.addProperty("upgradeUrl", "");
            v.remove("versionCode");
            return v;
        });
        on("common/generateCaptcha", r -> {
            String target = r.need("targetId");
            int x = 60 + rnd.nextInt(Pictures.W - 60 - Pictures.P - 10), y = 10 + rnd.nextInt(Pictures.H - Pictures.P - 20);
            captchas.put(target, x);
            verified.remove(target);
            byte[][] img = Pictures.captcha(x, y, rnd);
            java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
            return obj("bigImage", b64.encodeToString(img[0]), "bigImageWidth", String.valueOf(Pictures.W),
                    "bigImageHeight", String.valueOf(Pictures.H), "smallImage", b64.encodeToString(img[1]),
                    "smallImageWidth", String.valueOf(Pictures.P), "smallImageHeight", String.valueOf(Pictures.P),
                    "smallImageYPositionPercent", String.valueOf(y / (float) Pictures.H), "validTimeSeconds", "120");
        });
        on("common/verifyCaptcha", r -> {
            String target = r.need("targetId");
            Integer x = captchas.remove(target);
            if (x == null) throw new Fail("验证已失效，请重试");
            if (Math.abs(d(r.need("moveLength")) - x / (double) Pictures.W) > 0.03) throw new Fail("验证失败");
            verified.add(target);
            return null;
        });
        on("oss/imageUpload", r -> {
            r.user();
            String ct = r.type;
            int bi = ct.indexOf("boundary=");
            if (bi < 0) throw new Fail("请上传图片");
            String text = new String(r.raw, StandardCharsets.ISO_8859_1);
            String boundary = "--" + ct.substring(bi + 9).replace("\"", "").trim();
            int head = text.indexOf("filename=\"");
            int start = text.indexOf("\r\n\r\n", head) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            if (head < 0 || start < 4 || end < 0) throw new Fail("请上传图片");
            String fname = text.substring(head + 10, text.indexOf('"', head + 10));
            String ext = fname.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
            String name = nextId() + ext;
            files.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
            return base + "upload/" + name;
        });
    }
}
