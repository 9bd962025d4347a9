/*
 * Four edge insets as one immutable value; NONE is zero on every edge.
 */
package graphics

data class InsetsValue(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        val NONE = InsetsValue(0, 0, 0, 0)
    }
}
