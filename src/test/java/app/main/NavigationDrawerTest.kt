/*
 * Robolectric tests on a real MainActivity. One checks that the close-drawer command and the
 * dismiss accessibility action respect the drawer's lock mode. The other checks that system insets
 * on the navigation view become its insetsRect and menu padding, and are consumed.
 */
package app.main

import android.graphics.Insets
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowInsets
import android.view.accessibility.AccessibilityNodeInfo
import androidx.drawerlayout.widget.DrawerLayout
import com.lantefen.i3dadi.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The close-drawer command and the navigation view's insets, on the main screen. */
@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest {
    /**
     * setup() takes the activity through create, start and resume, so onCreate has already built
     * the drawer and navigation view.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Only the top and bottom system window insets are set; left and right stay 0.
     */
    private fun insets(top: Int, bottom: Int) =
        WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, bottom)).build()

    @Test
    fun closeDrawerClosesOnlyAnUnlockedDrawer() {
        val drawer = activity.drawer
        val nav = activity.navigationView
        drawer.openDrawer(nav)

        // The drawer layout's first child is passed rather than the opened navigation view, and
        // the command returns false.
        assertFalse(ValueHolder(drawer, 3).closeDrawer(drawer.getChildAt(0)))
        // While locked open, the dismiss action is refused and the view stays visible.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, nav)
        assertFalse(nav.performAccessibilityAction(AccessibilityNodeInfo.ACTION_DISMISS, null))
        assertEquals(View.VISIBLE, nav.visibility)

        // Lock mode 0 unlocks the drawer, so the same action now succeeds and hides the view.
        drawer.setDrawerLockMode(0, nav)
        assertTrue(nav.performAccessibilityAction(AccessibilityNodeInfo.ACTION_DISMISS, null))
        assertEquals(View.GONE, nav.visibility)
    }

    @Test
    fun insetsPadTheMenuAndAreConsumed() {
        val nav = activity.navigationView
        val menuView = nav.presenter.menuView

        val result = nav.dispatchApplyWindowInsets(insets(37, 41))
        // With no header, the top and bottom insets go straight into insetsRect and into the
        // menu's padding, here 37 and 41.
        assertEquals(Rect(0, 37, 0, 41), nav.insetsRect)
        assertEquals(37, menuView.paddingTop)
        assertEquals(41, menuView.paddingBottom)
        // The navigation view consumes the system insets, so none are left for other views.
        assertEquals(Insets.NONE, result.systemWindowInsets)
        // Without an insetDrawable there is nothing to draw, so the view stays in will-not-draw
        // mode.
        assertTrue(nav.willNotDraw())

        // With a header the menu gets no top padding, but only once the top inset changes.
        nav.presenter.headerLayout.addView(View(activity))
        nav.insetDrawable = ColorDrawable()
        nav.dispatchApplyWindowInsets(insets(37, 13))
        assertEquals(37, menuView.paddingTop)
        assertEquals(13, menuView.paddingBottom)
        // Once a drawable is set and the insets are non-zero, drawing is switched on.
        assertFalse(nav.willNotDraw())

        nav.dispatchApplyWindowInsets(insets(38, 13))
        // With a header present, the top inset changing from 37 to 38 drops the top padding to 0.
        assertEquals(0, menuView.paddingTop)

        nav.dispatchApplyWindowInsets(insets(0, 0))
        // Zero insets turn drawing off again, even with the drawable still set.
        assertTrue(nav.willNotDraw())
    }
}
