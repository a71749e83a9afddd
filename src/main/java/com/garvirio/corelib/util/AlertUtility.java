/*
 * Builds a two-button alert and shows it at once, returning the dialog so the caller can dismiss
 * it later. One shared instance is created on the first getInstance call and then reused.
 */
package com.garvirio.corelib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows simple alert dialogs.
 */
public class AlertUtility {

	private static AlertUtility mInstance;

	public static AlertUtility getInstance() {
		if (mInstance == null) {
			mInstance = new AlertUtility();
		}
		return mInstance;
	}

	public AlertDialog showPositiveAndNegativeAlert(Context context, String title, String message, String okText,
			DialogInterface.OnClickListener okAction, String noText, DialogInterface.OnClickListener noAction) {
		// The dialog is not cancelable, so back and outside touches leave it open. It closes only
		// through one of the two buttons, which dismiss it even when their listener is null.
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(okText, okAction)
				.setNegativeButton(noText, noAction)
				.create();
		dialog.show();
		return dialog;
	}
}
