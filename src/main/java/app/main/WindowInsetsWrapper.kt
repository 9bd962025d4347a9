/*
 * Wraps platform insets so callers can read the four system window edges, and through impl get
 * them as an InsetsValue or as a consumed copy.
 */
package app.main

import android.view.WindowInsets
import graphics.InsetsValue

/** Wraps the platform WindowInsets; left() to bottom() are its system window insets. */
@Suppress("DEPRECATION")
class WindowInsetsWrapper(val insets: WindowInsets) {
    val impl = Impl()

    fun left() = insets.systemWindowInsetLeft

    fun top() = insets.systemWindowInsetTop

    fun right() = insets.systemWindowInsetRight

    fun bottom() = insets.systemWindowInsetBottom

    inner class Impl {
        fun systemInsets() = InsetsValue(left(), top(), right(), bottom())

        /**
         * Returns a new wrapper; the platform call gives back insets whose system window insets
         * are consumed and leaves this wrapper's insets unchanged.
         */
        fun consumeSystemInsets() = WindowInsetsWrapper(insets.consumeSystemWindowInsets())
    }
}
