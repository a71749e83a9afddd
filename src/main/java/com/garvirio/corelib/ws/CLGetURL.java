/*
 * Asks the web service for a URL tied to the caller's data string and reports the outcome through
 * a CLIResponseHttp listener. mpGetUrlWS does this on the calling thread, and mpGetUrlWSAsync does
 * it inside an AsyncTask. Both paths sign the request with an MD5 of the uppercased device
 * identifier, data, timestamp and authorization key. A "401" reply is treated as a lost
 * registration: the stored identifier is deleted, any stored push information is registered again
 * and then deleted, and the device is registered anew before failure is reported.
 */
package com.garvirio.corelib.ws;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.garvirio.corelib.api.managers.NetworkManager;
import com.garvirio.corelib.api.models.ResponseWS;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLUtilities;

import java.io.IOException;

public class CLGetURL {
	/**
	 * Created by the first getInstance call and reused afterwards.
	 */
	private static CLGetURL mInstance = null;

	public static CLGetURL getInstance() {
		if (mInstance == null) {
			mInstance = new CLGetURL();
		}
		return mInstance;
	}

	/**
	 * Calls NetworkManager directly, so the network request runs on whichever thread calls this
	 * method.
	 */
	public void mpGetUrlWS(final Context context, String myData, final CLIResponseHttp listener) {
		String urlResult = "";
		String timestamp = CLUtilities.getInstance().getTimeStamp();
		String checkbase = CLPersistModelManager.getMpDeviceIdentifier(context);
		checkbase += "||";
		checkbase += myData;
		checkbase += "||";
		// The same timestamp is signed and sent.
		checkbase += timestamp;
		checkbase += "||";
		checkbase += CLPersistModelManager.getAuthorizationKey(context);
		try {
			// For example, identifier ab, data x, timestamp 1 and key k are hashed as AB||X||1||K.
			String check = CLUtilities.getInstance().stringToMD5(checkbase.toUpperCase());
			ResponseWS response = NetworkManager.getInstance().getUrl("mpGetUrl", CLPersistModelManager.getMpDeviceIdentifier(context), timestamp, check, myData);
			// All three conditions must hold before getUrl is read, so a reply without data falls
			// through to the later branches.
			if (response != null && response.getResponseData() != null && response.getResponseCode().equals("200")) {
				urlResult = response.getResponseData().getUrl();
				listener.onSuccess(urlResult);
			} else if (response != null && response.getResponseCode() != null && response.getResponseCode().equals("401")) {
				// Push information is read before it is deleted, so it can be handed to
				// clRegisterPushInformation first.
				CLPersistModelManager.deleteMpDeviceIdentifier(context);
				CLModelPushInfo model_pushinfo = CLPersistModelManager.getPushInfo(context);
				if (model_pushinfo != null)
					CLMainCoreLManager.clRegisterPushInformation(model_pushinfo, context);
				CLPersistModelManager.deletePushInfo(context);
				CLMainCoreLManager.getInstance().clRegisterDevice(context);
				// The failure text is the response description entry stored under the key "0".
				listener.onFailed("", response.getResponseDescription().get("0"));
			} else {
				// Any other reply is a failure too, so callers never keep an earlier result.
				listener.onFailed("", "");
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A network IOException is reported with empty code and message, the same as an
			// unrecognised reply.
			listener.onFailed("", "");
		}

	}

	/**
	 * Each call keeps its own url and onSuccess result in its task, so overlapping calls do not
	 * overwrite each other's results.
	 */
	@SuppressLint("StaticFieldLeak")
	public void mpGetUrlWSAsync(final Context context, final String myData, final CLIResponseHttp listener) {
		new AsyncTask<Void, Void, Void>() {
			private String url = "";
			private boolean onSuccess;

			protected Void doInBackground(Void... params) {

				onSuccess = false;
				try {

					// The timestamp is read once, so the signed value and the one sent are the
					// same.
					String timestamp = CLUtilities.getInstance().getTimeStamp();
					String checkbase = CLPersistModelManager.getMpDeviceIdentifier(context);
					checkbase += "||";
					checkbase += myData;
					checkbase += "||";
					checkbase += timestamp;
					checkbase += "||";
					checkbase += CLPersistModelManager.getAuthorizationKey(context);
					String check;
					try {
						check = CLUtilities.getInstance().stringToMD5(checkbase.toUpperCase());
						ResponseWS response = NetworkManager.getInstance().getUrl("mpGetUrl", CLPersistModelManager.getMpDeviceIdentifier(context), timestamp, check, myData);
						if (response != null && response.getResponseCode().equals("200")) {
							onSuccess = true;
							url = response.getResponseData().getUrl();
						} else if (response != null && response.getResponseCode().equals("401")) {
							// Same recovery sequence as mpGetUrlWS: the identifier is deleted,
							// push info is re-registered and deleted, then the device is
							// registered again.
							CLPersistModelManager.deleteMpDeviceIdentifier(context);
							CLModelPushInfo model_pushinfo = CLPersistModelManager.getPushInfo(context);
							if (model_pushinfo != null)
								CLMainCoreLManager.clRegisterPushInformation(model_pushinfo, context);
							CLPersistModelManager.deletePushInfo(context);
							CLMainCoreLManager.getInstance().clRegisterDevice(context);
							onSuccess = false;
						}
					} catch (IOException e) {
						e.printStackTrace();
						onSuccess = false;
					}

					return null;
				} catch (Exception e) {
					// Other exceptions are logged under the tag CLGetURLWS; onPostExecute still
					// runs and reports from the flag.
					Log.e("CLGetURLWS", "error : " + e.getMessage());
					return null;
				}

			};

			// AsyncTask runs this on the main thread after doInBackground, so the listener is
			// always called there.
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// onSuccess is this call's own result (reset at its start); any failure is reported
				// as "error 401".
				if (onSuccess) {
					listener.onSuccess(url);
				} else {
					listener.onFailed("", "error 401");
				}
			}
		}.execute();
	}

}
