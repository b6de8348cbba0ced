// Stand-in for the interactive-ad placement server (placement, report and scene page) on loopback,
// for tests and the start command. It hands out its own creatives, serves every /images/*.gif as a
// plain placeholder (one solid square), and records the reports it receives.
package backend;

import java.awt.Color;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.gson.GsonBuilder;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class PlacementServer {
    public static final String GET = "/api/v1/placement/get/v2";
    public static final String REPORT = "/api/v1/placement/report";
    public static final int[] CREATIVE_IDS = {101, 102, 103};
    private static final Color[] COLORS = {new Color(0xE74C3C), new Color(0x27AE60), new Color(0x2980B9)};

    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING); // no INFO line per request
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, List<Received>> received = new HashMap<>();
    private String base;

    /** Starts on 127.0.0.1 (ephemeral port); returns "http://127.0.0.1:PORT" (no trailing slash). */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(Received.of(request));
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort();
        return base;
    }

    public String url() {
        return base;
    }

    /** The image URL of one of CREATIVE_IDS. */
    public String src(int creativeId) {
        return base + "/images/" + creativeId + ".gif";
    }

    /** The requests received on a path (GET or REPORT), oldest first; a report's fields are event, creativeId, sk, gaid, v. */
    public synchronized List<Received> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, Collections.emptyList()));
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private synchronized MockResponse answer(Received in) {
        received.computeIfAbsent(in.path, k -> new ArrayList<>()).add(in);
        if (in.path.equals(GET)) {
            String sk = in.get("sk");
            if (sk == null || sk.isEmpty()) return json(map("code", 400, "msg", "sk is required"));
            List<Object> creatives = new ArrayList<>();
            for (int id : CREATIVE_IDS) creatives.add(map("id", id, "src", src(id)));
            Map<String, Object> data = map("creatives", creatives, "link", base + "/scene?sk=" + sk + "&lzdid=" + in.get("gaid") + "&preload=1",
                    "width", Integer.parseInt(in.get("width")), "height", Integer.parseInt(in.get("height")));
            return json(map("code", 200, "msg", "success", "data", data));
        }
        if (in.path.equals(REPORT)) return json(map("code", 200, "msg", "success"));
        if (in.path.startsWith("/images/") && in.path.endsWith(".gif")) {
            Color color = Color.GRAY;
            for (int i = 0; i < CREATIVE_IDS.length; i++) if (in.path.equals("/images/" + CREATIVE_IDS[i] + ".gif")) color = COLORS[i];
            return new MockResponse().setHeader("Content-Type", "image/gif").setBody(new Buffer().write(Backend.image("gif", color)));
        }
        if (in.path.equals("/scene")) {
            return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8")
                    .setBody("<!DOCTYPE html><html><head><title>Scene</title></head><body><p>Scene " + in.get("sk") + "</p></body></html>");
        }
        return new MockResponse().setResponseCode(404);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(new GsonBuilder().disableHtmlEscaping().create().toJson(body));
    }
}
