/*
 * Checks how Webview pages save bookmarks and how BookmarkActivity lists, opens and deletes them.
 * Bookmarks live in the PREFERENCES_NAME preferences as two JSON string arrays, links and
 * title_fav, whose entries are paired by index. saved() reads both arrays at once, so every
 * assertion checks that they stay aligned. Pages are built through LessonsTest.page. The star icon
 * and the list are read after idling the main looper, because their updates are posted.
 */
package com.lantefen.i3dadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    static final String A = "file:///android_asset/awla/1.html";
    static final String B = "file:///android_asset/awla/2.html";

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME", 0);
    }

    static String saved() {
        return prefs().getString("links", null) + " " + prefs().getString("title_fav", null);
    }

    /**
     * Returns the drawable resource the bookmark menu item was made from: ic_star when the page is
     * not saved and ic_star1 when it is.
     */
    static int starIcon(Webview page) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_bookmark).getIcon()).getCreatedFromResId();
    }

    /**
     * The snackbar view is the first child of the last view added beside the page content. A null
     * result means the snackbar is gone or was never shown.
     */
    static SnackbarContentLayout snackbar(Webview page) {
        ViewGroup root = (ViewGroup) page.mainContent.getParent();
        View last = ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
        return last instanceof SnackbarContentLayout ? (SnackbarContentLayout) last : null;
    }

    static BookmarkActivity bookmarks() {
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void starTogglesThePageInBothListsSideBySide() {
        Webview a = LessonsTest.page(A, "أ");
        assertEquals(R.drawable.ic_star, starIcon(a));
        shadowOf(a).clickMenuItem(R.id.action_bookmark);
        // Saving one page stores one entry in each array: its URL in links and its title in
        // title_fav.
        assertEquals("[\"" + A + "\"] [\"أ\"]", saved());
        assertEquals(R.drawable.ic_star1, starIcon(a));

        Webview b = LessonsTest.page(B, "ب");
        shadowOf(b).clickMenuItem(R.id.action_bookmark);
        assertEquals("تمت إضافة العنوان الى المفضلة", snackbar(b).getMessageView().getText().toString());
        assertEquals("[\"" + A + "\",\"" + B + "\"] [\"أ\",\"ب\"]", saved());

        // Removing A takes out its entries at the same index in both arrays and leaves B in place.
        shadowOf(a).clickMenuItem(R.id.action_bookmark);
        assertEquals("تم حذف العنوان من المفضلة", snackbar(a).getMessageView().getText().toString());
        assertEquals("[\"" + B + "\"] [\"ب\"]", saved());
        assertEquals(R.drawable.ic_star, starIcon(a));

        String web = "https://publisher.example/apps/app2.html";
        Webview c = LessonsTest.page(web, "ج");
        // For a page loaded from the web, the URL is stored as the title too, so the pair holds
        // the address twice instead of the title given in the intent. A second tap removes both
        // entries.
        shadowOf(c).clickMenuItem(R.id.action_bookmark);
        assertEquals("[\"" + B + "\",\"" + web + "\"] [\"ب\",\"" + web + "\"]", saved());
        shadowOf(c).clickMenuItem(R.id.action_bookmark);
        assertEquals("[\"" + B + "\"] [\"ب\"]", saved());
    }

    @Test
    public void snackbarActionOpensTheBookmarksAndTheSnackbarGoes() {
        Webview page = LessonsTest.page(A, "أ");
        shadowOf(page).clickMenuItem(R.id.action_bookmark);
        assertEquals("المفضلة", snackbar(page).getActionView().getText().toString());
        // The snackbar action opens BookmarkActivity. A second save shows a new snackbar, which is
        // gone after four seconds of looper time.
        snackbar(page).getActionView().performClick();
        assertEquals(BookmarkActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        shadowOf(page).clickMenuItem(R.id.action_bookmark);
        assertTrue(snackbar(page) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(snackbar(page));
    }

    @Test
    public void bookmarksListOpensDeletesAndReloads() {
        // Runs AsyncTask work inline, so the list is filled before the assertions read it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs().edit().putString("links", "[\"" + A + "\",\"" + B + "\"]").putString("title_fav", "[\"أ\",\"ب\"]").commit();
        BookmarkActivity activity = bookmarks();
        // Two saved pages give two rows and hide the empty-list line.
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals(View.GONE, activity.line.getVisibility());

        activity.listView.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // A row click passes that row's URL and title as the url and Title extras.
        assertEquals(B, open.getStringExtra("url"));
        assertEquals("ب", open.getStringExtra("Title"));

        // A long press asks for confirmation. Cancel closes the dialog and leaves both arrays
        // untouched, while exit deletes row 0, which held A.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[\"" + A + "\",\"" + B + "\"] [\"أ\",\"ب\"]", saved());

        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertEquals("[\"" + B + "\"] [\"ب\"]", saved());
        // A fresh activity reads the shortened arrays and shows one row.
        activity = bookmarks();
        assertEquals(1, activity.listView.getAdapter().getCount());

        prefs().edit().putString("links", "[]").putString("title_fav", "[]").commit();
        // A touch down at y 10 and up at y 400 pulls the list to refresh. With both arrays empty,
        // the reload shows no rows, reveals the empty-list line and stops the spinner.
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.line.getVisibility());
        assertFalse(activity.refreshLayout.isRefreshing());
    }
}
