package com.garvirio.corelib.controller;

import android.app.Activity;

import com.garvirio.corelib.forgroundManager.ForegroundManager;

/**
 * Base for the service handler; a successful device registration triggers the update check.
 */
public abstract class CLCoreWsHandler implements CLRegisterDeviceDelegate {
	protected Activity mActivity;
	protected String mAppVersion;
	private CLCoreDelegate mDelegate;

	/**
	 * Must be called before registration completes, since onDeviceRegisterSuccess reads mActivity
	 * and mDelegate.
	 */
	public void init(Activity activity, String appversion, CLCoreDelegate delegate) {
		mActivity = activity;
		mAppVersion = appversion;
		mDelegate = delegate;
	}

	public abstract void welcomeMsg(CLCoreDelegate delegate);

	/**
	 * Check for a blocking update
	 *
	 */
	public abstract void checkBlockingCFU();

	/**
	 * Check for an update
	 *
	 */
	public abstract void checkCFUpdate(CLCoreDelegate delegate);

	/**
	 * Dismiss the alert view of the update
	 *
	 */
	public abstract void dismissCFUPopUp(boolean isBlockingCFU);

	/**
	 * Used to show the push notification.
	 *
	 */
	public abstract void handlePushNotification(Activity a);

	@Override
	public void onDeviceRegisterSuccess() {
		// The update check runs only when the foreground manager says the services should be
		// managed for this activity.
		if (ForegroundManager.get().shouldManageMPlus(mActivity))
			checkCFUpdate(mDelegate);
	}

	@Override
	public void onDeviceRegisterFail() {

	}
}
