/*
 * Builds the delete-confirmation dialog for a long-pressed bookmark row. The row comes from
 * BookmarkActivity.bookmarks, the same list of link/title maps that LoadBookmarksTask hands to the
 * adapter, so one position indexes both. Cancel only dismisses; the delete button gets the dialog
 * plus the row's link and title.
 */
package com.lantefen.i3dadi;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.Map;

/**
 * A long press on a bookmark asks whether to delete it.
 */
public final class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    public final BookmarkActivity activity;

    public BookmarkLongClickListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Map<?, ?> bookmark = (Map<?, ?>) activity.bookmarks.get(position);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_costum);
        // The shared dialog layout has a rating bar, which this confirmation hides.
        dialog.findViewById(R.id.ratingBar).setVisibility(View.GONE);
        TextView title = dialog.findViewById(R.id.textView_Title);
        title.setText("حذف من المفضلة؟");
        TextView description = dialog.findViewById(R.id.textView);
        description.setText((String) bookmark.get("title"));
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setText("إلغاء");
        cancel.setOnClickListener(new WebviewDialogCancelListener(activity, dialog));
        Button delete = dialog.findViewById(R.id.exit);
        delete.setText("حذف");
        delete.setOnClickListener(new BookmarkActivity.DeleteBookmarkListener(activity, dialog, (String) bookmark.get("link"), (String) bookmark.get("title")));
        dialog.show();
        // Consuming the long press keeps the list from also treating it as an item click, which
        // would open the bookmark.
        return true;
    }
}
