/*
 * Requests content data from the web service with a signed, form-encoded POST whose action is
 * mpGetCfuData. The request goes through CLRequest.sendRequest with an anonymous callback, and the
 * method returns whatever CFUDataInfo that callback has stored in a one-element array by the time
 * sendRequest returns. The callback parses the JSON reply one field at a time, each in its own try
 * block, so a missing or unparsable field falls back to false, 0 or an empty string instead of
 * dropping the whole result. Exceptions are printed, and those thrown outside the callback end in
 * null.
 */
package com.garvirio.corelib.ws;

import android.content.Context;

import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.model.CFUDataInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import org.json.JSONObject;

public class CLCeckFUDataWS {

	/**
	 * Returns the result this call received by the time sendRequest returns, or null if no "200"
	 * response has been handled for this call yet.
	 */
	public static CFUDataInfo clCeckFUDataWS(final Context context, String lang, int version) {

		try {
			// The timestamp is read once and used both in the signature and as the timestamp
			// parameter, so the two always match.
			final String timestamp = CLUtilities.getInstance().getTimeStamp();
			String check = "";
			String data_version = version + "";
			String checkbase = CLPersistModelManager.getMpDeviceIdentifier(context);
			checkbase += "||";
			checkbase += timestamp;
			checkbase += "||";
			checkbase += CLPersistModelManager.getAuthorizationKey(context);

			String language = lang;
			// The signature base is identifier||timestamp||key, uppercased before MD5 hashing; for
			// example identifier ab, timestamp 123 and key k are hashed as AB||123||K.
			check = CLUtilities.getInstance().stringToMD5(checkbase.toUpperCase());
			// Values are concatenated into the body as given, with no URL encoding applied here.
			String postdata = "action=mpGetCfuData";
			postdata = postdata + "&timestamp=" + timestamp;
			postdata = postdata + "&check=" + check;
			postdata = postdata + "&language=" + language;
			postdata = postdata + "&mp_device_identifier=" + CLPersistModelManager.getMpDeviceIdentifier(context);
			postdata = postdata + "&data_version=" + data_version;
			// The callback can only capture effectively final locals, so it writes its result into
			// slot 0 of this array instead of a plain variable.
			final CFUDataInfo[] holder = new CFUDataInfo[1];

			CLRequest.sendRequest("POST", CLConfiguration.URLWS, postdata, "gzip, deflate", "application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
				@Override
				public void onFailed(String code, String error) {
					// onFailed only prints, so a transport failure leaves holder[0] unset.
					System.out.println("retour onFailed " + code + " /error " + error);
				}

				@Override
				public void onSuccess(String response) {
					try {
						System.out.println("retour onSuccess CFU " + response);
						JSONObject obj = new JSONObject(response);
						System.out.println("adaoud work  :  " + obj.toString());
						// get returns an Object, so this matches only when response_code holds the
						// string "200".
						if (obj.get("response_code").equals("200")) {
							boolean has_data = false;
							try {
								// has_data becomes true only for the value "1"; any other value,
								// or a missing field, leaves it false.
								String has_data_string = obj.getJSONObject("response_data").getString("has_data").toString();
								if (has_data_string.equals("1"))
									has_data = true;
								else
									has_data = false;
							} catch (Exception e) {
								e.printStackTrace();
							}

							int last_data = 0;
							try {
								String last_data_string = obj.getJSONObject("response_data").getString("last_data").toString();
								// A missing field or a non-numeric value throws, and the catch
								// leaves the default 0.
								last_data = Integer.parseInt(last_data_string);

							} catch (Exception e) {
								e.printStackTrace();
							}

							boolean will_block = false;
							try {
								String will_block_string = obj.getJSONObject("response_data").getString("will_block").toString();
								if (will_block_string.equals("1"))
									will_block = true;
								else
									will_block = false;
							} catch (Exception e) {
								e.printStackTrace();
							}

							String title = "";
							try {
								title = obj.getJSONObject("response_data").getString("title").toString();
							} catch (Exception e) {
								e.printStackTrace();
							}

							String description = "";
							try {
								description = obj.getJSONObject("response_data").getString("description").toString();
							} catch (Exception e) {
								e.printStackTrace();
							}

							String accept_btn_text = "";
							try {
								accept_btn_text = obj.getJSONObject("response_data").getString("accept_btn_text").toString();
							} catch (Exception e) {
								e.printStackTrace();
							}

							String cancel_btn_text = "";
							try {
								cancel_btn_text = obj.getJSONObject("response_data").getString("cancel_btn_text").toString();
							} catch (Exception e) {
								e.printStackTrace();
							}
							int display_launch = 0;
							try {
								String display_launch_string = obj.getJSONObject("response_data").getString("display_launch").toString();
								display_launch = Integer.parseInt(display_launch_string);
							} catch (Exception e) {
								e.printStackTrace();
							}

							int display_evry = 0;
							try {
								String display_evry_string = obj.getJSONObject("response_data").getString("display_evry").toString();
								display_evry = Integer.parseInt(display_evry_string);
							} catch (Exception e) {
								e.printStackTrace();
							}

							String zip_url = "";
							try {
								zip_url = obj.getJSONObject("response_data").getString("zip_url").toString();
							} catch (Exception e) {
								e.printStackTrace();
							}

							// The result is only set on a "200" response; failures leave this
							// call's result null.
							holder[0] = new CFUDataInfo(has_data, last_data, will_block, title, description, accept_btn_text, cancel_btn_text, display_launch, display_evry, zip_url);

						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			});
			// holder[0] holds a value here only if the callback already stored one during
			// sendRequest.
			return holder[0];

		} catch (Exception e) {
			// Exceptions from building the request, such as from the MD5 step, end at the null
			// below.
			e.printStackTrace();
		}

		return null;
	}

}
