/*
 * Static entry point that hands ad work to other classes. init stores the preload key, resolves a
 * device id on a background thread, records the top activity and hands the key and id to
 * WebPreloader. Most public calls throw Error unless the SDKInit flag is true, and init itself
 * never sets that flag; only setSDKInit does. Opening an ad launches one of two activities: one
 * that reuses the shared preloaded WebView, or one that loads a URL built from the scene template.
 * Showing, hiding and loading placements go to PlacementCache, and event reports go to AdReporter.
 */
package com.galvedex.sdk;

import app.placement.AdReporter;
import app.placement.PlacementCache;

import app.context.WebPreloader;
import app.context.AppContext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.galvedex.sdk.activity.GalveDexPreLoadWebViewActivity;
import com.galvedex.sdk.activity.GalveDexWebViewActivity;
import com.galvedex.sdk.server.dto.PlacementDtoV2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.safedk.android.utils.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class GalveDexSDK {
    /**
     * Written by the thread that init starts, via getDeviceId; until then it is null, and
     * String.format writes it into URLs as the text "null".
     */
    private static String GAID = null;
    /**
     * Its only shown use is being handed to WebPreloader during init.
     */
    private static final Set<String> LOADED_PLACEMENT = new HashSet<>();
    private static GalveDexSDKListener listener = null;
    /**
     * Gate checked by most public calls; it starts false and changes only through setSDKInit.
     */
    private static boolean SDKInit = false;
    /**
     * The key given to init; a later open reuses the preloaded view only for this same key.
     */
    private static String preloadSk = null;
    private static String currentPlacement = null;
    /**
     * Once it holds a non-null activity it is never replaced; while it is null, each
     * initStartActivity call asks AppContext again.
     */
    private static Activity startActivity = null;

    public interface GalveDexSDKListener {
        void onInitFailed(Error error);

        void onInitSuccess();

        void onInteractiveAdsDisplayed(String placementId);

        void onInteractiveAdsHidden(String placementId, int needResetTimes);

        void onPlacementLoadSuccess(String placementId);

        void onUserInteraction(String placementId, String interaction);
    }

    public static String getPreloadPlacementUrl() {
        // The template takes two %s values, the key and then the device id. For example, key "abc"
        // and id "x1" give "<base>/scene?sk=abc&lzdid=x1&preload=1". The base comes from the
        // system property "galvedex.api" or the default shown.
        return System.getProperty("galvedex.api", "https://api.service.example") + "/scene?sk=%s&lzdid=%s&preload=1";
    }

    public static GalveDexSDKListener getListener() {
        return listener;
    }

    public static String getGAID() {
        return GAID;
    }

    public static PlacementDtoV2 getPlacementInCache(String sk) {
        // These guards throw java.lang.Error, so a caller that catches only Exception will not
        // catch them.
        if (!SDKInit) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        return (PlacementDtoV2) PlacementCache.placementCache.get(sk);
    }

    private GalveDexSDK() {
    }

    public static void setGAID(String GAID) {
        GalveDexSDK.GAID = GAID;
    }

    public static boolean isPlacementReady(String sk) {
        // Unlike most calls, this one does not check SDKInit and only asks whether the key is in
        // the cache.
        return PlacementCache.placementCache.containsKey(sk);
    }

    public static void setListener(GalveDexSDKListener listener) {
        GalveDexSDK.listener = listener;
    }

    public static String getCurrentPlacement() {
        return currentPlacement;
    }

    public static void setCurrentPlacement(String currentPlacement) {
        GalveDexSDK.currentPlacement = currentPlacement;
    }

    public static void setSDKInit(boolean SDKInit) {
        GalveDexSDK.SDKInit = SDKInit;
    }

    /**
     * Synchronized on the class, so it cannot overlap with init or with another call to this
     * method.
     */
    public static synchronized void showInteractiveEntrance(final Activity activity, final String sk, final float y, final float x, int mode) {
        if (!SDKInit) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        initStartActivity();
        PlacementCache.showAd(activity, sk, y, x);
    }

    private static void initStartActivity() {
        if (startActivity == null) {
            startActivity = AppContext.getTopActivity();
        }
    }

    public static void openInteractiveAds(String sk, int mode, int animType) {
        if (!SDKInit) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        setCurrentPlacement(sk);
        openInteractiveAdsWithoutReport(sk, mode, animType);
        // The click is reported after the screen is launched, with impid "-1" and whatever GAID
        // holds at that moment.
        reportPlacementEvent(sk, "-1", "click", getGAID());
    }

    public static void openInteractiveAdsWithoutReport(String sk, int mode, int animType) {
        if (!SDKInit) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        setCurrentPlacement(sk);
        // The fast path needs three things: a non-empty preload key, that key equal to sk, and an
        // existing shared view. For example, after init("a"), opening "a" reuses the view, while
        // opening "b" loads a fresh URL.
        if (StringUtils.isNotEmpty(preloadSk) && preloadSk.equals(sk) && GalveDexPreLoadWebViewActivity.preloadWebView != null) {
            openUrlWithPreloadWebView(mode, sk, animType);
        } else {
            openUrl(String.format(getPreloadPlacementUrl(), sk, GAID), mode, sk, animType);
        }
    }

    public static void openUrl(String url, int mode, String sk, int animType) {
        if (!SDKInit) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        initStartActivity();
        // This may be an application context rather than an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        Context currentActivity = AppContext.getContext();
        Intent webIntent = new Intent(currentActivity, GalveDexWebViewActivity.class);
        webIntent.putExtra("url", url);
        webIntent.putExtra("mode", mode);
        webIntent.putExtra("sk", sk);
        // animType is carried under the extra name "times".
        webIntent.putExtra("times", animType);
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(currentActivity, webIntent);
    }

    public static void openUrlWithPreloadWebView(int mode, String sk, int animType) {
        if (!SDKInit) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        Context currentActivity = AppContext.getContext();
        // No "url" extra is sent, because the target activity shows the shared view that has
        // already loaded its page.
        Intent webIntent = new Intent(currentActivity, GalveDexPreLoadWebViewActivity.class);
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webIntent.putExtra("mode", mode);
        webIntent.putExtra("sk", sk);
        webIntent.putExtra("times", animType);
        startActivitySafely(currentActivity, webIntent);
    }

    public static void reportPlacementEvent(String sk, String impid, String event, String gaid) {
        AdReporter.report(sk, impid, event, gaid);
    }

    public static String getPreloadSk() {
        return preloadSk;
    }

    public static void setPreloadSk(String preloadSk) {
        GalveDexSDK.preloadSk = preloadSk;
    }

    public static Activity getStartActivity() {
        initStartActivity();
        return startActivity;
    }

    public static void hideInteractiveEntrance(Activity activity, String sk) {
        if (!SDKInit) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        PlacementCache.hideAd(activity, sk);
    }

    public static void loadPlacement(String sk, String zid, int width, int height) {
        if (!SDKInit) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        initStartActivity();
        PlacementCache.preload(sk, getGAID(), zid, width, height);
    }

    /**
     * Throws at once if no listener is set. The device id lookup runs on a new thread because the
     * advertising id client must not be called on the main thread. The steps run in order: the key
     * is stored, then the id, then the activity, so WebPreloader receives the id that was just
     * resolved.
     */
    public static synchronized void init(String sk) {
        if (listener == null) {
            throw new Error("GalveDexSDK init error, listener can not be null.");
        }
        try {
            new Thread(() -> {
                setPreloadSk(sk);
                setGAID(getDeviceId());
                initStartActivity();
                WebPreloader.loadPreloadOnMainThread(LOADED_PLACEMENT, sk, getGAID());
            }).start();
        } catch (Error error) {
            listener.onInitFailed(error);
        }
    }

    public static String getDeviceId() {
        String gaid;
        // A stored id wins. If the stored id is blank, the advertising id is fetched. If that
        // fetch fails, or returns a blank id or the id compared on the check below, a random UUID
        // with its hyphens removed is used instead (36 characters become 32). Whatever id is
        // chosen is stored for later calls.
        SharedPreferences preferences = AppContext.getApplicationContext().getSharedPreferences("galveDex_properties", Context.MODE_PRIVATE);
        String id = preferences.getString("galveDex_2020_gaid", null);
        Log.e("GalveDexSDK", "get id: " + id);
        if (StringUtils.isBlank(id)) {
            try {
                id = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getApplicationContext()).getId();
                Log.e("GalveDexSDK", "get gaid: " + id);
            } catch (Throwable t) {
                Log.e("GalveDexSDK", "get gaid error,", t);
            }
            if (StringUtils.isBlank(id) || StringUtils.equals(id, "00000000-0000-0000-0000-000000000000")) {
                gaid = UUID.randomUUID().toString().replaceAll("-", "");
            } else {
                gaid = id;
            }
            // commit writes synchronously; when this is reached from init, it runs off the main
            // thread.
            preferences.edit().putString("galveDex_2020_gaid", gaid).commit();
        } else {
            gaid = id;
        }
        return gaid;
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped without error, but the context must be non-null.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
