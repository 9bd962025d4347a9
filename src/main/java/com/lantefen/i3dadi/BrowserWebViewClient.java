/*
 * Overrides only the page-start and page-finish callbacks, which toggle Webview's progressBar;
 * link handling and error handling keep WebViewClient's default behaviour.
 */
package com.lantefen.i3dadi;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Webview's progress bar while a page loads.
 */
public final class BrowserWebViewClient extends WebViewClient {
    public final Webview webview;

    public BrowserWebViewClient(Webview webview) {
        this.webview = webview;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webview.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webview.progressBar.setVisibility(View.GONE);
    }
}
