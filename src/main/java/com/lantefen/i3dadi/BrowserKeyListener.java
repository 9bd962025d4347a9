/*
 * Key listener meant for a WebView; every key other than back passes on untouched.
 */
package com.lantefen.i3dadi;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * The back key goes back in the WebView's history while it can.
 */
public final class BrowserKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // The listener must be set on a WebView, or this cast fails.
        WebView webView = (WebView) view;
        // Only the key-down is acted on, so one press goes back one page; returning false when
        // there is no history lets the activity handle back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
