/*
 * Does not download inside the WebView; it passes the download URL in an ACTION_VIEW intent to
 * whichever app handles it. The user agent, content disposition, MIME type and length are ignored.
 */
package com.lantefen.i3dadi;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the app that views its url.
 */
public final class BrowserDownloadListener implements DownloadListener {
    public final Webview webview;

    public BrowserDownloadListener(Webview webview) {
        this.webview = webview;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        webview.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
