package com.lantefen.i3dadi;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import ads.AdHelper;

/**
 * Bookmarks screen. The list is filled by LoadBookmarksTask and refreshed by swiping down.
 */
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



        // The back arrow is handled by its own listener, not by the default up navigation.
        toolbar.setNavigationOnClickListener(new CloseActivityListener(this));

        banner = findViewById(R.id.banner);

        adHelper = new AdHelper(this);

        AdHelper.loadBanner(this, banner, AppConfig.bannerAdId);

        refreshLayout = findViewById(R.id.swipeToRefresh_webview);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new RefreshListener(this,0));

        listView = findViewById(R.id.listview);
        line = findViewById(R.id.line1);

        // The click listeners below are set in this same onCreate call, before any user input can
        // reach the list.
        new LoadBookmarksTask(this, 0).execute(new String[0]);

        listView.setOnItemClickListener(new ItemClickListener(this,0));

        listView.setOnItemLongClickListener(new BookmarkLongClickListener(this));
    }
}
