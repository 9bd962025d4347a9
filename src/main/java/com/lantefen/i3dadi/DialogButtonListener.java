/*
 * Listener for dialog buttons that records a case number passed at construction. Its onClick body
 * and each handleCase method are empty, so a press runs no code from this class, and anything else
 * that happens comes from the dialog itself. Webview creates it with 12 for the privacy dialog's
 * close button and 13 for the help dialog's.
 */
package com.lantefen.i3dadi;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Set once in the constructor; onClick does not read it.
     */
    public final int which;
    public DialogButtonListener(int which) {
        this.which = which;
    }
    private final void handleCase0(DialogInterface dialog, int id) {
    }
    private final void handleCase1(DialogInterface dialog, int id) {
    }
    private final void handleCase2(DialogInterface dialog, int id) {
    }
    private final void handleCase3(DialogInterface dialog, int id) {
    }
    private final void handleCase4(DialogInterface dialog, int id) {
    }
    private final void handleCase5(DialogInterface dialog, int id) {
    }
    private final void handleCase6(DialogInterface dialog, int id) {
    }
    private final void handleCase7(DialogInterface dialog, int id) {
    }
    private final void handleCase8(DialogInterface dialog, int id) {
    }
    private final void handleCase9(DialogInterface dialog, int id) {
    }
    private final void handleCase10(DialogInterface dialog, int id) {
    }
    private final void handleCase11(DialogInterface dialog, int id) {
    }
    private final void handleCase12(DialogInterface dialog, int id) {
    }
    private final void handleCase13(DialogInterface dialog, int id) {
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
