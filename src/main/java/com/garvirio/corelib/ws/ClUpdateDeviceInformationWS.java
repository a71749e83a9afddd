/*
 * Sends current device information and additional key/value params to the backend and, once the
 * backend accepts them, persists the device info and the params found in cache.
 * mpUpdateDeviceInformationsWS rebuilds the device info, reads cached params into fields and sends
 * a request signed with the stored device identifier. The singleton itself is the Retrofit
 * callback, so onResponse reads those fields. A "401" answer clears the device identifier,
 * re-sends the stored push info and registers the device again.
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
import com.garvirio.corelib.controller.CLModelFactoryManager;
import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This class calls a Web Service to update device informations
 */

public class ClUpdateDeviceInformationWS extends MpRetrofitCallBack {

    private static ClUpdateDeviceInformationWS mInstance;
    private Context mContext;
    /**
     * mDevice and pramAdditional are filled in doInBackground and used by onResponse, so they hold
     * the latest call's values.
     */
    private CLModelDeviceInfo mDevice;
    private String listParam = "";
    private List<CLModelParamAdditionel> pramAdditional;

    public static ClUpdateDeviceInformationWS getInstance() {
        if (mInstance == null)
            mInstance = new ClUpdateDeviceInformationWS();
        return mInstance;
    }

    public void mpUpdateDeviceInformationsWS(final Context context, final List<CLModelParamAdditionel> params) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... avoid) {
                try {
                    mContext = context;
                    mDevice = CLModelFactoryManager.createDeviceInfo(mContext);
                    // The cached params read here are what onResponse persists, while the request
                    // body is built from the params argument.
                    pramAdditional = CLCacheModelManager.getAdditionnelParam(mContext);
                    Map<String, String> listParam = new HashMap<>();
                    // Each param becomes one form field keyed by its name: key "lang" with value
                    // "fr" gives push_additional_params[lang] = fr. Null or empty params send an
                    // empty map.
                    if (params != null && params.size() > 0) {
                        //key/value pairs added to the map
                        for (CLModelParamAdditionel additionelParam : params) {
                            listParam.put("push_additional_params[" + additionelParam.getKey_param() + "]", additionelParam.getValue_param());
                        }
                    } else
                        ClUpdateDeviceInformationWS.this.listParam = "";

                    String timestamp = CLUtilities.getInstance().getTimeStamp();
                    // This signature holds only the device identifier, timestamp and authorization
                    // key, joined with "||", upper-cased and passed to stringToMD5.
                    String hashkey = CLPersistModelManager.getMpDeviceIdentifier(mContext) + "||"
                            + timestamp + "||" + CLPersistModelManager.getAuthorizationKey(context);
                    NetworkManager.getInstance().updateDeviceInfo("mpUpdateDeviceInformation",
                            CLPersistModelManager.getMpDeviceIdentifier(mContext),
                            timestamp,
                            CLUtilities.getInstance().stringToMD5(hashkey.toUpperCase()),
                            mDevice.toMap(),
                            listParam,
                            ClUpdateDeviceInformationWS.this);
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
        Log.e("UpdateDeviceInformation", "onFailure: " + t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseWS> call, Response<ResponseWS> response) {
        super.onResponse(call, response);
        // Only "200" persists data; a null body, or any code other than "200" and "401", leaves
        // everything unchanged.
        if (response.body() != null && "200".equals(response.body().getResponseCode())) {
            // save data in persistence
            CLPersistModelManager.saveDeviceInfo(mDevice, mContext);

            // save additional params in persistence and remove it from cache
            if (pramAdditional != null && pramAdditional.size() > 0) {
                CLPersistModelManager.saveAdditionnelParam(pramAdditional, mContext);
                CLCacheModelManager.deleteAdditionnelParam(mContext);
            }
        } else if (response.body() != null && "401".equals(response.body().getResponseCode())) {
            // register device failed, register in background
            CLPersistModelManager.deleteMpDeviceIdentifier(mContext);
            // The steps run in this order: the identifier is removed, the stored push info is
            // re-submitted and then deleted from persistence, and the device is registered anew.
            CLModelPushInfo pushInfo = CLPersistModelManager.getPushInfo(mContext);
            //Register PushInfo in Background
            if (pushInfo != null)
                CLMainCoreLManager.clRegisterPushInformation(pushInfo, mContext);
            CLPersistModelManager.deletePushInfo(mContext);
            //Register Device in Background
            CLMainCoreLManager.getInstance().clRegisterDevice(mContext);
        }

    }
}
