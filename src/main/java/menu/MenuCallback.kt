/*
 * Callbacks for a chosen menu item, which return whether the item was handled, and for a menu
 * model being attached.
 */
package menu

import android.view.MenuItem

interface MenuCallback {
    fun onNavigationItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun onAttached(m: MenuModel?)
}
