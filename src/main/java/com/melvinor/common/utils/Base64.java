/*
 * Pass-through to android.util.Base64 for the shared code: each constant and method forwards
 * unchanged, so results match the platform's.
 */
package com.melvinor.common.utils;

/**
 * Base64 for the shared code; flags are android.util.Base64's.
 */
public class Base64 {

	public static final int DEFAULT = android.util.Base64.DEFAULT;
	/**
	 * NO_WRAP leaves out the line breaks that DEFAULT puts in the output.
	 */
	public static final int NO_WRAP = android.util.Base64.NO_WRAP;

	public static byte[] encode(byte[] input, int flags) {
		return android.util.Base64.encode(input, flags);
	}

	public static byte[] decode(String str, int flags) {
		return android.util.Base64.decode(str, flags);
	}
}
