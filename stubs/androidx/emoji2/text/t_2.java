// Stand-in for the AndroidX input content wrapper used before API 25 (uri, description, link uri).
package androidx.emoji2.text;

import android.content.ClipDescription;
import android.net.Uri;

public final class t_2 {
    public t_2(Uri uri, ClipDescription description, Uri linkUri, int kind) {
    }
}
