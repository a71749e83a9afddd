package com.garvirio.corelib.persistance;

import android.content.Context;

import com.garvirio.corelib.model.CFUDataInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

/**
 * Static wrapper over the shared preferences store for the update-data state. Every accessor is
 * static, so the singleton instance holds no state of its own.
 */
public class CFUDataPersistance {


	/**
	 * Created lazily and without synchronization, so two threads calling getInstance at the same
	 * time can each build an instance.
	 */
	private static CFUDataPersistance mInstance = null;

	/*** The data Version id */
	private static final String KEY_UPDATE_DATA_VERSION = "cfuData_currentDataVersion";

	/*** The data information */
	private static final String KEY_UPDATE_DATA_INFO = "cfuDataInfo";

	/*** The last appearance */
	private static final String KEY_UPDATE_DATA_LAST_LAUNCH_POPUP = "cfuData_lastLunshPopup";

	/*** The last Version update appearance */
	private static final String KEY_UPDATE_DATA_LAST_VERSION = "cfuData_lastNewVersion";

	/*** The lunch count */
	private static final String KEY_UPDATE_DATA_LAUNCH_COUNT = "cfuData_LunshCount";

	/**
	 * Main constructor
	 */
	private CFUDataPersistance(){

	}

	/**
	 * This method save the last Version update appearance
	 * @param pLastVersion : The last version appearance
	 * @param pContext	The process context
	 */
	public static void saveLastNewVersionUpdate(String pLastVersion,Context pContext){
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_DATA_LAST_VERSION, pLastVersion);
	}

	/**
	 * This method return the last Version update appearance
	 * @param pContext The process context
	 * @return The last date appearance of update
	 */
	public static String getLastNewVersionUpdate(Context pContext){
		String _lastPopup = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_DATA_LAST_VERSION);
		return _lastPopup;
	}

	/**
	 * This method save the last appearance
	 * @param pLastPopup : The last date appearance
	 * @param pContext	The process context
	 */
	public static void saveLastLunshPopup(String pLastPopup,Context pContext){
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_DATA_LAST_LAUNCH_POPUP, pLastPopup);
	}

	/**
	 * This method return the last appearance
	 * @param pContext The process context
	 * @return The last date appearance of update
	 */
	public static String getLastLunshPopup(Context pContext){
		String _lastPopup = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_DATA_LAST_LAUNCH_POPUP);
		return _lastPopup;
	}

	/**
	 * This method save the lunch count
	 * @param pLunshcount : The last lunch count
	 * @param pContext	The process context
	 */
	public static void saveLunshcount(int pLunshcount,Context pContext){
		// The count is stored as a decimal string, so 12 is saved as "12" and read back with
		// Integer.parseInt.
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_DATA_LAUNCH_COUNT, pLunshcount + "");
	}

	/**
	 * This method return the lunch count
	 * @param pContext The process context
	 * @return The lunch count
	 */
	public static int getLunshcount(Context pContext){
		// Zero is the default when the key is missing, empty or not a valid integer, so a first
		// launch counts from 0.
		int _count = 0;
		try {
			String _tmp = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_DATA_LAUNCH_COUNT);
			// The null and empty checks skip parsing when nothing is stored yet. Any other bad
			// text is caught below and also gives 0.
			if((_tmp != null) && (_tmp.length() > 0)){
				_count = Integer.parseInt(_tmp);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _count;
	}
	
	/**
	 * Save the information of the data to update
	 * @param pDataInfo the data information
	 * @param pContext The process context
	 */
	public static void saveUpdateDataInfo(CFUDataInfo pDataInfo,Context pContext){
		// Stored as a single serialized string, so the stored form must be one that
		// getUpdateDataInfo can turn back into a CFUDataInfo.
		String _jsonString = CLUtilities.getInstance().objectToString(pDataInfo);
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_DATA_INFO, _jsonString);
	}
	
	/**
	 * This method return the CFUDataInfo 
	 * @param pContext The process context
	 * @return The CFUDataInfo contains the information to update
	 */
	public static CFUDataInfo getUpdateDataInfo(Context pContext){
		CFUDataInfo _version = null;
		String _jsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_DATA_INFO);
		// An empty string means nothing is saved, and null is returned. A null value from the
		// store would throw here instead of returning null.
		if(_jsonString.equalsIgnoreCase("")){
			_version = null;
		} else {
			_version = (CFUDataInfo)CLUtilities.getInstance().stringToObject(_jsonString, CFUDataInfo.class);
		}

		return _version;
	}
	
	/**
	 * Save the current data version
	 * @param pDataVersion the current data version
	 * @param pContext The process context
	 */
	public static void setCurrentDataVersion(int pDataVersion,Context pContext){
		// Stored as text in the same way as the launch count. For example, version 3 is saved as
		// "3".
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_UPDATE_DATA_VERSION, pDataVersion+"");
	}
	
	/**
	 * This method return the current data version
	 * @param pContext The process context
	 * @return The saved data version, or 0 if none could be read
	 */
	public static int getCurrentDataVersion(Context pContext){
		// Unlike getLunshcount, this method parses without a null or empty check. A missing or
		// empty value makes parseInt throw, which is caught, and 0 is returned.
		int _version = 0;
		String _tmp = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_UPDATE_DATA_VERSION);
		try{
			_version = Integer.parseInt(_tmp);
		}catch(Exception e){
			e.printStackTrace();
		}

		return _version;
	}

	/**
	 * This method return the unique instance of the CFUDataPersistance
	 * @return The unique instance of the CFUDataPersistance
	 */
	public static CFUDataPersistance getInstance() {

		// Lazy creation with no synchronization: a race between threads can create a second
		// instance.
		if (mInstance == null) {
			mInstance = new CFUDataPersistance();
		}
		return mInstance;
	}


}
