/*
 * Shows the saved bookmarks in a list: onCreate sets up the toolbar and banner, starts
 * LoadBookmarksTask to fill the list, and hands refresh, tap and long-press handling to separate
 * listener classes. DeleteBookmarkListener removes one bookmark from two JSON lists in the
 * "PREFERENCES_NAME" preferences, keyed "links" and "title_fav", which must stay the same length
 * and matched by index.
 */
package com.lantefen.i3dadi;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ads.AdHelper;

public class BookmarkActivity extends AppCompatActivity {
    public ListView listView;
    public LinearLayout line;
    public ArrayList bookmarks;
    public SimpleAdapter adapter;
    public static final int defaultValue = 0;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout banner;
    public AdHelper adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_list_item);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("المفضلة");

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));



        toolbar.setNavigationOnClickListener(new CloseActivityListener(this));

        banner = findViewById(R.id.banner);

        adHelper = new AdHelper(this);

        AdHelper.loadBanner(this, banner, AppConfig.bannerAdId);

        refreshLayout = findViewById(R.id.swipeToRefresh_webview);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new RefreshListener(this,0));

        listView = findViewById(R.id.listview);
        line = findViewById(R.id.line1);

        // The list is filled through LoadBookmarksTask rather than inline, and the same task is
        // started again after each deletion.
        new LoadBookmarksTask(this, 0).execute(new String[0]);

        listView.setOnItemClickListener(new ItemClickListener(this,0));

        listView.setOnItemLongClickListener(new BookmarkLongClickListener(this));
    }

    public static final class DeleteBookmarkListener implements View.OnClickListener {
        public final BookmarkActivity activity;
        public final Dialog dialog;
        public final String link;
        public final String title;

        public DeleteBookmarkListener(BookmarkActivity bookmarkActivity, Dialog dialog, String link, String title) {
            this.activity = bookmarkActivity;
            this.dialog = dialog;
            this.link = link;
            this.title = title;
        }

        @Override
        public void onClick(View view) {
            // The dialog is closed and the activity recreated before the stored lists are edited;
            // the rest of this method still runs on this call, and the edit is written with
            // apply().
            dialog.dismiss();
            activity.recreate();
            SharedPreferences shared = activity.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
            String link1 = shared.getString("links", null);
            String title1 = shared.getString("title_fav", null);
            // If either list has never been saved there is nothing to delete, so nothing is
            // written.
            if (link1 == null || title1 == null) {
                return;
            }
            Gson json = new Gson();
            // The TypeToken subclasses carry the generic type ArrayList<String>, which Gson needs
            // because a plain class literal loses it to erasure.
            ArrayList<String> linkList = json.fromJson(link1, new LinksType().getType());
            ArrayList<String> titles = json.fromJson(title1, new TitlesType().getType());
            // The title is removed at the link's position, as the two lists are kept side by side.
            int index = linkList.indexOf(link);
            // indexOf finds only the first equal link, so one entry goes per tap; an absent link
            // leaves both lists unchanged, though they are still written back. Example: links [a,
            // b, c] with titles [A, B, C] and link b give index 1, leaving [a, c] and [A, C].
            if (index >= 0) {
                linkList.remove(index);
                titles.remove(index);
            }
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("links", new Gson().toJson(linkList));
            editor.putString("title_fav", new Gson().toJson(titles));
            editor.apply();
            // The list is reloaded from the edited preferences.
            new LoadBookmarksTask(activity, 0).execute();
        }

        static class LinksType extends TypeToken<ArrayList<String>> {
            public LinksType() {
            }
        }

        static class TitlesType extends TypeToken<ArrayList<String>> {
            public TitlesType() {
            }
        }
    }
}
