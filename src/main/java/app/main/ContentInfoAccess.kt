/*
 * Read access to a content payload: its clip, flags, source and an optional platform ContentInfo.
 */
package app.main

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoAccess {
    fun getClip(): ClipData

    fun getFlags(): Int

    fun getContentInfo(): ContentInfo?

    fun getSource(): Int
}
