/*
 * Shows the WebView that is held in a static field and preloaded elsewhere. It moves that view
 * into this screen, points the shared bridge at this activity, builds the close and reward
 * controls, and starts the countdown. On finish it reloads the preload URL so the same view is
 * ready for the next open, and onDestroy detaches the view and bridge only if they still belong to
 * this instance.
 */
package com.galvedex.sdk.activity;

import app.reward.RewardActivity;
import app.reward.RewardTimer;

import bridge.JsBridge;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvedex.R;
import com.galvedex.sdk.GalveDexSDK;

public class GalveDexPreLoadWebViewActivity extends RewardActivity {
    /**
     * Set outside this class. While it is null, onCreate adds nothing, and GalveDexSDK opens the
     * other activity instead.
     */
    public static WebView preloadWebView;
    public static JsBridge preloadWebViewHolder;

    @Override
    public final WebView getWebView() {
        return preloadWebView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_luck_pre_load_web_view);
        try {
            if (preloadWebView != null) {
                ViewParent parent = preloadWebView.getParent();
                // A view can have only one parent, and addView throws if the view is still
                // attached elsewhere, so it is removed from its old parent first.
                if (parent != null && (parent instanceof ViewGroup)) {
                    ((ViewGroup) parent).removeView(preloadWebView);
                }
                // This assumes the holder is non-null whenever the view is. Any Throwable during
                // setup is caught below, leaving the screen without the view.
                preloadWebViewHolder.activity = this;
                ConstraintLayout layout = findViewById(R.id.preloadWebviewActivity);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                preloadWebView.setLayoutParams(layoutParams);
                // Index 0 puts the view first among the children, so it draws beneath the close
                // and reward controls.
                layout.addView(preloadWebView, 0);
                this.closeButton = findViewById(R.id.close_view_btn);
                this.countdownText = findViewById(R.id.close_view_text);
                this.rewardLayout = findViewById(R.id.closeLayout);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.close_view_corner_radius));
                gradientDrawable.setColor(-1728053248);
                this.rewardLayout.setBackground(gradientDrawable);
                this.rewardLayout.getX();
                this.rewardIcon = findViewById(R.id.close_view_reward_img);
                RewardTimer.startCountdown(this);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void finish() {
        if (preloadWebView != null) {
            // The page is reloaded with the init key and current id before closing, so the next
            // open of that key finds a fresh page.
            preloadWebView.loadUrl(String.format(GalveDexSDK.getPreloadPlacementUrl(), GalveDexSDK.getPreloadSk(), GalveDexSDK.getGAID()));
        }
        super.finish();
    }

    /**
     * The shared view and bridge outlive this screen; they let go of it here so it can be collected.
     */
    @Override
    protected void onDestroy() {
        ViewGroup layout = findViewById(R.id.preloadWebviewActivity);
        // Another instance's onCreate may already have taken the view, so it is removed only if
        // this layout still holds it.
        if (preloadWebView != null && preloadWebView.getParent() == layout) {
            layout.removeView(preloadWebView);
        }
        // The bridge is cleared only if it still points here, so a newer instance keeps its link.
        if (preloadWebViewHolder != null && preloadWebViewHolder.activity == this) {
            preloadWebViewHolder.activity = null;
        }
        super.onDestroy();
    }
}
