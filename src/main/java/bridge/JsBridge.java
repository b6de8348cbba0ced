/*
 * Methods the scene page's JavaScript calls to query and control the ad screen and to report user
 * actions. Most of them act on the RewardActivity in the public activity field, which the
 * preloader creates as null. The rest read shared SDK state: the start activity, current
 * placement, listener and cached creative.
 */
package bridge;

import app.reward.RewardActivity;

import app.reward.RewardTimer;

import app.placement.PlacementCache;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.galvedex.sdk.GalveDexSDK;
import com.galvedex.sdk.server.dto.PlacementDtoV2;

import org.apache.commons.lang3.StringUtils;

public final class JsBridge {
    public RewardActivity activity;

    public JsBridge(RewardActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void killSelf() {
        activity.finish();
    }

    @JavascriptInterface
    public int getScreenOrientation() {
        // Orientations requested as exactly landscape or portrait are returned as they are; any
        // other value is worked out from the window's current shape.
        int requestedOrientation = GalveDexSDK.getStartActivity().getRequestedOrientation();

        if(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return requestedOrientation;
        }

        WindowManager wm = GalveDexSDK.getStartActivity().getWindowManager();

        // Anything not explicitly portrait is reported as landscape
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        // Window metrics are used only above Android Q; older versions read the default display
        // size instead. A 1080 by 2340 window gives portrait, and a square one stays landscape.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Rect rect = wm.getCurrentWindowMetrics().getBounds();

            if (rect.width() < rect.height()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

        } else if (wm.getDefaultDisplay().getWidth() < wm.getDefaultDisplay().getHeight()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        return requestedOrientation;
    }

    @JavascriptInterface
    public void advertClick() {
        GalveDexSDK.getListener().onUserInteraction(
                GalveDexSDK.getCurrentPlacement(),
                "INTERACTIVE_CLICK"
        );
    }

    @JavascriptInterface
    public void closeBtnShow() {
        activity.showControls();
    }

    @JavascriptInterface
    public void closeBtnHide() {
        activity.hideControls();
    }

    @JavascriptInterface
    public void activityLoadSuccess() {

    }

    @JavascriptInterface
    public void activityJoin() {
        // Bridge calls arrive off the UI thread, so the timer change is posted to the activity's
        // UI thread, while the listener is called straight away.
        activity.runOnUiThread(() -> RewardTimer.addTime(activity, -1));

        GalveDexSDK.getListener().onUserInteraction(
                GalveDexSDK.getCurrentPlacement(),
                "INTERACTIVE_PLAY"
        );
    }


    @JavascriptInterface
    public int needResetTimes() {
        // Returns 1 only when an activity is attached and its mode is 2, otherwise 0; an int is
        // used so the page gets a plain number.
        return activity != null && activity.mode == 2 ? 1 : 0;
    }

    @JavascriptInterface
    public int getCreativeId() {
        PlacementDtoV2.Creative placement = PlacementCache.currentCreative;
        // -1 tells the page that no creative is cached.
        return placement == null ? -1 : placement.getId();
    }

    @JavascriptInterface
    public boolean isAppInstalled(String pkg)  {
        // Null or empty names return false without asking the package manager; any other name
        // counts as installed only if the lookup succeeds.
        if(StringUtils.isEmpty(pkg)) {
            return false;
        }

        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);

            return true;
        } catch (PackageManager.NameNotFoundException ignored) {

        }

        return false;
    }
}
