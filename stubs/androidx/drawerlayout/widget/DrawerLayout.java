// Stand-in for AndroidX's DrawerLayout: children laid out at the start or end are drawers, hidden while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import app.main.ValueHolder;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    private int lockMode;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) {
                child.setVisibility(GONE);
                // The accessibility dismiss action closes the drawer through the close-drawer command.
                child.setAccessibilityDelegate(new AccessibilityDelegate() {
                    @Override
                    public boolean performAccessibilityAction(View host, int action, Bundle args) {
                        if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                            return new ValueHolder(DrawerLayout.this, 3).closeDrawer(host);
                        }
                        return super.performAccessibilityAction(host, action, args);
                    }
                });
            }
        }
    }

    /** Is the child a drawer: laid out at the left or right edge. */
    public boolean isDrawerView(View child) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    /** The drawers' lock mode. */
    public int getDrawerLockMode(View drawer) {
        // One lock mode for all drawers, whatever the argument; DrawerLayout keeps one per edge.
        return lockMode;
    }

    public void setDrawerLockMode(int lockMode, View drawer) {
        this.lockMode = lockMode;
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer, boolean animate) {
        // Hides at once and ignores animate, while DrawerLayout slides the drawer shut.
        drawer.setVisibility(GONE);
    }

    /** Closes every drawer. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawerView(getChildAt(i))) {
                closeDrawer(getChildAt(i), true);
            }
        }
    }

    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
    }
}
