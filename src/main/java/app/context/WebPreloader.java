/*
 * Builds a hidden preload WebView for a scene page and keeps it, with its JavaScript bridge, in
 * static fields for later display. The WebView must be created on the main thread, which
 * loadPreloadOnMainThread arranges. Navigation runs through handleUrl: store links and other
 * non-web schemes go to outside apps, while http and https pages stay in the WebView. When a
 * finished page's URL contains "/dist/baltan", the SDK is marked initialized and its listener is
 * told, at most once per key in the shared initSlots set.
 */
package app.context;

import app.placement.AdReporter;

import bridge.JsBridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvedex.sdk.GalveDexSDK;
import com.galvedex.sdk.activity.GalveDexPreLoadWebViewActivity;
import com.safedk.android.utils.Logger;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public final class WebPreloader {
    // Store links and non-http schemes are opened externally; returns true when the URL was handled here.
    public static boolean handleUrl(String url) {
        // Store URLs are passed to whatever app handles them and reported as handled, so the
        // WebView never loads them itself.
        if (StringUtils.startsWith(url, "market:")
                || StringUtils.startsWith(url, "https://play.google.com/store/")
                || StringUtils.startsWith(url, "http://play.google.com/store/")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivitySafely(AppContext.getContext(), intent);
            return true;
        }
        if (StringUtils.startsWith(url, "http://")
                || StringUtils.startsWith(url, "https://")) {
            // Returning false lets the caller, shouldOverrideUrlLoading, fall back to the
            // WebView's default loading of ordinary web pages.
            return false;
        }

        Context context = AppContext.getContext();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // An app is started only when a matching activity resolves and is exported; otherwise the
        // URL is dropped but still reported as handled, so the WebView does not try to load a
        // scheme it cannot show.
        ActivityInfo info = intent.resolveActivityInfo(context.getPackageManager(), 0);
        if (info != null && info.exported) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, intent);
        }

        return true;
    }

    public static void loadPreloadScene(Set<String> initSlots, String sk, String lzdid) {
        WebView web = new WebView(AppContext.getActivity());

        GalveDexPreLoadWebViewActivity.preloadWebViewHolder = new JsBridge(null);

        web.addJavascriptInterface(
                GalveDexPreLoadWebViewActivity.preloadWebViewHolder,
                "GalveDexActivityInterface");

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Callbacks that arrive before the page reports full progress are ignored, so init
                // is signalled only for a fully loaded page.
                if (view.getProgress() < 100) {
                    return;
                }

                if (StringUtils.contains(url, "/dist/baltan")) {
                    try {
                        // The key is added before the listener runs, so a later page finish for
                        // the same key does not fire init again even if the listener throws; the
                        // empty catch keeps listener failures from escaping the WebView callback.
                        if (!initSlots.contains(sk)) {
                            initSlots.add(sk);

                            GalveDexSDK.setSDKInit(true);
                            GalveDexSDK.getListener().onInitSuccess();
                        }
                    } catch (Throwable t) {
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // WebResourceRequest exists only from Lollipop, so older devices go straight to
                // the default handling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String uri = request.getUrl().toString();

                    try {
                        if (handleUrl(uri)) {
                            return true;
                        }
                    } catch (Throwable ignored) {
                        // A failure while routing the URL blocks that navigation rather than
                        // letting the WebView load it.
                        return true;
                    }

                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        DownloadListener downloadListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivitySafely(AppContext.getContext(), intent);
        };

        web.setWebViewClient(webViewClient);
        web.setDownloadListener(downloadListener);

        WebSettings settings = web.getSettings();

        // The default user agent is read before any setting is changed and kept for ad reports.
        AdReporter.userAgent = settings.getUserAgentString();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // The base address comes from the "galvedex.api" system property when it is set; sk and
        // lzdid are inserted unencoded, so sk "a" and lzdid "b" give base +
        // "/scene?sk=a&lzdid=b&preload=1".
        String url = String.format(System.getProperty("galvedex.api", "https://preload.example") + "/scene?sk=%s&lzdid=%s&preload=1", sk, lzdid);

        web.loadUrl(url);

        GalveDexPreLoadWebViewActivity.preloadWebView = web;
    }

    public static void loadPreloadOnMainThread(Set<String> initSlots, String sk, String lzdid) {
        // WebView construction needs the main thread, so the build is posted to the main looper
        // and runs later, not before this method returns.
        new Handler(Looper.getMainLooper()).post(() -> loadPreloadScene(initSlots, sk, lzdid));
    }

    public static void startActivitySafely(Context context, Intent intent) {
        // A null intent is ignored, and a missing handler app is swallowed; any other exception
        // from startActivity still reaches the caller.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No installed app views it: the link or download is not opened.
        }
    }
}
