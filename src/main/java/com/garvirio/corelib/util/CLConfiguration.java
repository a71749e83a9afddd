/*
 * Holds one mutable, process-wide setting that any class can read or overwrite at any time.
 */
package com.garvirio.corelib.util;

/**
 * Settings of the core library. URLWS is the web service base URL (ending with "/"); it is set at
 * start-up through CLUtilities.setWebServicesUrl, so it must stay a plain static field.
 */
public class CLConfiguration {

	/**
	 * Empty until set, so a URL joined to it before then is just the relative path.
	 */
	public static String URLWS = "";
}
