/*
 * Consumes every long press on the view it is set on, whatever value kind holds.
 */
package com.lantefen.i3dadi;

import android.view.View;

/**
 * Takes the WebView's long press, so no selection or context menu starts.
 */
public final class WebviewLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public WebviewLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
