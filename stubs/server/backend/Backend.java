// Stand-in for the app's game server (the HTTP backend CommonApi talks to), on loopback, for tests
// and the start command. It answers CommonApi's routes in the app's envelope {code, msg, data} and
// keeps its users (by token) for as long as this instance runs.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class Backend {
    private static final int COINS_PER_DOLLAR = 10000;
    private static final String[] APPS = {"Bubble Pop", "Word Hunt", "Solitaire Day", "Farm Match", "Sudoku Go", "Tile Journey"};
    private static final int[] TASK_TYPES = {16, 9, 18, 19, 1};
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING); // no INFO line per request
    }

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, List<Received>> received = new HashMap<>();
    private final Map<String, MockResponse> nextAnswers = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byAccount = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> tasks = new ArrayList<>();
    private User current;
    private String base;

    private static final class User {
        final Map<String, Object> info = new LinkedHashMap<>();
        final List<Map<String, Object>> newTasks = new ArrayList<>();
        final List<Map<String, Object>> played = new ArrayList<>();
        int signDays;
        String signedOn = "";
    }

    /** Starts on 127.0.0.1 (ephemeral port); returns the base URL, "http://127.0.0.1:PORT" (no trailing slash, like RestApi's literal). */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(Received.of(request));
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort();
        for (int i = 0; i < 30; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("no", "T" + (1001 + i));
            t.put("name", APPS[i % APPS.length]);
            t.put("app_name", APPS[i % APPS.length]);
            t.put("icon", base + "/img/task_" + (1001 + i) + ".png");
            t.put("reward", 500 + 100 * (i % 10));
            t.put("type", TASK_TYPES[i % TASK_TYPES.length]);
            t.put("task_label_res", i % 3 == 0 ? Arrays.asList("Easy", "New") : Arrays.asList("Hard"));
            t.put("task_time", 60 * (1 + i % 5));
            t.put("status", 0);
            tasks.add(t);
        }
        return base;
    }

    public String url() {
        return base;
    }

    /** The requests received on a path (e.g. "/api/tourist_login"), oldest first. */
    public synchronized List<Received> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, Collections.emptyList()));
    }

    /** The next request on path is answered with this envelope code (e.g. "1001") and msg, data null. */
    public synchronized void failNext(String path, String code, String msg) {
        nextAnswers.put(path, json(envelope(code, msg, null)));
    }

    /** The next request on path is answered with this HTTP status (e.g. 500). */
    public synchronized void failNextHttp(String path, int status) {
        nextAnswers.put(path, new MockResponse().setResponseCode(status).setBody("Server Error"));
    }

    /** The next request on path gets its connection closed without an answer (an IOException in the app). A client
     *  that reuses a pooled connection retries once and gets the normal answer; the app builds a new client per call. */
    public synchronized void dropNext(String path) {
        nextAnswers.put(path, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
    }

    /** The next request on path is answered with success (code "200") and this data (e.g. a newer version). */
    public synchronized void answerNext(String path, Object data) {
        nextAnswers.put(path, ok("ok", data));
    }

    /** Registers (or finds) the guest user of a device, as a guest login would; returns its token. */
    public synchronized String guest(String deviceId) {
        User u = byDevice.get(deviceId);
        return (String) (u != null ? u : newUser(deviceId)).info.get("token");
    }

    /** The live user record (UserInfo field names) of a token, or null; tests may change fields (e.g. "check_version_flag"). */
    public synchronized Map<String, Object> user(String token) {
        User u = byToken.get(token);
        return u == null ? null : u.info;
    }

    /** The live new-user task list of a token (what minigame_user_task_reward answers), or null; tests may drop items. */
    public synchronized List<Map<String, Object>> newTasks(String token) {
        User u = byToken.get(token);
        return u == null ? null : u.newTasks;
    }

    /** The coins (UserInfo.balance) of the user who last logged in or made a request with a token, or null. */
    public synchronized String coins() {
        return current == null ? null : (String) current.info.get("balance");
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private synchronized MockResponse answer(Received in) {
        received.computeIfAbsent(in.path, k -> new ArrayList<>()).add(in);
        MockResponse forced = nextAnswers.remove(in.path);
        if (forced != null) return forced;
        if ("GET".equals(in.method)) {
            byte[] file = files.get(in.path);
            if (file == null && in.path.startsWith("/img/")) file = image("png", new Color(0xF5A623));
            return file == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", in.path.endsWith(".png") ? "image/png" : "image/jpeg").setBody(new Buffer().write(file));
        }
        User u = byToken.get(in.token);
        if (u != null) current = u;
        switch (in.path) {
            case "/api/tourist_login": return ok("Login successful", touristLogin(in, u).info);
            case "/api/login": return ok("Login successful", googleLogin(in).info);
            case "/api/behavior": {
                // a task opened from a list (behavior 15 with its no) is in progress (status 2) among the user's tasks
                for (Map<String, Object> t : tasks) {
                    if (u != null && "15".equals(in.get("type")) && t.get("no").equals(in.get("no")) && u.played.stream().noneMatch(p -> p.get("no").equals(t.get("no")))) {
                        u.played.add(map("no", t.get("no"), "name", t.get("name"), "app_name", t.get("app_name"), "icon", t.get("icon"), "reward", t.get("reward"), "type", t.get("type"),
                                "status", 2, "red_dot_flag", 1, "step", 0, "step_total", 1, "down_time", 0, "create_time", String.valueOf(System.currentTimeMillis() / 1000)));
                    }
                }
                return ok("ok", null);
            }
            case "/api/version": return ok("ok", map("url", "", "version", "1.0.0", "content", "Bug fixes and improvements", "is_update", "0", "enforce", "0"));
            case "/api/setting_info": {
                String key = in.get("key");
                return ok("ok", key != null && key.matches("customerService_([1-9]|1[0-2])")
                        ? map(key, base + "/kefu/" + key.substring(16)) : map());
            }
            case "/api/get_scroll_v1": {
                List<Object> list = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    list.add(map("type", "1", "money", "$" + (i * 5), "data", "User" + (1000 + i * 37) + "*** withdrew $" + (i * 5),
                            "touxiang", Arrays.asList(base + "/img/avatar_" + i + ".png")));
                }
                return ok("ok", list);
            }
            case "/api/tx_list": {
                List<Object> scroll = new ArrayList<>(), list = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    scroll.add(map("money", "$" + (i * 5), "touxiang", base + "/img/avatar_" + i + ".png", "data", "User" + (1000 + i * 37) + "*** withdrew"));
                    list.add(map("time_title", LocalDate.now().minusDays(i).toString(), "nickname", "Player" + (1000 + i * 37),
                            "touxiang", base + "/img/avatar_" + i + ".png", "money", "$" + (i * 5)));
                }
                return ok("ok", map("scroll", scroll, "summary", map("total_times", "5", "total_money", "$75"), "list", list));
            }
            case "/api/get_gg_msg": return ok("ok", notices());
            case "/api/article": {
                for (Map<String, Object> n : notices()) {
                    if (n.get("id").equals(in.get("id"))) return ok("ok", map("name", n.get("name"), "content", n.get("detail")));
                }
                return reply("1002", "Article not found", null);
            }
            case "/game_two/task_index": return ok("ok", page(tasks, in, 20));
            case "/api/game_type": return ok("ok", Arrays.asList(map("name", "hot"), map("name", "puzzle"), map("name", "casual")));
            case "/api/game_list": {
                List<Map<String, Object>> games = new ArrayList<>();
                for (int i = 0; i < APPS.length; i++) {
                    String lable = i % 2 == 0 ? "hot" : (i % 3 == 0 ? "casual" : "puzzle");
                    if (lable.equals(in.get("lable")) || "recent".equals(in.get("lable")) && i < 3) {
                        games.add(map("id", 1 + i, "name", APPS[i], "icon", base + "/img/game_" + (1 + i) + ".png", "path", base + "/games/" + (1 + i) + "/index.html",
                                "lable", lable, "hot", i % 2 == 0 ? 1 : 0, "sort", i, "status", 1, "play_time", 120, "game_reward", 1));
                    }
                }
                return ok("ok", page(games, in, 10000));
            }
            case "/game_two/welfare_index_v1": return ok("ok", Arrays.asList(map("title", "Daily tasks", "tasks_list", Arrays.asList(
                    map("id", 1, "title", "Play a game for 3 minutes", "cn_title", "Play a game", "content", "Play any game", "action", "game", "reward", 100, "status", 0, "type", 1, "condition", 180, "area", 1),
                    map("id", 2, "title", "Watch a video", "cn_title", "Watch a video", "content", "Watch one video to the end", "action", "video", "reward", 300, "status", 0, "type", 2, "condition", 1, "area", 1)))));
        }
        if (u == null) return reply("1001", "Login expired, please log in again", null);
        switch (in.path) {
            case "/api/index": return ok("ok", u.info);
            case "/api/get_user_withdrawal": return ok("ok", map("down_time", u.info.getOrDefault("withdrawal_down_time", 0))); // seconds; a test may set it
            case "/api/minigame_user_task_reward": return ok("ok", u.newTasks);
            case "/api/my_task_index": return ok("ok", page(u.played, in, 1000));
            case "/api/task_red_dot": {
                int claimable = 0;
                for (Map<String, Object> t : u.newTasks) if ("1".equals(t.get("status"))) claimable++;
                return ok("ok", map("red_dot_sum", claimable, "red_dot_game", 0, "red_dot_task", claimable));
            }
            case "/api/minigame_reward": {
                for (Map<String, Object> t : u.newTasks) {
                    if (t.get("id").equals(in.get("reward_id"))) {
                        if (!"1".equals(t.get("status"))) return reply("1002", "Task not completed yet", null);
                        t.put("status", "2");
                        int reward = Integer.parseInt((String) t.get("reward"));
                        credit(u, reward);
                        return ok("Reward received", map("reward", reward));
                    }
                }
                return reply("1002", "Task not found", null);
            }
            case "/api/game_reward": {
                credit(u, 50);
                markNewTask(u, "game");
                return ok("ok", map("reward", "50", "next_reward", "50", "next_time", 60, "reward_flag", 1));
            }
            case "/api/task_play": {
                Map<String, Object> task = null;
                for (Map<String, Object> t : tasks) if (t.get("no").equals(in.get("no"))) task = t;
                if (task == null) return reply("1002", "Task not found", null);
                for (Map<String, Object> p : u.played) if (p.get("no").equals(task.get("no")) && !Integer.valueOf(2).equals(p.get("status"))) return reply("1002", "Task reward already received", null);
                int reward = (Integer) task.get("reward");
                credit(u, reward);
                markNewTask(u, "game");
                u.played.removeIf(p -> p.get("no").equals(in.get("no")));
                u.played.add(map("no", task.get("no"), "name", task.get("name"), "app_name", task.get("app_name"), "icon", task.get("icon"),
                        "reward", reward, "type", task.get("type"), "status", 1, "red_dot_flag", 0, "step", 1, "step_total", 1, "down_time", 0,
                        "create_time", String.valueOf(System.currentTimeMillis() / 1000), "play_date", LocalDate.now().toString(), "play_num_data", "1"));
                return ok("Reward received", map("reward", String.valueOf(reward), "next_reward", "0", "next_time", 0, "reward_flag", 0));
            }
            case "/api/user_video_check": {
                if ("1".equals(in.get("flag"))) {
                    credit(u, Integer.parseInt((String) u.info.get("video_reward")));
                    markNewTask(u, "video");
                }
                return ok("ok", map("small_flag", 0, "small_money", u.info.get("money"), "small_money_b", u.info.get("balance")));
            }
            case "/api/dayli_index": {
                Map<String, Object> res = new LinkedHashMap<>();
                for (int d = 1; d <= 7; d++) res.put("reward_" + d, String.valueOf(dayReward(d)));
                return ok("ok", map("dayli_flag", signedToday(u) ? 1 : 0, "dayli_num", u.signDays, "res", res));
            }
            case "/api/dayli": {
                if (signedToday(u)) return reply("1002", "Already signed in today", null);
                u.signDays = u.signDays % 7 + 1;
                u.signedOn = LocalDate.now().toString();
                credit(u, dayReward(u.signDays));
                return ok("Signed in: +" + dayReward(u.signDays) + " coins", u.info);
            }
            case "/api/touxiang_edit": {
                u.info.put("touxiang", in.get("url"));
                u.info.put("icon", in.get("url"));
                return ok("Avatar updated", u.info);
            }
            case "/api/upload": {
                String path = "/upload/" + u.info.get("uid") + "_" + (files.size() + 1) + "_" + in.get("file");
                files.put(path, in.files.get("file"));
                return ok("ok", map("url", base + path));
            }
            case "/api/user_guide": {
                u.info.put("new_user_guide", Integer.parseInt(in.get("user_guide_step")));
                return ok("ok", null);
            }
            case "/api/game2_tixian_welfare": return ok("ok", null);
            case "/heartbeat1": case "/heartbeat2": case "/heartbeat3": return ok("ok", null); // device updates
        }
        return new MockResponse().setResponseCode(404);
    }

    private User touristLogin(Received in, User byHeader) {
        String device = in.get("deviceId") != null ? in.get("deviceId") : in.get("uuid");
        User u = byHeader != null ? byHeader : byDevice.get(device);
        if (u == null) u = newUser(device);
        String email = in.get("email");
        if (email != null && !email.isEmpty()) {
            if ("".equals(u.info.get("email"))) credit(u, Integer.parseInt((String) u.info.get("bind_google_reward")));
            account(u, in);
        }
        current = u;
        return u;
    }

    private User googleLogin(Received in) {
        User u = byAccount.get(in.get("email"));
        if (u == null) u = newUser(null);
        account(u, in);
        u.info.put("login_type", 1);
        current = u;
        return u;
    }

    private void account(User u, Received in) {
        u.info.put("nickname", in.get("nickname"));
        u.info.put("username", in.get("username"));
        u.info.put("email", in.get("email"));
        if (in.get("touxiang") != null && !in.get("touxiang").isEmpty()) {
            u.info.put("touxiang", in.get("touxiang"));
            u.info.put("icon", in.get("touxiang"));
        }
        byAccount.put(in.get("email"), u);
    }

    private User newUser(String device) {
        User u = new User();
        int n = 100001 + byToken.size();
        String token = UUID.randomUUID().toString().replace("-", "");
        Object[] fields = {"nickname", "Guest" + n, "username", "", "email", "", "proxy_t", 0, "token", token,
                "touxiang", base + "/img/avatar_" + n + ".png", "balance", "0", "money", "0.00", "new_reward", "1000",
                "money_jiancheng", "USD", "gaid", "", "icon", base + "/img/avatar_" + n + ".png", "type", 0, "uuid", n,
                "login_type", 0, "share_reward", 500, "share_txt", "Play mini games and earn cash with me: " + base + "/share/" + n,
                "uid", String.valueOf(n), "area", "1", "bind_google_reward", "500", "msg_is_read", 0, "is_video_flag", 1,
                "new_user_guide", 10, "video_url", base + "/media/intro.mp4", "video_reward", "300", "money_fuhao_res", "$",
                "new_userreward_down_time", 0L, "check_version_flag", 1, "first_jf", "5000", "first_money", "0.50",
                "smail_reward", "Watch a video to earn more", "task_unlock", "1"};
        for (int i = 0; i < fields.length; i += 2) u.info.put((String) fields[i], fields[i + 1]);
        credit(u, 1000); // sign-up bonus (new_reward)
        u.newTasks.add(map("id", "1", "name", "dayli", "reward", "100", "condition", 0, "status", "1"));
        u.newTasks.add(map("id", "2", "name", "game", "reward", "200", "condition", 1, "no", tasks.get(0).get("no"), "status", "0"));
        u.newTasks.add(map("id", "3", "name", "video", "reward", "300", "condition", 0, "status", "0"));
        u.newTasks.add(map("id", "4", "name", "tixian", "reward", "500", "condition", 0, "status", "0"));
        byToken.put(token, u);
        if (device != null) byDevice.put(device, u);
        return u;
    }

    private static void credit(User u, int coins) {
        int balance = Integer.parseInt((String) u.info.get("balance")) + coins;
        u.info.put("balance", String.valueOf(balance));
        u.info.put("money", String.format(java.util.Locale.US, "%.2f", balance / (double) COINS_PER_DOLLAR));
    }

    private static void markNewTask(User u, String name) {
        for (Map<String, Object> t : u.newTasks) if (name.equals(t.get("name")) && "0".equals(t.get("status"))) t.put("status", "1");
    }

    private static boolean signedToday(User u) {
        return u.signedOn.equals(LocalDate.now().toString());
    }

    private static int dayReward(int day) {
        return day == 7 ? 100 : 10 * day;
    }

    private List<Map<String, Object>> notices() {
        return Arrays.asList(
                map("id", "1", "type", -1, "img", base + "/img/notice_1.png", "name", "Weekend bonus", "detail", "<p>Double coins on every game this weekend.</p>", "detail_desc", "", "datetime", LocalDate.now() + " 10:00"),
                map("id", "2", "type", 1, "img", "", "name", "Withdrawals", "detail", "<p>Withdrawals are processed within 24 hours.</p>", "detail_desc", "Processing times", "datetime", LocalDate.now().minusDays(1) + " 09:30"));
    }

    /** The page asked for by the request's page/limit fields (1-based page), or the first page of size limit. */
    private static <T> List<T> page(List<T> all, Received in, int limit) {
        int size = in.get("limit") != null ? Integer.parseInt(in.get("limit")) : limit;
        int page = in.get("page") != null ? Integer.parseInt(in.get("page")) : 1;
        int from = Math.min(all.size(), Math.max(0, page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private MockResponse ok(String msg, Object data) {
        return reply("200", msg, data);
    }

    private MockResponse reply(String code, String msg, Object data) {
        return json(envelope(code, msg, data));
    }

    private MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(gson.toJson(body));
    }

    /** A plain placeholder picture: one solid square. */
    static byte[] image(String format, Color color) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
