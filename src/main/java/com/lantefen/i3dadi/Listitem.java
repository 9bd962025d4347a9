/*
 * Lists lessons named in a text asset: the launching intent supplies asset names under "index" and
 * "html", each line of the index asset becomes one row, and the toolbar title is chosen from the
 * index file name. Row taps and pull-to-refresh go to ItemClickListener and RefreshListener, each
 * built with this activity and 1. The options menu opens help, developer, app and privacy texts
 * from assets in dialogs, or leaves the screen.
 */
package com.lantefen.i3dadi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import ads.AdHelper;

import dialog.DialogBuilder;
import dialog.DialogParams;

public class Listitem extends AppCompatActivity {
    /**
     * Filled from the index asset in onCreate, one String per line; the ArrayAdapter below is
     * built on this same list.
     */
    public final ArrayList items = new ArrayList<>();
    public ListView listView;
    public String htmlFile;
    public String indexFile;
    public String defaultTitle;
    public RelativeLayout banner;
    public AdHelper adHelper;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_list_item);

        banner = findViewById(R.id.banner);
        adHelper = new AdHelper(this);
        AdHelper.loadBanner(this, banner, AppConfig.bannerAdId);

        Intent intent = getIntent();
        // The intent must carry extras with an "index" asset name: without the extras bundle
        // getExtras() returns null and this line throws, and a missing key leaves indexFile null
        // for the open and equals calls below.
        htmlFile = intent.getExtras().getString("html");
        indexFile = intent.getExtras().getString("index");

        listView = findViewById(R.id.listview);


        // Cleared before reading so the list holds only this asset's lines; if the asset cannot be
        // opened the IOException is printed and the list stays empty.
        items.clear();
        defaultTitle = "Index";
        try (InputStream is = getAssets().open(indexFile)) {
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            String line;
            while ((line = reader.readLine()) != null) {
                items.add(line);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }


        // Each row inflates R.layout.row_layout and shows the line's text in its R.id.title view.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                this, R.layout.row_layout, R.id.title, items);

        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new ItemClickListener(this,1));


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Example: "index2.txt" selects the second title; any name other than the three listed
        // gets the last title.
        getSupportActionBar().setTitle(
        indexFile.equals("index.txt") ? "الأولى إعدادي"
                : indexFile.equals("index2.txt") ? "الثانية إعدادي"
                : indexFile.equals("index3.txt") ? "الثالثة إعدادي"
                : "الدروس اللغوية");


        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new CloseActivityListener(this));

        refreshLayout = findViewById(R.id.swipeToRefresh_webview);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);

        refreshLayout.setOnRefreshListener(new RefreshListener(this,1));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // Help, developer and app items read their asset line by line with "\n" after each line
        // and show it through Html.fromHtml, where plain newlines render as spaces, so visible
        // breaks need markup in the asset. A failed read only prints the exception and returns
        // true without a dialog.
        if (id == R.id.help) {
            try (InputStream is = getAssets().open("help.txt")) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder hp = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    hp.append(line).append("\n");
                }
                DialogBuilder b = new DialogBuilder(this);
                DialogParams ch = b.params;
                ch.title = "مساعدة";
                ch.iconId = R.drawable.book;
                ch.message = Html.fromHtml("" + hp);
                b.setPositiveButton("إغلاق", new DialogButtonListener(3));
                b.show();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        } else if (id == R.id.abutmy) {
            try (InputStream is2 = getAssets().open("abutmy.txt")) {
                InputStreamReader isr2 = new InputStreamReader(is2);
                BufferedReader reader2 = new BufferedReader(isr2);
                StringBuilder c = new StringBuilder();
                String line1;
                while ((line1 = reader2.readLine()) != null) {
                    c.append(line1).append("\n");
                }
                DialogBuilder b2 = new DialogBuilder(this);
                DialogParams ch2 = b2.params;
                ch2.title = "عن المطوّر";
                ch2.iconId = R.drawable.image_dev;
                ch2.message = Html.fromHtml("" + c);
                b2.setPositiveButton("إغلاق", new DialogButtonListener(4));
                b2.show();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return true;

        } else if (id == R.id.abutapp) {
            try (InputStream is1 = getAssets().open("abutapp.html")) {
                InputStreamReader isr1 = new InputStreamReader(is1);
                BufferedReader reader1 = new BufferedReader(isr1);
                StringBuilder w = new StringBuilder();
                String line1;
                while ((line1 = reader1.readLine()) != null) {
                    w.append(line1).append("\n");
                }
                DialogBuilder b1 = new DialogBuilder(this);
                DialogParams ch1 = b1.params;
                ch1.title = "عن التطبيق";
                ch1.iconId = R.drawable.book;
                ch1.message = Html.fromHtml("" + w);
                b1.setPositiveButton("إغلاق", new DialogButtonListener(5));
                b1.show();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return true;

        } else if (id == R.id.Close) {

            // Close goes back through the superclass and then leaves the if chain to reach the
            // return true at the end.
            super.onBackPressed();
        }
        else if (id == R.id.terme) {

            // The privacy text uses the platform AlertDialog.Builder rather than DialogBuilder,
            // with a negative button, and show() is called on the builder that setNegativeButton
            // returns.
            try (InputStream is3 = getAssets().open("terme.html")) {
                InputStreamReader isr3 = new InputStreamReader(is3);
                BufferedReader reader3 = new BufferedReader(isr3);
                StringBuilder b3 = new StringBuilder();
                String line1;
                while ((line1 = reader3.readLine()) != null) {
                    b3.append(line1).append("\n");
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("سياسة الخصوصية");
                builder.setIcon(R.drawable.ic_book);
                builder.setMessage(Html.fromHtml("" + b3));

                builder.setNegativeButton("إغلاق", new DialogButtonListener(6)).show();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return true;

        }
        else {
            // Any other id is passed to the superclass, whose result is returned.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.awla, menu);
        return true;
    }

}
