/*
 * Dispatches wrapped insets to a view and wraps the insets the view returns.
 */
package app.main

import android.view.View

object ViewInsets {
    fun dispatch(view: View, insets: WindowInsetsWrapper) = WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.insets))
}
