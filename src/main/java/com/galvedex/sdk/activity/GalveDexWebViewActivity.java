/*
 * Builds a fresh WebView for each launch and loads the URL passed in the intent. It exposes a
 * JsBridge to the page, sends downloads to an external view intent, and enables JavaScript and DOM
 * storage. The shared close and reward controls are styled, and the countdown starts before the
 * page loads.
 */
package com.galvedex.sdk.activity;

import app.context.WebPreloader;
import app.reward.RewardActivity;
import app.reward.RewardTimer;

import bridge.JsBridge;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvedex.R;

public class GalveDexWebViewActivity extends RewardActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_luck_web_view);
        this.webView = findViewById(R.id.webview);
        this.closeButton = findViewById(R.id.close_view_btn);
        this.rewardLayout = findViewById(R.id.closeLayout);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.close_view_corner_radius));
        gradientDrawable.setColor(-1728053248);
        this.rewardLayout.setBackground(gradientDrawable);
        this.rewardLayout.getX();
        this.countdownText = findViewById(R.id.close_view_text);
        this.rewardIcon = findViewById(R.id.close_view_reward_img);
        // The countdown starts before the bridge is added and before any page loads.
        RewardTimer.startCountdown(this);
        // The page reaches the bridge under the name "GalveDexActivityInterface", so renaming it
        // breaks the page's calls.
        JsBridge mActivityJsInterface = new JsBridge(this);
        this.webView.addJavascriptInterface(mActivityJsInterface, "GalveDexActivityInterface");
        this.webView.setWebViewClient(new WebViewClientImpl());
        // Downloads are not saved here; the URL is handed to whichever app handles ACTION_VIEW, in
        // a new task.
        this.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WebPreloader.startActivitySafely(GalveDexWebViewActivity.this, intent);
        });
        WebSettings webSettings = this.webView.getSettings();
        // The page can call the bridge only if JavaScript is enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The "url" extra is set by GalveDexSDK.openUrl. The preloaded path never sets it and uses
        // the other activity.
        this.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public final WebView getWebView() {
        return this.webView;
    }
}
