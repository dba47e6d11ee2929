package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stub server's endpoints for the app's own server (com.lorbetro.mzqk.net.RetroFactory, under
 * /mzqk/), the ad report URLs (/ad/expose, /ad/click) and the Shenma hosts (/rest?method=tools.hot
 * hot words, /s search page). Accounts (by phone or platform id), SMS codes (printed to the log),
 * sso tokens, invites, balances, earning tasks, feedback and profiles live in memory; news, apps,
 * ads, help items, hot words, search results, award amounts and the newest version come from
 * data files. Answers are {code, message, data} with code 200 on success; money is in fen.
 */
class AppApi {
    static final String AWARD_SALT = "SIGN_SALT_PLACEHOLDER";
    static final String LOGIN_SALT = "YOUR_SIGN_SALT";

    static class User {
        String id, phone = "", platform = "", sso, nick = "", head = "", birthday = "", wechatId = "", inviter = "";
        int sex, balance, earned;
    }

    final List<User> users = new ArrayList<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, Object[]> tasks = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Random random = new Random();

    static void register(StubServer server) {
        AppApi api = new AppApi();
        String p = "/mzqk/";
        server.route(p + "user/sms", api::sms);
        server.route(p + "user/login", api::login);
        server.route(p + "user/login3", api::loginThree);
        server.route(p + "user/bind/sms", api::bindSms);
        server.route(p + "user/bind", api::bind);
        server.route(p + "user/invite", api::invite);
        server.route(p + "user/info", r -> api.signedIn(r, u -> ok(profile(u))));
        server.route(p + "user/info/save", api::saveInfo);
        server.route(p + "user/friends", r -> api.signedIn(r, u -> ok(one("array", api.students(u, false)))));
        server.route(p + "user/students", r -> api.signedIn(r, u -> ok(api.students(u, true))));
        server.route(p + "money/award", api::award);
        server.route(p + "money/start", api::startTask);
        server.route(p + "money/reward", r -> api.endTask(r, true));
        server.route(p + "money/quit", r -> api.endTask(r, false));
        server.route(p + "money/withdraw", api::withdraw);
        server.route(p + "money/duiba", r -> api.signedIn(r, u -> TasksApi.duiba(u.sso, u.balance)));
        server.route(p + "help/list", r -> ok(one("helpList", data("helps.json"))));
        server.route(p + "help/submit", api::submitHelp);
        server.route(p + "help/feedbacks", api::feedbacks);
        server.route(p + "news/list", AppApi::newsList);
        server.route(p + "news/detail", AppApi::newsDetail);
        server.route(p + "search/list", r -> ok(one("list", page(search(r.param("q")), r.intParam("p", 1), r.intParam("num", 10)))));
        server.route(p + "app/list", r -> ok(page(filter(data("apps.json"), "type", r.param("type")), r.intParam("id", 1), r.intParam("num", 20))));
        server.route(p + "app/channel", AppApi::channel);
        server.route(p + "app/update", AppApi::update);
        server.route(p + "ad/list", r -> ok(one("ads", filter(data("ads.json"), "type", r.param("ad_type")))));
        server.route(p + "ad/own", r -> ok(one("list", data("myads.json"))));
        server.route("/ad/expose", r -> TasksApi.track("expose:" + r.param("id")));
        server.route("/ad/click", r -> TasksApi.track("click:" + r.param("id")));
        server.route("/rest", AppApi::hotWords);
        server.route("/s", AppApi::searchPage);
    }

    interface SignedIn {
        Object handle(User user) throws Exception;
    }

    // ---- accounts

    Object sms(StubServer.Request r) {
        return sendCode(r.param("phone"));
    }

    Object sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "请填写正确手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        StubServer.log("SMS to " + phone + ": 验证码 " + code);
        return ok(new LinkedHashMap<>());
    }

    boolean takeCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    Object login(StubServer.Request r) {
        String phone = r.param("phone");
        if (!takeCode(phone, r.param("code"))) {
            return fail(400, "验证码错误");
        }
        User user = find(u -> u.phone.equals(phone));
        boolean newbie = user == null;
        if (newbie) {
            user = newUser();
            user.phone = phone;
        }
        return ok(signIn(user, newbie));
    }

    Object loginThree(StubServer.Request r) throws Exception {
        String platform = r.param("platform") + ":" + r.param("openid");
        if (r.param("openid").isEmpty() || !md5(LOGIN_SALT + r.param("platform") + r.param("openid")).equals(r.param("sign"))) {
            return fail(403, "签名错误");
        }
        User user = find(u -> u.platform.equals(platform));
        boolean newbie = user == null;
        if (newbie) {
            user = newUser();
            user.platform = platform;
            user.nick = r.param("nick");
            user.head = r.param("head");
        }
        return ok(signIn(user, newbie));
    }

    Object bindSms(StubServer.Request r) throws Exception {
        return signedIn(r, u -> phoneTaken(u, r.param("phone")) ? fail(409, "该手机号已绑定其他账号") : sendCode(r.param("phone")));
    }

    Object bind(StubServer.Request r) throws Exception {
        return signedIn(r, u -> {
            String phone = r.param("phone");
            if (phoneTaken(u, phone)) {
                return fail(409, "该手机号已绑定其他账号");
            }
            if (!takeCode(phone, r.param("code"))) {
                return fail(400, "验证码错误");
            }
            String refused = r.param("yqm").isEmpty() ? null : setInviter(u, r.param("yqm"));
            if (refused != null) {
                return fail(400, refused);
            }
            u.phone = phone;
            return ok(new LinkedHashMap<>());
        });
    }

    Object invite(StubServer.Request r) throws Exception {
        return signedIn(r, u -> {
            String refused = setInviter(u, r.param("yqm"));
            return refused == null ? ok(new LinkedHashMap<>()) : fail(400, refused);
        });
    }

    /** An invite code is the inviter's user id; null when set, else why it was refused. */
    String setInviter(User user, String code) {
        if (!user.inviter.isEmpty()) {
            return "已填写过邀请码";
        }
        if (code.equals(user.id) || find(u -> u.id.equals(code)) == null) {
            return "邀请码无效";
        }
        user.inviter = code;
        return null;
    }

    Object saveInfo(StubServer.Request r) throws Exception {
        return signedIn(r, u -> {
            if (!r.param("phone").isEmpty() && phoneTaken(u, r.param("phone"))) {
                return fail(409, "该手机号已绑定其他账号");
            }
            u.phone = r.param("phone").isEmpty() ? u.phone : r.param("phone");
            u.birthday = r.param("birthday").isEmpty() ? u.birthday : r.param("birthday");
            u.head = r.param("head").isEmpty() ? u.head : r.param("head");
            u.wechatId = r.param("wechatId").isEmpty() ? u.wechatId : r.param("wechatId");
            u.sex = r.intParam("sex", u.sex);
            return ok(profile(u));
        });
    }

    /** This user's apprentices (the users whose invite code is this user's id). */
    List<Map<String, Object>> students(User user, boolean byEarnings) {
        List<User> found = new ArrayList<>();
        for (User u : users) {
            if (u.inviter.equals(user.id)) {
                found.add(u);
            }
        }
        if (byEarnings) {
            found.sort(Comparator.comparingInt((User u) -> u.earned).reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : found) {
            Map<String, Object> student = new LinkedHashMap<>();
            student.put("follower", u.nick.isEmpty() ? "用户" + u.id : u.nick);
            student.put("userPhone", u.phone.isEmpty() ? "" : u.phone.substring(0, 3) + "****" + u.phone.substring(7));
            student.put("money", u.earned);
            list.add(student);
        }
        return list;
    }

    static Map<String, Object> profile(User u) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("birthday", u.birthday);
        map.put("phone", u.phone);
        map.put("head", u.head);
        map.put("wechatId", u.wechatId);
        map.put("sex", u.sex);
        map.put("follower", u.nick);
        map.put("money", u.balance);
        return map;
    }

    // ---- money

    Object award(StubServer.Request r) throws Exception {
        return signedIn(r, u -> {
            String type = r.param("ty");
            if (!md5(AWARD_SALT + u.id + type).equals(r.param("m"))) {
                return fail(403, "签名错误");
            }
            JsonElement amount = awards().get(type);
            if (amount == null) {
                return fail(400, "无此奖励");
            }
            u.balance += amount.getAsInt();
            u.earned += amount.getAsInt();
            return ok(one("m", amount.getAsInt()));
        });
    }

    /** The user, type and day of each task started: one task of a type a day. */
    final List<String> started = new ArrayList<>();

    Object startTask(StubServer.Request r) throws Exception {
        return signedIn(r, u -> {
            if (awards().get(r.param("type")) == null) {
                return fail(400, "无此任务");
            }
            String day = u.id + ":" + r.param("type") + ":" + java.time.LocalDate.now();
            if (started.contains(day)) {
                return fail(403, "今天的赚钱机会已用完");
            }
            started.add(day);
            String token = md5(u.id + ":" + r.param("type") + ":" + UUID.randomUUID());
            tasks.put(token, new Object[]{u, r.param("type")});
            return ok(one("wMd5", token));
        });
    }

    Object endTask(StubServer.Request r, boolean reward) throws Exception {
        return signedIn(r, u -> {
            Object[] task = tasks.get(r.param("wMd5"));
            if (task == null || task[0] != u) {
                return fail(404, "任务不存在");
            }
            tasks.remove(r.param("wMd5"));
            if (reward) {
                int amount = awards().get((String) task[1]).getAsInt();
                u.balance += amount;
                u.earned += amount;
            }
            return ok(one("sso", u.sso));
        });
    }

    Object withdraw(StubServer.Request r) throws Exception {
        return signedIn(r, u -> {
            int money = r.intParam("money", 0);
            if (money <= 0 || r.param("name").isEmpty() || r.param("account").isEmpty()) {
                return fail(400, "请填写提现金额、姓名和支付宝账号");
            }
            if (u.phone.isEmpty()) {
                return ok(one("needBindPhone", 1));
            }
            if (money > u.balance) {
                return fail(403, "余额不足");
            }
            u.balance -= money;
            StubServer.log("withdrawal of " + money + " fen by " + u.id + " to " + r.param("account"));
            return ok(one("needBindPhone", 0));
        });
    }

    // ---- help and feedback

    Object submitHelp(StubServer.Request r) {
        if (r.param("content").trim().isEmpty()) {
            return fail(400, "请填写反馈内容");
        }
        User u = find(x -> x.sso.equals(r.param("sso")));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("i", feedback.size() + 1);
        item.put("title", r.param("content"));
        item.put("content", "联系方式：" + r.param("phone") + " " + r.param("mail"));
        item.put("uid", u == null ? "" : u.id);
        feedback.add(item);
        return ok(new LinkedHashMap<>());
    }

    Object feedbacks(StubServer.Request r) throws Exception {
        return signedIn(r, u -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> item : feedback) {
                if (u.id.equals(item.get("uid"))) {
                    mine.add(item);
                }
            }
            return ok(one("helpList", mine));
        });
    }

    // ---- content from data files

    static Object newsList(StubServer.Request r) throws Exception {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", page(filter(data("news.json"), "category", r.param("category")), r.intParam("p", 1), r.intParam("num", 10)));
        page.put("ads", filter(data("ads.json"), "type", "news"));
        return ok(page);
    }

    static Object newsDetail(StubServer.Request r) throws Exception {
        JsonArray found = filter(data("news.json"), "i", r.param("id"));
        return found.size() == 0 ? fail(404, "文章不存在") : ok(found.get(0));
    }

    static Object channel(StubServer.Request r) throws Exception {
        for (JsonElement app : data("apps.json")) {
            JsonObject o = app.getAsJsonObject();
            if (o.has("channels") && o.getAsJsonArray("channels").contains(new JsonPrimitive(r.param("c"))) && !o.get("pkg").getAsString().equals(r.param("p"))) {
                return ok(o);
            }
        }
        return ok(one("url", ""));
    }

    static Object update(StubServer.Request r) throws Exception {
        JsonObject newest = JsonParser.parseString(StubServer.data("update.json")).getAsJsonObject();
        return r.intParam("v", 0) < newest.get("version").getAsInt() ? ok(newest) : fail(304, "已经是最新版本");
    }

    static Object hotWords(StubServer.Request r) throws Exception {
        if (!r.param("method").equals("tools.hot")) {
            return fail(400, "unknown method");
        }
        return slice(data("hotwords.json"), r.intParam("start", 1) - 1, r.intParam("num", 10));
    }

    static Object searchPage(StubServer.Request r) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><title>" + r.param("q") + " - 搜索</title></head><body>");
        for (JsonElement hit : search(r.param("q"))) {
            JsonObject o = hit.getAsJsonObject();
            html.append("<p><a href=\"").append(o.get("u").getAsString()).append("\">").append(o.get("n").getAsString()).append("</a></p>");
        }
        return html.append("</body></html>").toString();
    }

    static JsonArray search(String q) throws Exception {
        JsonArray hits = new JsonArray();
        for (JsonElement item : data("search.json")) {
            if (!q.trim().isEmpty() && item.getAsJsonObject().toString().contains(q.trim())) {
                hits.add(item);
            }
        }
        return hits;
    }

    // ---- helpers

    User newUser() {
        User user = new User();
        user.id = String.valueOf(10001 + users.size());
        users.add(user);
        return user;
    }

    Map<String, Object> signIn(User user, boolean newbie) {
        user.sso = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("user", one("u", user.id));
        map.put("sso", user.sso);
        map.put("newbie", newbie ? 1 : 0);
        return map;
    }

    boolean phoneTaken(User user, String phone) {
        User owner = find(u -> u.phone.equals(phone));
        return owner != null && owner != user;
    }

    User find(java.util.function.Predicate<User> test) {
        for (User u : users) {
            if (test.test(u)) {
                return u;
            }
        }
        return null;
    }

    Object signedIn(StubServer.Request r, SignedIn handler) throws Exception {
        User user = r.param("sso").isEmpty() ? null : find(u -> r.param("sso").equals(u.sso));
        return user == null ? fail(401, "请先登录") : handler.handle(user);
    }

    static JsonObject awards() throws Exception {
        return JsonParser.parseString(StubServer.data("awards.json")).getAsJsonObject();
    }

    static JsonArray data(String name) throws Exception {
        return JsonParser.parseString(StubServer.data(name)).getAsJsonArray();
    }

    /** The items whose field equals value (all when value is empty). */
    static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (value.isEmpty() || v != null && v.getAsString().equals(value)) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** Page number page (from 1) of num items. */
    static List<JsonElement> page(JsonArray items, int page, int num) {
        return slice(items, (page - 1) * num, num);
    }

    static List<JsonElement> slice(JsonArray items, int from, int num) {
        List<JsonElement> list = new ArrayList<>();
        for (int i = Math.max(0, from); i < items.size() && list.size() < num; i++) {
            list.add(items.get(i));
        }
        return list;
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> map = fail(200, "ok");
        map.put("data", data);
        return map;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        return map;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
