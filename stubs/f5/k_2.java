// Stand-in for the snackbar action's click listener: runs the action, then dismisses the snackbar.
package f5;

import android.view.View;

public class k_2 implements View.OnClickListener {

	private final l_2 snackbar;
	private final View.OnClickListener listener;

	public k_2(l_2 snackbar, View.OnClickListener listener) {
		this.snackbar = snackbar;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
		o2.i_2.c().dismiss(snackbar.t, 1);
	}
}
