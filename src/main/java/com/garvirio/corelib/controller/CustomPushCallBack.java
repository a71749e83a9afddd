/*
 * Single-method callback interface invoked with one string, the push title.
 */
package com.garvirio.corelib.controller;

public interface CustomPushCallBack {

	void onCustomPushCallBack(String pushTitle);

}
