package com.garvirio.corelib.persistance;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garvirio.corelib.model.CFUVersionInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

/**
 * Class use to save information for the Check for Update process
 * 
 *
 */
public class CFUPersistence {
	
	/**
	 * Lazily created by getInstance. Several getters are static while the savers are instance
	 * methods, so a caller needs an instance to save but not to read.
	 */
	private static CFUPersistence mInstance = null;
	
	/*** The Update information */
	private static final String KEY_UPDATE_INFO = "MpUpdateInfo_versionInfo";
	
	/*** The last appearance */
	private static final String KEY_UPDATE_LAST_LAUNCH_POPUP = "MpUpdateInfo_lastLaunchPopup";
	
	/*** The last Version update appearance */
	private static final String KEY_UPDATE_LAST_VERSION = "MpUpdateInfo_lastNewVersion";
	
	/*** The lunch count */
	private static final String KEY_UPDATE_LAUNCH_COUNT = "MpUpdateInfo_LaunchCount";
	
	/**
	 * This method save the last Version update appearance
	 * @param pLastVersion : The last version appearance
	 * @param pContext	The process context
	 */
	public void saveLastNewVersionUpdate(String pLastVersion,Context pContext){
		// This key is shared with the getter below. The popup-date and launch-count keys use the
		// same "MpUpdateInfo_" prefix as the update information key.
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_LAST_VERSION, pLastVersion);
	}
	
	/**
	 * This method return the last Version update appearance
	 * @param pContext The process context
	 * @return The last date appearance of update
	 */
	public String getLastNewVersionUpdate(Context pContext){
		String _lastPopup = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_LAST_VERSION);
		return _lastPopup;
	}
	
	/**
	 * This method save the last appearance
	 * @param pLastPopup : The last date appearance
	 * @param pContext	The process context
	 */
	public void saveLastLaunchPopup(String pLastPopup,Context pContext){
		// Written through an instance method, but read back through the static getLastLunshPopup,
		// which uses the same key.
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_LAST_LAUNCH_POPUP, pLastPopup);
	}
	
	/**
	 * This method return the last appearance
	 * @param pContext The process context
	 * @return The last date appearance of update
	 */
	public static String getLastLunshPopup(Context pContext){
		String _lastPopup = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_LAST_LAUNCH_POPUP);
		return _lastPopup;
	}
	
	/**
	 * This method save the lunch count
	 * @param pLunshcount : The last lunch count
	 * @param pContext	The process context
	 */
	public void saveLaunchCount(int pLunshcount,Context pContext){
		// The count is saved as a decimal string, for example 5 becomes "5", and getLaunchCount
		// parses it back.
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_LAUNCH_COUNT, pLunshcount + "");
	}

	/**
	 * This method return the lunch count
	 * @param pContext The process context
	 * @return The lunch count
	 */
	public static int getLaunchCount(Context pContext){
		// The result is 0 when nothing is stored or the stored text is not a valid integer.
		int _count = 0;
		try {
			String _tmp = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_LAUNCH_COUNT);
			if((_tmp != null) && (_tmp.length() > 0)){
				_count = Integer.parseInt(_tmp);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _count;
	}
	
	/**
	 * Save the information of the update
	 * @param pVersionInfo the version information
	 * @param pContext The process context
	 */
	public void saveUpdateInfo(CFUVersionInfo pVersionInfo,Context pContext){
		// Saved under its own key; CLPersistModelManager keeps its update model under "MpUpdateInfo".
		String _jsonString = CLUtilities.getInstance().objectToString(pVersionInfo);
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_INFO, _jsonString);
	}
	
	/**
	 * This method return the CFUVersionInfo 
	 * @param pContext The process context
	 * @return The CFUVersionInfo contains the information to update
	 */
	public static CFUVersionInfo getUpdateInfo(Context pContext){
		CFUVersionInfo _version = null;
		String _jsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_INFO);
		// An empty string returns null. A null value from the store would throw here.
		if(_jsonString.equalsIgnoreCase("")){
			_version = null;
		} else {
			_version = (CFUVersionInfo)CLUtilities.getInstance().stringToObject(_jsonString, CFUVersionInfo.class);
		}
	
		return _version;
	}
	
	/**
	 * This method return the unique instance of the CFUPersistence
	 * @return The unique instance of the CFUPersistence
	 */
	public static CFUPersistence getInstance() {

		// Lazy initialization without a lock, so concurrent first calls can each construct an
		// instance.
		if (mInstance == null) {
			mInstance = new CFUPersistence();
		}
		return mInstance;
	}

	/**
	 * Store true or false depending on whether the update is blocking
	 * @param pStatus, the information to store
	 * @param pContext, the current context
	 */
	public void saveLastCFUVersionIsBloquante(boolean pStatus, Context pContext) {
		// This flag goes straight to the default SharedPreferences, not through
		// CLDataSharedPreferencesManager, so it may live in a different preferences file from the
		// other keys.
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(pContext);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("cfuWillBlock",pStatus);
		// apply() writes asynchronously. A read in the same process still sees the new value at
		// once, because the in-memory map is updated first.
		editor.apply();
	}
	
	/**
	 * This method return the last cfu version is bloquante or no
	 * @param pContext the current context
	 * @return return true if it is block or false in the other case
	 */
	public boolean getLastCFUVersionIsBloquante(Context pContext) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(pContext);
		// Returns false when the flag has never been saved.
		return sharedPref.getBoolean("cfuWillBlock",false);
	}

}
