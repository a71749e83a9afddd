/*
 * Fetches the welcome message for a language and app version through NetworkManager.welcomeMsg and
 * maps the reply into a CLModelWelcomeMessage. The request is signed with an MD5 of the uppercased
 * device identifier, timestamp and authorization key. Only a reply that has data and response code
 * "200" is converted; anything else, including an IOException, returns null.
 */
package com.garvirio.corelib.ws;

import android.content.Context;

import com.garvirio.corelib.api.managers.NetworkManager;
import com.garvirio.corelib.api.models.ResponseData;
import com.garvirio.corelib.api.models.ResponseWS;
import com.garvirio.corelib.model.CLModelWelcomeMessage;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.util.StringUtility;

import java.io.IOException;

public class CLGetWelcomeMessageWS {
	/**
	 * Created by the first getInstance call and shared afterwards.
	 */
	private static CLGetWelcomeMessageWS mInstance = null;
	private static CLModelWelcomeMessage result;

	public static CLGetWelcomeMessageWS getInstance() {
		if (mInstance == null)
			mInstance = new CLGetWelcomeMessageWS();
		return mInstance;
	}

	/**
	 * responseData must not be null; getWelcomeM checks this before calling. The constructor takes
	 * display every before display launch, so keep that order when editing the arguments.
	 */
	private CLModelWelcomeMessage getWelcomeMessageInfo(String responseCode, ResponseData responseData) {

		return new CLModelWelcomeMessage(StringUtility.getInstance().testAndGetString(responseCode),
				StringUtility.getInstance().testAndGetString(responseData.getHasWm()),
				StringUtility.getInstance().testAndGetString(responseData.getWmTitle()),
				StringUtility.getInstance().testAndGetString(responseData.getWmMessage()),
				StringUtility.getInstance().testAndGetString(responseData.getDismissBtnText()), StringUtility.getInstance().testStringAndConvertToInt(responseData.getWmDisplayEvery()),
				StringUtility.getInstance().testStringAndConvertToInt(responseData.getWmDisplayLaunch()), StringUtility.getInstance().testAndGetString(responseData.getWmId()));
	}

	public CLModelWelcomeMessage getWelcomeM(Context context, String language, String strVersion) {
		String timestamp = CLUtilities.getInstance().getTimeStamp();
		String check = "";
		String checkbase = CLPersistModelManager.getMpDeviceIdentifier(context);
		checkbase += "||";
		checkbase += timestamp;
		checkbase += "||";
		checkbase += CLPersistModelManager.getAuthorizationKey(context);
		String lang = "";
		lang = language;
		try {
			check = CLUtilities.getInstance().stringToMD5(checkbase.toUpperCase());
			// The timestamp sent here is the same value that was signed above.
			ResponseWS response = NetworkManager.getInstance().welcomeMsg("mpGetWelcomeMessage", timestamp, check, lang, CLPersistModelManager.getMpDeviceIdentifier(context), strVersion);
			// The response code is null-checked before equals, so a reply without it returns null
			// instead of throwing.
			if (response != null && response.getResponseData() != null && response.getResponseCode() != null && response.getResponseCode().equals("200")) {
				return getWelcomeMessageInfo(response.getResponseCode(), response.getResponseData());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
