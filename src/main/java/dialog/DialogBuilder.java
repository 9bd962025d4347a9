/*
 * Collects a title, icon and message in params plus one positive button, then show() builds and
 * displays a platform AlertDialog from them. The params fields are read only when show() runs, so
 * they must be set before it, and each call to show() builds a new dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds a platform AlertDialog from its params and one button, which closes it.
 */
public class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();
    private CharSequence buttonText;
    private DialogInterface.OnClickListener buttonListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns this for chaining; a second call replaces the earlier text and listener.
     */
    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        buttonText = text;
        buttonListener = listener;
        return this;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setIcon(params.iconId)
                .setMessage(params.message)
                .setPositiveButton(buttonText, buttonListener)
                .show();
    }
}
