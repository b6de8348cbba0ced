/*
 * Base activity for interactive reward ads whose subclasses supply a WebView. onCreate reads mode,
 * scene key and reward count from the intent, goes full screen, copies the start activity's
 * orientation and tells the listener the ad is displayed. RewardTimer reads and writes the public
 * fields: it sets rewardFinished, and hideControls and showControls only change the views after
 * that, otherwise they just record controlsVisible for tickCountdown to read. The back key only
 * walks WebView history; exitReward is the path that reports the ad hidden and closes.
 */
package app.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvedex.sdk.GalveDexSDK;

public abstract class RewardActivity extends Activity {

    // mode：1-倒计时结束后可关闭，2-需完成多次奖励后可关闭，其他-可直接关闭
    public int mode = 0;

    public LinearLayout rewardLayout;
    public ImageView rewardIcon;
    public TextView countdownText;
    public Button closeButton;

    public String sceneKey = "";
    /**
     * volatile so that a value set by RewardTimer is seen by hideControls and showControls, which
     * post their view changes with runOnUiThread.
     */
    public volatile boolean rewardFinished = false;
    /**
     * Rewards still needed in mode 2; RewardTimer.addTime counts it down.
     */
    public int rewardTimes = 1;
    public volatile boolean controlsVisible = true;

    public final void hideControls() {
        controlsVisible = false;
        if (!rewardFinished) return;
        runOnUiThread(() -> {
            if (rewardLayout != null) rewardLayout.setVisibility(View.GONE);
            if (closeButton != null) closeButton.setVisibility(View.INVISIBLE);
        });
    }

    public final void showControls() {
        controlsVisible = true;
        if (!rewardFinished) return;
        runOnUiThread(() -> {
            if (rewardLayout != null) rewardLayout.setVisibility(View.VISIBLE);
            if (closeButton != null) closeButton.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        this.mode = intent.getIntExtra("mode", 0);
        this.sceneKey = intent.getStringExtra("sk");
        int times = intent.getIntExtra("times", 1);
        // A count of 1, 0 or below from the intent leaves the default of 1.
        if (times > 1) {
            this.rewardTimes = times;
        }

        try {
            Window window = getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(Color.BLACK);
                }
                // This second call replaces the light status bar flag set above rather than adding
                // to it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                if (GalveDexSDK.getStartActivity() != null) {
                    // The ad keeps the orientation that the start activity asked for.
                    setRequestedOrientation(GalveDexSDK.getStartActivity().getRequestedOrientation());
                }
            }
        } catch (Throwable e) {
        }

        try {
            if (GalveDexSDK.getListener() != null) {
                GalveDexSDK.getListener().onInteractiveAdsDisplayed(this.sceneKey);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onBackPressed() {
        if (getWebView() == null) {
            super.onBackPressed();
            return;
        }

        WebView webView = getWebView();
        // When the WebView has no history the back key does nothing, so the activity is left only
        // through exitReward.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }


    public final void exitReward() {
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
            return;
        }
        GalveDexSDK.GalveDexSDKListener listener = GalveDexSDK.getListener();
        if (listener != null) {
            // The listener gets 1 as the second argument in mode 2 and 0 in the other modes.
            listener.onInteractiveAdsHidden(this.sceneKey, this.mode == 2 ? 1 : 0);
        }
        // Goes straight to Activity.onBackPressed, which finishes the activity, skipping this
        // class's own override.
        super.onBackPressed();
    }

    public abstract WebView getWebView();
}
