/*
 * Declares one command: close the given drawer view and report success as a Boolean.
 */
package accessibility

import android.view.View

interface ViewCommand {
    fun closeDrawer(drawerView: View): Boolean
}
