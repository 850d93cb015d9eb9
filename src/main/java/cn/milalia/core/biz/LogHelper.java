package cn.milalia.core.biz;

import android.util.Log;

/**
 * The app's log: one shared instance that writes to the Android log.
 */
public class LogHelper {
	private static final String TAG = "milalia";
	private static final LogHelper INSTANCE = new LogHelper();

	public static LogHelper getInstance() {
		return INSTANCE;
	}

	/** A failure that the caller goes on past, as a warning. */
	public void w(Throwable t) {
		Log.w(TAG, t);
	}
}
