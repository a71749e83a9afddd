/*
 * Fetches update information for the installed app version with a form-encoded mpGetUpdate POST.
 * The POST runs inside an AsyncTask, and the calling thread waits for its result with get(). The
 * task signs the request with an MD5 of the uppercased device identifier, a timestamp and the
 * authorization key, then sends it through CLRequest.sendRequest. Its callback stores a
 * CLModelUpdateInfo in the task's field when response_code is "200". An exception in the task or
 * while waiting ends in null.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;

import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.model.CLModelUpdateInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;
import com.garvirio.corelib.util.CLUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class CLGetUpdate {

	public static CLModelUpdateInfo mpGetUpdateWS(final Context context) {

		try {

			CLModelUpdateInfo resulte = new AsyncTask<Void, Void, CLModelUpdateInfo>() {
				// A field rather than a local so the anonymous callback can assign it; it stays
				// null until a "200" reply has been parsed.
				CLModelUpdateInfo resulte = null;

				protected CLModelUpdateInfo doInBackground(Void... params) {
					try {
						String checkbase = CLPersistModelManager.getMpDeviceIdentifier(context);
						checkbase += "||";
						checkbase += CLUtilities.getInstance().getTimeStamp();
						checkbase += "||";
						checkbase += CLPersistModelManager.getAuthorizationKey(context);
						String check = "";
						check = CLUtilities.getInstance().stringToMD5(checkbase.toUpperCase());
						String postdata = "action=mpGetUpdate";
						postdata = postdata + "&mp_device_identifier=" + CLPersistModelManager.getMpDeviceIdentifier(context);
						postdata = postdata + "&timestamp=" + CLUtilities.getInstance().getTimeStamp();
						// The app version comes from CLDeviceInfoUtilities and tells the service
						// which version to compare against.
						postdata = postdata + "&app_version=" + CLDeviceInfoUtilities.getInstance().getAppVersion(context);
						postdata = postdata + "&check=" + check;
						CLRequest.sendRequest("POST", CLConfiguration.URLWS, postdata, "gzip, deflate", "application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
							@Override
							public void onFailed(String code, String error) {

								System.out.println("retour onFailed " + code + " /error " + error);
							}

							@Override
							public void onSuccess(String response) {
								System.out.println("retour onSuccess update " + response);
								try {
									JSONObject obj = new JSONObject(response);
									if (obj.get("response_code").equals("200")) {
										// All four fields are required: any missing one throws
										// JSONException, which is caught and leaves resulte null.
										CLModelUpdateInfo model_zip = new CLModelUpdateInfo(obj.getJSONObject("response_data").getString("has_update").toString(),
												obj.getJSONObject("response_data").getString("last_version").toString(), obj.getJSONObject("response_data").getString("last_version_url").toString(),
												obj.getJSONObject("response_data").getString("last_version_will_block").toString());
										resulte = model_zip;
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}

							}
						});
						// Returns whatever the callback stored by the time sendRequest returns.
						return resulte;
					} catch (Exception e) {
						e.printStackTrace();
					}

					return null;
				}
			}.execute().get();
			// get() blocks until doInBackground finishes, and this local resulte is separate from
			// the task's field of the same name.
			return resulte;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

}
