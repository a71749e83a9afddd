/*
 * Callback pair reporting whether the first-time device registration request succeeded or failed.
 */
package com.garvirio.corelib.controller;

public interface CLRegisterDeviceDelegate {	
	
	public void onDeviceRegisterSuccess();
	public void onDeviceRegisterFail();	

}
