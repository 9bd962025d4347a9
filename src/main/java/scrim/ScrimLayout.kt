/*
 * A FrameLayout that installs its own window-insets listener at construction and holds insetsRect
 * and insetDrawable as public state.
 */
package scrim

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.main.ValueHolder
import app.main.WindowInsetsWrapper

/** A frame whose window insets go through ValueHolder, which keeps them in insetsRect. */
open class ScrimLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var insetsRect: Rect? = null

    var insetDrawable: Drawable? = null

    init {
        // Each dispatch builds a new ValueHolder for this layout, wraps the platform insets, and
        // returns the unwrapped insets that the ValueHolder gives back.
        setOnApplyWindowInsetsListener { view, insets ->
            ValueHolder(this, 5).onApplyWindowInsets(view, WindowInsetsWrapper(insets)).insets
        }
    }
}
