/*
 * Reports to the backend which pushed campaigns were opened, then moves the accepted ones from
 * cache to persistence. The static mpRegisterOpenedNotificationWS builds a signed request on a
 * background thread from the stored device identifier, push identifier and authorization key,
 * flattening the given notifications into indexed form fields. A "200" answer saves each
 * notification whose campaign the server marks "1" and then empties the notification cache. A
 * "401" answer drops the device identifier, re-sends the stored push info and registers the device
 * again.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.garvirio.corelib.api.interfaces.MpRetrofitCallBack;
import com.garvirio.corelib.api.managers.NetworkManager;
import com.garvirio.corelib.api.models.ResponseWsOpennedNotif;
import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class calls a Web Service to registerOpenedNotification
 */

public class CLRegisterOpenedNotificationWS extends MpRetrofitCallBack {


    public static void mpRegisterOpenedNotificationWS(final Context context, final List<CLModelNotificationInfo> notificationsOpened) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    String timestamp = CLUtilities.getInstance().getTimeStamp();
                    // If getPushInfo returns null here, the resulting exception is caught and
                    // logged below, and no request is sent.
                    String hashkey = CLPersistModelManager.getMpDeviceIdentifier(context) + "||" + CLPersistModelManager.getPushInfo(context).getPush_identifier()
                            + "||" + timestamp + "||" + CLPersistModelManager.getAuthorizationKey(context);
                    Map<String, String> mapCampaigns = new HashMap<>();
                    // Each notification gives two entries that share its index. Two opened
                    // notifications yield campaigns[0][campaign_id], campaigns[0][timestamp],
                    // campaigns[1][campaign_id] and campaigns[1][timestamp], while an empty list
                    // sends an empty map.
                    for (int i = 0; i < notificationsOpened.size(); i++) {
                        mapCampaigns.put("campaigns["+i+"][campaign_id]",notificationsOpened.get(i).getPush_compaign_identifier());
                        mapCampaigns.put("campaigns[" + i + "][timestamp]", notificationsOpened.get(i).getTimestamp_compaign());
                    }

                    NetworkManager.getInstance().registerOpenedNotif("mpRegisterOpenedNotifications",
                            CLPersistModelManager.getMpDeviceIdentifier(context),
                            timestamp,
                            CLUtilities.getInstance().stringToMD5(hashkey.toUpperCase()),
                            mapCampaigns,
                            CLPersistModelManager.getPushInfo(context).getPush_identifier(),
                            new Callback<ResponseWsOpennedNotif>() {
                                // A network failure does nothing, so the notification cache is
                                // left untouched.
                                @Override
                                public void onFailure(Call<ResponseWsOpennedNotif> call, Throwable t) {

                                }


                                @Override
                                public void onResponse(Call<ResponseWsOpennedNotif> call, Response<ResponseWsOpennedNotif> response) {
                                    if (response.body() != null && response.body().getResponseCode() != null &&
                                            response.body().getResponseData() != null && response.body().getResponseCode().equals("200")) {
                                        // delete from cache
                                        Map<String, String> result=response.body().getResponseData().getNotificationStatusData();
                                        for (CLModelNotificationInfo modelNotificationInfo : notificationsOpened) {
                                            if (result != null && modelNotificationInfo != null && modelNotificationInfo.getPush_compaign_identifier() != null) {
                                                if (result.get(modelNotificationInfo.getPush_compaign_identifier()) != null
                                                        && result.get(modelNotificationInfo.getPush_compaign_identifier()).equals("1"))
                                                    CLPersistModelManager.saveNotificationInfo(modelNotificationInfo, context);
                                            }
                                        }
                                        // The whole notification cache is cleared after the loop,
                                        // including notifications whose status was not "1".
                                        CLCacheModelManager.deleteALLNotificationInfo(context);
                                    } else if (response.body() != null && "401".equals(response.body().getResponseCode())) {
                                        // register in background
                                        CLPersistModelManager.deleteMpDeviceIdentifier(context);
                                        CLModelPushInfo pushInfo = CLPersistModelManager.getPushInfo(context);
                                        if (pushInfo != null)
                                            CLMainCoreLManager.clRegisterPushInformation(pushInfo, context);
                                        CLPersistModelManager.deletePushInfo(context);
                                        CLMainCoreLManager.getInstance().clRegisterDevice(context);
                                    }

                                }
                            });
                } catch (Exception e) {
                    // Preparation errors are only logged; the caller receives no signal.
                    Log.e("CLOpenedNotificationWS", "error : " + e.getMessage());
                }
                return null;
            }
        }.execute();

    }
}
