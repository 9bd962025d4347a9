/*
 * Drives the lesson flow from the main screen's buttons through the Listitem lists to the Webview
 * lesson pages, and holds helpers that the other tests reuse. fromMain clicks a real main-screen
 * button and returns the intent it started, so the lists get the same extras a user would produce.
 * page builds a Webview straight from a url and a Title extra. tapNavigation, resolveInfo and
 * latestDialogText stand in for the toolbar icon, an installed app that can take an intent, and a
 * shown dialog. The page tests check loading, the offline dialog, handoff to another app,
 * progress, downloads, the back key and the option menus.
 */
package com.lantefen.i3dadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /** The intent that a button of the main screen starts. */
    static Intent fromMain(int buttonId) {
        // Each call builds a new MainActivity, so the intent always comes from a fresh screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The url and Title extras are the two that a list row puts on the intent it starts, as
     * aRowOpensItsLessonPageWithItsTitle shows.
     */
    static Webview page(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Webview.class).putExtra("url", url).putExtra("Title", title);
        return Robolectric.buildActivity(Webview.class, intent).setup().get();
    }

    /** Taps the toolbar's navigation icon. */
    static void tapNavigation(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked. The navigation icon is the one the
        // tests rely on.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** An app that can take an intent. */
    static ResolveInfo resolveInfo(String packageName) {
        // Registered with the shadow package manager, this makes an intent resolvable, so the code
        // under test can start it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    static String latestDialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Title and message are joined by a bar, so a test can match both with one startsWith.
        return shadowOf(dialog).getTitle() + "|" + shadowOf(dialog).getMessage();
    }

    @Test
    public void eachListShowsItsIndexUnderItsTitle() {
        int[] buttons = {R.id.first_year, R.id.second_year, R.id.third_year, R.id.language_lessons};
        String[] titles = {"الأولى إعدادي", "الثانية إعدادي", "الثالثة إعدادي", "الدروس اللغوية"};
        String[] firstRows = {"الدرس الأول: الجملة الاسمية", "الدرس الأول: الحال", "الدرس الأول: البدل", "الدرس الأول: الهمزة"};
        // Each of the four main buttons opens a list, and the test checks its action bar title,
        // its row count of 3 and its first row, pairing the arrays by index.
        for (int i = 0; i < 4; i++) {
            Listitem list = Robolectric.buildActivity(Listitem.class, fromMain(buttons[i])).setup().get();
            assertEquals(titles[i], list.getActionBar().getTitle());
            assertEquals(3, list.listView.getAdapter().getCount());
            assertEquals(firstRows[i], list.listView.getAdapter().getItem(0));
        }
    }

    @Test
    public void aRowOpensItsLessonPageWithItsTitle() {
        Listitem list = Robolectric.buildActivity(Listitem.class, fromMain(R.id.third_year)).setup().get();
        // Row 1 is the second lesson. It maps to page 2 of the talita folder and passes its row
        // text as the title.
        list.listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("file:///android_asset/talita/2.html", intent.getStringExtra("url"));
        assertEquals("الدرس الثاني: الاستثناء", intent.getStringExtra("Title"));

        // The page shows the title it was given and loads the URL into its WebView.
        Webview page = Robolectric.buildActivity(Webview.class, intent).setup().get();
        assertEquals("الدرس الثاني: الاستثناء", page.getActionBar().getTitle());
        assertEquals("file:///android_asset/talita/2.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void pullDownReloadsTheListAndBackFinishes() {
        Listitem list = Robolectric.buildActivity(Listitem.class, fromMain(R.id.first_year)).setup().get();
        // A down, a move and an up, from y 10 to y 400, make a pull-to-refresh. The refresh
        // finishes at once, and after the looper idles the list activity has been destroyed.
        list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
        assertFalse(list.refreshLayout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isDestroyed());

        Listitem again = Robolectric.buildActivity(Listitem.class, fromMain(R.id.first_year)).setup().get();
        tapNavigation(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void offlinePageShowsTheDialogAndBothButtonsWork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a web page opens the offline dialog at creation and keeps the
        // WebView hidden.
        shadowOf(cm).setActiveNetworkInfo(null);
        Webview page = page("https://publisher.example/apps/app2.html", "التعليقات");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, page.webView.getVisibility());

        // The exit button opens the wireless settings, and the cancel button closes the dialog.
        dialog.findViewById(R.id.exit).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        assertEquals("ليس الآن", ((TextView) dialog.findViewById(R.id.cancel)).getText().toString());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listedHostIsHandedToAnotherApp() {
        String url = "https://www.youtube.com/watch?v=1";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Once an app can take this exact view intent, the page hands the URL to that app,
        // finishes, and never loads the URL itself.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, resolveInfo("video.app"));
        Webview page = page(url, "فيديو");
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
        assertTrue(page.isFinishing());
        assertEquals(null, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void pageShowsProgressHandsDownloadsOnAndGoesBack() throws Exception {
        Webview page = page("file:///android_asset/awla/1.html", "الدرس");
        // The WebViewClient callbacks are called directly: the start callback shows the progress
        // bar and the finish callback hides it.
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "file:///android_asset/awla/1.html", null);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "file:///android_asset/awla/1.html");
        assertEquals(View.GONE, page.progressBar.getVisibility());

        // The page does not fetch a download itself. It starts an activity with the download URL
        // as its data.
        shadowOf(page.webView).getDownloadListener().onDownloadStart("https://publisher.example/f.pdf", "", "", "application/pdf", 1);
        assertEquals("https://publisher.example/f.pdf", shadowOf(page).getNextStartedActivity().getDataString());

        // View keeps its key listener in the private mListenerInfo holder, so the test reads it by
        // reflection and calls it directly.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page.webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back is passed on when the WebView has no history. When it has history, back is consumed
        // with exactly one goBack.
        assertFalse(keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, back));
        shadowOf(page.webView).setCanGoBack(true);
        assertTrue(keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
    }

    @Test
    public void optionsMenusShowTheirDialogs() {
        Listitem list = Robolectric.buildActivity(Listitem.class, fromMain(R.id.first_year)).setup().get();
        shadowOf(list).clickMenuItem(R.id.help);
        // The list and the page show the same help and privacy texts, and Close finishes the list.
        assertTrue(latestDialogText().startsWith("مساعدة|هذا التطبيق"));
        shadowOf(list).clickMenuItem(R.id.abutmy);
        assertTrue(latestDialogText().startsWith("عن المطوّر|تطوير"));
        shadowOf(list).clickMenuItem(R.id.abutapp);
        assertTrue(latestDialogText().startsWith("عن التطبيق|دروس"));
        shadowOf(list).clickMenuItem(R.id.terme);
        assertTrue(latestDialogText().startsWith("سياسة الخصوصية|لا يجمع"));
        shadowOf(list).clickMenuItem(R.id.Close);
        assertTrue(list.isFinishing());

        Webview page = page("file:///android_asset/awla/1.html", "الدرس");
        shadowOf(page).clickMenuItem(R.id.help);
        assertTrue(latestDialogText().startsWith("مساعدة|هذا التطبيق"));
        shadowOf(page).clickMenuItem(R.id.terme);
        assertTrue(latestDialogText().startsWith("سياسة الخصوصية|لا يجمع"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), resolveInfo("chat.app"));
        // With an app registered for plain-text sends, share starts a chooser whose wrapped intent
        // has text that begins with the app name.
        shadowOf(page).clickMenuItem(R.id.share);
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(page.getString(R.string.app_name)));
    }
}
