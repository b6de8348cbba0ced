/*
 * Keeps per-scene placement settings and draws one rotating ad image per scene on top of
 * activities. preload fills the cache at once, from SharedPreferences or from a default placement
 * with shuffled built-in creatives, then starts a background fetch guarded by loadStates that
 * replaces and persists the entry. showAd adds a transparent full-screen FrameLayout once per
 * activity and scene, records it in activityLayouts and starts the refreshAd loop, which calls
 * renderCreative every 30 seconds until the activity is destroyed. renderCreative moves the
 * scene's single shared ImageView into the layout, loads the next creative and reports a show.
 */
package app.placement;

import app.context.AppContext;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.galvedex.sdk.GalveDexSDK;
import com.galvedex.sdk.server.dto.PlacementDtoV2;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;

public final class PlacementCache {
    // 场景 key 对应的广告位配置 (synchronized maps: the background fetch writes them too)
    public static final Map placementCache = Collections.synchronizedMap(new HashMap());
    // 加载状态
    public static final Map loadStates = Collections.synchronizedMap(new HashMap());
    /**
     * Fallback creatives, filled with seven entries by the static block; preload copies and
     * shuffles them for a scene that has nothing stored.
     */
    public static final ArrayList defaultCreatives = new ArrayList<>();

    /**
     * One ImageView per scene key, shared by every activity that shows the scene; renderCreative
     * moves it between layouts.
     */
    public static final HashMap imageViews = new HashMap<>();
    /**
     * Maps a scene key to a map of Activity to its overlay FrameLayout; AdReporter.report reads it
     * to drop shows for activities without a layout.
     */
    public static HashMap activityLayouts = new HashMap<>();

    // current
    public static PlacementDtoV2.Creative currentCreative = null;

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that first
     * initializes this class; refreshAd runs there.
     */
    public static final Handler handler = new Handler();

    static {
        defaultCreatives.add(new PlacementDtoV2.Creative(7, "https://cdn.adserver.example/images/f4d17d572bd0444bb5daabdf6f4d2ce4.gif"));
        defaultCreatives.add(new PlacementDtoV2.Creative(14, "https://cdn.adserver.example/images/dd1acb1b9ef3405e8bad792296a83d80.gif"));
        defaultCreatives.add(new PlacementDtoV2.Creative(20, "https://cdn.adserver.example/images/a2124dc2df064864a3a0517dcc859268.gif"));
        defaultCreatives.add(new PlacementDtoV2.Creative(21, "https://cdn.adserver.example/images/9d8c56674e4a4d3cacf0b39ca493d3d7.gif"));
        defaultCreatives.add(new PlacementDtoV2.Creative(23, "https://cdn.adserver.example/images/ec79c18e75274753809f61d43a663a12.gif"));
        defaultCreatives.add(new PlacementDtoV2.Creative(24, "https://cdn.adserver.example/images/3756ff2e6af14fc8b83570b99e0afcab.gif"));
        defaultCreatives.add(new PlacementDtoV2.Creative(28, "https://cdn.adserver.example/images/a3aeeeb6611a43888e55d17efa55bae2.gif"));
    }

    /**
     * Synchronized on the class, so two calls for the same scene cannot both build an entry or
     * both start a fetch.
     */
    synchronized public static void preload(String sceneKey, String gaid, String type, int width, int height) {
        if (!placementCache.containsKey(sceneKey)) {
            // For scene "home" the key is "galveDex_2020_Placement_home"; fetchPlacement writes
            // the same key, so the next process starts from the last fetched placement.
            final String placementKey = "galveDex_2020_Placement_" + sceneKey;
            SharedPreferences sharedPreferences = AppContext.getContext().getSharedPreferences("galveDex_properties", Application.MODE_PRIVATE);
            String placementStr = sharedPreferences.getString(placementKey, null);

            PlacementDtoV2 placement = null;
            if (!StringUtils.isEmpty(placementStr)) {
                try {
                    placement = JSON.parseObject(placementStr, PlacementDtoV2.class);
                } catch (Throwable e) {

                }
            }

            if (placement != null) {
                placementCache.put(sceneKey, placement);
            } else {
                PlacementDtoV2 item = new PlacementDtoV2();
                item.setWidth(width);
                item.setHeight(height);

                String lzdid = GalveDexSDK.getGAID();
                // For scene "home" and id "abc" the link is baseUrl +
                // "/scene?sk=home&lzdid=abc&preload=1".
                item.setLink(String.format(AdReporter.baseUrl + "/scene?sk=%s&lzdid=%s&preload=1", sceneKey, lzdid));
                // Shuffling a copy keeps the shared default list in its fixed order for other
                // scenes.
                ArrayList creatives = new ArrayList<>(defaultCreatives);
                Collections.shuffle(creatives);
                item.setCreatives(creatives);
                placementCache.put(sceneKey, item);
            }
        }

        LoadState loadState = (LoadState) loadStates.get(sceneKey);
        // Only an absent or NONE state starts a fetch, so LOADING and LOADED scenes are not
        // fetched again; a failed fetch resets to NONE so the next preload retries.
        if (loadState == null || loadState == LoadState.NONE) {
            loadStates.put(sceneKey, LoadState.LOADING);
            Runnable runnable = () -> {
                try {
                    fetchPlacement(sceneKey, gaid, type, width, height);
                    loadStates.put(sceneKey, LoadState.LOADED);
                } catch (Throwable e) {
                    loadStates.put(sceneKey, LoadState.NONE);
                }
            };

            BackgroundExecutor.executor.execute(runnable);
        }

        // The listener hears of success on every call, before the fetch ends, since the cache
        // already holds an entry for the scene by now.
        GalveDexSDK.getListener().onPlacementLoadSuccess(sceneKey);
    }

    public static void fetchPlacement(String sceneKey, String gaid, String type, int width, int height) throws IOException {
        String encode = String.format(AdReporter.baseUrl + "/api/v1/placement/get/v2?sk=%s&gaid=%s&type=%s&width=%s&height=%s", sceneKey, gaid, type, width, height);
        String body = Jsoup.connect(encode).ignoreContentType(true).ignoreHttpErrors(true).header("User-Agent", AdReporter.userAgent).execute().body();
        // The body must be a JSON object with a "data" field; without it placement is null and the
        // next line throws, which preload's runnable turns into NONE.
        PlacementDtoV2 placement = JSON.parseObject(body).getObject("data", PlacementDtoV2.class);

        // The requested size overrides whatever size the server sent.
        placement.setWidth(width);
        placement.setHeight(height);
        Collections.shuffle(placement.getCreatives());

        // The in-memory entry is replaced before the write, so a failed persist still leaves the
        // new placement in use.
        placementCache.put(sceneKey, placement);

        try {
            final String placementKey = "galveDex_2020_Placement_" + sceneKey;
            String placementString = JSON.toJSONString(placement);
            SharedPreferences sharedPreferences = AppContext.getContext().getSharedPreferences("galveDex_properties", Application.MODE_PRIVATE);
            // commit writes synchronously; that is acceptable here since fetchPlacement runs on
            // the background executor.
            sharedPreferences.edit().putString(placementKey, placementString).commit();
        } catch (Throwable e) {

        }
    }

    /**
     * Only hides the shared view; the layout and the refresh loop stay, and renderCreative then
     * does nothing while the view is not VISIBLE.
     */
    public static void hideAd(Activity activity, String sceneKey) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        if (imageViews.containsKey(sceneKey)) {
            ImageView imageView = (ImageView) imageViews.get(sceneKey);
            if (imageView != null) {
                activity.runOnUiThread(() -> {
                    try {
                        imageView.setVisibility(View.GONE);
                    } catch (Throwable e) {

                    }
                });
            }
        }
    }

    /**
     * activityMap is read on the calling thread; the posted block then takes one of three paths:
     * first activity for the scene, a new activity for a known scene, or an activity already laid
     * out.
     */
    synchronized public static void showAd(Activity activity, String sceneKey, float y, float x) {
        Map activityMap = (Map) activityLayouts.get(sceneKey);
        activity.runOnUiThread(() -> {

            // 当前 sceneKey 没有在任何 activity 上下文显示过
            if (activityMap == null) {
                HashMap layoutMap = new HashMap();
                FrameLayout barLayout = new FrameLayout(activity);
                barLayout.setBackgroundColor(Color.TRANSPARENT);

                // The overlay covers the whole content area and is transparent, so only the
                // ImageView added later is seen.
                activity.addContentView(barLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Posting defers the first render until the overlay has been added and recorded in
                // activityLayouts, which refreshAd reads.
                handler.post(() -> refreshAd(activity, barLayout, sceneKey, y, x));

                layoutMap.put(activity, barLayout);
                activityLayouts.put(sceneKey, layoutMap);
            } else {
                Object existingLayout = activityMap.get(activity);

                // 当前 activity 上下文没有显示过
                if (existingLayout == null) {
                    FrameLayout barLayout = new FrameLayout(activity);
                    barLayout.setBackgroundColor(Color.TRANSPARENT);
                    activity.addContentView(barLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    handler.post(() -> refreshAd(activity, barLayout, sceneKey, y, x));

                    activityMap.put(activity, barLayout);
                } else {
                    // An activity that already has an overlay just gets the shared view made
                    // visible again; no second refresh loop is started.
                    if (imageViews.containsKey(sceneKey)) {
                        ImageView imageView = (ImageView) imageViews.get(sceneKey);
                        if (imageView != null) {
                            activity.runOnUiThread(() -> {
                                try {
                                    imageView.setVisibility(View.VISIBLE);
                                } catch (Throwable e) {
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    public static void refreshAd(Activity activity,
                                 FrameLayout barLayout,
                                 String sceneKey,
                                 float y,
                                 float x) {
        // A destroyed activity drops out of the scene's map and the loop ends here because nothing
        // is posted again.
        if (activity.isDestroyed()) {
            Map barMap = (Map) activityLayouts.get(sceneKey);
            if (barMap != null) {
                barMap.remove(activity);
            }
            return;
        }

        // The scene has one ImageView for all activities: while another activity that shows the
        // scene is in front, the view stays there and this activity skips its turn.
        Activity front = AppContext.getCurrentActivity();
        if (front == activity || !((Map) activityLayouts.get(sceneKey)).containsKey(front)) {
            renderCreative(activity, barLayout, sceneKey, y, x);
        }
        // It comes back every 30000 ms (30 s) for as long as the activity lives.
        handler.postDelayed(() -> refreshAd(activity, barLayout, sceneKey, y, x), 30000);
    }

    public static void renderCreative(Activity activity,
                                      FrameLayout barLayout,
                                      String sceneKey,
                                      float y,
                                      float x) {
        // The placement is read through GalveDexSDK rather than placementCache directly.
        PlacementDtoV2 placement = GalveDexSDK.getPlacementInCache(sceneKey);
        if (placement == null) {
            return;
        }

        // A null creative skips this round only; refreshAd still reposts, so a later round can
        // draw.
        PlacementDtoV2.Creative creative = placement.pop();
        if (creative == null) {
            return;
        }

        if (activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> {
            ImageView imgView;
            // A missing or null view is created for this activity; an existing view that is not
            // VISIBLE, as after hideAd, ends the round with no draw and no show report.
            if (imageViews.containsKey(sceneKey)) {
                imgView = (ImageView) imageViews.get(sceneKey);
                if (imgView == null) {
                    imgView = new ImageView(activity);
                    imageViews.put(sceneKey, imgView);
                } else {
                    if (imgView.getVisibility() != View.VISIBLE) {
                        return;
                    }
                }
            } else {
                imgView = new ImageView(activity);
                imageViews.put(sceneKey, imgView);
            }

            ImageView finalImgView = imgView;
            // The listener is replaced on each render, so a click reports the creative drawn last.
            imgView.setOnClickListener(v -> {
                GalveDexSDK.openInteractiveAdsWithoutReport(sceneKey, 0, 1);
                GalveDexSDK.reportPlacementEvent(sceneKey, creative.getId().toString(), "click", GalveDexSDK.getGAID());
            });

            // The view may still sit in another activity's overlay; it must be detached before
            // addView, which rejects a view that already has a parent.
            if (finalImgView.getParent() != null) {
                ((ViewGroup) finalImgView.getParent()).removeView(imgView);
            }

            // Width and height come from the placement, set by preload or fetchPlacement, and are
            // taken as pixels.
            FrameLayout.LayoutParams barLP = new FrameLayout.LayoutParams(
                    placement.getWidth(),
                    placement.getHeight());

            finalImgView.setX(x);
            finalImgView.setY(y);
            finalImgView.setVisibility(View.VISIBLE);
            Glide.with(barLayout).load(creative.getSrc()).into(finalImgView);

            barLayout.addView(finalImgView, barLP);
            currentCreative = creative;

            // Reported on every render; AdReporter.report keeps only the first show per scene and
            // creative.
            GalveDexSDK.reportPlacementEvent(sceneKey, creative.getId().toString(), "show", GalveDexSDK.getGAID());
        });
    }

    public enum LoadState {
        NONE, LOADING, LOADED
    }
}
