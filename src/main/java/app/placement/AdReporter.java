/*
 * Sends placement events to the ad server as JSON POST requests on a background executor, and
 * keeps "show" events to one per scene and creative for the life of the process. report builds a
 * key from the scene key and creative id and filters show events against the per-activity layouts
 * that PlacementCache records in activityLayouts. baseUrl and userAgent are shared with
 * PlacementCache, which builds its placement requests from them.
 */
package app.placement;

import app.context.AppContext;

import com.alibaba.fastjson.JSON;
import com.galvedex.sdk.server.dto.PlacementDtoV2;

import java.util.HashSet;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public final class AdReporter {

    // Root of the ad server that the report and placement URLs name: the setting galvedex.api, else the host
    // the code names.
    public static String baseUrl = System.getProperty("galvedex.api", "https://api.adserver.example");
    /**
     * Sent as the User-Agent header on report POSTs and on the placement GETs in PlacementCache;
     * it stays empty until something assigns it.
     */
    public static String userAgent = "";
    /**
     * Holds keys of the form sceneKey_creativeId, e.g. scene "home" with creative 7 gives
     * "home_7", once a show for them has been posted.
     */
    public static HashSet reportedShows = new HashSet<>();

    public static void report(String sceneKey, String creativeId, String event, String gaid) {
        String key = sceneKey + "_" + creativeId;

        if (StringUtils.equals(event, "show")) {
            Map layoutMap = (Map) PlacementCache.activityLayouts.get(sceneKey);
            // With && binding tighter than ||, a show is dropped when the scene has layouts but
            // none for the front activity, or when its key was already reported.
            if (layoutMap != null && !layoutMap.containsKey(AppContext.getCurrentActivity()) || reportedShows.contains(key)) {
                return;
            }
        }

        Runnable runnable = () -> {
            PlacementDtoV2.ReportInfo reportInfo = new PlacementDtoV2.ReportInfo();
            reportInfo.setEvent(event);
            reportInfo.setCreativeId(creativeId);
            reportInfo.setSk(sceneKey);
            reportInfo.setGaid(gaid);
            reportInfo.setV("1.0.2");

            try {
                String url = baseUrl + "/api/v1/placement/report";
                // Because HTTP errors are ignored, a 4xx or 5xx reply still counts as sent; only a
                // thrown exception skips the next step, so a failed send lets a later show retry.
                Jsoup.connect(url)
                        .ignoreContentType(true)
                        .ignoreHttpErrors(true)
                        .method(Connection.Method.POST)
                        .header("User-Agent", userAgent)
                        .header("Content-Type", "application/json;charset=UTF-8")
                        .requestBody(JSON.toJSONString(reportInfo))
                        .execute();

                if (StringUtils.equals(event, "show")) {
                    reportedShows.add(key);
                }
            } catch (Throwable e) {

            }
        };

        // The request runs off the calling thread, so report returns before anything is sent or
        // recorded.
        BackgroundExecutor.executor.execute(runnable);
    }
}
