package com.galvedex.sdk.activity;

import app.context.WebPreloader;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The ad page's WebViewClient: store links and non-http schemes go out as the preload view's client
 * sends them (WebPreloader.handleUrl); http(s) pages stay in the WebView.
 */
public class WebViewClientImpl extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            if (WebPreloader.handleUrl(request.getUrl().toString())) {
                return true;
            }
        } catch (Throwable ignored) {
            // A URL whose handling throws still counts as handled, so the WebView does not load it
            // either.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
