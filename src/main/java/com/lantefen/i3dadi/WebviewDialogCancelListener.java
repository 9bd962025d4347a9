/*
 * Dismisses only the dialog it was built with, so the same class serves the dialogs on Webview and
 * on BookmarkActivity.
 */
package com.lantefen.i3dadi;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog: "ليس الآن" of Webview's no-internet dialog, the cancel of a bookmark's.
 */
public final class WebviewDialogCancelListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public WebviewDialogCancelListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
