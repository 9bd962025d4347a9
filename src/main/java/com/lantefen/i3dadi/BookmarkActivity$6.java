package com.lantefen.i3dadi;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Confirm button of a bookmark dialog. It removes one link and one title from the stored lists,
 * then reloads them.
 */
public final class BookmarkActivity$6 implements View.OnClickListener {
    public final BookmarkActivity activity;
    public final Dialog dialog;
    public final String link;
    public final String title;

    public BookmarkActivity$6(BookmarkActivity bookmarkActivity, Dialog dialog, String link, String title) {
        this.activity = bookmarkActivity;
        this.dialog = dialog;
        this.link = link;
        this.title = title;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        BookmarkActivity bookmarkActivity = this.activity;
        Dialog dialog = this.dialog;
        String link = this.link;
        dialog.dismiss();
        // Recreation is only requested here; the preference edit and reload below still run in
        // this call.
        bookmarkActivity.recreate();
        SharedPreferences shared = bookmarkActivity.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
        String link1 = shared.getString("links", null);
        String title1 = shared.getString("title_fav", null);
        // If either list was never saved, nothing is removed.
        if (link1 == null || title1 == null) {
            return;
        }
        Gson json = new Gson();
        ArrayList<String> linkList = (ArrayList<String>) json.fromJson(link1, new BookmarkActivity$6$1().getType());
        ArrayList<String> titles = (ArrayList<String>) json.fromJson(title1, new BookmarkActivity$6$2().getType());
        // The title is removed at the link's position, as the two lists are kept side by side.
        int index = linkList.indexOf(link);
        if (index >= 0) {
            linkList.remove(index);
            titles.remove(index);
        }
        SharedPreferences.Editor editor = shared.edit();
        // Both lists go through one editor, so they are written together.
        editor.putString("links", new Gson().toJson(linkList));
        editor.putString("title_fav", new Gson().toJson(titles));
        editor.apply();
        new LoadBookmarksTask(bookmarkActivity, 0).execute();
    }
}
