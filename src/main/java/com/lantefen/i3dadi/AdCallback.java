/*
 * Deferred action for the main screen's share and rate buttons, run as the callback after an
 * interstitial. The tag picks the branch and must match the listener's class, because each branch
 * casts the listener to reach its MainActivity. Any other tag does nothing.
 */
package com.lantefen.i3dadi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Runs once the interstitial of a main-screen button has closed: tag 3 shares the app, tag 4
 * opens its store page.
 */
public final class AdCallback implements Runnable {
    public final View.OnClickListener listener;
    public final int tag;

    public AdCallback(View.OnClickListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 3) {
            MainActivity activity = ((MainActivityShareListener) listener).activity;
            // A plain-text share of the app name followed by its store page address, offered
            // through the system chooser.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                    + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(sendIntent, "مشاركة التطبيق"));
        } else if (tag == 4) {
            MainActivity activity = ((MainActivityRateListener) listener).activity;
            // The market URI opens the store app; if no app handles it, the same page opens by its
            // web address instead.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        }
    }
}
