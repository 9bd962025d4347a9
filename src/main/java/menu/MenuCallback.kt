package menu

import android.view.MenuItem

interface MenuCallback {
    fun onNavigationItemSelected(item: MenuModel, tm: MenuItem): Boolean

    fun onAttached(m: MenuModel?)
}
