/*
 * Replacement for the app's backend (a server that can't be had): a small HTTP server on
 * 127.0.0.1 that answers the app's Address constants. Its store is seeded from
 * stubs/backend/seed.json and changed by requests; every answer is computed from the store and the
 * request. The user is the one whose token SignUtil adds. The port is the system property
 * "norvetor.port" (default 18080), matching Address.HOST.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

public class Backend {

    public static final String SEED = "stubs/backend/seed.json";
    /** Pictures the backend serves under /files/: the seed's, and those uploaded. */
    public static final String FILES = "stubs/backend/files";
    private static Backend running;

    final JsonObject store;
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer server;

    public Backend(JsonObject store) {
        this.store = store;
        routes.put("logoin", this::login);
        routes.put("logoin_msm", this::sendSms);
        routes.put("register", this::register);
        routes.put("logoing_newpsw", this::resetPassword);
        routes.put("home_index", this::homeIndex);
        routes.put("unread_num", this::unreadNum);
        routes.put("hot_search", this::hotSearch);
        routes.put("user_letter", this::userLetters);
    }

    /** Starts the backend on its port once per JVM, seeded from the data file. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            String seed = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
            Backend backend = new Backend(JsonParser.parseString(seed).getAsJsonObject());
            int port = Integer.parseInt(System.getProperty("norvetor.port", "18080"));
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            backend.server.createContext("/", backend::handle);
            backend.server.start();
            running = backend;
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend on 127.0.0.1:" + System.getProperty("norvetor.port", "18080"));
    }

    /** The last SMS code written to the log for this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        for (int i = log.size() - 1; i >= 0; i--) {
            String[] parts = log.get(i).split(" ");
            if (parts[0].equals("SMS") && parts[1].equals(mobile)) {
                return parts[2];
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        Function<Request, JsonObject> route = path.startsWith("/app/") ? routes.get(path.substring(5)) : null;
        if (path.startsWith("/files/") && !path.contains("..") && Files.isRegularFile(Paths.get(FILES, path.substring(7)))) {
            body = Files.readAllBytes(Paths.get(FILES, path.substring(7)));
            type = "image/png";
        } else if (route == null) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            Request request = new Request(readForm(exchange));
            JsonObject answer;
            synchronized (this) {
                answer = route.apply(request);
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + text).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A request's form fields, and the user its token names. */
    class Request {
        final Map<String, String> form;

        Request(Map<String, String> form) {
            this.form = form;
        }

        String get(String key) {
            String value = form.get(key);
            return value == null ? "" : value;
        }

        int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject user() {
            String token = get("token");
            return token.isEmpty() ? null : find(array("users"), "token", token);
        }
    }

    // ----- store helpers

    JsonArray array(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    static int nextId(JsonArray array) {
        int max = 0;
        for (JsonElement element : array) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject ok(JsonElement entity) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "成功");
        if (entity != null) {
            answer.add("entity", entity);
        }
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }

    static final JsonObject NOT_LOGGED_IN = fail("请先登录");

    // ----- authentication

    private JsonObject findAccount(String account) {
        JsonArray users = array("users");
        JsonObject user = find(users, "mobile", account);
        if (user == null) {
            user = find(users, "email", account);
        }
        return user != null ? user : find(users, "nickname", account);
    }

    JsonObject login(Request request) {
        JsonObject user = findAccount(request.get("account"));
        if (user == null || !user.get("password").getAsString().equalsIgnoreCase(request.get("userPassword"))) {
            return fail("账号或密码错误");
        }
        user.addProperty("token", UUID.randomUUID().toString());
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        JsonObject entity = new JsonObject();
        entity.addProperty("id", user.get("id").getAsInt());
        entity.add("user", shown);
        return ok(entity);
    }

    JsonObject sendSms(Request request) {
        String mobile = request.get("mobile");
        boolean registered = find(array("users"), "mobile", mobile) != null;
        String sendType = request.get("sendType");
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        } else if (sendType.equals("0") && registered) {
            return fail("该手机号已注册");
        } else if (sendType.equals("1") && !registered) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + sendType, code);
        String line = "SMS " + mobile + " " + code;
        log.add(line);
        System.out.println(line);
        return ok(null);
    }

    private boolean takeCode(String mobile, String sendType, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile + "/" + sendType))) {
            return false;
        }
        smsCodes.remove(mobile + "/" + sendType);
        return true;
    }

    JsonObject register(Request request) {
        String mobile = request.get("mobile");
        if (find(array("users"), "mobile", mobile) != null) {
            return fail("该手机号已注册");
        } else if (!request.get("userPassword").equals(request.get("confirmPwd"))) {
            return fail("两次密码不一致");
        } else if (!takeCode(mobile, "0", request.get("checkCode"))) {
            return fail("验证码错误");
        }
        JsonArray users = array("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId(users));
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("realname", "");
        user.addProperty("email", "");
        user.addProperty("avatar", "");
        user.addProperty("groupName", "");
        user.addProperty("companyId", 0);
        user.addProperty("expertIs", 0);
        user.addProperty("isadmin", false);
        // REGISTER sends the password in plain text; LOGOIN sends its MD5, so the MD5 is stored.
        user.addProperty("password", md5(request.get("userPassword")));
        users.add(user);
        return ok(null);
    }

    JsonObject resetPassword(Request request) {
        String mobile = request.get("mobileOrEmail");
        JsonObject user = find(array("users"), "mobile", mobile);
        if (user == null) {
            return fail("该手机号未注册");
        } else if (!request.get("newPwd").equals(request.get("confirmPwd"))) {
            return fail("两次密码不一致");
        } else if (!takeCode(mobile, "1", request.get("code"))) {
            return fail("验证码错误");
        }
        user.addProperty("password", request.get("newPwd"));
        return ok(null);
    }

    // ----- lists

    /** The items of array sorted by key, newest (largest) first. */
    List<JsonObject> sorted(JsonArray array, String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : array) {
            items.add(element.getAsJsonObject());
        }
        items.sort((a, b) -> a.get(key).getAsJsonPrimitive().isNumber()
                ? Double.compare(b.get(key).getAsDouble(), a.get(key).getAsDouble())
                : b.get(key).getAsString().compareTo(a.get(key).getAsString()));
        return items;
    }

    static final int PAGE_SIZE = 5;

    /** Page currentPage (from 1) of items under listKey, with page.totalPageSize. */
    static JsonObject page(List<JsonObject> items, int currentPage, String listKey) {
        int from = Math.max(0, (currentPage - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size()))) {
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", currentPage);
        page.addProperty("totalPageSize", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject entity = new JsonObject();
        entity.add(listKey, list);
        entity.add("page", page);
        return entity;
    }

    /** The items of array whose key holds the user's id. */
    List<JsonObject> mine(JsonArray array, String key, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsInt() == user.get("id").getAsInt()) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    static JsonArray first(List<JsonObject> items, int count) {
        JsonArray result = new JsonArray();
        for (JsonObject item : items.subList(0, Math.min(count, items.size()))) {
            result.add(item);
        }
        return result;
    }

    // ----- home

    JsonObject homeIndex(Request request) {
        JsonObject entity = new JsonObject();
        entity.add("banner", array("banners"));
        entity.add("latestCourseList", first(sorted(array("courses"), "createTime"), 4));
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement plan : array("plans")) {
            if (plan.getAsJsonObject().get("signUp").getAsBoolean()) {
                open.add(plan.getAsJsonObject());
            }
        }
        entity.add("planList", first(open, 10));
        entity.add("articles", first(sorted(array("articles"), "createTime"), 4));
        return ok(entity);
    }

    JsonObject unreadNum(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        int unread = 0;
        for (JsonObject letter : mine(array("letters"), "userId", user)) {
            unread += letter.get("read").getAsBoolean() ? 0 : 1;
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("unReadNum", String.valueOf(unread));
        return ok(entity);
    }

    JsonObject hotSearch(Request request) {
        JsonObject entity = new JsonObject();
        entity.add("hotList", first(sorted(array("hotSearches"), "count"), 10));
        return ok(entity);
    }

    /** The user's letters, newest first; a listed letter counts as read. */
    JsonObject userLetters(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        List<JsonObject> letters = mine(array("letters"), "userId", user);
        letters.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        JsonObject entity = page(letters, request.getInt("page.currentPage", 1), "letterList");
        for (JsonElement letter : entity.getAsJsonArray("letterList")) {
            letter.getAsJsonObject().addProperty("read", true);
        }
        return ok(entity);
    }
}
