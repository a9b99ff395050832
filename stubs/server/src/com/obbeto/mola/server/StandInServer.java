/*
 * Stands in for Mola's backend server (http://203.0.113.10:8080), which can't be had: a small working
 * replacement on a loopback port for the start command and the tests. It keeps accounts, SMS codes, login
 * tokens, orders, membership and quota state, crash reports and the config it serves, and answers each
 * endpoint in the shape the app's client code reads. Payments never complete (orders stay unpaid); the
 * vision-chat AI behind /ai/vision and /ai/tts gets plain stand-in answers built from the request
 * (see VisionStandIn).
 */
package com.obbeto.mola.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {
    /** Message the client shows when its token was replaced by a newer login of the same account. */
    public static final String SUPERSEDED = "账号已在其他设备登录";
    static final long SMS_TTL_MS = 5 * 60_000L;
    static final long SMS_RESEND_MS = 60_000L;

    /** One account, keyed by openid. Public fields so the tests can read and arrange state. */
    public static final class Account {
        public final String openid;
        public String nickname;
        public String avatarUrl = "";
        public String planId;
        public long expireAtMillis;
        public int aiTrialRemaining, illustrateCredits, illustrateDailyLimit, illustrateDailyRemaining;
        /** The day the daily quotas were last refilled. */
        public LocalDate quotaDay;
        /** The newest login's token; older tokens of the account answer 401 with SUPERSEDED. */
        public String token;
        /** X-Mola-Device of the last signed-in call. */
        public String device;

        Account(String openid, String nickname) {
            this.openid = openid;
            this.nickname = nickname;
        }

        public boolean hasActivePlan() {
            return planId != null && expireAtMillis > System.currentTimeMillis();
        }
    }

    /** One order: created by a pay channel and never paid by the server itself (NOTPAY; for Play UNVERIFIED, or PAID when the
     * Play stand-in, set to paid by a test, issued its token). */
    public record Order(String orderId, String channel, String openid, String planId, String status, JSONObject details) {
    }

    /** Days each plan lasts; the lifetime plan never ends. */
    private static final Map<String, Integer> PLAN_DAYS = Map.of("monthly", 30, "yearly", 365);

    record SmsCode(String code, long sentAt) {
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokenOwners = new LinkedHashMap<>();
    private final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    private final Set<String> usedWechatCodes = new HashSet<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<JSONObject> crashReports = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private final JSONObject config = new JSONObject();
    private final JSONObject activity = new JSONObject();

    private StandInServer(int port) throws IOException {
        try {
            // Served by /app/version (the first six) and read by the server itself (the rest).
            config.put("latestVersion", "3.0").put("note", "").put("storeUrl", "")
                    .put("lifetimeBuyable", true).put("lifetimePriceYuan", 98).put("illustrationEnabled", true)
                    .put("aiTrialDaily", 6).put("illustrateDailyLimit", 0).put("planPrices", new JSONObject())
                    .put("reviewCode", String.format("%06d", random.nextInt(1_000_000)))
                    .put("wechatAppId", "wx" + hex(8)).put("wechatPartnerId", String.valueOf(1_000_000_000L + random.nextInt(1_000_000_000)))
                    .put("wechatPayKey", hex(16)).put("alipayAppId", String.valueOf(2_021_000_000_000_000L + random.nextInt(1_000_000_000)));
            // No campaign until one is set: the client then keeps its own default.
            activity.put("version", "").put("title", "").put("body", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mola-stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        // Started from a daemon thread so the dispatcher thread it makes is a daemon too and never holds the JVM open.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts on an ephemeral loopback port. */
    public static StandInServer start() throws IOException {
        return new StandInServer(0);
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- state for the tests ----

    public synchronized List<JSONObject> crashReports() {
        return new ArrayList<>(crashReports);
    }

    /** The SMS code last sent to phone and not yet used, or null. */
    public synchronized String smsCodeFor(String phone) {
        SmsCode sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    public synchronized Map<String, Account> accounts() {
        return new LinkedHashMap<>(accounts);
    }

    public synchronized Account account(String openid) {
        return accounts.get(openid);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** Lines "METHOD /path" in arrival order. */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    /** The live config: /app/version serves part of it; change it under synchronized (server). */
    public JSONObject config() {
        return config;
    }

    /** The live campaign served by /app/activity (version, title, body). */
    public JSONObject activity() {
        return activity;
    }

    public synchronized String reviewCode() {
        return config.optString("reviewCode");
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                requestLog.add(method + " " + path);
            }
            boolean get = path.equals("/app/version") || path.equals("/app/activity") || path.equals("/membership/status");
            if (!path.matches("/(app/(crash|version|activity)|auth/(wechat|review|sms/send|sms/verify)|ai/(trial/consume|vision|tts)"
                    + "|account/delete|alipay/createOrder|wechat/createOrder|play/verify|membership/(status|reconcile))")) {
                send(ex, 404, fail("no such endpoint"));
                return;
            }
            if (!method.equals(get ? "GET" : "POST")) {
                send(ex, 405, fail("method not allowed"));
                return;
            }
            JSONObject body;
            try {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            } catch (JSONException e) {
                send(ex, 400, fail("invalid JSON"));
                return;
            }
            switch (path) {
                case "/ai/vision" -> VisionStandIn.answer(ex, body);
                case "/ai/tts" -> {
                    String text = body.optString("text").trim();
                    if (text.isEmpty()) {
                        send(ex, 400, fail("text required"));
                    } else {
                        byte[] mp3 = VisionStandIn.silentMp3(text);
                        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
                        ex.sendResponseHeaders(200, mp3.length);
                        ex.getResponseBody().write(mp3);
                    }
                }
                default -> {
                    int[] code = {200};
                    JSONObject out;
                    synchronized (this) {
                        out = route(path, ex, body, code);
                    }
                    send(ex, code[0], out);
                }
            }
        } catch (Exception e) {
            try {
                send(ex, 500, fail(String.valueOf(e)));
            } catch (Exception ignored) {
                // The response was already under way.
            }
        }
    }

    private JSONObject route(String path, HttpExchange ex, JSONObject body, int[] code) throws Exception {
        switch (path) {
            case "/app/crash":
                if (body.length() == 0) {
                    code[0] = 400;
                    return fail("empty report");
                }
                crashReports.add(body);
                return ok().put("received", crashReports.size());
            case "/app/version": {
                JSONObject out = ok();
                for (String key : new String[]{"latestVersion", "note", "storeUrl", "lifetimeBuyable", "lifetimePriceYuan", "illustrationEnabled"}) {
                    out.put(key, config.get(key));
                }
                return out;
            }
            case "/app/activity":
                return ok().put("version", activity.optString("version")).put("title", activity.optString("title"))
                        .put("body", activity.optString("body"));
            case "/auth/wechat": {
                // The WeChat code can't be exchanged here: each code is single-use and names one openid.
                String wxCode = body.optString("code").trim();
                if (wxCode.isEmpty()) {
                    return fail("缺少 code");
                }
                if (!usedWechatCodes.add(wxCode)) {
                    return fail("code 已使用");
                }
                return login("wx_" + sha256(wxCode).substring(0, 24), "微信用户");
            }
            case "/auth/review":
                if (!body.optString("code").trim().equals(config.optString("reviewCode"))) {
                    return fail("体验码无效");
                }
                return login("review_" + config.optString("reviewCode"), "审核体验账号");
            case "/auth/sms/send": {
                String phone = body.optString("phone").trim();
                if (!phone.matches("\\+?[0-9][0-9 -]{4,19}")) {
                    return fail("手机号格式不正确");
                }
                SmsCode last = smsCodes.get(phone);
                long now = System.currentTimeMillis();
                if (last != null && now - last.sentAt < SMS_RESEND_MS) {
                    return fail("发送过于频繁，请 " + ((SMS_RESEND_MS - (now - last.sentAt)) / 1000 + 1) + " 秒后再试");
                }
                smsCodes.put(phone, new SmsCode(String.format("%06d", random.nextInt(1_000_000)), now));
                return ok();
            }
            case "/auth/sms/verify": {
                String phone = body.optString("phone").trim();
                SmsCode sms = smsCodes.get(phone);
                if (sms == null || System.currentTimeMillis() - sms.sentAt > SMS_TTL_MS) {
                    return fail("验证码已过期，请重新获取");
                }
                if (!sms.code.equals(body.optString("code").trim())) {
                    return fail("验证码错误");
                }
                smsCodes.remove(phone);
                String digits = phone.replaceAll("[^0-9]", "");
                return login("phone_" + digits, "手机用户" + digits.substring(Math.max(0, digits.length() - 4)));
            }
            case "/play/verify": {
                // Google Play (its stand-in, PlayBillingStandIn) is asked whether it issued the token: it issues one only
                // when a test has set it to paid. An unverified attempt is kept, nothing granted.
                Account account = authorised(ex, code, false);
                String planId = body.optString("planId");
                boolean verified = account != null && PlayBillingStandIn.issued(body.optString("purchaseToken"), body.optString("productId"));
                orders.add(new Order(body.optString("orderId").isEmpty() ? "play_" + hex(8) : body.optString("orderId"), "play",
                        account == null ? null : account.openid, planId, verified ? "PAID" : "UNVERIFIED", body));
                if (!verified) {
                    return fail("无法验证购买凭证");
                }
                Integer days = PLAN_DAYS.get(planId);
                account.planId = planId;
                account.expireAtMillis = days == null ? Long.MAX_VALUE : Math.max(account.expireAtMillis, System.currentTimeMillis()) + days * 86_400_000L;
                return ok();
            }
            default:
                break;
        }
        Account account = authorised(ex, code, true);
        if (account == null) {
            Account owner = accounts.get(tokenOwners.get(bearer(ex)));
            return fail(owner != null ? SUPERSEDED : "未登录或登录已失效");
        }
        rollDay(account);
        switch (path) {
            case "/ai/trial/consume":
                if (account.hasActivePlan()) {
                    return ok().put("unlimited", true);
                }
                if (account.aiTrialRemaining <= 0) {
                    return fail("今日体验次数已用完").put("remaining", 0);
                }
                account.aiTrialRemaining--;
                return ok().put("remaining", account.aiTrialRemaining);
            case "/account/delete":
                accounts.remove(account.openid);
                tokenOwners.values().removeIf(account.openid::equals);
                return ok();
            case "/alipay/createOrder":
            case "/wechat/createOrder":
                return createOrder(path.startsWith("/alipay") ? "alipay" : "wechat", account, body);
            case "/membership/status":
                return status(account);
            default:
                // /membership/reconcile: counts the account's paid orders to grant; none is ever paid here.
                return status(account).put("reconciled",
                        orders.stream().filter(o -> account.openid.equals(o.openid()) && o.status().equals("PAID")).count());
        }
    }

    // ---- accounts, tokens, quota ----

    private JSONObject login(String openid, String nickname) throws JSONException {
        Account account = accounts.get(openid);
        if (account == null) {
            account = new Account(openid, nickname);
            account.illustrateDailyLimit = config.optInt("illustrateDailyLimit");
            accounts.put(openid, account);
        }
        rollDay(account);
        // A newer login replaces the account's older tokens.
        account.token = hex(24);
        tokenOwners.put(account.token, openid);
        return ok().put("openid", openid).put("nickname", account.nickname).put("avatarUrl", account.avatarUrl)
                .put("token", account.token);
    }

    private Account authorised(HttpExchange ex, int[] code, boolean required) {
        String token = bearer(ex);
        Account account = accounts.get(tokenOwners.get(token));
        if (account == null || !token.equals(account.token)) {
            if (required) {
                code[0] = 401;
            }
            return null;
        }
        String device = ex.getRequestHeaders().getFirst("X-Mola-Device");
        account.device = device != null ? device : account.device;
        return account;
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
    }

    private void rollDay(Account account) {
        LocalDate today = LocalDate.now();
        if (!today.equals(account.quotaDay)) {
            account.quotaDay = today;
            account.aiTrialRemaining = config.optInt("aiTrialDaily", 6);
            account.illustrateDailyRemaining = account.illustrateDailyLimit;
        }
    }

    private JSONObject status(Account account) throws JSONException {
        boolean active = account.hasActivePlan();
        return ok().put("planId", active ? account.planId : "").put("expireAtMillis", active ? account.expireAtMillis : 0L)
                .put("aiTrialRemaining", active ? -1 : account.aiTrialRemaining)
                .put("illustrateCredits", account.illustrateCredits)
                .put("illustrateDailyLimit", account.illustrateDailyLimit)
                .put("illustrateDailyRemaining", account.illustrateDailyRemaining);
    }

    // ---- orders ----

    private JSONObject createOrder(String channel, Account account, JSONObject body) throws Exception {
        String planId = body.optString("planId").trim();
        if (planId.isEmpty()) {
            return fail("缺少 planId");
        }
        String orderId = channel + "_" + System.currentTimeMillis() + "_" + hex(4);
        JSONObject prices = config.optJSONObject("planPrices");
        int yuan = prices != null ? prices.optInt(planId, -1) : -1;
        JSONObject details = new JSONObject().put("appVersionCode", body.optInt("appVersionCode"));
        details.put("totalYuan", yuan >= 0 ? yuan : null);
        orders.add(new Order(orderId, channel, account.openid, planId, "NOTPAY", details));
        JSONObject out = ok().put("orderId", orderId);
        if (channel.equals("alipay")) {
            JSONObject biz = new JSONObject().put("out_trade_no", orderId).put("subject", planId)
                    .put("product_code", "QUICK_MSECURITY_PAY");
            biz.put("total_amount", yuan >= 0 ? yuan + ".00" : null);
            // The app-pay order string (unsigned: no merchant key stands behind it).
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            return out.put("orderInfo", "app_id=" + url(config.optString("alipayAppId")) + "&biz_content=" + url(biz.toString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + url(timestamp) + "&version=1.0");
        }
        // WeChat APP pay parameters, signed the MD5 way over the sorted fields and the merchant key.
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", config.optString("wechatAppId"));
        p.put("partnerid", config.optString("wechatPartnerId"));
        // The prepay id is random and not obtained from WeChat Pay's order API, which is where a
        // real prepay id comes from.
        p.put("prepayid", "wx" + hex(14));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", hex(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append("key=").append(config.optString("wechatPayKey"));
        String sign = HexFormat.of().withUpperCase().formatHex(
                MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8)));
        details.put("prepayId", p.get("prepayid"));
        return out.put("appId", p.get("appid")).put("partnerId", p.get("partnerid")).put("prepayId", p.get("prepayid"))
                .put("packageValue", p.get("package")).put("nonceStr", p.get("noncestr"))
                .put("timeStamp", p.get("timestamp")).put("sign", sign);
    }

    // ---- helpers ----

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("success", true);
    }

    static JSONObject fail(String message) {
        try {
            return new JSONObject().put("success", false).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange ex, int code, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String sha256(String s) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String url(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Start command: java ... com.obbeto.mola.server.StandInServer [port]; runs until killed. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Mola stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
