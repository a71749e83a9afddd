/*
 * Reads and writes strings and flags in one private SharedPreferences file, through a single
 * instance created on first use. Each call opens the file again from the application context, so
 * any Context works and none is kept.
 */
package com.garvirio.corelib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the core library, kept in one private preferences file. A missing string
 * reads as "" and a missing flag as the given default.
 */
public class CLDataSharedPreferencesManager {

	private static final String PREFS_NAME = "CLDataSharedPreferences";

	private static CLDataSharedPreferencesManager mInstance;

	public static CLDataSharedPreferencesManager getInstance() {
		if (mInstance == null) {
			mInstance = new CLDataSharedPreferencesManager();
		}
		return mInstance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public void setDataByKeyValue(Context context, String key, String value) {
		// commit writes synchronously, so the value is on disk before the method returns and a
		// read right after sees it.
		prefs(context).edit().putString(key, value).commit();
	}

	public void setDataByKeyValue(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public String getDataByKey(Context context, String key) {
		String value = prefs(context).getString(key, "");
		// A missing key already gives "" from getString; the null check also maps a null result to
		// "", so callers never see null.
		return value == null ? "" : value;
	}

	public boolean getDataByKey(Context context, String key, boolean defaultValue) {
		return prefs(context).getBoolean(key, defaultValue);
	}

	public void deleteDataBykey(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}
}
