// Stand-in of the app's REST server (the one HttpConfig.BASE_URL names), on the JDK's own HTTP server.
// Every call is a route: path → handler(Request) → data, wrapped in {"code","status","msg","data","totalPages"}.
// Answers are computed from the State (seeded from seed.json); uploaded files and seeded pages are served by GET.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {

    /** Answers one call with its data (a Page gives totalPages), or fails it with Http.Fail. */
    public interface Handler {
        Object answer(Http.Request q) throws Http.Fail;
    }

    private static class Route {
        final boolean needsUser;
        final Handler handler;

        Route(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    public static final String EXPIRED = "登录已失效，请重新登录";

    public final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** Starts alone: port from the first argument, 8080 by default. */
    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server stand-in listening at " + server.baseUrl());
    }

    /** Starts on 127.0.0.1 with a fresh state from the seed; port 0 takes a free port. */
    public static Server start(int port) throws IOException {
        return new Server(State.load(), port);
    }

    private Server(State state, int port) throws IOException {
        this.state = state;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public void route(String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route(needsUser, handler));
    }

    private void routes() {
        route("userapi/appLogin", false, this::login);
        route("userapi/regedit", false, this::register);
        route("userapi/getback_password", false, this::getbackPassword);
        route("userapi/update_user_password", true, this::changePassword);
        route("userapi/refresh_user_info", true, q -> session(q.token, q.user));
        route("userapi/login_out", false, this::logout);
        route("userapi/app_user_destroy", true, this::destroy);
        route("userapi/app_query_auto", true, this::querySign);
        route("userapi/app_upload_auto", true, this::uploadSign);
        route("projectapi/file_upload", true, this::fileUpload);
        SafetyRoutes.register(this);
        ContactsRoutes.register(this);
        AttendanceRoutes.register(this);
        QualityRoutes.register(this);
        HomeRoutes.register(this);
        MeetingRoutes.register(this);
    }

    // ---- account

    private Object login(Http.Request q) throws Http.Fail {
        State.User u = state.userByAccount(q.need("username"));
        if (u == null) {
            throw new Http.Fail("账号不存在");
        }
        if (!u.password.equalsIgnoreCase(State.sha256(q.need("password")))) {
            throw new Http.Fail("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, u.id);
        return session(token, u);
    }

    private Object register(Http.Request q) throws Http.Fail {
        String phone = q.need("username");
        if (!phone.matches("1\\d{10}")) {
            throw new Http.Fail("手机号格式不正确");
        }
        q.need("smscode");
        if (state.userByAccount(phone) != null) {
            throw new Http.Fail("该手机号已注册");
        }
        State.User u = state.addUser(phone, q.need("password"));
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, u.id);
        return session(token, u);
    }

    private Object getbackPassword(Http.Request q) throws Http.Fail {
        State.User u = state.userByAccount(q.need("username"));
        q.need("smscode");
        if (u == null) {
            throw new Http.Fail("该账号未注册");
        }
        u.password = q.need("password").toLowerCase();
        return null;
    }

    private Object changePassword(Http.Request q) throws Http.Fail {
        if (!q.user.password.equalsIgnoreCase(State.sha256(q.need("oldPassword")))) {
            throw new Http.Fail("原密码错误");
        }
        q.user.password = State.sha256(q.need("newPassword"));
        return null;
    }

    private Object logout(Http.Request q) {
        if (q.token != null) {
            state.tokens.remove(q.token);
        }
        return null;
    }

    private Object destroy(Http.Request q) {
        state.removeUser(q.user);
        return null;
    }

    private Object querySign(Http.Request q) {
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("spare1", q.user.signature);
        return sign;
    }

    private Object uploadSign(Http.Request q) throws Http.Fail {
        q.user.signature = q.need("autoUrl");
        return null;
    }

    /** What the app keeps as its logged-in user (UserBean). */
    private Map<String, Object> session(String token, State.User u) {
        List<String> projectIds = new ArrayList<>();
        for (State.Project p : state.projectsOf(u)) {
            projectIds.add(p.id);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("phone", u.phone);
        user.put("username", u.username);
        user.put("nickName", u.nickName);
        user.put("headImage", u.headImage);
        user.put("email", u.email);
        user.put("role", u.role);
        user.put("isAdmin", u.isAdmin);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("token", token);
        session.put("userid", u.id);
        session.put("projects", projectIds);
        session.put("user", user);
        return session;
    }

    // ---- files

    private Object fileUpload(Http.Request q) throws Http.Fail {
        List<Map<String, Object>> saved = new ArrayList<>();
        for (Http.Upload up : q.uploads) {
            if (!up.field.equals("files")) {
                continue;
            }
            int dot = up.fileName.lastIndexOf('.');
            String saveName = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : up.fileName.substring(dot));
            String path = "/upload/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + saveName;
            String type = URLConnection.guessContentTypeFromName(up.fileName);
            if (type == null) {
                type = up.contentType == null || up.contentType.contains("*") ? "application/octet-stream" : up.contentType;
            }
            state.files.put(path, new State.StoredFile(up.fileName, type, up.bytes));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("path", path);
            // The app stores the saved name and shows it as HttpConfig.BASE_URL_file + name, so it is the served path.
            row.put("saveFileName", path);
            row.put("formatFileSize", formatSize(up.bytes.length));
            row.put("originalFileName", up.fileName);
            saved.add(row);
        }
        if (saved.isEmpty()) {
            throw new Http.Fail("未收到文件");
        }
        return saved;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format("%.2fKB", bytes / 1024.0);
        }
        return String.format("%.2fMB", bytes / (1024.0 * 1024.0));
    }

    // ---- dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            Http.Request q = Http.read(ex);
            Route route = routes.get(q.path);
            if (route != null) {
                Object answer;
                synchronized (state) {
                    answer = call(route, q);
                }
                send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            State.StoredFile file;
            synchronized (state) {
                file = state.files.get("/" + q.path);
            }
            if (file != null && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, file.contentType, file.bytes);
            } else {
                send(ex, 404, "application/json; charset=UTF-8",
                        gson.toJson(envelope(404, "无此接口：" + q.path, null, 0)).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> call(Route route, Http.Request q) {
        try {
            State.User user = q.token == null ? null : state.userById(state.tokens.get(q.token));
            if (user != null && q.userId != null && !q.userId.isEmpty() && !q.userId.equals(user.id)) {
                user = null;
            }
            q.user = user;
            if (route.needsUser && user == null) {
                throw new Http.Fail(EXPIRED);
            }
            Object data = route.handler.answer(q);
            if (data instanceof Http.Page) {
                Http.Page page = (Http.Page) data;
                return envelope(0, "成功", page.rows, page.totalPages);
            }
            if (data instanceof Http.Coded) {
                return envelope(((Http.Coded) data).code, "成功", ((Http.Coded) data).data, 0);
            }
            return envelope(0, "成功", data, 0);
        } catch (Http.Fail f) {
            return envelope(f.code, f.getMessage(), null, 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "服务器错误：" + e, null, 0);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data, int totalPages) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("status", code);
        body.put("msg", msg);
        body.put("data", data);
        body.put("totalPages", totalPages);
        return body;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
