/*
 * Exercises the contact screen Abutadil, opened with the intent that the main screen's contact
 * button starts, so each test goes through the real navigation. Buttons are tapped and the data of
 * the started intent is compared. The chat button is gated by three things: a coin count kept as a
 * string in the total_coins preferences, the AppConfig.coinsEnabled switch, and RewardAds, whose
 * dialog, cancel button and ad are static fields. Because those statics outlive a test, resetGate
 * restores coins on and no loaded ad after each one.
 */
package com.lantefen.i3dadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AbutadilTest {
    /**
     * This is the exact data a chat tap opens, whichever way the gate lets it through.
     */
    static final String CHAT = "https://api.whatsapp.com/send?phone=15555550100";

    @After
    public void resetGate() {
        AppConfig.coinsEnabled = "true";
        RewardAds.rewardedAd = null;
    }

    static Abutadil open() {
        return Robolectric.buildActivity(Abutadil.class, LessonsTest.fromMain(R.id.contact)).setup().get();
    }

    static SharedPreferences coins() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("total_coins", Context.MODE_PRIVATE);
    }

    /**
     * The click must start an activity, because the next started intent is read directly.
     */
    static String tap(Abutadil screen, int buttonId) {
        screen.findViewById(buttonId).performClick();
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void contactButtonsMenusAndBack() {
        Abutadil screen = open();
        assertEquals("mailto:" + screen.getString(R.string.developer_email) + "?subject=" + screen.getString(R.string.app_name), tap(screen, R.id.gmail));
        assertTrue(tap(screen, R.id.face).startsWith("fb://page/"));
        assertEquals("https://twitter.com/exampleuser", tap(screen, R.id.twi));
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // Once the package is reported as installed, the same button switches to the app's own
        // scheme instead of the web address.
        shadowOf(screen.getPackageManager()).installPackage(twitter);
        assertTrue(tap(screen, R.id.twi).startsWith("twitter://user"));
        assertEquals("market://search?q=pub:" + screen.getString(R.string.developer_name), tap(screen, R.id.play));
        assertEquals("https://publisher.example", tap(screen, R.id.web));

        shadowOf(screen).clickMenuItem(R.id.help);
        assertTrue(LessonsTest.latestDialogText().startsWith("مساعدة|"));
        shadowOf(screen).clickMenuItem(R.id.abutmy);
        assertTrue(LessonsTest.latestDialogText().startsWith("عن المطوّر|"));
        shadowOf(screen).clickMenuItem(R.id.abutapp);
        assertTrue(LessonsTest.latestDialogText().startsWith("عن التطبيق|"));
        // Close from the menu and the toolbar's navigation icon both finish the screen. A fresh
        // screen is opened for the second check because the first is already finishing.
        shadowOf(screen).clickMenuItem(R.id.Close);
        assertTrue(screen.isFinishing());
        Abutadil again = open();
        LessonsTest.tapNavigation(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void chatGateSpendsACoinOrOffersTheAd() {
        // One stored coin lets the first tap through and spends it, leaving 0. The next tap, with
        // no coins left, opens the ad dialog instead.
        coins().edit().putString("add_coins", "1").commit();
        Abutadil screen = open();
        assertEquals(CHAT, tap(screen, R.id.what));
        assertEquals("0", coins().getString("add_coins", null));

        screen.findViewById(R.id.what).performClick();
        assertTrue(RewardAds.dialog.isShowing());
        assertEquals("non, merci", ((TextView) RewardAds.dialog.findViewById(R.id.cancel)).getText().toString());
        RewardAds.cancelButton.performClick();
        assertFalse(RewardAds.dialog.isShowing());

        // With coins switched off, the gate opens the chat even at 0 coins.
        AppConfig.coinsEnabled = "false";
        assertEquals(CHAT, tap(screen, R.id.what));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, a chat tap on a fresh screen only shows a toast and starts
        // nothing.
        screen = open();
        screen.findViewById(R.id.what).performClick();
        assertEquals("يجب تشغيل الانترنت ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void countdownShowsTheRewardedAdWhoseRewardOpensTheChat() {
        Abutadil screen = open();
        screen.findViewById(R.id.what).performClick();
        TextView countdown = RewardAds.dialog.findViewById(R.id.textView7);
        // Five seconds after the ad dialog opens, its countdown label shows 10. Eleven more
        // seconds close the dialog, and the reward stores 1 coin, which the following tap spends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(countdown.getText().toString().contains("10"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(RewardAds.dialog.isShowing());
        assertEquals("1", coins().getString("add_coins", null));
        assertEquals(CHAT, tap(screen, R.id.what));

        screen.findViewById(R.id.what).performClick();
        RewardAds.cancelButton.performClick();
        // After cancelling, sixteen seconds pass without a reward, so the count stays at the 0
        // left by the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("0", coins().getString("add_coins", null));
    }
}
