/*
 * Mutable public fields, which DialogBuilder reads only at the moment it shows a dialog.
 */
package dialog;

/**
 * What a DialogBuilder shows: title, icon and message.
 */
public class DialogParams {
    public CharSequence title;
    public int iconId;
    public CharSequence message;
}
