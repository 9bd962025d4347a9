package app.main

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoAccess {
    fun getClip2(): ClipData

    fun getFlags2(): Int

    fun getContentInfo(): ContentInfo?

    fun getSource2(): Int
}
