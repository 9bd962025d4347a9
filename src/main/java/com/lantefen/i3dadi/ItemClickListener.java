/*
 * Row-click handler shared by Listitem and BookmarkActivity; kind decides which of the two the
 * activity is cast to. Both branches put a "url" and a "Title" extra into an intent for Webview.
 */
package com.lantefen.i3dadi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Opens the tapped row in Webview: kind 1 a lesson of Listitem (its page in the assets), kind 0 a
 * bookmark of BookmarkActivity.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int kind;

    public ItemClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Webview.class);
        if (kind == 1) {
            Listitem listitem = (Listitem) activity;
            // Pages are numbered from 1, so row 0 opens htmlFile's 1.html and row 4 opens 5.html;
            // the assets need one file per row, in order.
            intent.putExtra("url", "file:///android_asset/" + listitem.htmlFile + "/" + (position + 1) + ".html");
            intent.putExtra("Title", (String) listitem.items.get(position));
        } else {
            // Bookmark rows are maps with "link" and "title" keys, as LoadBookmarksTask builds
            // them.
            Map<?, ?> bookmark = (Map<?, ?>) ((BookmarkActivity) activity).bookmarks.get(position);
            intent.putExtra("url", (String) bookmark.get("link"));
            intent.putExtra("Title", (String) bookmark.get("title"));
        }
        activity.startActivity(intent);
    }
}
