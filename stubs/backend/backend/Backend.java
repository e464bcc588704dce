/*
 * Replacement for the app's backend (a server that can't be had): a small HTTP server on
 * 127.0.0.1 that answers the app's Address constants. Its store is seeded from
 * stubs/backend/seed.json and changed by requests; every answer is computed from the store and the
 * request. The user is the one whose token SignUtil adds. The port is the system property
 * "norvetor.port" (default 18080), matching Address.HOST.
 */
package backend;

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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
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
    /** Uploaded pictures, served under /files/ by their name. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    /** While true, every route answers 503, as a backend out of service. */
    public volatile boolean down;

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
        routes.put("moni_fenlei", this::subjects);
        routes.put("moni_exam", this::mockExams);
        routes.put("kao_again", this::retakeMockExam);
        routes.put("every_exam", this::todayQuestion);
        routes.put("every_exam_eijiao", this::answerToday);
        routes.put("history_exam", this::answerHistory);
        routes.put("person_plan_list", this::staffPlan);
        routes.put("person_plan_sign_in", this::staffSign);
        routes.put("person_plan_start_learn", this::staffStartLearn);
        routes.put("shenqing_exam", this::staffExamOpen);
        routes.put("shenqing_exam2", this::staffExamApply);
        routes.put("exam_again", this::staffRestudy);
        routes.put("sign_up_list", this::signUpList);
        routes.put("sign_up_detail", this::signUpDetail);
        routes.put("sign_up_form", this::signUpForm);
        routes.put("sign_up_submit", this::signUpSubmit);
        routes.put("informa_list", this::articles);
        routes.put("user_info", this::userInfo);
        routes.put("user_update", this::userUpdate);
        routes.put("feedback", this::feedback);
        routes.put("mine_grade", this::credits);
        routes.put("integer_list", this::points);
        routes.put("plan_record", this::trainingRecords);
        routes.put("plan_record_info", this::trainingRecord);
        routes.put("mine_course", this::myCourses);
        routes.put("hot_group", this::hotGroups);
        routes.put("group_list", this::groupList);
        routes.put("group_detail", this::groupDetail);
        routes.put("group_join", this::joinGroup);
        routes.put("home_topic", this::topics);
        routes.put("community_search", this::communitySearch);
        routes.put("topic_detail", this::topicDetail);
        routes.put("topic_praise", this::praiseTopic);
        routes.put("topic_comment", this::commentTopic);
        routes.put("send_topic", this::sendTopic);
        routes.put("zhuanjia", this::experts);
        routes.put("task_list", this::trainingTasks);
        routes.put("train_detail", this::trainingPlan);
        routes.put("sort_study", this::sortStudy);
        routes.put("sign_supplement", this::signList);
        routes.put("sign_on", request -> signAttendance(request, "checkin"));
        routes.put("sign_down", request -> signAttendance(request, "checkout"));
        routes.put("exam_sign_supplement", this::examSignList);
        routes.put("exam_sign_down", this::examSignIn);
        routes.put("course_list", this::courses);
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
        if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
            body = uploads.get(path.substring(7));
            type = "image/png";
        } else if (path.equals("/app/topic_pic")) {
            body = upload(exchange).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/") && !path.contains("..") && Files.isRegularFile(Paths.get(FILES, path.substring(7)))) {
            body = Files.readAllBytes(Paths.get(FILES, path.substring(7)));
            type = "image/png";
        } else if (route == null || down) {
            status = down ? 503 : 404;
            body = (down ? "out of service" : "not found").getBytes(StandardCharsets.UTF_8);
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
        items.sort(largestFirst(key));
        return items;
    }

    static Comparator<JsonObject> largestFirst(String key) {
        return (a, b) -> a.get(key).getAsJsonPrimitive().isNumber()
                ? Double.compare(b.get(key).getAsDouble(), a.get(key).getAsDouble())
                : b.get(key).getAsString().compareTo(a.get(key).getAsString());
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
            if (plan.getAsJsonObject().get("openForSignUp").getAsBoolean()) {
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
        letters.sort(largestFirst("createTime"));
        JsonObject entity = page(letters, request.getInt("page.currentPage", 1), "letterList");
        for (JsonElement letter : entity.getAsJsonArray("letterList")) {
            letter.getAsJsonObject().addProperty("read", true);
        }
        return ok(entity);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static int id(JsonObject object) {
        return object.get("id").getAsInt();
    }

    // ----- mock exams

    /** The subjects with parentId, each with its child subjects. */
    JsonObject subjects(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement element : array("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            if (subject.get("parentId").getAsString().equals(request.get("parentId"))) {
                JsonObject item = subject.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonElement child : array("subjects")) {
                    if (child.getAsJsonObject().get("parentId").getAsInt() == subject.get("subjectId").getAsInt()) {
                        children.add(child);
                    }
                }
                item.add("childSubjectList", children);
                result.add(item);
            }
        }
        JsonObject answer = ok(null);
        answer.add("entity", result);
        return answer;
    }

    /** True when subjectId is 0 (all), the subject itself or its parent. */
    boolean inSubject(int itemSubject, int subjectId) {
        if (subjectId == 0 || itemSubject == subjectId) {
            return true;
        }
        JsonObject subject = find(array("subjects"), "subjectId", String.valueOf(itemSubject));
        return subject != null && subject.get("parentId").getAsInt() == subjectId;
    }

    JsonObject mockExams(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement element : array("papers")) {
            JsonObject paper = element.getAsJsonObject();
            if (inSubject(paper.get("subjectId").getAsInt(), request.getInt("subjectId", 0))) {
                JsonObject item = paper.deepCopy();
                item.addProperty("recordStatus", 0);
                for (JsonObject record : mine(array("examRecords"), "userId", user)) {
                    if (record.get("paperId").getAsInt() == id(paper)) {
                        item.addProperty("recordId", id(record));
                        item.addProperty("recordStatus", record.get("recordStatus").getAsInt());
                        item.addProperty("userScore", record.get("userScore").getAsInt());
                    }
                }
                papers.add(item);
            }
        }
        return ok(page(papers, request.getInt("page.currentPage", 1), "paperList"));
    }

    JsonObject retakeMockExam(Request request) {
        JsonObject user = request.user();
        JsonObject record = find(array("examRecords"), "id", request.get("id"));
        if (user == null || record == null || record.get("userId").getAsInt() != id(user)) {
            return fail("没有该考试记录");
        }
        record.addProperty("recordStatus", 0);
        record.addProperty("userScore", 0);
        return ok(null);
    }

    // ----- daily question

    /** Today's question: the daily questions take turns, one a day. */
    JsonObject questionOf(LocalDate date) {
        JsonArray questions = array("dailyQuestions");
        return questions.get(date.getDayOfYear() % questions.size()).getAsJsonObject();
    }

    /** The question with the user's answer to it on date, and whether it was right. */
    JsonObject answered(JsonObject question, JsonObject answer) {
        JsonObject item = question.deepCopy();
        item.addProperty("userAnswer", answer.get("userAnswer").getAsString());
        item.addProperty("status", answer.get("status").getAsInt());
        return item;
    }

    JsonObject todayQuestion(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        String today = LocalDate.now().toString();
        JsonObject question = questionOf(LocalDate.now());
        JsonObject entity = new JsonObject();
        entity.addProperty("todayStatus", 1);
        entity.add("examDailyTopic", question);
        for (JsonObject answer : mine(array("dailyAnswers"), "userId", user)) {
            if (answer.get("date").getAsString().equals(today)) {
                entity.addProperty("todayStatus", 2);
                entity.add("examDailyTopic", answered(question, answer));
            }
        }
        return ok(entity);
    }

    static String sortedLetters(String answer) {
        String[] letters = answer.replace(" ", "").split(",");
        Arrays.sort(letters);
        return String.join(",", letters);
    }

    JsonObject answerToday(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        String today = LocalDate.now().toString();
        JsonObject question = questionOf(LocalDate.now());
        if (id(question) != request.getInt("qstId", 0)) {
            return fail("该题不是今日一题");
        }
        for (JsonObject answer : mine(array("dailyAnswers"), "userId", user)) {
            if (answer.get("date").getAsString().equals(today)) {
                return fail("今日已答题");
            }
        }
        boolean right = sortedLetters(request.get("userAnswer")).equals(sortedLetters(question.get("isAsr").getAsString()));
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", id(user));
        answer.addProperty("qstId", id(question));
        answer.addProperty("date", today);
        answer.addProperty("userAnswer", request.get("userAnswer"));
        answer.addProperty("status", right ? 0 : 1);
        array("dailyAnswers").add(answer);
        return ok(null);
    }

    /** The user's answered questions of the month referTime ("2026-11" or "2026-1"), or only the wrong ones. */
    JsonObject answerHistory(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        String[] month = request.get("referTime").split("-");
        if (month.length != 2) {
            return fail("请选择月份");
        }
        String prefix = String.format("%s-%02d-", month[0], Integer.parseInt(month[1]));
        JsonArray list = new JsonArray();
        for (JsonObject answer : mine(array("dailyAnswers"), "userId", user)) {
            boolean wrongOnly = request.get("status").equals("1");
            if (answer.get("date").getAsString().startsWith(prefix) && (!wrongOnly || answer.get("status").getAsInt() == 1)) {
                list.add(answered(find(array("dailyQuestions"), "id", answer.get("qstId").getAsString()), answer));
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("examDailyTopicList", list);
        return ok(entity);
    }

    // ----- all-staff training

    /** The user's progress in the all-staff plan planId ("" for the user's own), made when first asked. */
    JsonObject staffProgress(JsonObject user, String planId) {
        JsonObject plan = planId.isEmpty() ? array("staffPlans").get(0).getAsJsonObject() : find(array("staffPlans"), "id", planId);
        if (plan == null) {
            return null;
        }
        for (JsonObject progress : mine(array("staffProgress"), "userId", user)) {
            if (progress.get("planId").getAsInt() == id(plan)) {
                return progress;
            }
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("userId", id(user));
        progress.addProperty("planId", id(plan));
        progress.addProperty("examType", 0);
        progress.add("signs", new JsonObject());
        array("staffProgress").add(progress);
        return progress;
    }

    JsonObject staffPlanOf(JsonObject progress) {
        return find(array("staffPlans"), "id", progress.get("planId").getAsString());
    }

    JsonObject staffPlan(Request request) {
        JsonObject user = request.user();
        JsonObject progress = user == null ? null : staffProgress(user, request.get("plan.id"));
        if (progress == null) {
            return fail("没有全员培训计划");
        }
        JsonObject plan = staffPlanOf(progress);
        boolean finished = request.get("finish").equals("1");
        if (progress.get("examType").getAsInt() == 0) {
            offerExam(user, progress);
        }
        JsonObject entity = new JsonObject();
        int examType = progress.get("examType").getAsInt();
        entity.addProperty("study", examType > 0);
        entity.addProperty("signLength", plan.getAsJsonArray("portions").size());
        entity.addProperty("examType", examType);
        for (String key : new String[]{"applyExamId", "beginTime", "passedInfo", "score"}) {
            if (progress.has(key)) {
                entity.add(key, progress.get(key));
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonElement element : plan.getAsJsonArray("portions")) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            JsonObject sign = progress.getAsJsonObject("signs").getAsJsonObject(group.get("portion").getAsString());
            boolean done = sign != null && sign.has("checkOutTime");
            if (done == finished) {
                if (sign != null) {
                    group.add("signCheck", sign);
                }
                for (JsonElement course : group.getAsJsonArray("courseList")) {
                    course.getAsJsonObject().addProperty("finish", done ? 1 : 0);
                }
                groups.add(group);
            }
        }
        entity.add("courseGroup", groups);
        return ok(entity);
    }

    JsonObject staffSign(Request request) {
        JsonObject user = request.user();
        JsonObject progress = user == null ? null : staffProgress(user, request.get("planId"));
        if (progress == null) {
            return fail("没有全员培训计划");
        }
        JsonObject signs = progress.getAsJsonObject("signs");
        String portion = request.get("status");
        JsonObject sign = signs.getAsJsonObject(portion);
        if (request.get("type").equals("1")) {
            if (sign != null) {
                return fail("该部分已签到");
            }
            sign = new JsonObject();
            sign.addProperty("checkInTime", now());
            signs.add(portion, sign);
        } else if (sign == null) {
            return fail("请先签到");
        } else if (sign.has("checkOutTime")) {
            return fail("该部分已签退");
        } else {
            sign.addProperty("checkOutTime", now());
        }
        return ok(null);
    }

    JsonObject staffStartLearn(Request request) {
        JsonObject user = request.user();
        JsonObject progress = user == null ? null : staffProgress(user, request.get("planId"));
        if (progress == null) {
            return fail("没有全员培训计划");
        }
        // The app sends the portion as signType.
        JsonObject sign = progress.getAsJsonObject("signs").getAsJsonObject(request.get("signType"));
        if (sign == null) {
            return fail("请先签到再开始学习");
        } else if (sign.has("checkOutTime")) {
            return fail("该部分已签退");
        }
        return ok(null);
    }

    /** Opens the exam once every portion is signed out. */
    JsonObject staffExamOpen(Request request) {
        JsonObject user = request.user();
        JsonObject progress = user == null ? null : staffProgress(user, request.get("planId"));
        if (progress == null) {
            return fail("没有全员培训计划");
        }
        return offerExam(user, progress) ? ok(null) : fail("请先学完全部课时");
    }

    /** Offers the exam (examType 1) once every portion is signed out, in whatever order. */
    boolean offerExam(JsonObject user, JsonObject progress) {
        JsonObject signs = progress.getAsJsonObject("signs");
        for (JsonElement portion : staffPlanOf(progress).getAsJsonArray("portions")) {
            JsonObject sign = signs.getAsJsonObject(portion.getAsJsonObject().get("portion").getAsString());
            if (sign == null || !sign.has("checkOutTime")) {
                return false;
            }
        }
        progress.addProperty("examType", 1);
        progress.addProperty("applyExamId", id(staffPlanOf(progress)) * 100 + id(user));
        return true;
    }

    JsonObject staffExamApply(Request request) {
        JsonObject user = request.user();
        JsonObject progress = user == null ? null : staffProgress(user, request.get("planId"));
        if (progress == null || progress.get("examType").getAsInt() != 1
                || progress.get("applyExamId").getAsInt() != request.getInt("applyExamId", 0)) {
            return fail("当前不能申请考试");
        }
        progress.addProperty("examType", 2);
        return ok(null);
    }

    JsonObject staffRestudy(Request request) {
        JsonObject user = request.user();
        JsonObject progress = user == null ? null : staffProgress(user, request.get("planId"));
        if (progress == null || progress.get("examType").getAsInt() != 5) {
            return fail("当前不能重新学习");
        }
        progress.addProperty("examType", 0);
        progress.add("signs", new JsonObject());
        for (String key : new String[]{"applyExamId", "beginTime", "passedInfo", "score"}) {
            progress.remove(key);
        }
        return ok(null);
    }

    // ----- activity sign-up

    List<JsonObject> openPlans() {
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement plan : array("plans")) {
            if (plan.getAsJsonObject().get("openForSignUp").getAsBoolean()) {
                open.add(plan.getAsJsonObject());
            }
        }
        return open;
    }

    JsonObject signUpList(Request request) {
        return ok(page(openPlans(), request.getInt("page", 1), "activityList"));
    }

    JsonObject signUpDetail(Request request) {
        JsonObject plan = find(array("plans"), "id", request.get("planId"));
        if (plan == null) {
            return fail("该活动不存在");
        }
        JsonObject entity = new JsonObject();
        entity.add("planDto", plan);
        return ok(entity);
    }

    List<JsonObject> formItems(String planId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : array("signUpForms")) {
            if (item.getAsJsonObject().get("planId").getAsString().equals(planId)) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    JsonObject signUpForm(Request request) {
        JsonObject entity = new JsonObject();
        entity.add("signUpItemList", first(formItems(request.get("planId")), Integer.MAX_VALUE));
        return ok(entity);
    }

    /** Adds the user to the plan's sign-ups with the typed values; a required item may not be empty. */
    JsonObject signUpSubmit(Request request) {
        JsonObject user = request.user();
        JsonObject plan = find(array("plans"), "id", request.get("planId"));
        if (user == null) {
            return NOT_LOGGED_IN;
        } else if (plan == null || !plan.get("openForSignUp").getAsBoolean()) {
            return fail("该活动不在报名中");
        }
        JsonObject values = new JsonObject();
        for (JsonObject item : formItems(request.get("planId"))) {
            String value = request.get("item." + id(item)).trim();
            if (value.isEmpty() && item.get("status").getAsInt() == 0) {
                return fail("请填写" + item.get("name").getAsString());
            }
            values.addProperty(item.get("name").getAsString(), value);
        }
        for (JsonElement signUp : array("signUps")) {
            JsonObject entry = signUp.getAsJsonObject();
            if (entry.get("planId").getAsInt() == id(plan) && entry.get("userId").getAsInt() == id(user)) {
                return fail("您已报名该活动");
            }
        }
        JsonObject signUp = new JsonObject();
        signUp.addProperty("planId", id(plan));
        signUp.addProperty("userId", id(user));
        signUp.add("values", values);
        array("signUps").add(signUp);
        plan.addProperty("userCount", plan.get("userCount").getAsInt() + 1);
        JsonObject answer = ok(null);
        answer.addProperty("message", "报名成功");
        return answer;
    }

    // ----- information

    JsonObject articles(Request request) {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : sorted(array("articles"), "updateTime")) {
            if (article.get("subjectId").getAsString().equals(request.get("subjectId"))) {
                articles.add(article);
            }
        }
        return ok(page(articles, request.getInt("page.currentPage", 1), "articleList"));
    }

    // ----- uploads

    /** TOPIC_PIC: a multipart form whose file part "fileupload" is stored; answers its link. */
    private synchronized JsonObject upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] data = readAll(exchange.getRequestBody());
        if (contentType == null || !contentType.contains("boundary=")) {
            return fail("请上传文件");
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        byte[] file = null;
        int start = indexOf(data, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            int next = indexOf(data, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next - 2);
            int nameAt = headers.indexOf("name=\"");
            String name = nameAt < 0 ? "" : headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            if (name.equals("fileupload")) {
                file = content;
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        if (new Request(form).user() == null) {
            return NOT_LOGGED_IN;
        } else if (file == null || file.length == 0) {
            return fail("请上传文件");
        }
        String name = "upload-" + (uploads.size() + 1) + ".png";
        uploads.put(name, file);
        JsonObject entity = new JsonObject();
        entity.addProperty("link", "files/" + name);
        return ok(entity);
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    // ----- the user

    /** The user's fields and archive as USER_INFO answers them. */
    static JsonObject expand(JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("token");
        JsonObject entity = new JsonObject();
        entity.add("userExpand", shown);
        return entity;
    }

    JsonObject userInfo(Request request) {
        JsonObject user = request.user();
        return user == null ? NOT_LOGGED_IN : ok(expand(user));
    }

    static final List<String> EDITABLE = Arrays.asList("nickname", "realname", "gender", "mobile", "email", "avatar");

    JsonObject userUpdate(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        for (String field : EDITABLE) {
            if (!request.form.containsKey(field)) {
                continue;
            }
            String value = request.get(field).trim();
            if (value.isEmpty()) {
                return fail("内容不能为空");
            } else if (field.equals("gender") && !value.equals("0") && !value.equals("1")) {
                return fail("请选择性别");
            } else if (field.equals("mobile") && !value.matches("1[3-9]\\d{9}")) {
                return fail("请输入正确的手机号");
            } else if (field.equals("email") && !value.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return fail("请输入正确的邮箱");
            }
            JsonObject other = find(array("users"), field, value);
            if ((field.equals("mobile") || field.equals("nickname")) && other != null && other != user) {
                return fail("已被其他用户使用");
            }
            if (field.equals("gender")) {
                user.addProperty(field, Integer.parseInt(value));
            } else {
                user.addProperty(field, value);
            }
        }
        return ok(expand(user));
    }

    JsonObject feedback(Request request) {
        JsonObject user = request.user();
        String contact = request.get("mobile") + request.get("email") + request.get("qq");
        if (user == null) {
            return NOT_LOGGED_IN;
        } else if (request.get("content").trim().isEmpty()) {
            return fail("请输入您的反馈内容");
        } else if (contact.isEmpty()) {
            return fail("请输入您的QQ/邮箱/手机号");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", id(user));
        feedback.addProperty("content", request.get("content"));
        feedback.addProperty("contact", contact);
        feedback.addProperty("createTime", now());
        array("feedbacks").add(feedback);
        return ok(null);
    }

    // ----- credits and points

    static int sum(List<JsonObject> records, String prefix) {
        int total = 0;
        for (JsonObject record : records) {
            total += record.get("createTime").getAsString().startsWith(prefix) ? record.get("score").getAsInt() : 0;
        }
        return total;
    }

    JsonObject credits(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        List<JsonObject> rank = new ArrayList<>();
        for (JsonElement element : array("users")) {
            JsonObject other = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", other.get("realname").getAsString());
            item.addProperty("avatar", other.get("avatar").getAsString());
            item.addProperty("credit", sum(mine(array("credits"), "userId", other), ""));
            item.addProperty("id", id(other));
            rank.add(item);
        }
        rank.sort(largestFirst("credit"));
        int ranking = 1;
        while (id(rank.get(ranking - 1)) != id(user)) {
            ranking++;
        }
        List<JsonObject> records = mine(array("credits"), "userId", user);
        records.sort(largestFirst("createTime"));
        LocalDate today = LocalDate.now();
        // MINE_GRADE pages the records; the rank list comes with the first page only.
        int currentPage = request.getInt("page.currentPage", 1);
        JsonObject entity = page(records, currentPage, "creditList");
        entity.add("userExpandCreditList", first(rank, currentPage == 1 ? 10 : 0));
        entity.addProperty("userCredit", sum(records, ""));
        entity.addProperty("yearCredit", sum(records, String.valueOf(today.getYear())));
        entity.addProperty("monthCredit", sum(records, today.toString().substring(0, 7)));
        entity.addProperty("yearPassCredit", store.get("yearPassCredit").getAsInt());
        entity.addProperty("ranking", ranking);
        entity.addProperty("info", "您的学分超过了" + (100 * (rank.size() - ranking) / rank.size()) + "%的同事");
        return ok(entity);
    }

    JsonObject points(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        List<JsonObject> records = mine(array("points"), "userId", user);
        records.sort(largestFirst("createTime"));
        return ok(page(records, request.getInt("page.currentPage", 1), "userIntegralRecordList"));
    }

    // ----- archive

    JsonObject trainingRecords(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        List<JsonObject> records = mine(array("trainRecords"), "userId", user);
        records.sort(largestFirst("startDate"));
        return ok(page(records, request.getInt("page", 1), "trainFilesRecordList"));
    }

    JsonObject trainingRecord(Request request) {
        JsonObject user = request.user();
        JsonObject record = find(array("trainRecords"), "id", request.get("id"));
        if (user == null || record == null || record.get("userId").getAsInt() != id(user)) {
            return fail("没有该培训记录");
        }
        JsonObject entity = new JsonObject();
        entity.add("trainFilesRecord", record);
        return ok(entity);
    }

    // ----- my courses

    /** The user's courses, paged, each with 必修 or 选修 as type and finish 1 once studied, and the counts. */
    JsonObject myCourses(Request request) {
        JsonObject user = request.user();
        if (user == null || request.getInt("userId", 0) != id(user)) {
            return NOT_LOGGED_IN;
        }
        List<JsonObject> courses = new ArrayList<>();
        int[] counts = new int[4];
        for (JsonObject mine : mine(array("myCourses"), "userId", user)) {
            JsonObject course = find(array("courses"), "id", mine.get("courseId").getAsString()).deepCopy();
            course.addProperty("type", mine.get("type").getAsString());
            course.addProperty("finish", mine.get("finish").getAsInt());
            int kind = mine.get("type").getAsString().equals("必修") ? 0 : 2;
            counts[kind]++;
            counts[kind + 1] += mine.get("finish").getAsInt();
            courses.add(course);
        }
        JsonObject entity = page(courses, request.getInt("page.currentPage", 1), "courseList");
        entity.add("topicList", new JsonArray());
        entity.addProperty("requiredCount", counts[0]);
        entity.addProperty("requiredStudied", counts[1]);
        entity.addProperty("electiveCount", counts[2]);
        entity.addProperty("electiveStudied", counts[3]);
        return ok(entity);
    }

    // ----- community

    /** A group as the lists show it: id, name, imageUrl. */
    static JsonObject groupItem(JsonObject group) {
        JsonObject item = new JsonObject();
        item.add("id", group.get("id"));
        item.add("name", group.get("name"));
        item.add("imageUrl", group.get("imageUrl"));
        return item;
    }

    int topicCount(JsonObject group) {
        int count = 0;
        for (JsonElement topic : array("topics")) {
            count += topic.getAsJsonObject().get("groupId").getAsInt() == id(group) ? 1 : 0;
        }
        return count;
    }

    /** The groups with the most topics first. */
    JsonObject hotGroups(Request request) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement group : array("groups")) {
            groups.add(group.getAsJsonObject());
        }
        groups.sort((a, b) -> topicCount(b) - topicCount(a));
        JsonArray hot = new JsonArray();
        for (JsonObject group : groups.subList(0, Math.min(5, groups.size()))) {
            hot.add(groupItem(group));
        }
        JsonObject entity = new JsonObject();
        entity.add("hotList", hot);
        return ok(entity);
    }

    /** All groups, or with type "mine" those the user belongs to. */
    JsonObject groupList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        JsonArray groups = new JsonArray();
        for (JsonElement element : array("groups")) {
            JsonObject group = element.getAsJsonObject();
            if (!request.get("type").equals("mine") || group.getAsJsonArray("memberIds").contains(user.get("id"))) {
                groups.add(groupItem(group));
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("hotList", groups);
        return ok(entity);
    }

    /** A topic as the lists show it, without its body and comments. */
    JsonObject topicItem(JsonObject topic) {
        JsonObject author = find(array("users"), "id", topic.get("userId").getAsString());
        JsonObject group = find(array("groups"), "id", topic.get("groupId").getAsString());
        JsonObject item = new JsonObject();
        item.add("id", topic.get("id"));
        item.add("title", topic.get("title"));
        item.add("createTime", topic.get("createTime"));
        item.add("browseCount", topic.get("browseCount"));
        item.addProperty("userName", author.get("nickname").getAsString());
        item.add("avatar", author.get("avatar"));
        item.add("groupName", group.get("name"));
        item.addProperty("praiseCount", topic.getAsJsonArray("praiseUserIds").size());
        item.addProperty("commentCount", topic.getAsJsonArray("comments").size());
        return item;
    }

    JsonObject groupDetail(Request request) {
        JsonObject group = find(array("groups"), "id", request.get("groupId"));
        if (group == null) {
            return fail("该小组不存在");
        }
        JsonObject user = request.user();
        JsonObject entity = groupItem(group);
        entity.addProperty("status", user != null && group.getAsJsonArray("memberIds").contains(user.get("id")) ? 1 : 0);
        JsonArray topics = new JsonArray();
        for (JsonObject topic : sorted(array("topics"), "createTime")) {
            if (topic.get("groupId").getAsInt() == id(group)) {
                topics.add(topicItem(topic));
            }
        }
        entity.add("topicList", topics);
        return ok(entity);
    }

    /** Adds the user to the group's members, or removes a member; status answers the new state (1 a member). */
    JsonObject joinGroup(Request request) {
        JsonObject user = request.user();
        JsonObject group = find(array("groups"), "id", request.get("groupId"));
        if (user == null) {
            return NOT_LOGGED_IN;
        } else if (group == null) {
            return fail("该小组不存在");
        }
        JsonArray members = group.getAsJsonArray("memberIds");
        if (!members.remove(user.get("id"))) {
            members.add(user.get("id"));
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("status", members.contains(user.get("id")) ? 1 : 0);
        return ok(entity);
    }

    /** By orderStr: all topics by time, the user's (topic), those others replied to (huifu), those that ask the user as expert (expert). */
    JsonObject topics(Request request) {
        JsonObject user = request.user();
        String order = request.get("orderStr");
        if (user == null && !order.equals("time")) {
            return NOT_LOGGED_IN;
        }
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject topic : sorted(array("topics"), "createTime")) {
            boolean own = user != null && topic.get("userId").getAsInt() == id(user);
            boolean replied = false;
            for (JsonElement comment : topic.getAsJsonArray("comments")) {
                replied |= comment.getAsJsonObject().get("userId").getAsInt() != topic.get("userId").getAsInt();
            }
            boolean asked = user != null && topic.has("expertName") && topic.get("expertName").getAsString().equals(user.get("realname").getAsString());
            if (order.equals("time") || (order.equals("topic") && own) || (order.equals("huifu") && own && replied) || (order.equals("expert") && asked)) {
                topics.add(topicItem(topic));
            }
        }
        return ok(page(topics, request.getInt("page.currentPage", 1), "topicList"));
    }

    JsonObject communitySearch(Request request) {
        String word = request.get("keyword");
        if (word.isEmpty()) {
            return fail("请输入搜索内容");
        }
        JsonArray groups = new JsonArray();
        for (JsonElement group : array("groups")) {
            if (group.getAsJsonObject().get("name").getAsString().contains(word)) {
                groups.add(groupItem(group.getAsJsonObject()));
            }
        }
        JsonArray topics = new JsonArray();
        for (JsonObject topic : sorted(array("topics"), "createTime")) {
            if (topic.get("title").getAsString().contains(word)) {
                topics.add(topicItem(topic));
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("hotList", groups);
        entity.add("topicList", topics);
        return ok(entity);
    }

    /** The topic with its body and comments; each view counts. */
    JsonObject topicDetail(Request request) {
        JsonObject topic = find(array("topics"), "id", request.get("topicId"));
        if (topic == null) {
            return fail("该话题不存在");
        }
        topic.addProperty("browseCount", topic.get("browseCount").getAsInt() + 1);
        JsonObject item = topicItem(topic);
        item.add("content", topic.get("content"));
        JsonArray comments = new JsonArray();
        for (JsonElement element : topic.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("userName", find(array("users"), "id", comment.get("userId").getAsString()).get("nickname"));
            shown.add("content", comment.get("content"));
            shown.add("createTime", comment.get("createTime"));
            comments.add(shown);
        }
        item.add("commentList", comments);
        JsonObject entity = new JsonObject();
        entity.add("topic", item);
        return ok(entity);
    }

    JsonObject praiseTopic(Request request) {
        JsonObject user = request.user();
        JsonObject topic = find(array("topics"), "id", request.get("topicId"));
        if (user == null) {
            return NOT_LOGGED_IN;
        } else if (topic == null) {
            return fail("该话题不存在");
        } else if (topic.getAsJsonArray("praiseUserIds").contains(user.get("id"))) {
            return fail("您已赞过该话题");
        }
        topic.getAsJsonArray("praiseUserIds").add(id(user));
        return ok(null);
    }

    JsonObject sendTopic(Request request) {
        JsonObject user = request.user();
        JsonObject group = find(array("groups"), "id", request.get("groupId"));
        if (user == null || request.getInt("userId", 0) != id(user)) {
            return NOT_LOGGED_IN;
        } else if (group == null) {
            return fail("请选择小组");
        } else if (request.get("title").trim().isEmpty()) {
            return fail("请输入标题");
        } else if (request.get("content").trim().isEmpty()) {
            return fail("内容不能为空～");
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("id", nextId(array("topics")));
        topic.addProperty("groupId", id(group));
        topic.addProperty("userId", id(user));
        topic.addProperty("title", request.get("title"));
        topic.addProperty("content", request.get("content"));
        topic.addProperty("createTime", now());
        topic.addProperty("browseCount", 0);
        topic.add("praiseUserIds", new JsonArray());
        topic.add("comments", new JsonArray());
        if (!request.get("expertName").isEmpty()) {
            topic.addProperty("expertName", request.get("expertName"));
        }
        array("topics").add(topic);
        return ok(null);
    }

    /** Appends the user's comment, with its time, to the topic. */
    JsonObject commentTopic(Request request) {
        JsonObject user = request.user();
        JsonObject topic = find(array("topics"), "id", request.get("topicId"));
        if (user == null) {
            return NOT_LOGGED_IN;
        } else if (topic == null) {
            return fail("该话题不存在");
        } else if (request.get("content").trim().isEmpty()) {
            return fail("请输入评论内容");
        }
        JsonObject comment = new JsonObject();
        comment.add("userId", user.get("id"));
        comment.addProperty("content", request.get("content"));
        comment.addProperty("createTime", now());
        topic.getAsJsonArray("comments").add(comment);
        return ok(null);
    }

    JsonObject experts(Request request) {
        List<JsonObject> experts = new ArrayList<>();
        for (JsonElement expert : array("experts")) {
            if (find(array("users"), "id", expert.getAsJsonObject().get("userId").getAsString()).get("expertIs").getAsInt() == 1) {
                experts.add(expert.getAsJsonObject());
            }
        }
        return ok(page(experts, request.getInt("page.currentPage", 1), "expertList"));
    }

    // ----- training

    /** The user's progress in a task (by type and id): progress, applyStatus and isFinish, 0 when not started. */
    JsonObject taskProgress(JsonObject user, JsonObject plan, JsonObject task) {
        for (JsonObject progress : mine(array("trainProgress"), "userId", user)) {
            if (progress.get("planId").getAsInt() == id(plan) && progress.get("taskId").getAsInt() == id(task)
                    && progress.get("type").getAsString().equals(task.get("type").getAsString())) {
                return progress;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("progress", 0);
        return none;
    }

    /** 0 ongoing, 1 completed (every task at 100), 2 overdue (ended before that). */
    int planStatus(JsonObject user, JsonObject plan) {
        JsonArray tasks = plan.getAsJsonArray("tasks");
        boolean done = tasks.size() > 0;
        for (JsonElement task : tasks) {
            done &= taskProgress(user, plan, task.getAsJsonObject()).get("progress").getAsInt() == 100;
        }
        if (done) {
            return 1;
        }
        return plan.get("endTime").getAsString().compareTo(LocalDate.now().toString()) < 0 ? 2 : 0;
    }

    JsonObject trainingTasks(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return NOT_LOGGED_IN;
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement element : array("trainPlans")) {
            JsonObject plan = element.getAsJsonObject();
            if (plan.getAsJsonArray("userIds").contains(user.get("id")) && planStatus(user, plan) == request.getInt("status", 0)) {
                int total = 0;
                for (JsonElement task : plan.getAsJsonArray("tasks")) {
                    total += taskProgress(user, plan, task.getAsJsonObject()).get("progress").getAsInt();
                }
                JsonObject item = new JsonObject();
                item.add("id", plan.get("id"));
                item.add("name", plan.get("name"));
                item.add("beginTime", plan.get("beginTime"));
                item.add("endTime", plan.get("endTime"));
                item.add("type", plan.get("kind"));
                item.addProperty("progress", plan.getAsJsonArray("tasks").size() == 0 ? 0 : total / plan.getAsJsonArray("tasks").size());
                item.addProperty("overDays", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(plan.get("endTime").getAsString())));
                tasks.add(item);
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("planList", tasks);
        return ok(entity);
    }

    /** The plan and its tasks, each with the user's progress and its attendance counts. */
    JsonObject trainingPlan(Request request) {
        JsonObject user = request.user();
        JsonObject plan = find(array("trainPlans"), "id", request.get("planId"));
        if (user == null) {
            return NOT_LOGGED_IN;
        } else if (plan == null) {
            return fail("该培训不存在");
        }
        JsonObject shown = plan.deepCopy();
        shown.remove("tasks");
        shown.remove("userIds");
        JsonArray results = new JsonArray();
        for (JsonElement element : plan.getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            JsonObject progress = taskProgress(user, plan, task);
            for (String key : new String[]{"progress", "applyStatus", "isFinish"}) {
                if (progress.has(key)) {
                    task.add(key, progress.get(key));
                }
            }
            int in = 0;
            int out = 0;
            for (JsonElement record : attendance(task).getAsJsonArray("records")) {
                in += record.getAsJsonObject().has("checkinTime") ? 1 : 0;
                out += record.getAsJsonObject().has("checkoutTime") ? 1 : 0;
            }
            task.addProperty("planCheckInCount", in);
            task.addProperty("planCheckOutCount", out);
            results.add(task);
        }
        JsonObject entity = new JsonObject();
        entity.add("plan", shown);
        entity.add("resultList", results);
        return ok(entity);
    }

    /** Refuses a task while an earlier task of the plan is unfinished; the message goes in entity.msg. */
    JsonObject sortStudy(Request request) {
        JsonObject user = request.user();
        JsonObject plan = find(array("trainPlans"), "id", request.get("planId"));
        JsonObject entity = new JsonObject();
        entity.addProperty("msg", "");
        if (user == null || plan == null) {
            entity.addProperty("msg", "该培训不存在");
            JsonObject answer = fail(entity.get("msg").getAsString());
            answer.add("entity", entity);
            return answer;
        }
        for (JsonElement element : plan.getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (id(task) == request.getInt("dataId", 0) && task.get("type").getAsString().equals(request.get("type"))) {
                if (task.get("type").getAsString().equals("EXAM")) {
                    entity.addProperty("msg", "请认真作答，祝考试顺利");
                }
                return ok(entity);
            } else if (taskProgress(user, plan, task).get("progress").getAsInt() < 100) {
                entity.addProperty("msg", "请先完成上一个任务：" + task.get("name").getAsString());
                JsonObject answer = fail(entity.get("msg").getAsString());
                answer.add("entity", entity);
                return answer;
            }
        }
        entity.addProperty("msg", "该任务不存在");
        JsonObject answer = fail(entity.get("msg").getAsString());
        answer.add("entity", entity);
        return answer;
    }

    /** The attendance of a SIGN or EXAM task (by its checkId or id), made when first asked. */
    JsonObject attendance(JsonObject task) {
        String key = task.get("type").getAsString().equals("SIGN") ? "checkId" : "id";
        String kind = task.get("type").getAsString();
        for (JsonElement element : array("attendance")) {
            JsonObject sheet = element.getAsJsonObject();
            if (sheet.get("type").getAsString().equals(kind) && task.has(key) && sheet.get("taskId").getAsInt() == task.get(key).getAsInt()) {
                return sheet;
            }
        }
        JsonObject none = new JsonObject();
        none.add("records", new JsonArray());
        return none;
    }

    JsonObject sheet(String type, String taskId) {
        for (JsonElement element : array("attendance")) {
            JsonObject sheet = element.getAsJsonObject();
            if (sheet.get("type").getAsString().equals(type) && sheet.get("taskId").getAsString().equals(taskId)) {
                return sheet;
            }
        }
        return null;
    }

    /** A window time: "today HH:mm" is today's date at that time. */
    static String windowTime(JsonObject sheet, String key) {
        String time = sheet.get(key).getAsString();
        return time.startsWith("today ") ? LocalDate.now() + time.substring(5) : time;
    }

    JsonObject record(JsonObject sheet, int userId) {
        for (JsonElement record : sheet.getAsJsonArray("records")) {
            if (record.getAsJsonObject().get("userId").getAsInt() == userId) {
                return record.getAsJsonObject();
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        sheet.getAsJsonArray("records").add(record);
        return record;
    }

    /** The admin's view of a sheet: only an admin may see and change attendance. */
    JsonObject adminSheet(Request request, String type, String taskId) {
        JsonObject user = request.user();
        return user == null || !user.get("isadmin").getAsBoolean() ? null : sheet(type, taskId);
    }

    List<JsonObject> planUsers(JsonObject sheet) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement userId : find(array("trainPlans"), "id", sheet.get("planId").getAsString()).getAsJsonArray("userIds")) {
            users.add(find(array("users"), "id", userId.getAsString()));
        }
        return users;
    }

    JsonObject signList(Request request) {
        JsonObject sheet = adminSheet(request, "SIGN", request.get("signId"));
        if (sheet == null) {
            return fail("没有该考勤");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : planUsers(sheet)) {
            JsonObject record = record(sheet, id(user));
            JsonObject row = new JsonObject();
            row.addProperty("userId", id(user));
            JsonObject app = new JsonObject();
            app.add("realname", user.get("realname"));
            app.add("nickname", user.get("nickname"));
            app.add("groupName", user.get("groupName"));
            app.add("sysGroupName", user.get("groupName"));
            row.add("userApp", app);
            row.addProperty("checkinStatus", record.has("checkinTime") ? 1 : 0);
            row.addProperty("checkoutStatus", record.has("checkoutTime") ? 1 : 0);
            row.add("checkinTime", record.get("checkinTime"));
            row.add("checkoutTime", record.get("checkoutTime"));
            rows.add(row);
        }
        JsonObject entity = page(rows, request.getInt("page.currentPage", 1), "supplenmentList");
        for (String key : new String[]{"beginTimeStart", "finishTimeStart", "beginTimeEnd", "finishTimeEnd"}) {
            entity.addProperty(key, windowTime(sheet, key));
        }
        return ok(entity);
    }

    /** Signs the row's user in (checkin) or out (checkout); a sign-out needs a sign-in first. */
    JsonObject signAttendance(Request request, String what) {
        JsonObject sheet = adminSheet(request, "SIGN", request.get("signId"));
        if (sheet == null) {
            return fail("没有该考勤");
        }
        JsonObject record = record(sheet, request.getInt("userId", 0));
        if (record.has(what + "Time")) {
            return fail(what.equals("checkin") ? "已签到" : "已签退");
        } else if (what.equals("checkout") && !record.has("checkinTime")) {
            return fail("未签到，不能参与签退");
        }
        record.addProperty(what + "Time", now().substring(0, 16));
        JsonObject answer = ok(null);
        answer.addProperty("message", what.equals("checkin") ? "签到成功" : "签退成功");
        return answer;
    }

    JsonObject examSignList(Request request) {
        JsonObject sheet = adminSheet(request, "EXAM", request.get("examId"));
        if (sheet == null) {
            return fail("没有该考试签到");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : planUsers(sheet)) {
            JsonObject record = record(sheet, id(user));
            JsonObject row = new JsonObject();
            row.addProperty("id", id(user));
            row.add("realname", user.get("realname"));
            row.add("nickname", user.get("nickname"));
            row.add("groupName", user.get("groupName"));
            row.addProperty("checkIn", record.has("checkinTime") ? 1 : 0);
            row.add("checkTime", record.get("checkinTime"));
            rows.add(row);
        }
        JsonObject entity = page(rows, request.getInt("page.currentPage", 1), "userList");
        entity.addProperty("startTime", windowTime(sheet, "beginTimeStart"));
        entity.addProperty("endTime", windowTime(sheet, "finishTimeStart"));
        return ok(entity);
    }

    /** EXAM_SIGN_DOWN signs the row's user in to the exam. */
    JsonObject examSignIn(Request request) {
        JsonObject sheet = adminSheet(request, "EXAM", request.get("examId"));
        if (sheet == null) {
            return fail("没有该考试签到");
        }
        JsonObject record = record(sheet, request.getInt("userId", 0));
        if (record.has("checkinTime")) {
            return fail("已签到");
        }
        record.addProperty("checkinTime", now().substring(0, 16));
        JsonObject answer = ok(null);
        answer.addProperty("message", "签到成功");
        return answer;
    }

    // ----- course catalogue

    /** The courses of a subject (0 all) and media type ("" all), by order NEW, HOT or OLD, paged. */
    JsonObject courses(Request request) {
        String order = request.get("order");
        List<JsonObject> courses = sorted(array("courses"), order.equals("HOT") ? "learnUserNumber" : "createTime");
        if (order.equals("OLD")) {
            java.util.Collections.reverse(courses);
        }
        courses.removeIf(course -> !inSubject(course.get("subjectId").getAsInt(), request.getInt("subjectId", 0))
                || !(request.get("type").isEmpty() || request.get("type").equals(course.get("mediaType").getAsString())));
        return ok(page(courses, request.getInt("page.currentPage", 1), "courseList"));
    }
}
