/*
 * An immutable holder that wraps a platform Menu.
 */
package menu

import android.view.Menu

class MenuModel(val menu: Menu)
