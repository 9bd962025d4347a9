/*
 * Keeps a Context together with an int kind, immutably.
 */
package support

import android.content.Context

class ContextBinding(val context: Context, val kind: Int)
