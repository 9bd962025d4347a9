/*
 * Mutable holder that pairs a view with a WindowInsetsController, which stays null until something
 * assigns it.
 */
package app.main

import android.view.View
import android.view.WindowInsetsController

class InsetsControllerImpl(view: View?, val kind: Int) {
    var insetsView: View? = view

    var insetsController: WindowInsetsController? = null
}
