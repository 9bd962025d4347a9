package accessibility

import android.view.View

interface ViewCommand {
    fun closeDrawer(gravity: View): Boolean
}
