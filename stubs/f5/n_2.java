// Stand-in for the snackbar manager's record: a callback and how long it shows.
package f5;

import java.lang.ref.WeakReference;

public class n_2 {

	public final WeakReference<f_2> a;
	public int b;

	public n_2(int duration, f_2 callback) {
		a = new WeakReference<>(callback);
		b = duration;
	}
}
