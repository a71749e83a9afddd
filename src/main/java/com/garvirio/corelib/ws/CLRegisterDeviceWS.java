/*
 * Registers the device with the backend off the main thread and, once the backend confirms, moves
 * the registration data from cache into persistence. mpRegisterDeviceWS raises a started flag in
 * shared preferences, collects device info and cached additional params into the singleton's
 * fields, signs the request and sends it. The Retrofit callback then reads those same fields to
 * persist them, reports to the delegate given to init, and clears the flag on every outcome it
 * handles. Call init before mpRegisterDeviceWS if the result must be reported, since a null
 * delegate is simply skipped.
 */
package com.garvirio.corelib.ws;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.garvirio.corelib.api.managers.NetworkManager;
import com.garvirio.corelib.api.models.ResponseWS;
import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.controller.CLModelFactoryManager;
import com.garvirio.corelib.controller.CLRegisterDeviceDelegate;
import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class calls a Web Service to register device informations
 */

public class CLRegisterDeviceWS {

    /**
     * Shared-preferences key for the in-progress flag: set true while a request is being prepared,
     * and set false again after onFailure or after any onResponse.
     */
    private static final String KEY_DID_START_REGISTER_DEVICE = "registerDeviceStarted";

    /**
     * Created lazily by getInstance and then reused, so the instance fields below are shared by
     * every call.
     */
    private static CLRegisterDeviceWS mInstance;
    /**
     * Context, device info and additional params are written in doInBackground and read later in
     * onResponse, so they hold whatever the most recent call stored when a response is handled.
     */
    private Context mContext;
    private CLModelDeviceInfo mDevice;
    private List<CLModelParamAdditionel> mAdditionalParams;
    /**
     * Receives success or failure; it may be null, and every use checks for that.
     */
    private CLRegisterDeviceDelegate registerListener;

    public static CLRegisterDeviceWS getInstance() {
        if (mInstance == null)
            mInstance = new CLRegisterDeviceWS();
        return mInstance;
    }

    public void init(CLRegisterDeviceDelegate registerListener) {
        this.registerListener = registerListener;
    }

    @SuppressLint("StaticFieldLeak")
    public void mpRegisterDeviceWS(final Context context) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... avoid) {
                // Any exception while preparing the request is caught and printed, and no delegate
                // method is called in that case.
                try {
                    // Set before anything else, so the flag is already raised while device info
                    // and params are still being read.
                    CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context, KEY_DID_START_REGISTER_DEVICE,
                            true);
                    mContext = context;
                    mDevice = CLModelFactoryManager.createDeviceInfo(context);
                    // get additional params from cache
                    mAdditionalParams = CLCacheModelManager.getAdditionnelParam(context);
                    List<String> listParam = new ArrayList<>();
                    if (mAdditionalParams != null && mAdditionalParams.size() > 0) {
                        //keys value add to array
                        for (CLModelParamAdditionel additionelParam : mAdditionalParams) {
                            listParam.add(additionelParam.toString());
                        }
                    }

                    // The signature joins device id, app id, timestamp and authorization key with
                    // "||", upper-cases the result and passes it to stringToMD5. For example, ids
                    // "ab" and "app", timestamp "t" and key "k" give "AB||APP||T||K" before
                    // hashing.
                    String timestamp = CLUtilities.getInstance().getTimeStamp();
                    String hashkey = mDevice.getDevice_identifier() + "||" + mDevice.getApp_identifer()
                            + "||" + timestamp + "||" + CLPersistModelManager.getAuthorizationKey(context);
                    NetworkManager.getInstance().registerDevice("mpRegisterDevice", timestamp,
                            CLUtilities.getInstance().stringToMD5(hashkey.toUpperCase()),
                            mDevice.getApp_identifer(),
                            mDevice.getApp_version(),
                            mDevice.getDevice_identifier(),
                            mDevice.getDevice_manufacture(),
                            mDevice.getDevice_model(),
                            mDevice.getDevice_region(),
                            mDevice.getDevice_timzone(),
                            mDevice.getOs(),
                            mDevice.getOs_version(),
                            mDevice.getScreen_dpi(),
                            mDevice.getScreen_resolution(),
                            "",
                            new Callback<ResponseWS>() {
                                @Override
                                public void onFailure(Call<ResponseWS> call, Throwable t) {
                                    CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context, KEY_DID_START_REGISTER_DEVICE,
                                            false);
                                    if (registerListener != null)
                                        registerListener.onDeviceRegisterFail();

                                }

                                @Override
                                public void onResponse(Call<ResponseWS> call, Response<ResponseWS> response) {
                                    // Success needs both a "200" response code and a non-empty
                                    // mpDeviceIdentifier in the response data. A null body, any
                                    // other code or a missing identifier all end in
                                    // onDeviceRegisterFail.
                                    if (response.body() != null && "200".equals(response.body().getResponseCode())) {
                                        Log.e("refactor_", "onResponse: did register");
                                        if (response.body() != null &&
                                                response.body().getResponseData() != null &&
                                                response.body().getResponseData().getMpDeviceIdentifier() != null
                                                && !response.body().getResponseData().getMpDeviceIdentifier().isEmpty()) {
                                            // The identifier is stored before the delegate and
                                            // clRegisterDevice are called, so both run with it
                                            // already persisted.
                                            CLPersistModelManager.saveMpDeviceIdentifier(mContext, response.body().getResponseData().getMpDeviceIdentifier());
                                            // save device data in persistence
                                            CLPersistModelManager.saveDeviceInfo(mDevice, mContext);

                                            // save additional params in persistence and remove it from cache
                                            if (mAdditionalParams != null) {
                                                CLPersistModelManager.saveAdditionnelParam(mAdditionalParams, mContext);
                                                CLCacheModelManager.deleteAdditionnelParam(mContext);
                                            }
                                            if(registerListener!=null)
                                                registerListener.onDeviceRegisterSuccess();
                                            // Runs only on full success, after the delegate has
                                            // been told.
                                            CLMainCoreLManager.getInstance().clRegisterDevice(mContext);
                                        }else {
                                            if(registerListener!=null)
                                                registerListener.onDeviceRegisterFail();
                                        }
                                    }else {
                                        if(registerListener!=null)
                                            registerListener.onDeviceRegisterFail();
                                    }
                                    // Cleared after every response, successful or not, just as
                                    // onFailure clears it.
                                    CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context, KEY_DID_START_REGISTER_DEVICE,
                                            false);

                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

        }.execute();
    }

}
