package com.melvinor.common.utils;

import android.content.Context;

import java.io.File;

public class PopUtils {

	/**
	 * Absolute path of the app's external files folder, where downloaded pop files are kept, or
	 * null when there is no external storage.
	 */
	public static String getExternalStorageDirectory(Context context) {
		// The null argument asks for the folder's root; the call returns null when storage is
		// unavailable.
		File dir = context.getExternalFilesDir(null);
		return dir != null ? dir.getAbsolutePath() : null;
	}
}
