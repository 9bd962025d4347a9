// Stand-in for the Material snackbar manager: one snackbar shown at a time, the next queued, each timed out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {

	private static final int MSG_TIMEOUT = 0;
	private static final int LONG_DURATION_MS = 2750;
	private static SnackbarManager instance;

	/** What the manager shows and dismisses: a snackbar's view. */
	public interface Callback {
		void show();

		void dismiss(int event);
	}

	/** A callback and how long its snackbar shows. */
	public static class SnackbarRecord {
		public final WeakReference<Callback> callback;
		public int duration;

		public SnackbarRecord(int duration, Callback callback) {
			this.callback = new WeakReference<>(callback);
			this.duration = duration;
		}
	}

	public final Object lock = new Object();
	public SnackbarRecord currentSnackbar;
	public SnackbarRecord nextSnackbar;
	public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
		if (msg.what != MSG_TIMEOUT) {
			return false;
		}
		synchronized (lock) {
			if (currentSnackbar == msg.obj) {
				cancelSnackbarLocked((SnackbarRecord) msg.obj, 2);
			}
		}
		return true;
	});

	public static synchronized SnackbarManager getInstance() {
		if (instance == null) {
			instance = new SnackbarManager();
		}
		return instance;
	}

	public boolean isCurrentSnackbarLocked(Callback callback) {
		return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
	}

	public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
		Callback callback = record.callback.get();
		if (callback == null) {
			return false;
		}
		handler.removeCallbacksAndMessages(record);
		callback.dismiss(event);
		return true;
	}

	public void scheduleTimeoutLocked(SnackbarRecord record) {
		if (record.duration == -2) {
			return;
		}
		handler.removeCallbacksAndMessages(record);
		// LENGTH_SHORT (-1) also waits 2750 ms here; Material's manager gives it 1500 ms.
		handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record),
				record.duration > 0 ? record.duration : LONG_DURATION_MS);
	}

	public void showNextSnackbarLocked() {
		if (nextSnackbar == null) {
			return;
		}
		currentSnackbar = nextSnackbar;
		nextSnackbar = null;
		Callback callback = currentSnackbar.callback.get();
		if (callback != null) {
			callback.show();
		} else {
			currentSnackbar = null;
		}
	}

	public void dismiss(Callback callback, int event) {
		synchronized (lock) {
			// Dismissing the queued next snackbar does nothing here; Material's manager cancels it
			// too.
			if (isCurrentSnackbarLocked(callback)) {
				cancelSnackbarLocked(currentSnackbar, event);
			}
		}
	}

	public void onShown(Callback callback) {
		synchronized (lock) {
			if (isCurrentSnackbarLocked(callback)) {
				scheduleTimeoutLocked(currentSnackbar);
			}
		}
	}

	public void onDismissed(Callback callback) {
		synchronized (lock) {
			if (isCurrentSnackbarLocked(callback)) {
				currentSnackbar = null;
				showNextSnackbarLocked();
			}
		}
	}
}
