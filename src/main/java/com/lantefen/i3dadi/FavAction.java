/*
 * A Runnable that keeps an activity and starts BookmarkActivity from it whenever it is run.
 */
package com.lantefen.i3dadi;

import android.app.Activity;
import android.content.Intent;

/**
 * The drawer's "fav" item: opens the bookmarks.
 */
public final class FavAction implements Runnable {
    public final Activity activity;

    public FavAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, BookmarkActivity.class));
    }
}
