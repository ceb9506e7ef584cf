/*
 * A stand-in for the app's real backend, which can't be had here. The tests and the start example
 * run it in-process: it answers the endpoints of Constants/HttpModel from an in-memory state (users,
 * uploads, comments, signups, messages) and the small catalogue in stubs/server/catalogue.json.
 * Every reply is HTTP 200 with {"code":"200","msg":...,"data":...}; a refusal carries another code
 * ("400" bad input, "401" unknown user, "404" unknown id or path) and a Chinese msg.
 */
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final String CATALOGUE = "stubs/server/catalogue.json";
    /** Catalogue list names by sportsType / message type: 0 match, 1 school, 2 camp. */
    private static final String[] TYPE_LISTS = {"matches", "schools", "camps"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final JSONObject cat;
    // The default executor handles one exchange at a time, so the state below needs no locking.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, JSONArray> comments = new HashMap<>();
    private final List<byte[]> files = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final List<JSONObject> signups = new ArrayList<>();
    private int nextUserId = 1;

    private static class User {
        String id, accountNum, password, nickName, headerUrl = "";
        boolean realAuth, bindParent;
        final List<JSONObject> messages = new ArrayList<>();
        final List<Set<String>> applied = Arrays.<Set<String>>asList(
                new LinkedHashSet<String>(), new LinkedHashSet<String>(), new LinkedHashSet<String>());
        final Set<String> commented = new LinkedHashSet<>();

        JSONObject json() {
            return obj("id", id, "accountNum", accountNum, "nickName", nickName, "headerUrl", headerUrl);
        }
    }

    /** Thrown by an endpoint to answer with a refusal code and msg. */
    private static class Refusal extends RuntimeException {
        final String code;
        Refusal(String code, String msg) { super(msg); this.code = code; }
    }

    private StubServer() throws IOException {
        cat = JSON.parseObject(new String(Files.readAllBytes(Paths.get(CATALOGUE)), StandardCharsets.UTF_8),
                Feature.OrderedField);
        for (String list : new String[]{"camps", "schools"}) {
            for (Object o : cat.getJSONArray(list)) {
                JSONObject item = (JSONObject) o;
                item.put("addressName", lookup("addresses", item.getString("addressId")).getString("addressName"));
                item.put("projectTypeName", lookup("projectTypes", item.getString("projectTypeId")).getString("title"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 on a free port, loads the catalogue and starts serving. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:port", the value for Constants.BASE_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                String n = path.substring(7);
                int i = n.matches("[1-9][0-9]{0,8}") ? Integer.parseInt(n) : 0;
                byte[] file = i > 0 && i <= files.size() ? files.get(i - 1) : null;
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> p = new HashMap<>();
            List<byte[]> uploads = new ArrayList<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), p, uploads);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            JSONObject reply;
            try {
                reply = answer(path, p, uploads);
            } catch (Refusal r) {
                reply = obj("code", r.code, "msg", r.getMessage(), "data", null);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            send(ex, 200, JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject answer(String path, Map<String, String> p, List<byte[]> uploads) {
        switch (path) {
            case "/app/passRegister": {
                User u = new User();
                u.nickName = u.accountNum = need(p, "accountNum", "请输入账号");
                u.password = need(p, "password", "请输入密码");
                if (byAccount(u.accountNum) != null) throw new Refusal("400", "该账号已注册");
                users.put(u.id = String.valueOf(nextUserId++), u);
                return ok("注册成功", u.json());
            }
            case "/app/passLoading": {
                User u = byAccount(get(p, "accountNum"));
                if (u == null || !u.password.equals(get(p, "password"))) throw new Refusal("400", "账号或密码错误");
                return ok("登录成功", u.json());
            }
            case "/app/userInformation": {
                User u = user(p);
                u.nickName = get(p, "nickName");
                u.headerUrl = get(p, "headerUrl");
                return ok("保存成功", u.json());
            }
            case "/app/updatePass": {
                User u = user(p);
                if (!u.password.equals(get(p, "oldPwd"))) throw new Refusal("400", "原密码错误");
                u.password = need(p, "newPwd", "请输入新密码");
                return ok("修改成功", null);
            }
            case "/app/cancellation":
                if (users.remove(get(p, "id")) == null) throw new Refusal("401", "用户不存在");
                return ok("注销成功", null);
            case "/app/record":
                feedback.add(obj("content", need(p, "content", "请填写反馈内容"), "phoneNum", get(p, "phoneNum"),
                        "userId", get(p, "userId"), "createTime", now()));
                return ok("提交成功", null);
            case "/app/imgFile": {
                JSONArray urls = new JSONArray();
                for (byte[] file : uploads) {
                    files.add(file);
                    urls.add(url() + "/files/" + files.size());
                }
                return ok("上传成功", urls);
            }
            case "/app/addressList": return ok("成功", cat.getJSONArray("addresses"));
            case "/app/projectList": return ok("成功", cat.getJSONArray("projectTypes"));
            case "/app/campList": return ok("成功", filter("camps", p, true));
            case "/app/schoolList": return ok("成功", filter("schools", p, true));
            case "/app/matchList": return ok("成功", filter("matches", p, false));
            case "/app/campDetails": return ok("成功", find("camps", get(p, "id")));
            case "/app/schoolDetails": return ok("成功", find("schools", get(p, "id")));
            case "/app/matchDetails": return ok("成功", withStatus(find("matches", get(p, "id"))));
            case "/app/homeList": return ok("成功", cat.getJSONArray("news"));
            case "/app/homeDetails": {
                JSONObject n = find("news", get(p, "id"));
                return ok("成功", obj("id", n.get("id"), "title", n.get("title"), "content", n.get("content"),
                        "commentVOS", commentsOf(n.getString("id"))));
            }
            case "/app/addComment": {
                User u = user(p);
                String articleId = find("news", get(p, "articleId")).getString("id");
                commentsOf(articleId).add(obj("nickName", u.nickName, "headerUrl", u.headerUrl,
                        "content", need(p, "content", "请输入评论内容"), "createTime", now()));
                u.commented.add(articleId);
                return ok("评论成功", null);
            }
            case "/app/commentList": {
                JSONArray list = new JSONArray();
                for (String id : user(p).commented) list.add(find("news", id));
                return ok("成功", list);
            }
            case "/app/applyMatch": return apply(p, 0, "competId");
            case "/app/applySchool": return apply(p, 1, "schoolId");
            case "/app/applyCamp": return apply(p, 2, "summerId");
            case "/app/message": {
                List<JSONObject> list = new ArrayList<>(user(p).messages);
                Collections.reverse(list);
                return ok("成功", list);
            }
            case "/app/applyList": {
                User u = user(p);
                int type = Arrays.asList("0", "1", "2").indexOf(get(p, "sportsType"));
                if (type < 0) throw new Refusal("400", "报名类型错误");
                JSONArray list = new JSONArray();
                for (String id : u.applied.get(type)) {
                    JSONObject item = find(TYPE_LISTS[type], id);
                    list.add(type == 0 ? withStatus(item) : item);
                }
                return ok("成功", list);
            }
            case "/app/userStatus": {
                User u = user(p);
                return ok("成功", obj("realAuth", u.realAuth, "bindParent", u.bindParent));
            }
            case "/app/realAuth": {
                User u = user(p);
                need(p, "realName", "请填写真实姓名"); need(p, "idCard", "请填写身份证号");
                u.realAuth = true;
                return ok("认证成功", null);
            }
            case "/app/bindParent": {
                User u = user(p);
                need(p, "realName", "请填写家长姓名"); need(p, "idCard", "请填写身份证号");
                need(p, "phoneNum", "请填写手机号"); need(p, "category", "请选择与孩子的关系");
                u.bindParent = true;
                return ok("绑定成功", null);
            }
            default: throw new Refusal("404", "接口不存在");
        }
    }

    /** Signup for a match (0), school (1) or camp (2); idKey is the field carrying the item id. */
    private JSONObject apply(Map<String, String> p, int type, String idKey) {
        User u = user(p);
        need(p, "realName", "请填写真实姓名"); need(p, "phoneNum", "请填写手机号"); need(p, "idCard", "请填写身份证号");
        if (type == 1) need(p, "gradeNum", "请选择报考等级");
        JSONObject item = find(TYPE_LISTS[type], get(p, idKey));
        if (type == 0 && !withStatus(item).getBooleanValue("status")) throw new Refusal("400", "报名已结束");
        signups.add(obj("type", type, "fields", new JSONObject(new HashMap<String, Object>(p))));
        u.applied.get(type).add(item.getString("id"));
        u.messages.add(obj("type", type, "sportsId", item.getString("id"),
                "content", "您已成功报名：" + item.getString("title"), "createTime", now()));
        return ok("报名成功", null);
    }

    private JSONArray filter(String list, Map<String, String> p, boolean byPlace) {
        JSONArray out = new JSONArray();
        for (Object o : cat.getJSONArray(list)) {
            JSONObject item = (JSONObject) o;
            if (byPlace && !(is(item, "addressId", p) && is(item, "projectTypeId", p))) continue;
            if (!item.getString("title").contains(get(p, "title"))) continue;
            out.add(list.equals("matches") ? withStatus(item) : item);
        }
        return out;
    }

    /** True if the filter field is empty or equals the item's field of the same name. */
    private static boolean is(JSONObject item, String key, Map<String, String> p) {
        return get(p, key).isEmpty() || get(p, key).equals(item.getString(key));
    }

    /** A copy of the match with status = today inside startTime..endTime. */
    private static JSONObject withStatus(JSONObject match) {
        JSONObject m = new JSONObject(new LinkedHashMap<String, Object>(match));
        LocalDate today = LocalDate.now();
        m.put("status", !today.isBefore(LocalDate.parse(match.getString("startTime")))
                && !today.isAfter(LocalDate.parse(match.getString("endTime"))));
        return m;
    }

    private JSONObject lookup(String list, String id) {
        for (Object o : cat.getJSONArray(list)) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    private JSONObject find(String list, String id) {
        JSONObject item = lookup(list, id);
        if (item == null) throw new Refusal("404", "内容不存在");
        return item;
    }

    private JSONArray commentsOf(String articleId) {
        JSONArray list = comments.get(articleId);
        if (list == null) comments.put(articleId, list = new JSONArray());
        return list;
    }

    private User user(Map<String, String> p) {
        User u = users.get(get(p, "userId"));
        if (u == null) throw new Refusal("401", "请先登录");
        return u;
    }

    private User byAccount(String account) {
        for (User u : users.values()) if (u.accountNum.equals(account)) return u;
        return null;
    }

    private static String get(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key) : "";
    }

    private static String need(Map<String, String> p, String key, String msg) {
        String v = get(p, key);
        if (v.trim().isEmpty()) throw new Refusal("400", msg);
        return v;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JSONObject ok(String msg, Object data) {
        return obj("code", "200", "msg", msg, "data", data);
    }

    /** An ordered JSON object from key, value, key, value... */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"");

    /** Text parts go to p, parts with a filename to uploads (in order). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, List<byte[]> uploads) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) return;
        pos += first.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int head = indexOf(body, headEnd, pos);
            if (head < 0) return;
            int end = indexOf(body, delim, head + 4);
            if (end < 0) return;
            String headers = new String(body, pos, head - pos, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, end);
            Matcher name = NAME.matcher(headers);
            if (FILENAME.matcher(headers).find()) {
                uploads.add(content);
            } else if (name.find()) {
                p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + delim.length;
        }
    }

    /** The boundary parameter of a multipart Content-Type, unquoted. */
    private static String boundary(String contentType) {
        String b = contentType.substring(contentType.toLowerCase().indexOf("boundary=") + 9).trim();
        if (b.startsWith("\"")) return b.substring(1, b.indexOf('"', 1));
        return b.split(";")[0].trim();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
