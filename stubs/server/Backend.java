// Stands in for the backend's services 11 (content) and 12 (users): the endpoints' work on the seed data and the app's changes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One instance = one fresh copy of server/seed.json plus everything the app changed since. Every call is synchronized.
 * URLs in the seed that start with /files/ or /h5/ are made absolute against this server.
 */
final class Backend {
    /** service 11 api codes (utils/AppConfig names some of them) */
    static final int[] APIS_11 = {1101, 1102, 1103, 1104, 1105, 1107, 1109, 1110, 1111, 1112, 1114, 1115, 1116, 1117,
            2001, 2002, 2003, 2004, 2005, 2006, 3001, 3002, 3005, 4001, 5001, 5002, 5003, 5021, 5022, 5023, 5024,
            6001, 6002, 6003, 7001, 8001, 8002, 8003};
    static final int[] APIS_12 = {1201, 1205, 1207, 1208, 1209, 1210, 1211, 1216, 1217, 1218, 1219, 1220, 1221, 1222};
    /** calls that need a valid token (otherwise code 401): those every caller sends with a token */
    private static final Set<Integer> TOKEN_11 = new HashSet<>(Arrays.asList(1101, 1104, 1107, 1109, 1111,
            2002, 2003, 2004, 2006, 3001, 3002, 3005, 5002, 5003, 6001, 6003, 8001, 8002, 8003));
    private static final Set<Integer> TOKEN_12 = new HashSet<>(Arrays.asList(1207, 1208, 1210, 1211, 1217, 1219, 1222));
    private static final int PAGE = 10;

    static final class Result {
        final boolean success;
        final int code;
        final String message;
        final String data;

        private Result(boolean success, int code, String message, String data) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Result ok(String data) {
            return new Result(true, 200, "成功", data);
        }

        static Result ok(JsonElement data) {
            return ok(data.toString());
        }

        static Result fail(int code, String message) {
            return new Result(false, code, message, null);
        }
    }

    private static final class User {
        int userId;
        String account = "";
        String password = "";
        String phone = "";
        String userName = "";
        String avatar = "";
        String qq = "";
        String wx = "";
        int role;
        final Set<Integer> bookCollects = new LinkedHashSet<>();
        final Set<Integer> weikeCollects = new LinkedHashSet<>();
        final Map<Integer, String> scans = new LinkedHashMap<>();
        final List<JsonObject> purchases = new ArrayList<>();
        final Set<Integer> noticesRead = new HashSet<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> weikes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> ebooks = new LinkedHashMap<>();
    private final Map<String, JsonObject> codes = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Set<String> expiredTokens = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonElement> usageLogs = new ArrayList<>();
    private int nextUserId = 1;
    private int nextFeedId = 1;

    Backend(String base) {
        this.base = base;
        String text;
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("server/seed.json")) {
            if (in == null) throw new IllegalStateException("server/seed.json is not on the class path");
            text = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed = JsonParser.parseString(text.replace("\"/files/", "\"" + base + "/files/")
                .replace("\"/h5/", "\"" + base + "/h5/")).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("books")) books.put(id(e, "bookId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("weikes")) weikes.put(id(e, "weikeId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("ebooks")) ebooks.put(id(e, "ebookId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("activationCodes")) codes.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("expiredTokens")) expiredTokens.add(e.getAsString());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = o.get("userId").getAsInt();
            u.account = o.get("account").getAsString();
            u.password = o.get("password").getAsString();
            u.phone = o.get("phone").getAsString();
            u.userName = o.get("userName").getAsString();
            u.avatar = o.get("avatar").getAsString();
            u.qq = o.get("qq").getAsString();
            u.wx = o.get("wx").getAsString();
            u.role = o.get("role").getAsInt();
            for (JsonElement t : o.getAsJsonArray("tokens")) tokens.put(t.getAsString(), u.userId);
            for (JsonElement b : o.getAsJsonArray("bookCollects")) u.bookCollects.add(b.getAsInt());
            for (JsonElement b : o.getAsJsonArray("weikeCollects")) u.weikeCollects.add(b.getAsInt());
            for (JsonElement s : o.getAsJsonArray("scans")) u.scans.put(id(s, "bookId"), s.getAsJsonObject().get("date").getAsString());
            for (JsonElement p : o.getAsJsonArray("purchases")) u.purchases.add(p.getAsJsonObject());
            for (JsonElement n : o.getAsJsonArray("noticesRead")) u.noticesRead.add(n.getAsInt());
            users.put(u.userId, u);
            nextUserId = Math.max(nextUserId, u.userId + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("feedback")) {
            feedback.add(e.getAsJsonObject());
            nextFeedId = Math.max(nextFeedId, id(e, "feedId") + 1);
        }
    }

    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** AppConfig.getConfig: services 11 and 12, every api code, addresses on this server. */
    synchronized Result config() {
        JsonArray services = new JsonArray();
        services.add(service(11, APIS_11));
        services.add(service(12, APIS_12));
        JsonObject config = new JsonObject();
        config.add("services", services);
        return Result.ok(config);
    }

    private JsonObject service(int code, int[] apis) {
        JsonObject service = new JsonObject();
        service.addProperty("serviceCode", code);
        service.addProperty("serviceAddr", base + "/" + code);
        JsonArray list = new JsonArray();
        for (int api : apis) {
            JsonObject o = new JsonObject();
            o.addProperty("apiCode", api);
            o.addProperty("apiAddr", api == 1117 ? "1117/{recId}" : String.valueOf(api));
            list.add(o);
        }
        service.add("apis", list);
        return service;
    }

    /** null = no such endpoint (HTTP 404). */
    synchronized Result call(int service, int api, String arg, Params p, String token, String ver) {
        User user = token == null ? null : users.get(tokens.get(token));
        boolean needsToken = service == 11 ? TOKEN_11.contains(api) : TOKEN_12.contains(api);
        if (service == 11 && contains(APIS_11, api) || service == 12 && contains(APIS_12, api)) {
            if (needsToken && user == null) {
                return Result.fail(401, token != null && expiredTokens.contains(token) ? "登录已过期，请重新登录" : "请先登录");
            }
            return service == 11 ? content(api, arg, p, user, ver) : account(api, arg, p, user, token);
        }
        return null;
    }

    // ---------------------------------------------------------------- service 11

    private Result content(int api, String arg, Params p, User user, String ver) {
        switch (api) {
            case 1101: { // book detail
                JsonObject book = books.get(p.num("bookId", -1));
                return book == null ? Result.fail(404, "图书不存在") : Result.ok(bookDetail(book, user));
            }
            case 1102: { // recommended books: same stage first, then the rest
                int bookId = p.num("bookId", 0);
                JsonObject self = books.get(bookId);
                int stage = self == null ? -1 : self.get("stage").getAsInt();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : books.values()) {
                    if (id(b, "bookId") != bookId && published(b)) list.add(b);
                }
                list.sort(Comparator.comparingInt(b -> b.get("stage").getAsInt() == stage ? 0 : 1));
                return Result.ok(bookItems(list, user));
            }
            case 1103: { // books by type (area / primary school), optional stage, edition, grade
                String stage = p.str("stage");
                int edition = p.num("edition", -1);
                int grade = p.num("grade", -1);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : books.values()) {
                    if (!published(b) || !p.str("bookType").equals(b.get("bookType").getAsString())) continue;
                    if (!stage.isEmpty() && !stage.equals(b.get("stage").getAsString())) continue;
                    if (edition > 0 && edition != b.get("editionId").getAsInt()) continue;
                    if (grade > 0 && grade != b.get("grade").getAsInt()) continue;
                    list.add(b);
                }
                JsonArray out = new JsonArray();
                for (JsonObject b : page(list, p.num("skip", 0), p.num("take", PAGE))) {
                    JsonObject o = bookItem(b, user);
                    o.add("editionId", b.get("editionId"));
                    out.add(o);
                }
                return Result.ok(out);
            }
            case 1104: { // ISBN -> book id; records the scan
                String isbn = p.str("isbn");
                for (JsonObject b : books.values()) {
                    if (isbn.equals(b.get("isbn").getAsString())) {
                        int bookId = id(b, "bookId");
                        user.scans.remove(bookId);
                        user.scans.put(bookId, now());
                        return Result.ok(String.valueOf(bookId));
                    }
                }
                return Result.fail(404, "未找到该条码对应的图书");
            }
            case 1105: // editions
                return Result.ok(seed.getAsJsonArray("editions"));
            case 1107: { // collected books
                return Result.ok(bookItems(page(byIds(books, user.bookCollects, true), p.num("skip", 0), p.num("take", PAGE)), user));
            }
            case 1109: { // scanned books, newest first when order is "date", else by name
                List<Map.Entry<Integer, String>> scans = new ArrayList<>(user.scans.entrySet());
                if ("date".equals(p.str("order"))) {
                    scans.sort((a, b) -> b.getValue().compareTo(a.getValue()));
                } else {
                    scans.sort(Comparator.comparing(e -> books.get(e.getKey()).get("bookName").getAsString()));
                }
                JsonArray out = new JsonArray();
                int skip = p.num("skip", 0);
                int limit = p.num("limit", 0) > 0 ? p.num("limit", 0) : 12; // the app sends 0 for the server's page
                for (int i = skip; i < scans.size() && i < skip + limit; i++) {
                    JsonObject o = bookItem(books.get(scans.get(i).getKey()), user);
                    o.addProperty("date", scans.get(i).getValue());
                    out.add(o);
                }
                return Result.ok(out);
            }
            case 1110: { // play count
                JsonObject book = books.get(p.num("bookId", -1));
                if (book == null) return Result.fail(404, "图书不存在");
                book.addProperty("playCount", String.valueOf(book.get("playCount").getAsInt() + 1));
                return Result.ok("true");
            }
            case 1111: // (un)collect books
                return collect(p, user.bookCollects, books);
            case 1112: { // search: type 1 books, 2 micro-courses
                String key = p.str("key").toLowerCase();
                JsonArray out = new JsonArray();
                List<JsonObject> hits = new ArrayList<>();
                boolean isBook = !"2".equals(p.str("type"));
                for (JsonObject o : (isBook ? books : weikes).values()) {
                    String name = o.get(isBook ? "bookName" : "weikeName").getAsString();
                    if (published(o) && (name.toLowerCase().contains(key) || o.get("author").getAsString().contains(key))) hits.add(o);
                }
                for (JsonObject o : page(hits, p.num("skip", 0), PAGE)) {
                    JsonObject item = new JsonObject();
                    String id = o.get(isBook ? "bookId" : "weikeId").getAsString();
                    item.addProperty("id", id);
                    item.addProperty(isBook ? "bookId" : "weikeId", id);
                    item.addProperty("name", o.get(isBook ? "bookName" : "weikeName").getAsString());
                    item.addProperty("author", o.get("author").getAsString());
                    item.add("price", o.get("price"));
                    item.add("coverUrl", o.get("coverUrl"));
                    item.add("coverFileUrl", o.get("coverUrl"));
                    item.addProperty("playCount", o.get("playCount").getAsInt());
                    item.add("isPublish", o.get("isPublish"));
                    out.add(item);
                }
                return Result.ok(out);
            }
            case 1114: { // one section's books, filtered, paged (pageIndex from 1)
                int recId = parseInt(arg, -1);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : recommendations(recId)) {
                    JsonObject b = r.get("recCType").getAsInt() == 0 ? null : books.get(id(r, "relatedId"));
                    if (b == null || !published(b)) continue;
                    if (p.num("versionId", 0) > 0 && p.num("versionId", 0) != b.get("editionId").getAsInt()) continue;
                    if (p.num("gradeId", 0) > 0 && p.num("gradeId", 0) != b.get("grade").getAsInt()) continue;
                    if (p.num("stage", 0) > 0 && p.num("stage", 0) != b.get("stage").getAsInt()) continue;
                    if (p.num("volumne", 0) > 0 && p.num("volumne", 0) != b.get("term").getAsInt()) continue;
                    list.add(b);
                }
                int size = Math.max(1, p.num("pageSize", 15));
                int index = Math.max(1, p.num("pageIndex", 1));
                return Result.ok(bookItems(page(list, (index - 1) * size, size), user));
            }
            case 1115: // recommendation sections
                return Result.ok(seed.getAsJsonArray("recommendTypes"));
            case 1116: // all recommended content
                return Result.ok(recommendItems(recommendations(-1)));
            case 1117: // one section's content ("1117/{recId}")
                return Result.ok(recommendItems(recommendations(parseInt(arg, -1))));
            case 2001: { // micro-courses by period and grade
                int stage = p.num("stage", 0);
                int grade = p.num("grade", 0);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject w : weikes.values()) {
                    if (!published(w)) continue;
                    if (stage > 0 && stage != w.get("stage").getAsInt()) continue;
                    if (grade > 0 && grade != w.get("grade").getAsInt()) continue;
                    list.add(w);
                }
                return Result.ok(weikeItems(page(list, p.num("skip", 0), p.num("take", PAGE)), user));
            }
            case 2002: { // micro-course detail
                JsonObject w = weikes.get(p.num("weikeId", -1));
                if (w == null) return Result.fail(404, "微课不存在");
                boolean bought = weikeBought(w, user);
                JsonObject o = new JsonObject();
                for (String f : new String[]{"weikeId", "weikeName", "playCount", "img", "price", "coverFileUrl", "remark", "author"}) {
                    o.add(f, w.get(f));
                }
                o.addProperty("isBuy", bought ? 1 : 0);
                o.addProperty("isCollect", user.weikeCollects.contains(id(w, "weikeId")) ? 1 : 0);
                JsonArray dir = new JsonArray();
                int i = 0;
                for (JsonElement e : w.getAsJsonArray("directory")) {
                    JsonObject d = e.getAsJsonObject().deepCopy();
                    d.addProperty("isView", bought || i++ == 0 ? 1 : 0); // the first lesson is a free preview
                    dir.add(d);
                }
                o.add("directory", dir);
                return Result.ok(o);
            }
            case 2003: { // PDFs: type 0 a book's texts (weikeId = book id), 1 a micro-course's courseware
                boolean course = "1".equals(p.str("type"));
                JsonObject owner = (course ? weikes : books).get(p.num("weikeId", -1));
                if (owner == null) return Result.fail(404, course ? "微课不存在" : "图书不存在");
                return Result.ok(owner.getAsJsonArray("pdfs"));
            }
            case 2004: // (un)collect micro-courses
                return collect(p, user.weikeCollects, weikes);
            case 2005: { // usage logs (a JSON array of LogBean)
                if (p.json == null || !p.json.isJsonArray()) return Result.fail(400, "日志格式错误");
                for (JsonElement e : p.json.getAsJsonArray()) usageLogs.add(e);
                for (JsonElement e : p.json.getAsJsonArray()) { // a play log counts as a play
                    if (e.isJsonObject() && e.getAsJsonObject().has("bookId") && books.containsKey(id(e, "bookId"))) {
                        JsonObject b = books.get(id(e, "bookId"));
                        int plays = e.getAsJsonObject().has("playCount") ? e.getAsJsonObject().get("playCount").getAsInt() : 0;
                        b.addProperty("playCount", String.valueOf(b.get("playCount").getAsInt() + plays));
                    }
                }
                return Result.ok("true");
            }
            case 2006: // collected micro-courses
                return Result.ok(weikeItems(page(byIds(weikes, user.weikeCollects, true), p.num("skip", 0), p.num("take", PAGE)), user));
            case 3001: { // create an order (never paid: WeChat pay is billing)
                int type = p.num("type", 0);
                int goodId = p.num("goodId", -1);
                JsonObject good = good(type, goodId);
                if (type == 4) { // a digital textbook is bought through its book's id
                    JsonArray digital = good == null ? null : good.getAsJsonArray("digitalTextbooks");
                    good = digital == null || digital.size() == 0 ? null : digital.get(0).getAsJsonObject();
                }
                if (good == null) return Result.fail(404, "商品不存在");
                String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (100000 + random.nextInt(900000));
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", orderNo);
                order.addProperty("userId", user.userId);
                order.addProperty("goodId", goodId);
                order.addProperty("type", type);
                order.add("price", good.get("price"));
                order.addProperty("payWay", p.str("payWay"));
                order.addProperty("remark", p.str("Remark"));
                order.addProperty("time", now());
                order.addProperty("paid", false);
                orders.put(orderNo, order);
                JsonObject wx = seed.getAsJsonObject("wxPay");
                JsonObject pay = new JsonObject();
                pay.addProperty("orderNo", orderNo);
                pay.add("partnerid", wx.get("partnerid"));
                pay.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
                pay.add("package", wx.get("package"));
                pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", md5(pay.toString()));
                return Result.ok(pay);
            }
            case 3002: { // confirm an order: it is never paid here
                String orderNo = ServerCipher.aesDecrypt(p.str("orderNo"));
                JsonObject order = orders.get(orderNo == null ? p.str("orderNo") : orderNo);
                if (order == null || order.get("userId").getAsInt() != user.userId) return Result.fail(404, "订单不存在");
                return Result.fail(402, "订单未支付");
            }
            case 3005: { // purchased goods
                List<JsonObject> list = new ArrayList<>(user.purchases);
                list.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
                JsonArray out = new JsonArray();
                for (JsonObject g : page(list, p.num("skip", 0), PAGE)) out.add(goodsItem(g));
                return Result.ok(out);
            }
            case 4001: { // banners and the splash ad
                JsonArray out = new JsonArray();
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("propaganda")) list.add(e.getAsJsonObject());
                list.sort((a, b) -> id(b, "proId") - id(a, "proId"));
                for (JsonObject o : list) out.add(o);
                return Result.ok(out);
            }
            case 5001:
            case 5002: { // e-book price / info
                JsonObject e = ebooks.get(p.num("ebookId", -1));
                return e == null ? Result.fail(404, "电子书不存在") : Result.ok(e);
            }
            case 5003: { // is the e-book bought
                JsonObject e = ebooks.get(p.num("ebookId", -1));
                return Result.ok(String.valueOf(e != null && ebookBought(e, user)));
            }
            case 5021:
            case 5022:
            case 5023:
            case 5024: { // digital textbook: e-book pages, walkman, animations, courseware
                JsonObject d = seed.getAsJsonObject("digital").getAsJsonObject(p.str("bookID"));
                if (d == null) return Result.fail(404, "该书暂无数字课本资源");
                String part = api == 5021 ? "ebook" : api == 5022 ? "walkman" : api == 5023 ? "animations" : "coursewares";
                return Result.ok(d.get(part));
            }
            case 6001: { // activate a code
                JsonObject code = codes.get(arg == null ? "" : arg.trim());
                if (code == null) return Result.fail(404, "激活码错误");
                if (code.has("usedBy") && code.get("usedBy").getAsInt() != user.userId) return Result.fail(409, "激活码已被使用");
                code.addProperty("usedBy", user.userId);
                code.addProperty("usedTime", now());
                return Result.ok("true");
            }
            case 6002: { // what a code activates
                JsonObject code = codes.get(arg == null ? "" : arg.trim());
                if (code == null) return Result.fail(404, "激活码错误");
                JsonObject book = books.get(id(code, "bookId"));
                JsonObject o = new JsonObject();
                o.add("bookName", book.get("bookName"));
                o.add("bookId", book.get("bookId"));
                o.add("coverUrl", book.get("coverUrl"));
                o.add("resources", code.get("resources"));
                return Result.ok(o);
            }
            case 6003: { // activated books
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : codes.values()) {
                    if (c.has("usedBy") && c.get("usedBy").getAsInt() == user.userId) list.add(books.get(id(c, "bookId")));
                }
                return Result.ok(bookItems(list, user));
            }
            case 7001: // privacy policy version
                return Result.ok(seed.getAsJsonObject("privacy"));
            case 8001: { // notices, newest first, with the read flag
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("notices")) list.add(e.getAsJsonObject());
                list.sort((a, b) -> b.get("showTime").getAsString().compareTo(a.get("showTime").getAsString()));
                int size = Math.max(1, p.num("pageSize", 20));
                JsonArray out = new JsonArray();
                for (JsonObject n : page(list, (Math.max(1, p.num("pageIndex", 1)) - 1) * size, size)) {
                    JsonObject o = n.deepCopy();
                    o.addProperty("flag", user.noticesRead.contains(id(n, "notId")));
                    out.add(o);
                }
                return Result.ok(out);
            }
            case 8002: { // mark a notice read
                int notId = p.num("notId", -1);
                for (JsonElement e : seed.getAsJsonArray("notices")) {
                    if (id(e, "notId") == notId) {
                        user.noticesRead.add(notId);
                        return Result.ok("true");
                    }
                }
                return Result.fail(404, "通知不存在");
            }
            case 8003: { // unread notices
                int unread = 0;
                for (JsonElement e : seed.getAsJsonArray("notices")) {
                    if (!user.noticesRead.contains(id(e, "notId"))) unread++;
                }
                return Result.ok(String.valueOf(unread));
            }
            default:
                return null;
        }
    }

    private JsonObject bookDetail(JsonObject book, User user) {
        int bookId = id(book, "bookId");
        JsonObject o = book.deepCopy();
        for (String internal : new String[]{"stage", "term", "bookType", "isbn", "pdfs"}) o.remove(internal);
        JsonObject code = activation(bookId, user);
        o.addProperty("isBuy", bookBought(book, user) ? 1 : 0);
        o.addProperty("isCollect", user != null && user.bookCollects.contains(bookId) ? 1 : 0);
        o.addProperty("isScan", user != null && user.scans.containsKey(bookId) ? 1 : 0);
        o.addProperty("isActivation", code != null);
        if (code != null) {
            JsonObject activation = new JsonObject();
            activation.add("code", code.get("code"));
            activation.add("resources", code.get("resources"));
            o.add("activation", activation);
        }
        JsonObject ebook = ebooks.get(book.get("ebookId").getAsInt());
        o.addProperty("isEbookBuy", ebook != null && ebookBought(ebook, user) ? 1 : 0);
        o.addProperty("isDigitalBookBuy", purchased(user, 4, bookId) || hasResource(code, 6) ? 1 : 0);
        return o;
    }

    private JsonArray bookItems(List<JsonObject> list, User user) {
        JsonArray out = new JsonArray();
        for (JsonObject b : list) out.add(bookItem(b, user));
        return out;
    }

    /** A book in a list (BookInfo / BookBean fields; no editionId: BookInfo would take it for the book id). */
    private JsonObject bookItem(JsonObject b, User user) {
        JsonObject o = new JsonObject();
        o.add("bookId", b.get("bookId"));
        o.add("bookName", b.get("bookName"));
        o.add("title", b.get("bookName"));
        o.add("author", b.get("author"));
        o.add("coverUrl", b.get("coverUrl"));
        o.add("imgurl", b.get("coverUrl"));
        o.add("price", b.get("price"));
        o.add("grade", b.get("grade"));
        o.add("gradeType", b.get("gradeType"));
        o.add("isPublish", b.get("isPublish"));
        o.add("classifies", b.get("classifies"));
        o.addProperty("playcount", b.get("playCount").getAsInt());
        o.add("playCount", b.get("playCount"));
        o.addProperty("isBuy", bookBought(b, user) ? 1 : 0);
        return o;
    }

    private JsonArray weikeItems(List<JsonObject> list, User user) {
        JsonArray out = new JsonArray();
        for (JsonObject w : list) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"weikeId", "weikeName", "coverUrl", "price", "playCount", "isPublish", "author"}) o.add(f, w.get(f));
            o.add("id", w.get("weikeId"));
            o.addProperty("weikeNum", w.getAsJsonArray("directory").size());
            o.addProperty("isBuy", weikeBought(w, user) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> recommendations(int recId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("recommendContent")) {
            if (recId < 0 || id(e, "recId") == recId) list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt((JsonObject r) -> id(r, "recId")).thenComparingInt(r -> id(r, "seq")));
        return list;
    }

    /** RecommendBean / BookInfo items: the related book or micro-course (recCType 0) joined in; unpublished ones left out. */
    private JsonArray recommendItems(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject r : list) {
            boolean course = r.get("recCType").getAsInt() == 0;
            JsonObject target = (course ? weikes : books).get(id(r, "relatedId"));
            if (target == null || !published(target)) continue;
            JsonObject o = r.deepCopy();
            o.add("title", target.get(course ? "weikeName" : "bookName"));
            o.add("imgurl", target.get("coverUrl"));
            o.addProperty("playcount", target.get("playCount").getAsInt());
            o.add("price", target.get("price"));
            if (!course) {
                o.add("bookId", target.get("bookId"));
                o.add("bookName", target.get("bookName"));
                o.add("grade", target.get("grade"));
                o.add("gradeType", target.get("gradeType"));
                o.add("classifies", target.get("classifies"));
            }
            out.add(o);
        }
        return out;
    }

    private JsonObject goodsItem(JsonObject g) {
        int type = g.get("type").getAsInt();
        JsonObject good = good(type, g.get("goodId").getAsInt());
        JsonObject o = g.deepCopy();
        if (good != null) {
            // an e-book shows its book's author, cover and state
            JsonObject shown = type == 3 && books.containsKey(id(good, "bookId")) ? books.get(id(good, "bookId")) : good;
            o.add("goodName", good.get(type == 2 ? "weikeName" : "bookName"));
            o.add("author", shown.get("author"));
            o.add("coverFileId", shown.get("coverUrl"));
            o.addProperty("price", good.get("price").getAsString());
            o.add("isPublish", shown.get("isPublish"));
            o.addProperty("ebookId", good.has("ebookId") ? good.get("ebookId").getAsInt() : 0);
            o.add("bookClassifyIds", shown.get("classifies"));
        }
        return o;
    }

    /** type 1 book, 2 micro-course, 3 e-book, 4 digital textbook (goodId = its book). */
    private JsonObject good(int type, int goodId) {
        switch (type) {
            case 1:
            case 4:
                return books.get(goodId);
            case 2:
                return weikes.get(goodId);
            case 3:
                return ebooks.get(goodId);
            default:
                return null;
        }
    }

    private Result collect(Params p, Set<Integer> collection, Map<Integer, JsonObject> items) {
        boolean add = "1".equals(p.str("isCollect"));
        List<Integer> ids = new ArrayList<>();
        for (String id : p.str("ids").split(",")) {
            int value = parseInt(id.trim(), -1);
            if (!items.containsKey(value)) return Result.fail(404, "内容不存在");
            ids.add(value);
        }
        if (add) collection.addAll(ids);
        else collection.removeAll(ids);
        return Result.ok("true");
    }

    private boolean bookBought(JsonObject book, User user) {
        int bookId = id(book, "bookId");
        return purchased(user, 1, bookId) || activation(bookId, user) != null;
    }

    private boolean weikeBought(JsonObject w, User user) {
        return w.get("price").getAsDouble() <= 0 || purchased(user, 2, id(w, "weikeId"));
    }

    private boolean ebookBought(JsonObject ebook, User user) {
        return purchased(user, 3, id(ebook, "ebookId")) || hasResource(activation(id(ebook, "bookId"), user), 4);
    }

    private boolean purchased(User user, int type, int goodId) {
        if (user == null) return false;
        for (JsonObject g : user.purchases) {
            if (g.get("type").getAsInt() == type && g.get("goodId").getAsInt() == goodId) return true;
        }
        return false;
    }

    private JsonObject activation(int bookId, User user) {
        if (user == null) return null;
        for (JsonObject c : codes.values()) {
            if (id(c, "bookId") == bookId && c.has("usedBy") && c.get("usedBy").getAsInt() == user.userId) return c;
        }
        return null;
    }

    private static boolean hasResource(JsonObject code, int resource) {
        if (code == null) return false;
        for (JsonElement e : code.getAsJsonArray("resources")) if (e.getAsInt() == resource) return true;
        return false;
    }

    // ---------------------------------------------------------------- service 12

    private Result account(int api, String arg, Params p, User user, String token) {
        switch (api) {
            case 1201: // SMS code (logged, never sent)
                return sendSms(p.str("phone"));
            case 1221:
                return sendSms(arg != null ? arg.trim() : p.str("telephone"));
            case 1205: { // third-party login: unionid + platform (1 WeChat, 2 QQ)
                String unionid = p.str("unionid");
                String platform = p.str("platform");
                if (unionid.isEmpty() || !("1".equals(platform) || "2".equals(platform))) return Result.fail(400, "授权信息无效");
                for (User u : users.values()) {
                    if (unionid.equals("1".equals(platform) ? u.wx : u.qq)) return login(u, false);
                }
                User u = newUser();
                if ("1".equals(platform)) u.wx = unionid;
                else u.qq = unionid;
                return login(u, true);
            }
            case 1207: // user info
                return Result.ok(userInfo(user));
            case 1208: { // feedback
                String content = p.str("content");
                if (content.isEmpty()) return Result.fail(400, "反馈内容不能为空");
                JsonObject f = new JsonObject();
                f.addProperty("feedId", nextFeedId++);
                f.addProperty("userId", user.userId);
                f.addProperty("content", content);
                f.addProperty("isHandle", 0);
                f.addProperty("isRead", 0);
                f.addProperty("handleResult", "");
                feedback.add(f);
                return Result.ok("true");
            }
            case 1209: { // banners
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("banners")) list.add(e.getAsJsonObject());
                list.sort((a, b) -> id(b, "proId") - id(a, "proId"));
                JsonArray out = new JsonArray();
                for (JsonObject o : list) out.add(o);
                return Result.ok(out);
            }
            case 1210: { // my feedback
                JsonArray datas = new JsonArray();
                for (JsonObject f : feedback) {
                    if (f.get("userId").getAsInt() != user.userId) continue;
                    JsonObject o = f.deepCopy();
                    o.remove("userId");
                    datas.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("datas", datas);
                return Result.ok(o);
            }
            case 1211: { // mark a feedback answer read
                int id = p.num("id", -1);
                for (JsonObject f : feedback) {
                    if (id(f, "feedId") == id && f.get("userId").getAsInt() == user.userId) {
                        f.addProperty("isRead", 1);
                        return Result.ok("true");
                    }
                }
                return Result.fail(404, "反馈不存在");
            }
            case 1216: { // account (or phone) + password
                String account = p.str("account");
                for (User u : users.values()) {
                    if (!account.isEmpty() && (account.equals(u.account) || account.equals(u.phone))) {
                        return u.password.equals(p.str("password")) ? login(u, false) : Result.fail(400, "账号或密码错误");
                    }
                }
                return Result.fail(400, "账号或密码错误");
            }
            case 1217: { // bind a phone
                String phone = p.str("phone");
                if (!checkSms(phone, p.str("code"))) return Result.fail(400, "验证码错误");
                for (User u : users.values()) {
                    if (u != user && phone.equals(u.phone)) return Result.fail(409, "该手机号已绑定其他账号");
                }
                user.phone = phone;
                return Result.ok("true");
            }
            case 1218: // app version
                return Result.ok(seed.getAsJsonObject("version"));
            case 1219: { // delete the account and everything of it
                users.remove(user.userId);
                tokens.values().removeIf(id -> id == user.userId);
                feedback.removeIf(f -> f.get("userId").getAsInt() == user.userId);
                orders.values().removeIf(o -> o.get("userId").getAsInt() == user.userId);
                for (JsonObject c : codes.values()) {
                    if (c.has("usedBy") && c.get("usedBy").getAsInt() == user.userId) {
                        c.remove("usedBy");
                        c.remove("usedTime");
                    }
                }
                return Result.ok("true");
            }
            case 1220: { // phone + SMS code: signs in, or signs up a new user
                String phone = p.str("phone");
                if (!checkSms(phone, p.str("code"))) return Result.fail(400, "验证码错误");
                for (User u : users.values()) {
                    if (phone.equals(u.phone)) return login(u, false);
                }
                User u = newUser();
                u.phone = phone;
                return login(u, true);
            }
            case 1222: { // role: 1 student, 2 teacher
                int role = p.num("userRole", -1);
                if (role != 1 && role != 2) return Result.fail(400, "身份无效");
                user.role = role;
                return Result.ok("true");
            }
            default:
                return null;
        }
    }

    private Result sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) return Result.fail(400, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code + " (not sent)");
        return Result.ok("true");
    }

    /** A code is good once. */
    private boolean checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    private User newUser() {
        User u = new User();
        u.userId = nextUserId++;
        u.userName = "用户" + u.userId;
        users.put(u.userId, u);
        return u;
    }

    private Result login(User u, boolean isNew) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("isFeedBack", hasUnreadAnswer(u) ? 1 : 0);
        o.addProperty("isBind", u.phone.isEmpty() ? 0 : 1);
        o.addProperty("isNewUser", isNew ? 1 : 0);
        return Result.ok(o);
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("account", u.account);
        o.addProperty("userName", u.userName);
        o.addProperty("phone", u.phone);
        o.addProperty("avatar", u.avatar);
        o.addProperty("qq", u.qq);
        o.addProperty("wx", u.wx);
        o.addProperty("role", u.role);
        o.addProperty("isFeedBack", hasUnreadAnswer(u) ? 1 : 0);
        return o;
    }

    /** isFeedBack = 1 while an answered feedback of the user is unread. */
    private boolean hasUnreadAnswer(User u) {
        for (JsonObject f : feedback) {
            if (f.get("userId").getAsInt() == u.userId && f.get("isHandle").getAsInt() == 1 && f.get("isRead").getAsInt() == 0) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean published(JsonObject o) {
        return o.get("isPublish").getAsInt() == 1;
    }

    private static <T> List<T> page(List<T> list, int skip, int take) {
        int from = Math.min(Math.max(0, skip), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(0, take)));
    }

    private static List<JsonObject> byIds(Map<Integer, JsonObject> items, Set<Integer> ids, boolean newestFirst) {
        List<JsonObject> list = new ArrayList<>();
        for (Integer id : ids) if (items.containsKey(id)) list.add(items.get(id));
        if (newestFirst) java.util.Collections.reverse(list);
        return list;
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) if (v == value) return true;
        return false;
    }

    private static int id(JsonElement o, String name) {
        return o.getAsJsonObject().get(name).getAsInt();
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
