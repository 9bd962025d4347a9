/*
 * Click handler for a snackbar action in Webview; it starts BookmarkActivity from that screen and
 * leaves the Webview beneath it on the back stack.
 */
package com.lantefen.i3dadi;

import android.content.Intent;
import android.view.View;

/**
 * The bookmark snackbar's "المفضلة" action: opens the bookmarks.
 */
public final class BookmarkSnackbarListener implements View.OnClickListener {
    public final Webview webview;

    public BookmarkSnackbarListener(Webview webview) {
        this.webview = webview;
    }

    @Override
    public void onClick(View view) {
        webview.startActivity(new Intent(webview, BookmarkActivity.class));
    }
}
