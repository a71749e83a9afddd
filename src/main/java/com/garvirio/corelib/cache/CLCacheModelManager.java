package com.garvirio.corelib.cache;

import android.content.Context;

import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use on of this methods to work with the internal library cache.
 */

public class CLCacheModelManager {

    /**
     * The three preference keys are independent, so deleting one cache never touches the others.
     */
    private static final String KEY_NotificationInfoCache = "NotificationInfoCache";//Key data notification info
    private static final String KEY_ParamAdditionalCache = "ParamAdditionalCache";//Key data Additionnel Param
    private static final String KEY_PushInfoCache = "PushInfoCache";

    /**
     * Use this method to save the model {@link  CLModelParamAdditionel} in the cache
     */
    public static void saveAdditionnelParam(List<CLModelParamAdditionel> model, Context context){
        // Joins the items with "*", for example A*B*C. objectToString escapes a "*" inside an
        // item, so split never cuts one in two.
        String modelGSON = "";
        for(CLModelParamAdditionel notificationInfo : model) {
            modelGSON = (!modelGSON.equals("") ? modelGSON + "*" : "") + CLUtilities.getInstance().objectToString(notificationInfo);
        }
        // Only this cache is encrypted. The notification and push caches are stored as plain text.
        modelGSON = CLUtilities.getInstance().encrypt(modelGSON);

        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context,KEY_ParamAdditionalCache,modelGSON);
    }

    /**
     * Use this method to get the model {@link  CLModelParamAdditionel} in the cache
     */
    public static List<CLModelParamAdditionel> getAdditionnelParam(Context context){
        // Assumes getDataByKey returns "" rather than null when the key is missing, since the
        // result is dereferenced later without a null check.
        String notificationInfo = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,KEY_ParamAdditionalCache);;
        String additionnelParam = CLUtilities.getInstance().decrypt(notificationInfo);
        // Returns null, not an empty list, when nothing is stored.
        if(additionnelParam.equalsIgnoreCase("")){ return null;}

        // Pattern.quote is needed because "*" on its own is a regex quantifier.
        String[]  tmp = additionnelParam.split(Pattern.quote("*"));

        List<CLModelParamAdditionel> notificationInfoList = new ArrayList<>();
        for(int i= 0;i<tmp.length;i++){
            CLModelParamAdditionel  modelNotifInfo = (CLModelParamAdditionel)CLUtilities.getInstance().stringToObject(tmp[i], CLModelParamAdditionel.class);
            notificationInfoList.add(modelNotifInfo);
        }
        return notificationInfoList;
    }

    /**
     * This method is used to delete the model {@link  CLModelParamAdditionel} in the cache
     */
    public static void deleteAdditionnelParam(Context context){
        CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context,KEY_ParamAdditionalCache);
    }

    /**
     * Use this method to delete the model {@link CLModelNotificationInfo} in the cache
     */
    public static void deleteNotificationInfo(Context context, List<String> tab ){

        // CopyOnWriteArrayList allows remove() during the for-each below without a
        // ConcurrentModificationException.
        List<CLModelNotificationInfo> lst = new CopyOnWriteArrayList<>();
        List<CLModelNotificationInfo> cached = getNotificationInfo(context);
        if (cached != null) {
            lst.addAll(cached);
        }

        // Clears the key first, then writes back only the entries that are kept.
        CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context,KEY_NotificationInfoCache);

        for(CLModelNotificationInfo t : lst){
            // tab must not be null. Any entry whose campaign id is in tab is dropped.
            if (tab.contains(t.getPush_compaign_identifier())){
                lst.remove(t);
            }
        }
        // An empty list is saved as "", which getNotificationInfo reads back as null.
        saveNotificationInfo(lst, context);
    }

    /**
     * Use this method to delete all model {@link CLModelNotificationInfo} in the cache
     */
    public static void deleteALLNotificationInfo(Context context){
        CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context,KEY_NotificationInfoCache);
    }

    /**
     * Use this method to delete Notification Info in the cache by identifierNotification
     */
    public static void deleteNotificationInfo(Context context, String pushCampaignIdentifier){

        List<CLModelNotificationInfo> lst = new CopyOnWriteArrayList<>();
        List<CLModelNotificationInfo> cached = getNotificationInfo(context);
        if (cached != null) {
            lst.addAll(cached);
        }

        CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context,KEY_NotificationInfoCache);

        for(CLModelNotificationInfo t : lst){
            // Throws NullPointerException if a cached entry has a null campaign id.
            if (t.getPush_compaign_identifier().equals(pushCampaignIdentifier)){
                lst.remove(t);
            }
        }
        saveNotificationInfo(lst, context);
    }


    /**
     * Use this method to save the model {@link CLModelNotificationInfo} in the cache
     */
    public static void saveNotificationInfo(CLModelNotificationInfo model,Context context){
        // Reads the raw stored string. Any existing entries are kept, and the new one is appended.
        String notificationInfo = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,KEY_NotificationInfoCache);

        JSONObject jsonobject = new JSONObject();
        try {
            // Builds {"field":"value"} for the campaign id, then trims the braces below to get
            // "field":"value".
            jsonobject.put(model.getFieldpush_compaign_identifier(), model.getPush_compaign_identifier());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String tab[] = jsonobject.toString().split(Pattern.quote("}"));
        String tab1[] = tab[0].split(Pattern.quote("{"));
        // Duplicate check by substring: skips the save if that exact key/value text already
        // appears anywhere in the cache.
        if(tab1.length < 2 || !notificationInfo.contains(tab1[1])) {

            // Unlike saveAdditionnelParam, nothing here is encrypted.
            String modelGSON = (!notificationInfo.equals("") ? notificationInfo + "*" : "") + CLUtilities.getInstance().objectToString(model);
            CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context, KEY_NotificationInfoCache, modelGSON);
        }
    }

    /**
     * Use this method to save ces model {@link CLModelNotificationInfo} in the cache
     */
    public static void saveNotificationInfo(List<CLModelNotificationInfo> model,Context context){

        // Rewrites the whole cache from the list. An empty list stores "".
        String modelGSON = "";
        for(CLModelNotificationInfo notificationInfo : model) {
            modelGSON = (!modelGSON.equals("") ? modelGSON + "*" : "") + CLUtilities.getInstance().objectToString(notificationInfo);
        }
        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context,KEY_NotificationInfoCache,modelGSON);
    }
    /**
     * Use this method to get the model {@link CLModelNotificationInfo} in the cache
     */
    public static List<CLModelNotificationInfo> getNotificationInfo(Context context){
        String notificationInfo = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,KEY_NotificationInfoCache);
        // Returns null when the cache is empty, so callers must check for null.
        if(notificationInfo.equalsIgnoreCase("")){ return null;}

        String[]  tmp = notificationInfo.split(Pattern.quote("*"));

        List<CLModelNotificationInfo> notificationInfoList = new ArrayList<>();
        for(int i= 0;i<tmp.length;i++){
            CLModelNotificationInfo  modelNotifInfo = (CLModelNotificationInfo)CLUtilities.getInstance().stringToObject(tmp[i], CLModelNotificationInfo.class);
            notificationInfoList.add(modelNotifInfo);
        }
        return notificationInfoList;
    }

    /**
     * Use this method to save the model{@link  CLModelPushInfo} in the cache
     */
    public static void savePushInfo(CLModelPushInfo model,Context context){
        String modelGSON = CLUtilities.getInstance().objectToString(model);
        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context,KEY_PushInfoCache,modelGSON);
    }

    /**
     * Use this method to get the model {@link  CLModelPushInfo} in the cache
     */
    public static CLModelPushInfo getPushInfo(Context context){
        String pushInfo = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,KEY_PushInfoCache);
        // Returns null when nothing is stored.
        if(pushInfo.equalsIgnoreCase("")){ return null;}

        CLModelPushInfo pushInfoModel = (CLModelPushInfo)CLUtilities.getInstance().stringToObject(pushInfo, CLModelPushInfo.class);

        return pushInfoModel;
    }

    public static void deletePushInfo(Context context){
        CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context,KEY_PushInfoCache);
    }



}
