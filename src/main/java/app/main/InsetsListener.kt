/*
 * A single callback that receives a view and wrapped insets and returns the insets to pass on.
 */
package app.main

import android.view.View

interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
