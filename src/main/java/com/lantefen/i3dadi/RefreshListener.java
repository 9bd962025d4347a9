/*
 * Pull-to-refresh handler for either Listitem or BookmarkActivity; kind chooses which one the
 * activity is cast to.
 */
package com.lantefen.i3dadi;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: kind 1 reloads the Listitem rows, kind 0 the bookmarks; then the spinner stops.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Activity activity;
    public final int kind;

    public RefreshListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // For Listitem the spinner stops before recreate, which rebuilds the whole screen and so
        // reloads its rows.
        if (kind == 1) {
            ((Listitem) activity).refreshLayout.setRefreshing(false);
            activity.recreate();
        } else {
            BookmarkActivity bookmarkActivity = (BookmarkActivity) activity;
            // The load is asynchronous, so the spinner stops before the new rows arrive.
            new LoadBookmarksTask(bookmarkActivity, 0).execute();
            bookmarkActivity.refreshLayout.setRefreshing(false);
        }
    }
}
