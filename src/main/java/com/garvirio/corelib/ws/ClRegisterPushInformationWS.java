/*
 * Sends the given push information to the backend and keeps it in persistence once the backend
 * accepts it. The singleton stores the push and context in fields, signs the request with the
 * device identifier, push identifier, timestamp and authorization key, and passes itself as the
 * Retrofit callback, so onResponse reads those fields. Both a "200" and a "401" answer end in
 * registering the device again; any other outcome stops there.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.garvirio.corelib.api.interfaces.MpRetrofitCallBack;
import com.garvirio.corelib.api.managers.NetworkManager;
import com.garvirio.corelib.api.models.ResponseWS;
import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLUtilities;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This class calls a Web Service to registerPushInformation
 */
public class ClRegisterPushInformationWS extends MpRetrofitCallBack {

    private static ClRegisterPushInformationWS mInstance;
    /**
     * Set in doInBackground and read in onResponse, so they hold the values of the most recent
     * call when a response is handled.
     */
    private Context mContext;
    private CLModelPushInfo mPush;

    public static ClRegisterPushInformationWS getInstance() {
        if (mInstance == null)
            mInstance = new ClRegisterPushInformationWS();
        return mInstance;
    }

    public void mpRegisterPushInformationWS(final Context context, final CLModelPushInfo push) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... avoid) {
                try {
                    // set data
                    mPush = push;
                    mContext = context;
                    String timestamp = CLUtilities.getInstance().getTimeStamp();
                    // Uses the same signing scheme as the other calls: the fields are joined with
                    // "||", upper-cased and passed to stringToMD5.
                    String hashkey = CLPersistModelManager.getMpDeviceIdentifier(context) + "||" + push.getPush_identifier()
                            + "||" + timestamp + "||" + CLPersistModelManager.getAuthorizationKey(context);
                    NetworkManager.getInstance().registerPushInfo("mpRegisterPushInformation",
                            CLPersistModelManager.getMpDeviceIdentifier(context),
                            timestamp,
                            CLUtilities.getInstance().stringToMD5(hashkey.toUpperCase()),
                            push.toMap(), ClRegisterPushInformationWS.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

        }.execute();
    }

    @Override
    public void onFailure(Call<ResponseWS> call, Throwable t) {
        super.onFailure(call, t);
        Log.e("PushInformationWS", "onFailure: " + t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseWS> call, Response<ResponseWS> response) {
        super.onResponse(call, response);
        // On "200" the push info moves from cache to persistence, and the method then falls
        // through to clRegisterDevice.
        if (response.body() != null && "200".equals(response.body().getResponseCode())) {
            CLPersistModelManager.savePushInfo(mPush, mContext);
            CLCacheModelManager.deletePushInfo(mContext);
        } else {
            if (response.body() != null && "401".equals(response.body().getResponseCode())) {
                // Request failed, need register device first
                CLPersistModelManager.deleteMpDeviceIdentifier(mContext);
                // After the device identifier has been removed, the stored push info is
                // re-submitted through clRegisterPushInformation and then deleted from
                // persistence.
                CLModelPushInfo tmpPushInfo = CLPersistModelManager.getPushInfo(mContext);
                if (tmpPushInfo != null) {
                    CLMainCoreLManager.clRegisterPushInformation(tmpPushInfo, mContext);
                }
                CLPersistModelManager.deletePushInfo(mContext);
            } else {
                // A null body or any other code ends here without registering the device.
                return;
            }
        }
        CLMainCoreLManager.getInstance().clRegisterDevice(mContext);
    }


}
