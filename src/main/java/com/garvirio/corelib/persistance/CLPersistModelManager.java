package com.garvirio.corelib.persistance;

import android.content.Context;

import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.model.CLModelUpdateInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is use to save model information in persistence
 * 
 *
 */
public class CLPersistModelManager {

	
	/**
	 * Each model is stored as serialized text under its own key in the shared preferences store.
	 */
	private static final String KEY_DeviceInfoPersist 	= "DeviceInfoPersist";
	private static final String KEY_ParamAdditionnelPersist 	= "ParamAdditionnelPersist";
	private static final String KEY_NotificationInfoPersistt 	= "NotificationInfoPersist";
	private static final String KEY_PushInfoPersist 	= "PushInfoPersist";

	// The Key use to save the Update Information
	private static final String KEY_MPUpdateInfo 	= "MpUpdateInfo";

	private static final String KEY_MpDeviceIdentifier 	= "MpDeviceIdentifier";


	/**
	 * The key is lowercase "mpAuthorizationKey", unlike the neighbouring "Mp" keys. Renaming it
	 * would make values saved earlier unreachable.
	 */
	private static final String KEY_MpAuthorizationKey 	= "mpAuthorizationKey";



	/**
	 * This method saves the device information in persistence
	 * @param pDeviceInfo The device information
	 * @param pContext The process context
	 */
	public static void saveDeviceInfo(CLModelDeviceInfo pDeviceInfo,Context pContext){
		String _jsonString = CLUtilities.getInstance().objectToString(pDeviceInfo);
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_DeviceInfoPersist, _jsonString);
	}

	/**
	 * This method return the CLModelDeviceInfo which contains the information of the device
	 * @param pContext The process context
	 * @return The device information
	 */
	public static CLModelDeviceInfo getDeviceInfo(Context pContext){
		CLModelDeviceInfo _deviceInfo = null;
		String _jsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_DeviceInfoPersist);
		// An empty string means nothing is saved, and null is returned. A null value from the
		// store would throw here.
		if(_jsonString.equalsIgnoreCase("")){
			_deviceInfo = null;
		} else {
			_deviceInfo = (CLModelDeviceInfo)CLUtilities.getInstance().stringToObject(_jsonString, CLModelDeviceInfo.class);
		}

		return _deviceInfo;
	}



	/**
	 * Appends the notification information to the saved list, unless an entry
	 * with the same campaign identifier is already stored
	 * @param pPushInfo The notification information
	 * @param pContext The process context
	 */
	public static void saveNotificationInfo(CLModelNotificationInfo pPushInfo, Context pContext) {
		// The list is kept as one string of serialized entries joined by "*".
		String listInfo = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext,KEY_NotificationInfoPersistt);
        JSONObject jsonObject = new JSONObject();
		try {
			// This builds a one-field JSON object, so its text is, for example, {"field":"value"}.
			jsonObject.put(pPushInfo.getFieldpush_compaign_identifier(),pPushInfo.getPush_compaign_identifier());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Removing the braces from that text leaves "field":"value". The duplicate check looks for
		// that fragment inside the whole stored list.
		String[] key = jsonObject.toString().split(Pattern.quote("}"));
		String toCompare = jsonObject.length() == 0 ? null : key[0].split(Pattern.quote("{"))[1];
		// Plain substring search: if an earlier entry contains the same name and value pair, the
		// new entry is skipped. A later save with the same campaign identifier is therefore
		// ignored, not merged.
		if(toCompare == null || !listInfo.contains(toCompare)){
			// A "*" separator is added only after an existing entry, so the first entry has no
			// leading separator.
			listInfo = listInfo.equals("")? "" : listInfo + "*";
			listInfo += CLUtilities.getInstance().objectToString(pPushInfo);
			CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_NotificationInfoPersistt, listInfo);
		}
	}

	/**
	 * This method save the CLModelNotificationInfo list in persistence
	 * @param pPushInfoList The list of the saved CLModelNotificationInfo
	 * @param pContext The process context
	 */
	public static void saveNotificationInfo(List<CLModelNotificationInfo> pPushInfoList,Context pContext){
		// This method overwrites the whole stored list. An empty list stores an empty string,
		// which getNotificationInfo reads as null.
		String _jsonString = "";
		for(CLModelNotificationInfo _pushInfo : pPushInfoList){
			// A separator goes between entries only. Two items give a string of the form a*b.
			_jsonString = !_jsonString.equals("") ? _jsonString + "*" : _jsonString;
			_jsonString = _jsonString + CLUtilities.getInstance().objectToString(_pushInfo);
		}
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_NotificationInfoPersistt, _jsonString);
	}
	/**
	 * This method return the list of the saved Notification Information
	 * @param pContext The process context
	 * @return The list of the saved Notification Information
	 */
	public static List<CLModelNotificationInfo> getNotificationInfo(Context pContext){
		String _jsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_NotificationInfoPersistt);
		String[] _jsonArray;
		// When nothing is saved this returns null, not an empty list, so callers must check for
		// null.
		if(_jsonString.equalsIgnoreCase("")){
			return null;
		} else {

			// Splitting on a literal "*" holds because objectToString escapes a "*" inside an
			// entry.
			_jsonArray = _jsonString.split(Pattern.quote("*"));
			List<CLModelNotificationInfo> _persistParamAdditionnel = new ArrayList<>();
			for(int i= 0 ; i<_jsonArray.length;i++){
				// Entries come back in the same order they were saved.
				_persistParamAdditionnel.add((CLModelNotificationInfo)CLUtilities.getInstance().stringToObject(_jsonArray[i], CLModelNotificationInfo.class));
			}
			return _persistParamAdditionnel;
		}

	}
	/**
	 * Save the list of the &lt;Param_Additionnels&gt; tag in persistence
	 * @param pAdditionnelParams The &lt;Param_Additionnels&gt; information
	 * @param pContext The process context
	 */
	public static void saveAdditionnelParam(List<CLModelParamAdditionel> pAdditionnelParams,Context pContext){
		// Same "*"-joined format as the notification list. An empty list stores an empty string.
		String _jsonString = "";
		for(CLModelParamAdditionel _param : pAdditionnelParams){
			_jsonString = !_jsonString.equals("") ? _jsonString + "*" : _jsonString;
			_jsonString = _jsonString + CLUtilities.getInstance().objectToString(_param);
		}
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_ParamAdditionnelPersist, _jsonString);
	}

	/**
	 * This method return the list of the saved additional parameters
	 * @param pContext The process context
	 * @return The saved additional parameters
	 */
	public static List<CLModelParamAdditionel> getAdditionnelParam(Context pContext){
		String _jsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_ParamAdditionnelPersist);
		String[] _jsonArray;
		// Returns null rather than an empty list when nothing is stored.
		if(_jsonString.equalsIgnoreCase("")){
			return null;
		} else {
			// Pattern.quote is needed because "*" on its own is a regex quantifier and would make
			// split throw.
			_jsonArray = _jsonString.split(Pattern.quote("*"));
			List<CLModelParamAdditionel> _persistParamAdditionnel = new ArrayList<>();
			for(int i = 0; i < _jsonArray.length; i++){
				_persistParamAdditionnel.add((CLModelParamAdditionel)CLUtilities.getInstance().stringToObject(_jsonArray[i], CLModelParamAdditionel.class));
			}
			return _persistParamAdditionnel;
		}

	}

	/**
	 * Save the authorization key
	 * @param pToken The token
	 * @param pContext The current Context
	 */
	public static void saveAuthorizationKey(String pToken,Context pContext){
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_MpAuthorizationKey, pToken);
	}

	/**
	 * This method return the saved authorization key
	 * @param pContext The process context
	 * @return The Token
	 */
	public static String getAuthorizationKey(Context pContext){
		return CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_MpAuthorizationKey);

	}


	/**
	 * Save the information of the update
	 * @param pUpdateInfo the update information
	 * @param pContext The process context
	 */
	public static void saveUpdateInfo(CLModelUpdateInfo pUpdateInfo,Context pContext){
		String _jsonString = CLUtilities.getInstance().objectToString(pUpdateInfo);
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_MPUpdateInfo, _jsonString);
	}

	/**
	 * Save the information of the Push
	 * @param pPushInfo the Push information
	 * @param pContext The process context
	 */
	public static void savePushInfo(CLModelPushInfo pPushInfo,Context pContext){
		String _jsonString = CLUtilities.getInstance().objectToString(pPushInfo);
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_PushInfoPersist, _jsonString);
	}

	/**
	 * Save the device identifier
	 * @param pContext The process context
	 * @param deviceIdentifier The identifier value
	 */
	public static void saveMpDeviceIdentifier(Context pContext,String deviceIdentifier){
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_MpDeviceIdentifier, deviceIdentifier);
	}

	/**
	 * Return the saved device identifier
	 * @param pContext The process context
	 * @return The identifier
	 */
	public static String getMpDeviceIdentifier(Context pContext){
		return CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_MpDeviceIdentifier);

	}

	/**
	 * Delete the saved device identifier
	 * @param pContext The process context
	 */
	public static void deleteMpDeviceIdentifier(Context pContext){
		CLDataSharedPreferencesManager.getInstance().deleteDataBykey(pContext, KEY_MpDeviceIdentifier);
	}

	/**
	 * Delete the saved update information
	 * @param pContext The process context
	 */
	public static void deleteUpdateInfo(Context pContext){
		CLDataSharedPreferencesManager.getInstance().deleteDataBykey(pContext, KEY_MPUpdateInfo);
	}

	/**
	 * Delete the saved push information
	 * @param pContext The process context
	 */
	public static void deletePushInfo(Context pContext){
		CLDataSharedPreferencesManager.getInstance().deleteDataBykey(pContext, KEY_PushInfoPersist);
	}

	/**
	 * This method return the CLModelUpdateInfo 
	 * @param pContext The process context
	 * @return The CLModelUpdateInfo contains the information to update
	 */
	public static CLModelUpdateInfo getUpdateInfo(Context pContext){
		CLModelUpdateInfo _version = null;
		String _jsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_MPUpdateInfo);
		// Empty means nothing is saved or the value was deleted, so null is returned.
		if(_jsonString.equalsIgnoreCase("")){
			_version = null;
		} else {
			_version = (CLModelUpdateInfo)CLUtilities.getInstance().stringToObject(_jsonString, CLModelUpdateInfo.class);
		}

		return _version;
	}

	/**
	 * This method return the CLModelPushInfo 
	 * @param pContext The process context
	 * @return The CLModelPushInfo contains the information of the Push
	 */
	public static CLModelPushInfo getPushInfo(Context pContext){
		CLModelPushInfo _version = null;
		String _jsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_PushInfoPersist);

		// An empty value gives null. A null value from the store would throw on this call.
		if(_jsonString.equalsIgnoreCase("")){
			_version = null;
		} else {
			_version = (CLModelPushInfo)CLUtilities.getInstance().stringToObject(_jsonString, CLModelPushInfo.class);
		}

		return _version;
	}

}
