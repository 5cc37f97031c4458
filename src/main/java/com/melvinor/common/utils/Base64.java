package com.melvinor.common.utils;

/**
 * Base64 for the shared code; flags are android.util.Base64's (0 DEFAULT, 2 NO_WRAP).
 */
public class Base64 {

	public static byte[] encode(byte[] input, int flags) {
		return android.util.Base64.encode(input, flags);
	}

	public static byte[] decode(String str, int flags) {
		return android.util.Base64.decode(str, flags);
	}
}
