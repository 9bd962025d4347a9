/*
 * Loads the saved bookmarks off the UI thread and binds them to BookmarkActivity. doInBackground
 * reads two JSON string lists from the "PREFERENCES_NAME" preferences and zips them into rows.
 * onPostExecute then runs on the UI thread: it stores the rows as activity.bookmarks, builds a
 * SimpleAdapter over the same list and shows it. The click listeners index bookmarks by list
 * position, so this keeps their rows and the visible rows identical.
 */
package com.lantefen.i3dadi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the saved "links" and "title_fav" lists and shows them in BookmarkActivity's list, or
 * its empty line when there are none.
 */
@SuppressWarnings("deprecation")
public final class LoadBookmarksTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
    public final BookmarkActivity activity;
    public final int kind;

    public LoadBookmarksTask(BookmarkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
        SharedPreferences shared = activity.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
        String links = shared.getString("links", null);
        String titles = shared.getString("title_fav", null);
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // Both keys are needed; if either one is missing the result is an empty list, not null.
        if (links != null && titles != null) {
            Gson gson = new Gson();
            // The TypeToken subclasses carry the ArrayList<String> type to Gson at runtime, which
            // generic erasure would otherwise hide.
            ArrayList<String> linkList = gson.fromJson(links, new LinksType().getType());
            ArrayList<String> titleList = gson.fromJson(titles, new TitlesType().getType());
            // Pairs entries by index and stops at the shorter list: 3 links and 2 titles give 2
            // rows, and the third link is dropped.
            for (int i = 0; i < linkList.size() && i < titleList.size(); i++) {
                HashMap<String, String> row = new HashMap<>();
                row.put("link", linkList.get(i));
                row.put("title", titleList.get(i));
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
        activity.bookmarks = rows;
        // Each row shows only its title; the link stays in the map for the click handlers.
        activity.adapter = new SimpleAdapter(activity, rows, R.layout.row_layout, new String[]{"title"}, new int[]{R.id.title});
        activity.listView.setAdapter(activity.adapter);
        // The empty-state line is visible only when there are no rows.
        activity.line.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Type token for the saved links list read when bookmarks load.
     */
    static class LinksType extends TypeToken<ArrayList<String>> {
        public LinksType() {
        }
    }

    /**
     * Type token for the saved titles list read when bookmarks load.
     */
    static class TitlesType extends TypeToken<ArrayList<String>> {
        public TitlesType() {
        }
    }
}
