// Stand-in of the app's server: answers the app's API paths from in-memory state seeded by stubs/server/data.json.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class StubServer {
    public static final String DATA_FILE = "stubs/server/data.json";
    private static final long DAY = 24L * 3600 * 1000;

    /** One request as received: the API path (after /api/), the token header and the JSON body. */
    public static final class Received {
        public final String path;
        public final String token;
        public final JSONObject body;

        Received(String path, String token, JSONObject body) {
            this.path = path;
            this.token = token;
            this.body = body;
        }

        @Override
        public String toString() {
            return path + " " + body;
        }
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final String apiPrefix;
    private final JSONObject seed;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, Set<String>> favorites = new HashMap<>();
    private final Map<String, LinkedHashMap<String, Long>> history = new HashMap<>();
    private final Map<String, Set<String>> reserves = new HashMap<>();
    private final Set<String> follows = new LinkedHashSet<>();
    private final Map<String, Set<String>> bought = new HashMap<>();
    private final Map<String, Map<String, String>> scores = new HashMap<>();
    private final Map<String, LinkedHashMap<String, String>> downloads = new HashMap<>();
    private final Map<String, Set<String>> ypFavorites = new HashMap<>();
    private final Map<String, Set<String>> signDays = new HashMap<>();
    private final Map<String, List<JSONObject>> goodsLog = new HashMap<>();
    private final Map<String, List<JSONObject>> codeLogs = new HashMap<>();
    private final Map<String, String> usedCodes = new HashMap<>();
    private final Map<String, List<JSONObject>> bills = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> ypPosts = new ArrayList<>();
    private final Map<String, List<JSONObject>> ypBills = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JSONObject> chatMessages = new ArrayList<>();
    private int nextId = 1000;
    private final Set<String> failOnce = new HashSet<>();
    private final long startedAt = System.currentTimeMillis();

    private StubServer(int port, String apiPrefix, JSONObject seed) throws IOException {
        this.apiPrefix = apiPrefix;
        this.seed = seed;
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts on 127.0.0.1 at the port and path of the first base URL in the app's ApiConfig. */
    public static StubServer start() throws IOException {
        URI first = URI.create(app.net.ApiConfig.baseUrls.get(0));
        return start(first.getPort(), first.getPath());
    }

    public static StubServer start(int port, String apiPrefix) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data", DATA_FILE))), StandardCharsets.UTF_8);
        return new StubServer(port, apiPrefix, JSON.parseObject(text));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = args.length > 0 ? start(Integer.parseInt(args[0]), "/api/") : start();
        System.out.println("stub server on 127.0.0.1:" + server.port() + server.apiPrefix);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void clearRequests() {
        received.clear();
    }

    /** The live state of a user (tests may read or change it). */
    public synchronized JSONObject userState(String id) {
        return users.get(id);
    }

    private void load() {
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) ((JSONObject) o).clone();
            u.put("vip_end", 0L);
            users.put(u.getString("id"), u);
            String token = "token-" + u.getString("id");
            tokens.put(token, u.getString("id"));
            u.put("token", token);
            if (!u.getString("device_id").isEmpty()) devices.put(u.getString("device_id"), u.getString("id"));
        }
        for (Object o : seed.getJSONArray("follows")) {
            JSONObject f = (JSONObject) o;
            follows.add(f.getString("from") + ">" + f.getString("to"));
        }
        for (Object o : seed.getJSONArray("yp_favorites")) {
            JSONObject f = (JSONObject) o;
            set(ypFavorites, f.getString("user_id")).add(f.getString("post_id"));
        }
        for (Object o : seed.getJSONArray("yp_posts")) ypPosts.add((JSONObject) ((JSONObject) o).clone());
        for (Object o : seed.getJSONArray("chat_messages")) chatMessages.add((JSONObject) ((JSONObject) o).clone());
        for (Object o : seed.getJSONArray("yp_bills")) {
            JSONObject bill = (JSONObject) ((JSONObject) o).clone();
            list(ypBills, (String) bill.remove("user_id")).add(bill);
        }
        JSONObject extras = seed.getJSONObject("video_extras");
        if (extras != null) for (String id : extras.keySet()) video(id).putAll(extras.getJSONObject(id));
        if (seed.getJSONArray("fail_once") != null) failOnce.addAll(seed.getJSONArray("fail_once").toJavaList(String.class));
        loadMe();
    }

    /** The me tab's seed: watch history, favourites and past sign-ins. */
    private void loadMe() {
        for (Object o : seed.getJSONArray("me_history")) history(users.get(((JSONObject) o).getString("user_id"))).put(((JSONObject) o).getString("video_id"), ((JSONObject) o).getLong("time"));
        for (Object o : seed.getJSONArray("me_favorites")) set(favorites, ((JSONObject) o).getString("user_id")).add(((JSONObject) o).getString("video_id"));
        int points = seed.getJSONObject("sign").getIntValue("points_per_day");
        for (Object o : seed.getJSONArray("me_sign_days")) {
            JSONObject u = users.get(((JSONObject) o).getString("user_id"));
            Calendar c = calendar();
            c.add(Calendar.DAY_OF_MONTH, -((JSONObject) o).getIntValue("days_ago"));
            set(signDays, u.getString("id")).add(format("yyyy-MM-dd", c.getTime()));
            u.put("points", String.valueOf(u.getIntValue("points") + points));
            bill(u, "point", "+" + points, "签到");
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith(apiPrefix) && "POST".equals(ex.getRequestMethod())) {
                api(ex, path.substring(apiPrefix.length()), base);
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()), base);
            } else if (path.startsWith("/upload/")) {
                upload(ex, path.substring("/upload/".length()), base);
            } else {
                send(ex, 200, "text/html; charset=utf-8", "<html><body>ok</body></html>".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, String base) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        JSONObject body = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
        String token = ex.getRequestHeaders().getFirst("token");
        received.add(new Received(path, token, body));
        JSONObject envelope = new JSONObject(true);
        try {
            Object data;
            synchronized (this) {
                data = route(path, body, token);
            }
            envelope.put("code", 200);
            envelope.put("msg", "ok");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", null);
        }
        String json = JSON.toJSONString(envelope).replace("{base}", base);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- routes

    private Object route(String path, JSONObject b, String token) {
        switch (path) {
            case "system/info": return systemInfo(b, token);
            case "system/appStore": return page(array("apps"), b, 10);
            case "system/article": return array("articles");
            case "chat/messages": return chatMessages(b, user(token));
            case "chat/doSend": return chatSend(b, user(token));
            case "movie/home": return home(me(token));
            case "movie/av": return obj("block", blocks("av_blocks", me(token)));
            case "movie/search": return search(b, me(token));
            case "movie/keywords": return keywords();
            case "movie/actor": return actorHome();
            case "movie/actorSearch": return actorSearch(b);
            case "movie/filter": return obj("categories", categories(), "tags", tags());
            case "movie/special": return page(topics(), b, 10);
            case "movie/specialDetail": return find(topics(), b.getString("id"), "专题不存在");
            case "movie/original": return obj("ads", array("ads"), "distributor", distributors(me(token)));
            case "movie/originalDetail": return find(distributors(me(token)), b.getString("id"), "厂牌不存在");
            case "movie/detail": return detail(b.getString("id"), user(token));
            case "movie/addHistory": return addHistory(b, user(token));
            case "movie/history": return page(videoList(reversed(history(user(token)).keySet()), user(token)), b, 10);
            case "movie/delHistory": return delete(history(user(token)).keySet(), b);
            case "movie/doFavorite": return toggle(set(favorites, uid(token)), video(b.getString("id")).getString("id"));
            case "movie/favorite": return page(videoList(reversed(set(favorites, uid(token))), user(token)), b, 10);
            case "movie/delFavorite": return love(delete(set(favorites, uid(token)), b));
            case "movie/doScore": return score(b, user(token));
            case "movie/doTicket": return useTicket(b, user(token));
            case "movie/doBuy": return buy(b, user(token));
            case "movie/doDownload": return download(video(b.getString("id")), user(token));
            case "movie/reDownload": return reDownload(b.getString("id"), user(token));
            case "movie/downloadList": return page(downloadList(user(token)), b, 10);
            case "movie/delDownload": return delete(downloadsOf(user(token)).keySet(), b);
            case "movie/reserve": return page(reserveList(me(token)), b, 10);
            case "movie/doReserve": return reserve(b, user(token));
            case "user/info": return userInfo(user(token), user(token));
            case "user/home": return userInfo(userById(b.getString("id")), me(token));
            case "user/doFollow": return follow(b, user(token));
            case "user/fans": return page(fans(user(token), false), b, 10);
            case "user/follow": return page(fans(user(token), true), b, 10);
            case "user/updateInfo": return updateInfo(b, user(token));
            case "user/bindParent": return bindParent(b, user(token));
            case "user/doCode": return redeemCode(b, user(token));
            case "user/codeLogs": return page(list(codeLogs, uid(token)), b, 10);
            case "user/accountLogs": return page(filter(list(bills, uid(token)), x -> empty(b.getString("type")) || b.getString("type").equals(x.getString("type"))), b, 10);
            case "user/share": return shareLog(user(token));
            case "user/shareInfo": return shareInfo(user(token));
            case "user/sign": return signInfo(user(token));
            case "user/doSign": return doSign(user(token));
            case "user/doRedeem": return redeemGoods(b, user(token));
            case "user/withdraw": return withdrawInfo(user(token));
            case "user/doWithdraw": return withdraw(b, user(token));
            case "user/recharge": return obj("user", userInfo(user(token), user(token)), "tips", "充值后金币即时到账", "pay_tips", "支付遇到问题请联系客服", "products", array("products"), "payments", array("payments"), "ad", ad(0));
            case "user/doRecharge": return order("recharge", find(array("products"), b.getString("product_id"), "商品不存在"), b, user(token));
            case "user/buyVipInfo": return vipInfo(user(token));
            case "user/doBuyVip": return order("vip", find(array("vip_groups"), b.getString("group_id"), "会员卡不存在"), b, user(token));
            case "user/headImages": return array("head_images");
            case "user/findQrcode": return findAccount(b);
            case "user/sendCode": return sendCode(b);
            case "user/bindPhone": return bindPhone(b, user(token));
            case "user/findPhone": return findPhone(b);
            case "yp/search": return page(ypSearch(b, me(token)), b, 10);
            case "yp/favorite": return page(ypList(reversed(set(ypFavorites, uid(token))), me(token)), b, 10);
            case "yp/delFavorite": return love(delete(set(ypFavorites, uid(token)), b));
            case "yp/doAct": return ypAct(b, user(token));
            case "yp/home": return obj("ads", array("ads"), "pc_filter", obj("category", obj("name", "分类", "items", array("yp_categories")), "order", Arrays.asList(obj("name", "最新", "value", "new"), obj("name", "最热", "value", "hot"))));
            case "yp/doRelease": return ypRelease(b, user(token));
            case "yp/bill": return page(list(ypBills, uid(token)), b, 10);
            default: throw new ApiError(404, "接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- users

    private JSONObject me(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private JSONObject user(String token) {
        JSONObject u = me(token);
        if (u == null) throw new ApiError(401, "请先登录");
        return u;
    }

    private String uid(String token) {
        return user(token).getString("id");
    }

    private JSONObject userById(String id) {
        JSONObject u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(404, "用户不存在");
        return u;
    }

    private boolean isVip(JSONObject u) {
        return u != null && u.getLongValue("vip_end") > System.currentTimeMillis();
    }

    private Object systemInfo(JSONObject b, String token) {
        String device = b.getString("deviceId");
        JSONObject u = me(token);
        if (u == null && !empty(device)) {
            String id = devices.get(device);
            if (id == null) {
                for (JSONObject seeded : users.values()) {
                    if (seeded.getString("device_id").isEmpty()) {
                        id = seeded.getString("id");
                        break;
                    }
                }
                if (id == null) id = newUser(b).getString("id");
                users.get(id).put("device_id", device);
                devices.put(device, id);
            }
            u = users.get(id);
        }
        JSONObject info = (JSONObject) seed.getJSONObject("system").clone();
        info.put("notice", seed.getJSONArray("notice").get(0));
        info.put("upload_url", "{base}/upload/");
        if (u != null) info.put("token", obj("token", u.getString("token")));
        return info;
    }

    private JSONObject newUser(JSONObject b) {
        String id = String.valueOf(++nextId);
        JSONObject u = obj("id", id, "username", "u" + id, "nickname", "用户" + id, "sex", "0", "city", "", "address", "",
                "is_cert", "n", "is_vip", "n", "balance", "0", "points", "0", "ticket_num", "0", "share_code", "SHARE" + id,
                "account_code", "ACCOUNT-" + id, "device_id", "", "description", "", "tags", new JSONArray(), "register_at", today(), "vip_end", 0L);
        u.put("token", "token-" + id);
        u.put("channel", b.getString("channel"));
        users.put(id, u);
        tokens.put(u.getString("token"), id);
        if (!empty(b.getString("inviteCode"))) {
            for (JSONObject p : users.values()) {
                if (b.getString("inviteCode").equals(p.getString("share_code")) && p != u) u.put("parent_id", p.getString("id"));
            }
        }
        return u;
    }

    private JSONObject userInfo(JSONObject u, JSONObject viewer) {
        String id = u.getString("id");
        boolean vip = isVip(u);
        JSONObject r = obj("id", id, "user_id", id, "username", u.getString("username"), "nickname", u.getString("nickname"),
                "img", empty(u.getString("img")) ? "{base}/media/img/head0.png" : u.getString("img"),
                "sex", u.getString("sex"), "city", u.getString("city"), "province", u.getString("province"), "phone", u.getString("phone"), "address", u.getString("address"), "show_city", u.getString("city"),
                "is_cert", u.getString("is_cert"), "is_vip", vip ? "y" : "n", "level", vip ? "1" : "0", "level_name", vip ? "VIP" : "普通用户",
                "group_name", vip ? "VIP会员" : "", "group_end_time", vip ? date(u.getLongValue("vip_end")) : "",
                "balance", u.getString("balance"), "game_balance", "0", "points", u.getString("points"), "ticket_num", u.getString("ticket_num"),
                "fans", String.valueOf(count(x -> x.endsWith(">" + id))), "follow", String.valueOf(count(x -> x.startsWith(id + ">"))),
                "post_count", String.valueOf(filter(ypPosts, p -> id.equals(p.getString("user_id"))).size()), "order_num", String.valueOf(list(ypBills, id).size()),
                "share_num", String.valueOf(filter(new ArrayList<>(users.values()), x -> id.equals(x.getString("parent_id"))).size()),
                "sign_num", String.valueOf(set(signDays, id).size()), "parent_id", u.getString("parent_id"),
                "parent_name", u.getString("parent_id") == null ? "" : users.get(u.getString("parent_id")).getString("nickname"),
                "description", u.getString("description"), "register_at", u.getString("register_at"), "tags", u.getJSONArray("tags"),
                "background_img", "{base}/media/img/bg" + id + ".png", "account_img", "{base}/media/img/account-" + id + ".png",
                "is_my", viewer != null && id.equals(viewer.getString("id")) ? "y" : "n",
                "has_follow", viewer != null && follows.contains(viewer.getString("id") + ">" + id) ? "y" : "n",
                "is_disabled", "n", "can_play_tips", "开通VIP畅享全部影片", "can_cache_tips", "开通VIP可离线缓存", "ad", ad(1));
        return r;
    }

    private final Map<String, String> smsCodes = new HashMap<>();

    /** The code of the last SMS sent to the phone (the stand-in sends none: it prints it), for tests. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private Object sendCode(JSONObject b) {
        String phone = b.getString("phone");
        if (empty(phone) || !phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + ": " + code);
        return "验证码已发送";
    }

    private void checkCode(JSONObject b) {
        String code = b.getString("code");
        if (empty(code) || !code.equals(smsCodes.get(b.getString("phone")))) throw new ApiError(400, "验证码错误");
        smsCodes.remove(b.getString("phone"));
    }

    private Object bindPhone(JSONObject b, JSONObject u) {
        if (!empty(u.getString("phone"))) throw new ApiError(400, "已绑定手机号");
        for (JSONObject p : users.values()) if (b.getString("phone").equals(p.getString("phone"))) throw new ApiError(400, "该手机号已绑定其他账号");
        checkCode(b);
        u.put("phone", b.getString("phone"));
        return "绑定成功";
    }

    private Object findPhone(JSONObject b) {
        checkCode(b);
        for (JSONObject u : users.values()) if (b.getString("phone").equals(u.getString("phone"))) return obj("token", u.getString("token"));
        throw new ApiError(400, "该手机号未绑定账号");
    }

    private Object updateInfo(JSONObject b, JSONObject u) {
        String field = b.getString("field");
        String value = b.getString("value");
        if (!Arrays.asList("img", "sex", "nickname", "address").contains(field)) throw new ApiError(400, "不支持的资料项");
        if (empty(value)) throw new ApiError(400, "内容不能为空");
        if (field.equals("img")) {
            for (Object o : seed.getJSONArray("head_images")) {
                JSONObject h = (JSONObject) o;
                if (value.equals(h.getString("value"))) value = h.getString("img");
            }
        }
        u.put(field, value);
        if (field.equals("address")) { String[] pc = value.split("\\|", 2); u.put("province", pc[0]); u.put("city", pc.length > 1 ? pc[1] : ""); }
        return "修改成功";
    }

    private Object bindParent(JSONObject b, JSONObject u) {
        String code = b.getString("code");
        if (empty(code)) throw new ApiError(400, "请输入邀请码");
        if (!empty(u.getString("parent_id"))) throw new ApiError(400, "已绑定过邀请人");
        if (code.equals(u.getString("share_code"))) throw new ApiError(400, "不能绑定自己的邀请码");
        for (JSONObject p : users.values()) {
            if (code.equals(p.getString("share_code"))) {
                u.put("parent_id", p.getString("id"));
                return "绑定成功";
            }
        }
        throw new ApiError(400, "邀请码不存在");
    }

    private Object redeemCode(JSONObject b, JSONObject u) {
        String code = b.getString("code");
        if (empty(code)) throw new ApiError(400, "请输入兑换码");
        JSONObject c = null;
        for (Object o : seed.getJSONArray("codes")) if (code.equalsIgnoreCase(((JSONObject) o).getString("code"))) c = (JSONObject) o;
        if (c == null) throw new ApiError(400, "兑换码无效");
        if (usedCodes.containsKey(c.getString("code"))) throw new ApiError(400, "兑换码已被使用");
        usedCodes.put(c.getString("code"), u.getString("id"));
        addVipDays(u, c.getIntValue("day_num"));
        list(codeLogs, u.getString("id")).add(0, obj("code", c.getString("code"), "day_num", c.getString("day_num"), "time_label", now()));
        return "兑换成功，获得" + c.getString("day_num") + "天会员";
    }

    private void addVipDays(JSONObject u, int days) {
        long from = Math.max(System.currentTimeMillis(), u.getLongValue("vip_end"));
        u.put("vip_end", from + days * DAY);
    }

    private Object findAccount(JSONObject b) {
        String code = b.getString("code");
        for (JSONObject u : users.values()) {
            if (!empty(code) && code.equals(u.getString("account_code"))) return obj("token", u.getString("token"));
        }
        throw new ApiError(400, "账号凭证无效");
    }

    private Object follow(JSONObject b, JSONObject u) {
        JSONObject other = userById(b.getString("id"));
        if (other == u) throw new ApiError(400, "不能关注自己");
        return toggle(follows, u.getString("id") + ">" + other.getString("id"));
    }

    private List<JSONObject> fans(JSONObject u, boolean following) {
        String id = u.getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (String f : follows) {
            String[] p = f.split(">");
            String other = following ? (p[0].equals(id) ? p[1] : null) : (p[1].equals(id) ? p[0] : null);
            if (other == null) continue;
            JSONObject o = users.get(other);
            out.add(obj("id", other, "nickname", o.getString("nickname"), "img", userInfo(o, u).getString("img"), "address", o.getString("address"),
                    "tags", o.getJSONArray("tags"), "has_follow", follows.contains(id + ">" + other) ? "y" : "n"));
        }
        Collections.reverse(out);
        return out;
    }

    private Object shareLog(JSONObject u) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject x : users.values()) {
            if (u.getString("id").equals(x.getString("parent_id"))) {
                items.add(obj("img", userInfo(x, u).getString("img"), "username", x.getString("username"), "register_at", x.getString("register_at")));
            }
        }
        return obj("ad", ad(4), "items", items);
    }

    private Object shareInfo(JSONObject u) {
        JSONObject s = seed.getJSONObject("share");
        return obj("share_num", userInfo(u, u).getString("share_num"), "share_tips", s.getString("share_tips"), "share_code", u.getString("share_code"),
                "share_user_id", u.getString("id"), "share_img", "{base}/media/img/share.png", "share_qrcode", "{base}/media/img/qrcode-" + u.getString("share_code") + ".png",
                "share_link", s.getString("share_link") + u.getString("share_code"), "vip_day", s.getString("vip_day"));
    }

    // ---------------------------------------------------------------- sign-in and goods

    private Object signInfo(JSONObject u) {
        Set<String> days = set(signDays, u.getString("id"));
        Calendar c = calendar();
        String today = today();
        int month = c.get(Calendar.MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        List<JSONObject> monthSign = new ArrayList<>();
        String[] weeks = {"7", "1", "2", "3", "4", "5", "6"};
        while (c.get(Calendar.MONTH) == month) {
            String d = format("yyyy-MM-dd", c.getTime());
            monthSign.add(obj("date", d, "day", String.valueOf(c.get(Calendar.DAY_OF_MONTH)), "week", weeks[c.get(Calendar.DAY_OF_WEEK) - 1],
                    "is_today", d.equals(today) ? "y" : "n", "has_sign", days.contains(d) ? "y" : "n"));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            goods.add(obj("id", g.getString("id"), "name", g.getString("name"), "price", g.getString("price"), "num", g.getString("num"),
                    "can_redeem", u.getIntValue("points") >= g.getIntValue("price") ? "y" : "n"));
        }
        JSONObject sign = seed.getJSONObject("sign");
        return obj("user", userInfo(u, u), "month_sign", monthSign, "notice", sign.getJSONArray("notice"), "goods_log", list(goodsLog, u.getString("id")),
                "points_goods", goods, "sign_points", u.getString("points"), "today_has_sign", days.contains(today) ? "y" : "n",
                "sign_reward", sign.getJSONArray("reward"));
    }

    private Object doSign(JSONObject u) {
        Set<String> days = set(signDays, u.getString("id"));
        if (!days.add(today())) throw new ApiError(400, "今天已经签到过了");
        int points = seed.getJSONObject("sign").getIntValue("points_per_day");
        u.put("points", String.valueOf(u.getIntValue("points") + points));
        bill(u, "point", "+" + points, "签到");
        return "签到成功，获得" + points + "积分";
    }

    private Object redeemGoods(JSONObject b, JSONObject u) {
        JSONObject g = find(array("goods"), b.getString("id"), "商品不存在");
        int price = g.getIntValue("price");
        if (u.getIntValue("points") < price) throw new ApiError(400, "积分不足");
        u.put("points", String.valueOf(u.getIntValue("points") - price));
        if ("vip_day".equals(g.getString("grant"))) addVipDays(u, g.getIntValue("num"));
        else u.put("ticket_num", String.valueOf(u.getIntValue("ticket_num") + g.getIntValue("num")));
        list(goodsLog, u.getString("id")).add(0, obj("name", g.getString("name"), "num", g.getString("num"), "unit", g.getString("unit")));
        bill(u, "point", "-" + price, "兑换" + g.getString("name"));
        return "兑换成功";
    }

    // ---------------------------------------------------------------- money (orders stay unpaid)

    private Object vipInfo(JSONObject u) {
        return obj("user", userInfo(u, u), "tips", "开通会员畅享全部影片", "ad_end_time", String.valueOf(secondsToMidnight()), "ad", ad(3), "newer_ad", null,
                "groups", array("vip_groups"), "payments", array("payments"));
    }

    private Object order(String kind, JSONObject item, JSONObject b, JSONObject u) {
        JSONObject payment = find(array("payments"), b.getString("payment_id"), "支付方式不存在");
        String orderId = "P" + (++nextId);
        orders.add(obj("order_id", orderId, "kind", kind, "item_id", item.getString("id"), "user_id", u.getString("id"), "payment_id", payment.getString("payment_id"), "status", "unpaid"));
        String type = payment.getString("type");
        String url = "alipay".equals(type) ? "order_id=" + orderId + "&subject=" + item.getString("name") + "&total_amount=" + item.getString("price")
                : "url".equals(type) ? "{base}/pay?order_id=" + orderId : "";
        return obj("type", type, "url", url);
    }

    private Object withdrawInfo(JSONObject u) {
        JSONObject w = seed.getJSONObject("withdraw");
        return obj("balance", u.getString("balance"), "fee_rate", w.getString("fee_rate"), "min_num", w.getString("min_num"), "rate", w.getString("rate"));
    }

    private Object withdraw(JSONObject b, JSONObject u) {
        int num;
        try {
            num = Integer.parseInt(b.getString("num"));
        } catch (Exception e) {
            throw new ApiError(400, "请输入提现金额");
        }
        if (empty(b.getString("account_name")) || empty(b.getString("account")) || empty(b.getString("bank_name"))) throw new ApiError(400, "请填写完整的收款信息");
        if (num < seed.getJSONObject("withdraw").getIntValue("min_num")) throw new ApiError(400, "低于最低提现金额");
        if (num > u.getIntValue("balance")) throw new ApiError(400, "余额不足");
        u.put("balance", String.valueOf(u.getIntValue("balance") - num));
        bill(u, "withdraw", "-" + num, "提现到" + b.getString("bank_name"));
        return obj("status", "pending");
    }

    private void bill(JSONObject u, String type, String num, String remark) {
        list(bills, u.getString("id")).add(0, obj("id", String.valueOf(++nextId), "user_id", u.getString("id"), "username", u.getString("username"),
                "type", type, "num", num, "remark", remark, "time_label", now()));
    }

    // ---------------------------------------------------------------- videos

    private JSONObject video(String id) {
        for (Object o : seed.getJSONArray("videos")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        throw new ApiError(404, "影片不存在");
    }

    private List<JSONObject> videos() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("videos")) out.add((JSONObject) o);
        return out;
    }

    private JSONObject videoBean(JSONObject v, JSONObject u) {
        String id = v.getString("id");
        int secs = v.getIntValue("segments") * 10;
        return obj("id", id, "type", "movie", "item_type", "movie", "name", v.getString("name"), "description", v.getString("description"),
                "time", v.getString("release_at"), "show_at", v.getString("release_at"), "is_vip", v.getString("is_vip"),
                "duration", String.format("%02d:%02d", secs / 60, secs % 60), "img", "{base}/media/img/cover" + id + ".png",
                "preview", "{base}/media/hls/" + id + "/preview.m3u8", "link", "movie://" + id, "click", v.getString("click"),
                "favorite", String.valueOf(countIn(favorites, id)), "score", String.valueOf(scoreCount(id, "good")),
                "tags", JSON.toJSONString(tagsOf(v)), "number", v.getString("number"), "label", "y".equals(v.getString("is_vip")) ? "VIP" : "",
                "is_money", v.getIntValue("money") > 0 ? "y" : "n", "money", v.getString("money"));
    }

    private List<JSONObject> videoList(Iterable<String> ids, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids) out.add(videoBean(video(id), u));
        return out;
    }

    private boolean canPlay(JSONObject v, JSONObject u) {
        if (v.getIntValue("money") > 0) return u != null && set(bought, u.getString("id")).contains(v.getString("id"));
        return !"y".equals(v.getString("is_vip")) || isVip(u);
    }

    private Object detail(String id, JSONObject u) {
        JSONObject v = video(id);
        boolean play = canPlay(v, u);
        String uid = u.getString("id");
        String full = "{base}/media/hls/" + id + "/index.m3u8";
        String preview = "{base}/media/hls/" + id + "/preview.m3u8";
        int secs = v.getIntValue("segments") * 10;
        Long watched = history(u).get(id);
        JSONObject d = obj("id", id, "name", v.getString("name"), "can_play", play ? "yes" : "try", "img", "{base}/media/img/cover" + id + ".png",
                "width", "1280", "height", "720", "duration", String.valueOf(secs), "duration_str", String.format("%02d:%02d", secs / 60, secs % 60),
                "number", v.getString("number"), "preview_images", "", "balance", u.getString("balance"), "click", v.getString("click"),
                "click_str", v.getString("click") + "次播放", "favorite", String.valueOf(countIn(favorites, id)),
                "score_type", scores.getOrDefault(uid, Collections.emptyMap()).getOrDefault(id, ""),
                "score", String.valueOf(scoreCount(id, "good")), "score_good", String.valueOf(scoreCount(id, "good")), "score_bad", String.valueOf(scoreCount(id, "bad")),
                "favorite_status", set(favorites, uid).contains(id) ? "y" : "n", "is_vip", v.getString("is_vip"), "is_user_vip", isVip(u) ? "y" : "n",
                "watch_duration", String.valueOf(watched == null ? 0 : watched), "is_money", v.getIntValue("money") > 0 ? "y" : "n", "money", v.getString("money"),
                "has_buy", set(bought, uid).contains(id) ? "y" : "n", "distributor_id", v.getString("distributor_id"),
                "distributor_name", empty(v.getString("distributor_id")) ? "" : find(array("distributors"), v.getString("distributor_id"), "").getString("name"),
                "description", v.getString("description"), "release_at", v.getString("release_at"), "end_time", endTime(v),
                "share_content", v.getString("name") + " {base}/share?code=" + u.getString("share_code"), "sub_name", v.getString("number"),
                "ticket_num", u.getString("ticket_num"), "play_error_tips", "当前影片无法播放", "newer_discount_tips", "", "vip_function_tips", "开通VIP观看完整版",
                "tags", tagsOf(v), "categories", Collections.singletonList(find(categories(), v.getString("cat_id"), "")),
                "link", Arrays.asList(obj("id", "1", "name", "线路一", "is_vip", "n", "link", play ? full : preview),
                        obj("id", "2", "name", "VIP线路", "is_vip", "y", "link", play ? full : preview)),
                "ad", ad(0), "top_ad", ad(2));
        return d;
    }

    /** Seconds left of a video's countdown ("end_time" seconds from the server's start), "0" when none or over. */
    private String endTime(JSONObject v) {
        long left = startedAt + v.getLongValue("end_time") * 1000 - System.currentTimeMillis();
        return String.valueOf(Math.max(0, left / 1000));
    }

    private Object addHistory(JSONObject b, JSONObject u) {
        String id = video(b.getString("id")).getString("id");
        LinkedHashMap<String, Long> h = history(u);
        h.remove(id);
        h.put(id, b.getLongValue("time"));
        return "ok";
    }

    private LinkedHashMap<String, Long> history(JSONObject u) {
        return history.computeIfAbsent(u.getString("id"), k -> new LinkedHashMap<>());
    }

    private Object score(JSONObject b, JSONObject u) {
        String id = video(b.getString("id")).getString("id");
        String type = b.getString("type");
        if (!"good".equals(type) && !"bad".equals(type)) throw new ApiError(400, "参数错误");
        Map<String, String> mine = scores.computeIfAbsent(u.getString("id"), k -> new HashMap<>());
        if (type.equals(mine.get(id))) {
            mine.remove(id);
            return "";
        }
        mine.put(id, type);
        return type;
    }

    private int scoreCount(String id, String type) {
        int n = 0;
        for (Map<String, String> m : scores.values()) if (type.equals(m.get(id))) n++;
        return n;
    }

    private Object useTicket(JSONObject b, JSONObject u) {
        JSONObject v = video(b.getString("id"));
        if (canPlay(v, u)) throw new ApiError(400, "该影片无需使用观影券");
        if (u.getIntValue("ticket_num") <= 0) throw new ApiError(400, "观影券不足");
        u.put("ticket_num", String.valueOf(u.getIntValue("ticket_num") - 1));
        set(bought, u.getString("id")).add(v.getString("id"));
        return "使用成功";
    }

    private Object buy(JSONObject b, JSONObject u) {
        JSONObject v = video(b.getString("id"));
        int price = v.getIntValue("money");
        if (price <= 0) throw new ApiError(400, "该影片无需购买");
        if (set(bought, u.getString("id")).contains(v.getString("id"))) throw new ApiError(400, "已购买过该影片");
        if (u.getIntValue("balance") < price) throw new ApiError(400, "金币不足，请先充值");
        u.put("balance", String.valueOf(u.getIntValue("balance") - price));
        set(bought, u.getString("id")).add(v.getString("id"));
        bill(u, "buy", "-" + price, "购买影片" + v.getString("name"));
        return "购买成功";
    }

    private LinkedHashMap<String, String> downloadsOf(JSONObject u) {
        return downloads.computeIfAbsent(u.getString("id"), k -> new LinkedHashMap<>());
    }

    private Object download(JSONObject v, JSONObject u) {
        if (!canPlay(v, u)) throw new ApiError(400, "y".equals(v.getString("is_vip")) ? "开通VIP后可离线缓存" : "购买后可离线缓存");
        for (Map.Entry<String, String> e : downloadsOf(u).entrySet()) {
            if (e.getValue().equals(v.getString("id"))) throw new ApiError(400, "已在缓存列表中");
        }
        String taskId = "t" + (++nextId);
        downloadsOf(u).put(taskId, v.getString("id"));
        return downloadInfo(taskId, v);
    }

    private Object reDownload(String taskId, JSONObject u) {
        String videoId = downloadsOf(u).get(taskId);
        if (videoId == null) throw new ApiError(404, "缓存任务不存在");
        return downloadInfo(taskId, video(videoId));
    }

    private JSONObject downloadInfo(String taskId, JSONObject v) {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < v.getIntValue("segments"); i++) files.add("{base}/media/hls/" + v.getString("id") + "/seg" + i + ".ts");
        return obj("task_id", taskId, "content", playlist(files), "files", files, "status", "wait", "successIndex", 0, "successCount", 0);
    }

    private List<JSONObject> downloadList(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : downloadsOf(u).entrySet()) {
            JSONObject bean = videoBean(video(e.getValue()), u);
            bean.put("task_id", e.getKey());
            out.add(bean);
        }
        Collections.reverse(out);
        return out;
    }

    private List<JSONObject> reserveList(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        Set<String> mine = u == null ? Collections.emptySet() : set(reserves, u.getString("id"));
        for (Object o : seed.getJSONArray("reserves")) {
            JSONObject r = (JSONObject) o;
            out.add(obj("id", r.getString("id"), "name", r.getString("name"), "movie_id", r.getString("movie_id"),
                    "img", "{base}/media/img/reserve" + r.getString("id") + ".png", "release_date", r.getString("release_date"),
                    "has_reserve", mine.contains(r.getString("id")) ? "y" : "n"));
        }
        return out;
    }

    private Object reserve(JSONObject b, JSONObject u) {
        find(array("reserves"), b.getString("id"), "预约影片不存在");
        set(reserves, u.getString("id")).add(b.getString("id"));
        return "预约成功";
    }

    private List<JSONObject> search(JSONObject b, JSONObject u) {
        List<JSONObject> found = new ArrayList<>(videos());
        if ("1".equals(b.getString("is_guess"))) {
            found.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("click")).reversed());
        } else {
            String keywords = b.getString("keywords");
            if (!empty(keywords)) found = filter(found, v -> (v.getString("name") + v.getString("description") + v.getString("number") + actorNames(v)).contains(keywords.trim()));
            if (!empty(b.getString("tag_id"))) {
                List<String> wanted = Arrays.asList(b.getString("tag_id").split(","));
                found = filter(found, v -> !Collections.disjoint(v.getJSONArray("tag_ids").toJavaList(String.class), wanted));
            }
            for (String key : new String[]{"cat_id", "special_id", "distributor_id", "is_vip"}) {
                String want = b.getString(key);
                if (!empty(want)) found = filter(found, v -> want.equals(v.getString(key)));
            }
            if (!empty(b.getString("actor_id"))) found = filter(found, v -> v.getJSONArray("actor_ids").contains(b.getString("actor_id")));
            if (!empty(b.getString("movie_id"))) found = filter(found, v -> !v.getString("id").equals(b.getString("movie_id")));
            if ("new".equals(b.getString("order"))) found.sort(Comparator.comparing((JSONObject v) -> v.getString("release_at")).reversed());
            if ("hot".equals(b.getString("order"))) found.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("click")).reversed());
        }
        List<JSONObject> beans = new ArrayList<>();
        for (JSONObject v : found) beans.add(videoBean(v, u));
        List<JSONObject> paged = page(beans, b, 10);
        if ("1".equals(b.getString("show_ad")) && pageNumber(b) == 1 && paged.size() > 2) {
            JSONObject a = ad(0);
            paged.add(2, obj("id", "ad" + a.getString("id"), "item_type", "ad", "name", "推广", "img", a.getString("content"), "link", a.getString("link")));
        }
        return paged;
    }

    private String actorNames(JSONObject v) {
        StringBuilder sb = new StringBuilder();
        for (Object a : v.getJSONArray("actor_ids")) sb.append(find(array("actors"), (String) a, "").getString("name"));
        return sb.toString();
    }

    private List<JSONObject> keywords() {
        List<JSONObject> out = new ArrayList<>();
        int i = 0;
        for (Object k : seed.getJSONArray("keywords")) {
            i++;
            out.add(obj("id", String.valueOf(i), "name", k, "value", k, "num", String.valueOf(100 - i * 10)));
        }
        return out;
    }

    private List<JSONObject> tagsOf(JSONObject v) {
        List<JSONObject> out = new ArrayList<>();
        for (Object t : v.getJSONArray("tag_ids")) out.add(find(tags(), (String) t, ""));
        return out;
    }

    private List<JSONObject> tags() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("tags")) {
            JSONObject t = (JSONObject) o;
            String id = t.getString("id");
            out.add(obj("id", id, "name", t.getString("name"), "is_hot", t.getString("is_hot"), "img", "{base}/media/img/tag" + id + ".png",
                    "filter", JSON.toJSONString(obj("tag_id", id)), "click", "0", "description", t.getString("name"),
                    "post_num", String.valueOf(filter(videos(), v -> v.getJSONArray("tag_ids").contains(id)).size())));
        }
        return out;
    }

    private List<JSONObject> categories() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            out.add(obj("id", c.getString("id"), "name", c.getString("name"), "code", "category", "filter", JSON.toJSONString(obj("cat_id", c.getString("id"))),
                    "num", String.valueOf(filter(videos(), v -> c.getString("id").equals(v.getString("cat_id"))).size())));
        }
        return out;
    }

    private List<JSONObject> actors() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("actors")) {
            JSONObject a = (JSONObject) o;
            String id = a.getString("id");
            int works = filter(videos(), v -> v.getJSONArray("actor_ids").contains(id)).size();
            out.add(obj("id", id, "name", a.getString("name"), "img", "{base}/media/img/actor" + id + ".png", "works_num", String.valueOf(works),
                    "works_num_str", works + "部作品", "description", a.getString("description"), "filter", JSON.toJSONString(obj("actor_id", id)),
                    "first_char", a.getString("first_char"), "figure", a.getString("figure"), "nation", a.getString("nation")));
        }
        return out;
    }

    private Object actorHome() {
        List<JSONObject> all = actors();
        List<JSONObject> hot = new ArrayList<>(all);
        hot.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("works_num")).reversed());
        Map<String, List<JSONObject>> groups = new java.util.TreeMap<>();
        for (JSONObject a : all) groups.computeIfAbsent(a.getString("first_char"), k -> new ArrayList<>()).add(a);
        List<JSONObject> grouped = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : groups.entrySet()) grouped.add(obj("first_char", e.getKey(), "items", e.getValue()));
        return obj("hot", hot.subList(0, Math.min(3, hot.size())), "all", grouped);
    }

    private Object actorSearch(JSONObject b) {
        String k = b.getString("keywords");
        return filter(actors(), a -> !empty(k) && a.getString("name").toLowerCase().contains(k.trim().toLowerCase()));
    }

    private List<JSONObject> topics() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("topics")) {
            JSONObject t = (JSONObject) ((JSONObject) o).clone();
            t.put("img", "{base}/media/img/topic" + t.getString("id") + ".png");
            out.add(t);
        }
        return out;
    }

    private List<JSONObject> distributors(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("distributors")) {
            JSONObject d = (JSONObject) ((JSONObject) o).clone();
            String id = d.getString("id");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject v : filter(videos(), v -> id.equals(v.getString("distributor_id")))) items.add(videoBean(v, u));
            d.put("image", "{base}/media/img/distributor" + id + ".png");
            d.put("num_str", items.size() + "部");
            d.put("items", items);
            out.add(d);
        }
        return out;
    }

    private List<JSONObject> blocks(String key, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) out.add(block((JSONObject) o, u));
        return out;
    }

    private JSONObject block(JSONObject src, JSONObject u) {
        JSONObject b = (JSONObject) src.clone();
        List<String> ids = b.getJSONArray("video_ids").toJavaList(String.class);
        b.remove("video_ids");
        b.put("items", videoList(ids, u));
        b.put("num", String.valueOf(ids.size()));
        return b;
    }

    private Object home(JSONObject u) {
        List<JSONObject> ranking = new ArrayList<>();
        for (Object o : seed.getJSONArray("ranking")) ranking.add(block((JSONObject) o, u));
        return obj("ads", array("ads"), "notice", seed.getJSONArray("notice"), "movie_reserve", reserveList(u), "block", blocks("blocks", u),
                "ranking", ranking, "recommend", block(seed.getJSONObject("recommend"), u),
                "searchbar_keyword", seed.getJSONObject("system").getString("searchbar_keyword"));
    }

    // ---------------------------------------------------------------- appointment posts

    private JSONObject ypBean(JSONObject p, JSONObject viewer) {
        String id = p.getString("id");
        boolean mine = viewer != null && viewer.getString("id").equals(p.getString("user_id"));
        return obj("id", id, "name", p.getString("name"), "type", p.getString("type"), "img", "{base}/media/img/yp" + id + ".png",
                "status", p.getString("status"), "status_str", p.getString("status_str"), "base", p.getString("base"),
                "favorite_str", countIn(ypFavorites, id) + "人收藏", "spend", p.getString("spend"), "is_my", mine ? "y" : "n",
                "files_num_str", p.getString("files_num") + "张");
    }

    private List<JSONObject> ypList(Iterable<String> ids, JSONObject viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids) {
            for (JSONObject p : ypPosts) if (p.getString("id").equals(id)) out.add(ypBean(p, viewer));
        }
        return out;
    }

    private List<JSONObject> ypSearch(JSONObject b, JSONObject viewer) {
        String home = b.getString("home_id");
        boolean own = viewer != null && viewer.getString("id").equals(home);
        List<JSONObject> found = filter(ypPosts, p -> (own || "1".equals(p.getString("status")))
                && (empty(home) || home.equals(p.getString("user_id")))
                && (empty(b.getString("city_code")) || b.getString("city_code").equals(p.getString("city_code")))
                && (empty(b.getString("province_code")) || b.getString("province_code").equals(p.getString("province_code")))
                && (empty(b.getString("category_id")) || b.getString("category_id").equals(p.getString("type")))
                && (empty(b.getString("is_recommend")) || b.getString("is_recommend").equals(p.getString("is_recommend")))
                && (empty(b.getString("tag_ids")) || !Collections.disjoint(Arrays.asList(b.getString("tag_ids").split(",")), Arrays.asList(p.getString("tag_ids").split(",")))));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : found) out.add(ypBean(p, viewer));
        return out;
    }

    private Object ypRelease(JSONObject b, JSONObject u) {
        if (!"y".equals(u.getString("is_cert"))) throw new ApiError(403, "请先完成认证");
        if (empty(b.getString("name")) || empty(b.getString("description"))) throw new ApiError(400, "请填写标题和介绍");
        if (empty(b.getString("files"))) throw new ApiError(400, "请上传图片");
        ypPosts.add(obj("id", String.valueOf(++nextId), "user_id", u.getString("id"), "name", b.getString("name"),
                "type", empty(b.getString("category_id")) ? "1" : b.getString("category_id"),
                "city_code", empty(b.getString("city_code")) ? "" : b.getString("city_code"),
                "province_code", empty(b.getString("province_code")) ? "" : b.getString("province_code"),
                "base", u.getString("city"), "spend", empty(b.getString("spend")) ? "" : b.getString("spend"),
                "status", "0", "status_str", "审核中", "files_num", String.valueOf(b.getString("files").split(",").length),
                "is_recommend", "n", "tag_ids", ""));
        return "发布成功";
    }

    private Object ypAct(JSONObject b, JSONObject u) {
        JSONObject post = null;
        for (JSONObject p : ypPosts) if (p.getString("id").equals(b.getString("id"))) post = p;
        if (post == null) throw new ApiError(404, "信息不存在");
        if (!u.getString("id").equals(post.getString("user_id"))) throw new ApiError(403, "只能操作自己的信息");
        switch (String.valueOf(b.getString("act"))) {
            case "up":
                if (!"-1".equals(post.getString("status"))) throw new ApiError(400, "当前状态不能上架");
                post.put("status", "1");
                post.put("status_str", "已上架");
                break;
            case "down":
                if (!"1".equals(post.getString("status"))) throw new ApiError(400, "当前状态不能下架");
                post.put("status", "-1");
                post.put("status_str", "已下架");
                break;
            case "delete":
                ypPosts.remove(post);
                for (Set<String> s : ypFavorites.values()) s.remove(post.getString("id"));
                post.put("status", "deleted");
                break;
            default:
                throw new ApiError(400, "参数错误");
        }
        return obj("status", post.getString("status"));
    }

    // ---------------------------------------------------------------- media and uploads

    private void media(HttpExchange ex, String name, String base) throws IOException {
        if (name.startsWith("img/")) {
            send(ex, 200, "image/png", png(name, base));
        } else if (name.startsWith("hls/")) {
            String[] p = name.split("/");
            JSONObject v;
            try {
                v = video(p[1]);
            } catch (ApiError e) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            if (p[2].endsWith(".m3u8")) {
                int n = p[2].startsWith("preview") ? 1 : v.getIntValue("segments");
                List<String> files = new ArrayList<>();
                for (int i = 0; i < n; i++) files.add(base + "/media/hls/" + v.getString("id") + "/seg" + i + ".ts");
                send(ex, 200, "application/vnd.apple.mpegurl", playlist(files).getBytes(StandardCharsets.UTF_8));
            } else {
                if (failOnce(p[1] + "/" + p[2])) {
                    send(ex, 500, "text/plain", "segment failed once".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "video/mp2t", segment(p[1] + p[2]));
            }
        } else if (name.startsWith("apk/")) {
            apk(ex, name);
        } else {
            send(ex, 200, "application/octet-stream", name.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A segment listed in the data's "fail_once" answers 500 the first time it is asked for. */
    private synchronized boolean failOnce(String segment) {
        return failOnce.remove(segment);
    }

    /** The update's APK: "size" bytes sent in chunks of "chunk" bytes, "chunk_ms" apart, so a download takes a while. */
    private void apk(HttpExchange ex, String name) throws IOException {
        JSONObject a = seed.getJSONObject("apk");
        int size = a.getIntValue("size"), chunk = a.getIntValue("chunk");
        byte[] mark = name.getBytes(StandardCharsets.UTF_8);
        byte[] buf = new byte[chunk];
        for (int i = 0; i < chunk; i++) buf[i] = mark[i % mark.length];
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, size);
        try (OutputStream out = ex.getResponseBody()) {
            for (int sent = 0; sent < size; sent += chunk) {
                out.write(buf, 0, Math.min(chunk, size - sent));
                out.flush();
                try {
                    Thread.sleep(a.getIntValue("chunk_ms"));
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
    }

    private static String playlist(List<String> files) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (String f : files) sb.append("#EXTINF:10.0,\n").append(f).append('\n');
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A few MPEG-TS null packets, marked with the segment's name in the payload. */
    private static byte[] segment(String mark) {
        byte[] out = new byte[188 * 4];
        byte[] m = mark.getBytes(StandardCharsets.UTF_8);
        for (int p = 0; p < 4; p++) {
            int o = p * 188;
            out[o] = 0x47;
            out[o + 1] = 0x1F;
            out[o + 2] = (byte) 0xFF;
            out[o + 3] = 0x10;
            for (int i = 4; i < 188; i++) out[o + i] = i - 4 < m.length ? m[i - 4] : (byte) 0xFF;
        }
        return out;
    }

    private byte[] png(String name, String base) throws IOException {
        synchronized (uploads) {
            if (uploads.containsKey(name)) return uploads.get(name);
        }
        System.setProperty("java.awt.headless", "true");
        String qr = qrText(name, base);
        BufferedImage img;
        if (qr != null) {
            try {
                BitMatrix m = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 240, 240);
                img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            } catch (WriterException e) {
                throw new IOException(e);
            }
        } else {
            img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65535f, 0.5f, 0.9f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 36; y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The text of the QR images: a user's account code (account-<id>.png) or a share link (qrcode-<code>.png). */
    private synchronized String qrText(String name, String base) {
        if (name.startsWith("img/account-")) {
            JSONObject u = users.get(name.substring("img/account-".length(), name.length() - 4));
            return u == null ? null : u.getString("account_code");
        }
        if (name.startsWith("img/qrcode-")) return seed.getJSONObject("share").getString("share_link").replace("{base}", base) + name.substring("img/qrcode-".length(), name.length() - 4);
        return null;
    }

    private void upload(HttpExchange ex, String path, String base) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] bytes = readAll(ex.getRequestBody());
        received.add(new Received("upload/" + path, q.get("upload_token"), new JSONObject(new HashMap<>(q))));
        JSONObject r = new JSONObject(true);
        if (!seed.getJSONObject("system").getString("upload_token").equals(q.get("upload_token"))) {
            r.put("code", 401);
            r.put("msg", "upload_token 无效");
        } else if (path.equals("image")) {
            String name = "img/upload" + (++nextId) + ".png";
            synchronized (uploads) {
                uploads.put(name, bytes);
            }
            r.put("code", 200);
            r.put("msg", "ok");
            r.put("data", obj("url", base + "/media/" + name));
        } else {
            r.put("code", 200);
            r.put("msg", "ok");
            r.put("data", path.equals("query") ? "0" : q.get("md5") + "/" + q.get("num"));
        }
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    // ---------------------------------------------------------------- chat

    /** The 10 messages between the user and to_user_id ("-1": customer service) before last_id, oldest first; FAQ with the latest. */
    private Object chatMessages(JSONObject b, JSONObject u) {
        String peer = b.getString("to_user_id");
        if (empty(peer)) throw new ApiError(400, "会话不存在");
        String lastId = b.getString("last_id");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject m : chatMessages) {
            if (!inChat(m, u.getString("id"), peer)) continue;
            if (!empty(lastId) && Long.parseLong(m.getString("id")) >= Long.parseLong(lastId)) continue;
            all.add(chatMsg(m, u));
        }
        List<JSONObject> message = new ArrayList<>(all.subList(Math.max(0, all.size() - 10), all.size()));
        boolean latest = empty(lastId);
        return obj("system_head_img", seed.getJSONObject("system").getString("system_head_img"), "message", message,
                "faq", latest && "-1".equals(peer) ? array("faq") : new ArrayList<>());
    }

    private Object chatSend(JSONObject b, JSONObject u) {
        String peer = b.getString("to_user_id");
        if (empty(peer)) throw new ApiError(400, "会话不存在");
        if (empty(b.getString("content"))) throw new ApiError(400, "请输入内容");
        if (!"-1".equals(peer)) userById(peer);
        JSONObject m = obj("id", String.valueOf(++nextId), "from", u.getString("id"), "to", peer,
                "type", empty(b.getString("type")) ? "text" : b.getString("type"), "content", b.getString("content"),
                "time_label", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        chatMessages.add(m);
        return chatMsg(m, u);
    }

    private static boolean inChat(JSONObject m, String me, String peer) {
        return (me.equals(m.getString("from")) && peer.equals(m.getString("to")))
                || (peer.equals(m.getString("from")) && me.equals(m.getString("to")));
    }

    private JSONObject chatMsg(JSONObject m, JSONObject u) {
        String from = m.getString("from");
        JSONObject sender = users.get(from);
        return obj("id", m.getString("id"), "user_id", from, "type", m.getString("type"), "content", m.getString("content"),
                "time_label", m.getString("time_label"), "is_my", u.getString("id").equals(from) ? "y" : "n",
                "nickname", sender == null ? "在线客服" : sender.getString("nickname"),
                "head_img", sender == null ? seed.getJSONObject("system").getString("system_head_img") : empty(sender.getString("img")) ? "{base}/media/img/head0.png" : sender.getString("img"));
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject ad(int index) {
        JSONArray ads = seed.getJSONArray("ads");
        return ads.getJSONObject(index % ads.size());
    }

    private List<JSONObject> array(String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) out.add((JSONObject) o);
        return out;
    }

    private static JSONObject find(List<JSONObject> list, String id, String missing) {
        for (JSONObject o : list) {
            if (id != null && (id.equals(o.getString("id")) || id.equals(o.getString("payment_id")))) return o;
        }
        throw new ApiError(404, missing);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (keep.test(t)) out.add(t);
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int pageNumber(JSONObject b) {
        int page = b.getIntValue("page");
        return page < 1 ? 1 : page;
    }

    private static <T> List<T> page(List<T> all, JSONObject b, int defaultSize) {
        int size = b.getIntValue("page_size") > 0 ? b.getIntValue("page_size") : defaultSize;
        int from = (pageNumber(b) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static List<JSONObject> list(Map<String, List<JSONObject>> map, String key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static List<String> reversed(Set<String> set) {
        List<String> out = new ArrayList<>(set);
        Collections.reverse(out);
        return out;
    }

    private static JSONObject toggle(Set<String> set, String key) {
        boolean on = set.add(key);
        if (!on) set.remove(key);
        return obj("status", on ? "y" : "n");
    }

    private static JSONObject love(Object deleted) {
        return obj("status", "n");
    }

    private static String delete(Set<String> set, JSONObject b) {
        String ids = b.getString("ids");
        if (empty(ids)) throw new ApiError(400, "请选择要删除的内容");
        int n = 0;
        for (String id : ids.split(",")) if (set.remove(id.trim())) n++;
        return "已删除" + n + "条";
    }

    private int count(Predicate<String> p) {
        int n = 0;
        for (String f : follows) if (p.test(f)) n++;
        return n;
    }

    private static int countIn(Map<String, Set<String>> map, String id) {
        int n = 0;
        for (Set<String> s : map.values()) if (s.contains(id)) n++;
        return n;
    }

    private static Calendar calendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
    }

    private static String format(String pattern, Date d) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return f.format(d);
    }

    private static long secondsToMidnight() {
        Calendar c = calendar();
        return 86400L - (c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L + c.get(Calendar.SECOND));
    }

    private static String today() {
        return format("yyyy-MM-dd", new Date());
    }

    private static String now() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    private static String date(long ms) {
        return format("yyyy-MM-dd", new Date(ms));
    }
}
