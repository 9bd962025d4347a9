/*
 * Serves a contact-and-info screen: onCreate loads the saved coin count from the "total_coins"
 * preferences into RewardAds.coins, shows a banner and wires the toolbar back arrow, and onClick1
 * turns taps on contact views into view intents. Most cases of onClick1 build an intent and break
 * to the single startActivity at its end, while cases that need their own fallback start
 * activities themselves and return. The chat case shares static state with RewardAds (coins,
 * dialog, countdown timer, cancel button, cached rewarded ad) to either spend a coin or first
 * offer a rewarded ad. The options menu shows help, developer and app texts read from assets in
 * dialogs.
 */
package com.lantefen.i3dadi;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ads.AdHelper;

import dialog.DialogBuilder;
import dialog.DialogParams;

@SuppressWarnings("TryWithIdenticalCatches")
public class Abutadil extends AppCompatActivity {

    public RelativeLayout banner;

    /**
     * Handles a tap by the id of the view passed in, and any id not listed returns without
     * starting anything. Cases that break leave a ready intent in intent for the startActivity
     * call at the end.
     */
    public void onClick1(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.gmail:
                // The mailto URI carries the app name as the subject, so the message opens with
                // that subject filled in.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getString(R.string.developer_email) + "?subject=" + getString(R.string.app_name)));
                break;
            case R.id.face:
                // The app-scheme link is tried first; if no activity can take it, startActivity
                // throws and the web page is opened instead. The case returns because it has
                // already started its activity.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
                    startActivity(intent);
                }
                return;
            case R.id.twi:
                try {
                    // getPackageInfo throws when the named package is not installed, so the catch
                    // picks the web profile URL; either URI ends up in intent for the shared
                    // startActivity below.
                    this.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?user_id=000000000"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/exampleuser"));
                }
                break;
            case R.id.play:
                String dev = getString(R.string.developer_name);
                try {
                    // Store search by publisher name, falling back to the web search when no app
                    // handles the market scheme and ActivityNotFoundException is thrown.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + dev)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + dev)));
                }
                return;
            case R.id.what:
                // Without network there is neither chat nor ad, so the case stops with a toast
                // before any coins are read.
                if (!AppConfig.internetAvailable) {
                    Toast.makeText(this, "يجب تشغيل الانترنت ", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("total_coins", Context.MODE_PRIVATE);
                boolean canOpenChat;
                // The stored count is a string, so it must hold integer text or parseInt throws
                // NumberFormatException. Example: "3" gives 3 > 0 and the chat may open; "0" with
                // coinsEnabled "true" blocks it; any coinsEnabled value other than the exact
                // string "true" lets it open whatever the count.
                if (Integer.parseInt(prefs.getString("add_coins", "0")) > 0 || !AppConfig.coinsEnabled.equals("true")) {
                    canOpenChat = true;
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    // On the blocked path the stored count is rewritten as "0", so a zero or
                    // negative value such as "-2" becomes "0".
                    editor.putString("add_coins", "0");
                    editor.apply();
                    canOpenChat = false;
                }
                // With coins left (or coins not required) a coin is spent and the chat opens;
                // otherwise a rewarded ad is offered first.
                if (canOpenChat) {
                    // The decrement works on the count loaded into RewardAds.coins in onCreate,
                    // not on the value just read, and is saved back through RewardAds.saveCoins;
                    // with 3 coins loaded the chat opens and 2 is saved.
                    RewardAds.coins -= 1;
                    RewardAds.saveCoins(this, RewardAds.coins);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=15555550100"));
                    break;
                } else {
                    // The dialog is held in the static RewardAds.dialog rather than a local. With
                    // setCancelable(false), back presses and outside touches do not close it,
                    // leaving that to the views inside it.
                    RewardAds.dialog = new Dialog(this);
                    RewardAds.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    RewardAds.dialog.setCancelable(false);
                    RewardAds.dialog.setContentView(R.layout.dialog_ads_inter_vedio);

                    Window window = RewardAds.dialog.getWindow();
                    // A transparent background and MATCH_PARENT size let the layout fill the whole
                    // window without the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    window.setLayout(MATCH_PARENT, MATCH_PARENT);


                    // The same R.id.cancel view is looked up here for its label and again below as
                    // RewardAds.cancelButton, where it gets its click listener.
                    TextView timeRemaining = RewardAds.dialog.findViewById(R.id.cancel);
                    timeRemaining.setText("non, merci");

                    TextView textView = RewardAds.dialog.findViewById(R.id.textView7);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("La publicité apparaîtra après ");


                    // The ads SDK is initialized on every blocked tap, before any load request is
                    // made.
                    MobileAds.initialize(this, new AdsInitListener(0));

                    // A new rewarded interstitial is requested only when none is held in
                    // RewardAds.rewardedAd, so repeated taps reuse a loaded ad instead of
                    // requesting another.
                    if (RewardAds.rewardedAd == null) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        RewardedInterstitialAd.load(this, AppConfig.rewardedInterstitialAdId, adRequest, new RewardedLoadCallback(this));
                    }


                    // The countdown runs 15000 ms (15 s) and receives textView, which was made
                    // visible above with its prefix text.
                    RewardAds.countDownTimer = new AdCountDownTimer(15000, textView, this);
                    RewardAds.countDownTimer.start();

                    RewardAds.cancelButton = RewardAds.dialog.findViewById(R.id.cancel);
                    RewardAds.cancelButton.setOnClickListener(new CancelAdListener());

                    RewardAds.dialog.show();
                }

                return;
            case R.id.web:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example"));
                break;
            default:
                return;
        }
        // Reached only by cases that break, each of which has assigned intent.
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_abutadil);

        banner = findViewById(R.id.banner);

        // The AdHelper instance is not kept; the banner is loaded through the static loadBanner
        // below.
        new AdHelper(this);
        // Seeds the shared in-memory count from the same preference that onClick1 reads and
        // writes; a missing key yields "0", so 0 coins.
        RewardAds.coins = Integer.parseInt(getSharedPreferences("total_coins", Context.MODE_PRIVATE).getString("add_coins", "0"));

        AdHelper.loadBanner(this, banner, AppConfig.bannerAdId);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new CloseActivityListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.awla, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each info item reads a text asset line by line, adds "\n" after each line and shows the
        // result through Html.fromHtml in a DialogBuilder dialog; HTML rendering treats plain
        // newlines as spaces, so visible breaks must come from markup in the asset. A missing or
        // unreadable asset only prints the IOException, no dialog appears, and the item still
        // counts as handled.
        int id = item.getItemId();
        if (id == R.id.help) {
            // Closing the InputStream at the end of the try also ends the readers built on it.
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
                b.setPositiveButton("إغلاق", new DialogButtonListener(0));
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
                b2.setPositiveButton("إغلاق", new DialogButtonListener(1));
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
                b1.setPositiveButton("إغلاق", new DialogButtonListener(2));
                b1.show();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return true;

        } else if (id == R.id.Close) {

            finish();
            return true;
        }
        // Ids not handled here go to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
