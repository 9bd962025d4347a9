/*
 * Builds the platform InputContentInfo at construction from a content URI, its description and an
 * optional link URI, which may be null, and keeps it in info.
 */
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/** The input content held in the platform's own InputContentInfo (API 25 and later). */
class PlatformInputContent(uri: Uri, description: ClipDescription, linkUri: Uri?) {
    val info = InputContentInfo(uri, description, linkUri)
}
