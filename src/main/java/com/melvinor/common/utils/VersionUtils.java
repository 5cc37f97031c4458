package com.melvinor.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

	/**
	 * The installed versionCode of packageName, or -1 when it is not installed.
	 */
	public static int getVersionCode(Context context, String packageName) {
		try {
			// This is the int versionCode field. Callers such as AlarmReceiver compare it with
			// 132.
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// -1 keeps a missing app apart from an installed one, and AlarmReceiver relies on
			// that.
			return -1;
		}
	}
}
