// Stand-in for the Material snackbar that Webview builds by hand.
package f5;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class l_2 {

	/** Theme attributes whose presence selects the mtrl layout over the design one. */
	public static final int[] C = {android.R.attr.colorPrimary, android.R.attr.colorAccent};

	public final ViewGroup parent;
	/** The snackbar's own view: holds the content layout as child 0. */
	public final FrameLayout i;
	public int k;
	public boolean B;
	public final AccessibilityManager A;
	public final f_2 t = new f_2(this);

	public l_2(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
		this.parent = parent;
		i = new FrameLayout(context);
		i.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		i.addView(content);
		A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
	}
}
