package com.melvinor.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppsUtils {

	/**
	 * True when the package manager knows packageName, i.e. that app is installed.
	 */
	public static boolean isAppExists(Context context, String packageName) {
		try {
			// Flags 0 asks for no extra package data; only whether the lookup throws matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
