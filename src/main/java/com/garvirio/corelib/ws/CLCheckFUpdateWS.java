/*
 * Asks the web service whether a newer app version exists through NetworkManager.checkForUpdate
 * and turns the reply into a CFUVersionInfo. The request is signed with an MD5 of the uppercased
 * device identifier, timestamp and authorization key. A reply counts only when it exists, carries
 * response data and has code "200". Every other outcome, including an IOException, yields a
 * default object whose flags are false, whose strings are "-1" and whose integers are -1, so this
 * method never returns null.
 */
package com.garvirio.corelib.ws;

import android.content.Context;

import com.garvirio.corelib.api.interfaces.MpRetrofitCallBack;
import com.garvirio.corelib.api.managers.NetworkManager;
import com.garvirio.corelib.api.models.ResponseData;
import com.garvirio.corelib.api.models.ResponseWS;
import com.garvirio.corelib.model.CFUVersionInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.util.StringUtility;

import java.io.IOException;

public class CLCheckFUpdateWS extends MpRetrofitCallBack {

	/**
	 * Created by the first getInstance call and then shared by every later call.
	 */
	private static CLCheckFUpdateWS mInstance = null;

	private CFUVersionInfo getCFUInfo(ResponseData responseData) {
		CFUVersionInfo cfuVersionInfo = null;
		if (responseData != null) {
			// Flags become true only when the raw value equals "1". Texts go through
			// testAndGetString, and the display counts go through testStringAndConvertToInt before
			// reaching the builder.
			cfuVersionInfo = new CFUVersionInfo.Builder().hasUpdate(StringUtility.getInstance().testIfStringEqualTo(responseData.getHasUpdate(), "1")).lastVersionUrl(StringUtility.getInstance().testAndGetString(responseData.getLastVersionUrl()))
					.willBlock(StringUtility.getInstance().testIfStringEqualTo(responseData.getLastVersionWillBlock(), "1")).versionTitle(StringUtility.getInstance().testAndGetString(responseData.getVersionTitle()))
					.versionDescription(StringUtility.getInstance().testAndGetString(responseData.getVersionDescription()))
					.acceptBtnText(StringUtility.getInstance().testAndGetString(responseData.getAcceptBtnText()))
					.cancelBtnText(StringUtility.getInstance().testAndGetString(responseData.getCancelBtnText()))
					.displayLaunch(StringUtility.getInstance().testStringAndConvertToInt(responseData.getDisplayLaunch()))
					.displayEvery(StringUtility.getInstance().testStringAndConvertToInt(responseData.getDisplayEvry()))
					.version(StringUtility.getInstance().testAndGetString(responseData.getLastVersion()))
					.build();

		} else {

			// A null responseData gives the same default object that clCheckForUpdateWS returns on
			// failure.
			cfuVersionInfo = new CFUVersionInfo(false, "-1", false, "-1", "-1", "-1", "-1", -1, -1, "-1");

		}

		return cfuVersionInfo;
	}

	public static CLCheckFUpdateWS getInstance() {
		if (mInstance == null) {
			mInstance = new CLCheckFUpdateWS();
		}
		return mInstance;
	}

	public CFUVersionInfo clCheckForUpdateWS(final Context context, String language, String currentVersion) {
		final String timestamp = CLUtilities.getInstance().getTimeStamp();
		String check = "";

		String checkbase = CLPersistModelManager.getMpDeviceIdentifier(context);
		checkbase += "||";
		checkbase += timestamp;
		checkbase += "||";
		checkbase += CLPersistModelManager.getAuthorizationKey(context);

		try {
			check = CLUtilities.getInstance().stringToMD5(checkbase.toUpperCase());

			// The timestamp sent here is the same value that was signed above.
			ResponseWS response = NetworkManager.getInstance().checkForUpdate("mpGetUpdate", timestamp, check, currentVersion, CLPersistModelManager.getMpDeviceIdentifier(context), language);
			if (response != null && response.getResponseData() != null && response.getResponseCode().equals("200")) {
				return getCFUInfo(response.getResponseData());
			}

			// Reached for a null reply, a reply without data or a code other than "200".
			return new CFUVersionInfo(false, "-1", false, "-1", "-1", "-1", "-1", -1, -1, "-1");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new CFUVersionInfo(false, "-1", false, "-1", "-1", "-1", "-1", -1, -1, "-1");
	}

}
