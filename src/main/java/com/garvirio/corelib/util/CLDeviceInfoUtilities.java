/*
 * Collects device and app facts as strings, mostly from Build, the package manager, the display
 * metrics and the default locale and time zone. orEmpty turns null platform values into "". The
 * device id is the ANDROID_ID when the system reports one. Otherwise a random UUID is made once
 * and stored in CLDataSharedPreferencesManager, so later calls return that same id while the
 * stored value remains.
 */
package com.garvirio.corelib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device and app facts sent with the device registration. Every getter returns a non-null string,
 * since CLModelDeviceInfo.equals compares the fields with equals.
 */
public class CLDeviceInfoUtilities {

	/** Identifier kept for devices that report no ANDROID_ID. */
	private static final String KEY_GENERATED_UDID = "generatedDeviceUdid";

	private static CLDeviceInfoUtilities mInstance;

	public static CLDeviceInfoUtilities getInstance() {
		if (mInstance == null) {
			mInstance = new CLDeviceInfoUtilities();
		}
		return mInstance;
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}

	public String getBundleIdentifier(Context context) {
		return context.getPackageName();
	}

	public String getAppVersion(Context context) {
		try {
			return orEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives "" instead of an exception.
			return "";
		}
	}

	public String getUdidDevice(Context context) {
		String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (udid != null && udid.length() > 0) {
			return udid;
		}
		udid = CLDataSharedPreferencesManager.getInstance().getDataByKey(context, KEY_GENERATED_UDID);
		// Empty means nothing was stored yet, because getDataByKey maps a missing key to "".
		if (udid.isEmpty()) {
			udid = UUID.randomUUID().toString();
			CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context, KEY_GENERATED_UDID, udid);
		}
		return udid;
	}

	public String getManufacture() {
		return orEmpty(Build.MANUFACTURER);
	}

	public String getModel() {
		return orEmpty(Build.MODEL);
	}

	public String getDeviceRegion() {
		// This is "" when the default locale has no country, as with a language-only locale such
		// as "en".
		return Locale.getDefault().getCountry();
	}

	public String getDeviceTimeZone() {
		return TimeZone.getDefault().getID();
	}

	public String getOsDevice() {
		return "Android";
	}

	public String getOsVersion() {
		return orEmpty(Build.VERSION.RELEASE);
	}

	public String getScreenDpi(Context context) {
		return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
	}

	public String getResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Uses the current orientation, so a 1080 by 2340 screen gives "1080x2340" in portrait and
		// "2340x1080" in landscape.
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	/** "Smartphone" below 600dp of smallest width, "Tablet" from there on. */
	public String getDeviceType(Context context) {
		// The test is strictly less than 600, so a device with a smallest width of exactly 600dp
		// counts as a tablet.
		return context.getResources().getConfiguration().smallestScreenWidthDp < 600 ? "Smartphone" : "Tablet";
	}
}
