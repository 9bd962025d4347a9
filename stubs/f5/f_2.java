// Stand-in for the snackbar's callback from its manager: shows and dismisses the snackbar's view.
package f5;

public class f_2 {

	private final l_2 snackbar;

	f_2(l_2 snackbar) {
		this.snackbar = snackbar;
	}

	public void show() {
		snackbar.parent.addView(snackbar.i);
		o2.i_2.c().onShown(this);
	}

	public void dismiss(int event) {
		snackbar.parent.removeView(snackbar.i);
		o2.i_2.c().onDismissed(this);
	}
}
