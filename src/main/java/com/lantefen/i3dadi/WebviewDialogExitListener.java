/*
 * Starts the system wireless settings from Webview. The dialog is not dismissed here, so it is
 * still showing when the user comes back.
 */
package com.lantefen.i3dadi;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * "تشغيل" of the no-internet dialog: opens the network settings.
 */
public final class WebviewDialogExitListener implements View.OnClickListener {
    public final Webview webview;

    public WebviewDialogExitListener(Webview webview) {
        this.webview = webview;
    }

    @Override
    public void onClick(View view) {
        webview.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
