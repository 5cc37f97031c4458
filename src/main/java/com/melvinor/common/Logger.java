package com.melvinor.common;

import android.util.Log;

/**
 * Writes the shared code's log lines to android.util.Log, all under one tag.
 */
public class Logger {

	public static final String TAG = "melvinor";

	/**
	 * Logs msg at debug level.
	 */
	public static void l(String msg) {
		l(Log.DEBUG, msg);
	}

	/**
	 * priority is android.util.Log's, e.g. Log.INFO.
	 */
	public static void l(int priority, String msg) {
		// String.valueOf sends a null msg to Log as the text "null" rather than as null.
		Log.println(priority, TAG, String.valueOf(msg));
	}

	/**
	 * Logs t with its stack trace at error level.
	 */
	public static void l(Throwable t) {
		// getMessage() is often null, so it goes through String.valueOf too.
		Log.e(TAG, String.valueOf(t.getMessage()), t);
	}
}
