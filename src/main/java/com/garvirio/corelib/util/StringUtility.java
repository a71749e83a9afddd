/*
 * Reads values that may be null or malformed and substitutes the markers "-1" and -1.
 */
package com.garvirio.corelib.util;

/**
 * Null-safe readers for web service values; "-1" and -1 stand for a missing value.
 */
public class StringUtility {

	private static StringUtility mInstance;

	public static StringUtility getInstance() {
		if (mInstance == null) {
			mInstance = new StringUtility();
		}
		return mInstance;
	}

	public String testAndGetString(String value) {
		return value == null ? "-1" : value;
	}

	public boolean testIfStringEqualTo(String value, String expected) {
		return value != null && value.equals(expected);
	}

	public int testStringAndConvertToInt(String value) {
		try {
			// The value is trimmed first, so " 42 " gives 42. null, "", "4.2" or a number outside
			// the int range all give -1.
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return -1;
		}
	}
}
