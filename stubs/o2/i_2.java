// Stand-in for the Material snackbar manager: one snackbar shown at a time, the next queued, each timed out.
package o2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import f5.f_2;
import f5.n_2;

public class i_2 {

	private static final int TIMEOUT = 0;
	private static final int LONG_DURATION_MS = 2750;
	private static i_2 instance;

	public final Object e = new Object();
	public n_2 g;
	public n_2 h_2;
	public final Handler f = new Handler(Looper.getMainLooper(), msg -> {
		if (msg.what != TIMEOUT) {
			return false;
		}
		synchronized (e) {
			if (g == msg.obj) {
				a((n_2) msg.obj, 2);
			}
		}
		return true;
	});

	public static synchronized i_2 c() {
		if (instance == null) {
			instance = new i_2();
		}
		return instance;
	}

	public boolean f(f_2 callback) {
		return g != null && callback != null && g.a.get() == callback;
	}

	public boolean a(n_2 record, int event) {
		f_2 callback = record.a.get();
		if (callback == null) {
			return false;
		}
		f.removeCallbacksAndMessages(record);
		callback.dismiss(event);
		return true;
	}

	public void i(n_2 record) {
		if (record.b == -2) {
			return;
		}
		f.removeCallbacksAndMessages(record);
		f.sendMessageDelayed(Message.obtain(f, TIMEOUT, record), record.b > 0 ? record.b : LONG_DURATION_MS);
	}

	public void j() {
		if (h_2 == null) {
			return;
		}
		g = h_2;
		h_2 = null;
		f_2 callback = g.a.get();
		if (callback != null) {
			callback.show();
		} else {
			g = null;
		}
	}

	public void dismiss(f_2 callback, int event) {
		synchronized (e) {
			if (f(callback)) {
				a(g, event);
			}
		}
	}

	public void onShown(f_2 callback) {
		synchronized (e) {
			if (f(callback)) {
				i(g);
			}
		}
	}

	public void onDismissed(f_2 callback) {
		synchronized (e) {
			if (f(callback)) {
				g = null;
				j();
			}
		}
	}
}
