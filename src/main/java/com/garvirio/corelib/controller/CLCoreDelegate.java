/*
 * Callback interface through which the CFU and WM flows report availability, popup acceptance,
 * cancellation, showing or dismissal, and errors back to the app.
 */
package com.garvirio.corelib.controller;

public interface CLCoreDelegate {
	
	public void CFUVersionNoUpdateAvailable();
	
	public void CFUVersionUpdateAvailable();

	public void CFUVersionPopupAccepted();
	public void CFUVersionPopupCanceled();
	public void CFUVersionErrorReceived();

	public void WMNoWMAvailable();
	
	public void WMErrorReceived();
	public void WMPopupShown();
	public void WMPopupDismissed();

}
