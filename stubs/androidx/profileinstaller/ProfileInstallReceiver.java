// Stand-in for the AndroidX profile installer's receiver; its result code is set through BroadcastReceiver.setResultCode.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Ignores every intent and sets no result code, unlike the AndroidX receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
