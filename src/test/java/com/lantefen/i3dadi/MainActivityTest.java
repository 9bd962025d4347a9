/*
 * Tests the main screen: its buttons, its navigation drawer, the share and rate actions, and the
 * consent form. Drawer items are reached through the toolbar's navigation icon and tapped by their
 * position in the drawer's menu view. Each tap returns whatever activity it started, or null, so
 * tests can compare intents or their absence. Several actions only start an activity when the
 * shadow package manager can resolve it, so tests first register apps with
 * LessonsTest.resolveInfo.
 */
package com.lantefen.i3dadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Prints the texts that a view tree shows, one a line, as the user reads them. */
    static void print(View view, String indent) {
        // A view that is not visible hides its whole subtree, so the walk stops there. Empty texts
        // are skipped, and each level is indented two more spaces.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the drawer's row of that menu item. */
    static Intent tapDrawerItem(MainActivity main, int itemId) {
        // These ids are listed in the order of the drawer's rows. A row is found by its index
        // here, so this array must follow the menu's order.
        int[] order = {R.id.fav, R.id.gdpr, R.id.nav_Privacy, R.id.nav_index, R.id.nav_More_app, R.id.nav_Rating, R.id.nav_share, R.id.mlahadat, R.id.nav_send};
        LessonsTest.tapNavigation(main);
        // Tapping the navigation icon must have opened the drawer before any row is clicked.
        assertEquals(View.VISIBLE, main.navigationView.getVisibility());
        for (int i = 0; i < order.length; i++) {
            if (order[i] == itemId) main.navigationView.presenter.menuView.getChildAt(i).performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mainScreenShowsItsButtonsAndOpensTheLists() {
        MainActivity main = start();
        print(main.getWindow().getDecorView(), "");
        assertEquals(main.getString(R.string.app_name), main.getActionBar().getTitle());
        // The banner's first child is the ad view that the screen adds.
        assertTrue(main.banner.getChildAt(0) instanceof AdView);

        main.findViewById(R.id.second_year).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(Listitem.class.getName(), list.getComponent().getClassName());
        // The second-year button passes the folder name and the index file that the list reads.
        assertEquals("tania", list.getStringExtra("html"));
        assertEquals("index2.txt", list.getStringExtra("index"));
        main.findViewById(R.id.contact).performClick();
        assertEquals(Abutadil.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsDoTheirJobAndCloseTheDrawer() {
        MainActivity main = start();
        // Favourites opens BookmarkActivity and closes the drawer.
        assertEquals(BookmarkActivity.class.getName(), tapDrawerItem(main, R.id.fav).getComponent().getClassName());
        assertEquals(View.GONE, main.navigationView.getVisibility());

        // Outside the EEA, the GDPR row starts nothing and only shows a toast.
        assertNull(tapDrawerItem(main, R.id.gdpr));
        assertEquals("This option is available only for European Users", ShadowToast.getTextOfLatestToast());

        tapDrawerItem(main, R.id.nav_Privacy);
        assertEquals("Privacy Policy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The privacy row shows its dialog and leaves the drawer open.
        assertEquals(View.VISIBLE, main.navigationView.getVisibility());

        // More apps starts nothing until an app can take its view intent. After that it starts
        // exactly that intent.
        assertNull(tapDrawerItem(main, R.id.nav_More_app));
        Intent moreApps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"));
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        pm.addResolveInfoForIntent(moreApps, LessonsTest.resolveInfo("store.app"));
        assertEquals(moreApps.getData(), tapDrawerItem(main, R.id.nav_More_app).getData());

        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), LessonsTest.resolveInfo("chat.app"));
        Intent share = tapDrawerItem(main, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        // Share wraps a plain-text send in a chooser, and the text ends with the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.lantefen.i3dadi"));

        // Comments opens the web page with its own title and URL.
        Intent comments = tapDrawerItem(main, R.id.mlahadat);
        assertEquals("التعليقات", comments.getStringExtra("Title"));
        assertEquals("https://publisher.example/apps/app2.html", comments.getStringExtra("url"));

        // Send wraps a mailto intent in a chooser and, like favourites, closes the drawer.
        Intent mail = tapDrawerItem(main, R.id.nav_send).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(View.GONE, main.navigationView.getVisibility());

        tapDrawerItem(main, R.id.nav_index);
        shadowOf(Looper.getMainLooper()).idle();
        // The index row ends the main screen: once the looper idles, the activity is destroyed.
        assertTrue(main.isDestroyed());
    }

    @Test
    public void shareAndRateRunAfterTheInterstitial() {
        MainActivity main = start();
        // Both share and rate have started their intents by the time the click returns: a chooser
        // around a plain-text send, then the store details page for this package.
        main.findViewById(R.id.share_app).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.app_name)));

        main.findViewById(R.id.rate_app).performClick();
        assertEquals("market://details?id=com.lantefen.i3dadi", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void gdprShowsTheConsentFormInTheEea() {
        MainActivity main = start();
        // ConsentInformation is a singleton that outlives the test, so the EEA flag is set here
        // and always reset in finally.
        ConsentInformation.getInstance(main).inEea = true;
        try {
            tapDrawerItem(main, R.id.gdpr);
            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(form.isShowing());
            // Inside the EEA, the GDPR row shows the consent form as a dialog with two choices.
            assertEquals(2, form.getListView().getAdapter().getCount());
        } finally {
            ConsentInformation.getInstance(main).inEea = false;
        }
    }
}
