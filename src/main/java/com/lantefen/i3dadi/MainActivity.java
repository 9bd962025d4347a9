/*
 * Sets up the main screen in onCreate. It records in AppConfig whether a network is connected,
 * wires the toolbar and drawer, attaches the share and rate listeners, and starts the ads. The
 * lesson and contact buttons all go through onClick, which opens Listitem with one folder and
 * index file per year, or Abutadil for contact. The drawer and navigationView fields are public,
 * and the tests read them.
 */
package com.lantefen.i3dadi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.ads.consent.ConsentForm;
import com.google.android.material.navigation.NavigationView;

import ads.AdHelper;

/**
 * The app's start: the lesson lists, the contact screen, share and rate, and the drawer.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public AdHelper adHelper;
    public ConsentForm consentForm;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public RelativeLayout banner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Checked once at creation; a null active network counts as no connection.
        AppConfig.internetAvailable = networkInfo != null && networkInfo.isConnected();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The activity is the navigation icon's click listener, so that click reaches onClick.
        toolbar.setNavigationOnClickListener(this);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        navigationView.listener = this;

        findViewById(R.id.share_app).setOnClickListener(new MainActivityShareListener(this));
        findViewById(R.id.rate_app).setOnClickListener(new MainActivityRateListener(this));

        banner = findViewById(R.id.banner);
        // Constructing the helper starts loading an interstitial; the banner is loaded separately
        // into the banner layout.
        adHelper = new AdHelper(this);
        AdHelper.loadBanner(this, banner, AppConfig.bannerAdId);
    }

    /**
     * The lesson and contact buttons (android:onClick in the layout); the toolbar's menu icon
     * opens the drawer.
     */
    @Override
    public void onClick(View v) {
        // Each year button maps to an asset folder and an index file; for example, second_year
        // opens Listitem with "tania" and "index2.txt".
        switch (v.getId()) {
            case R.id.first_year:
                openList("awla", "index.txt");
                break;
            case R.id.second_year:
                openList("tania", "index2.txt");
                break;
            case R.id.third_year:
                openList("talita", "index3.txt");
                break;
            case R.id.language_lessons:
                openList("lougha", "index4.txt");
                break;
            case R.id.contact:
                startActivity(new Intent(this, Abutadil.class));
                break;
            // Any view whose id is not listed, including the toolbar icon, opens the drawer.
            default:
                drawer.openDrawer(navigationView);
        }
    }

    /**
     * Passes the folder as the "html" extra and the index file as the "index" extra.
     */
    private void openList(String html, String index) {
        Intent intent = new Intent(this, Listitem.class);
        intent.putExtra("html", html);
        intent.putExtra("index", index);
        startActivity(intent);
    }
}
