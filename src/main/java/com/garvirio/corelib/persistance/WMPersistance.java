package com.garvirio.corelib.persistance;

import android.content.Context;

import com.garvirio.corelib.util.CLDataSharedPreferencesManager;

/**
 * Static wrapper over the shared preferences store for welcome-message state. The singleton
 * instance holds no fields of its own.
 */
public class WMPersistance {

    /**
     * Lazily created. There is no synchronization, so concurrent first calls may create more than
     * one instance.
     */
    private static WMPersistance mInstance = null;

    /*** The message ID */
    private static final String KEY_W_MSG_ID = "welcomeMsgInfo_ID";

    /*** The last appearance */
    private static final String KEY_W_MSG_LAST_LAUNCH_POPUP = "welcomeMsgInfo_lastDateLunshPopup";

    /*** The lunch count */
    private static final String KEY_W_MSG_LUNCH_COUNT = "welcomeMsgInfo_LunshCount";

    /**
     * Main constructor
     */
    private WMPersistance(){

    }


    /**
     * This method save the last appearance
     * @param pLastPopup : The last date appearance
     * @param pContext	The process context
     */
    public static void saveLastLunshPopup(String pLastPopup,Context pContext){
        // Stored as given. The store keeps no date format of its own, so writers and readers must
        // agree on the text format.
        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_W_MSG_LAST_LAUNCH_POPUP, pLastPopup);
    }

    /**
     * This method save the message ID
     * @param pMsgID : The message ID
     * @param pContext	The process context
     */
    public static void saveWMsgID(String pMsgID,Context pContext){
        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_W_MSG_ID, pMsgID);
    }


    /**
     * This method return the last date appearance
     * @param pContext The process context
     * @return The last date appearance of update
     */
    public static String getLastLunshPopup(Context pContext){
        String _lastPopup = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_W_MSG_LAST_LAUNCH_POPUP);
        return _lastPopup;
    }

    /**
     * This method return the message id
     * @param pContext The process context
     * @return The message id
     */
    public static String getWMsgID(Context pContext){
        String _id = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_W_MSG_ID);
        return _id;
    }

    /**
     * This method save the lunch count
     * @param pLunshcount : The last lunch count
     * @param pContext	The process context
     */
    public static void saveLunshcount(int pLunshcount,Context pContext){
        // The count is stored as decimal text, for example 7 is saved as "7".
        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(pContext, KEY_W_MSG_LUNCH_COUNT, pLunshcount + "");
    }

    /**
     * This method return the lunch count
     * @param pContext The process context
     * @return The lunch count
     */
    public static int getLunshcount(Context pContext){
        // The result is 0 when the value is missing, empty or not numeric, so counting starts
        // again from 0.
        int _count = 0;
        try {
            String _tmp = CLDataSharedPreferencesManager.getInstance().getDataByKey(pContext, KEY_W_MSG_LUNCH_COUNT);
            // This check avoids parsing an empty value, which would otherwise throw and be logged
            // on every first launch.
            if((_tmp != null) && (_tmp.length() > 0)){
                _count = Integer.parseInt(_tmp);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _count;
    }

    /**
     * This method return the WMPersistance instance
     * @return The WMPersistance instance
     */
    public static WMPersistance getInstance() {

        // Lazy creation without a lock, so simultaneous callers may each see null and each create
        // an instance.
        if (mInstance == null) {
            mInstance = new WMPersistance();
        }
        return mInstance;
    }


}
