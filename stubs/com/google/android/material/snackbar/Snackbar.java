// Stand-in for the Material snackbar that Webview builds by hand.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public class Snackbar {

	/** Theme attributes whose presence selects the mtrl layout over the design one. */
	public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.colorPrimary, android.R.attr.colorAccent};

	public final ViewGroup parent;
	/** The snackbar's own view: holds the content layout as child 0. */
	public final FrameLayout view;
	public int duration;
	public boolean hasAction;
	public final AccessibilityManager accessibilityManager;
	/** Shows and dismisses the snackbar's view when the manager says so. */
	public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
		@Override
		public void show() {
			// Adds the view at once, with no slide-in animation, before onShown starts the
			// timeout.
			parent.addView(view);
			SnackbarManager.getInstance().onShown(this);
		}

		@Override
		public void dismiss(int event) {
			// Removes the view at once and notifies no snackbar callbacks.
			parent.removeView(view);
			SnackbarManager.getInstance().onDismissed(this);
		}
	};

	public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
		this.parent = parent;
		view = new FrameLayout(context);
		view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// Only content is attached; contentViewCallback is not used.
		view.addView(content);
		accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
	}

	/** The action's click listener: runs the action, then dismisses the snackbar. */
	public static class ActionClickListener implements View.OnClickListener {

		private final Snackbar snackbar;
		private final View.OnClickListener listener;

		public ActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
			this.snackbar = snackbar;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			listener.onClick(v);
			SnackbarManager.getInstance().dismiss(snackbar.managerCallback, 1);
		}
	}
}
