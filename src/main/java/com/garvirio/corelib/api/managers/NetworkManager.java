/*
 * Gives app code one entry point for the web-service calls, built on a single shared Retrofit
 * client that decodes JSON with Gson. Each method only passes its arguments to the MPlusServices
 * proxy. Some methods block on execute() and return the decoded body. The others enqueue the call
 * and hand the outcome to the caller's callback.
 */
package com.garvirio.corelib.api.managers;

import com.garvirio.corelib.api.interfaces.MPlusServices;
import com.garvirio.corelib.api.interfaces.MpRetrofitCallBack;
import com.garvirio.corelib.api.models.ResponseWS;
import com.garvirio.corelib.api.models.ResponseWsOpennedNotif;
import com.garvirio.corelib.util.CLConfiguration;

import java.io.IOException;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton giving access to the webservice calls.
 */

public class NetworkManager {

    /**
     * Created on the first getInstance() call and reused after that.
     */
    private static NetworkManager networkInstance = null;
    private final MPlusServices mPlusRetrofitService;

    /**
     * Read when the class is first loaded. Retrofit rejects a base URL whose path does not end in
     * "/".
     */
    private static final String BASE_URL = CLConfiguration.URLWS;
    /**
     * Static, so NetworkManager objects made with the public constructor share one client and its
     * connection pool.
     */
    private static Retrofit retrofit = null;


    public static NetworkManager getInstance() {
        if (networkInstance == null) {
            networkInstance = new NetworkManager();
        }
        return networkInstance;
    }

    private static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public NetworkManager() {
        // create() returns a proxy. Each method call on it builds a new single-use Call.
        mPlusRetrofitService = getRetrofitInstance().create(MPlusServices.class);
    }

    /**
     * Example of code to call synchronous webservice.
     * If using asynchronous (callback), see: {@link #updateDeviceInfo}
     */
    public ResponseWS checkForUpdate(String action, String timestamp, String check, String culture, String deviceIdentifier, String appVersion) throws IOException {
        // execute() blocks the calling thread, so this must not run on the Android main thread.
        // Network errors arrive as IOException.
        Response<ResponseWS> response = mPlusRetrofitService.checkForUpdate(action, timestamp, check, culture, deviceIdentifier, appVersion).execute();
        // body() is null when the HTTP status is not 2xx, so null can mean a server error as well
        // as an empty reply.
        return response.body();
    }

    public ResponseWS getUrl(String action, String deviceIdentifier, String timestamp, String check,String referance) throws IOException {
        // The caller's "referance" is sent as the "reference" form field.
        Response<ResponseWS> response = mPlusRetrofitService.getUrl(action, deviceIdentifier, timestamp, check, referance).execute();
        return response.body();
    }

    public void registerDevice( String action, String timestamp,
                               String check, String app_identifier,
                               String app_version, String device_identifier,
                               String device_manufacture, String device_model,
                               String device_region, String device_timezone,
                               String os, String os_version,
                               String screen_dpi, String screen_resolution,
                               String push_additional_params, Callback<ResponseWS> callBack) {
        // enqueue() returns at once. On Android, Retrofit then delivers onResponse or onFailure on
        // the main thread.
        mPlusRetrofitService.registerDevice(action, timestamp, check, app_identifier, app_version, device_identifier, device_manufacture, device_model, device_region, device_timezone, os, os_version , screen_dpi, screen_resolution, push_additional_params).enqueue(callBack);

    }

    public void registerOpenedNotif(String action, String deviceIdentifier, String timestamp
            , final String check, Map<String, String> infoDevice, String push_identifier, Callback<ResponseWsOpennedNotif> callBack) {
        // The callback's type has to match the ResponseWsOpennedNotif return type of this call.
        mPlusRetrofitService.registerOpenedNotif(action, deviceIdentifier, timestamp, check, infoDevice, push_identifier).enqueue(callBack);

    }

    public void registerPushInfo(String action, String deviceIdentifier, String timestamp
    , final String check, Map<String, String> infoDevice, MpRetrofitCallBack callBack) {
            // Only MpRetrofitCallBack is accepted here, so the server's reply is dropped.
            mPlusRetrofitService.registerPushInfo(action, deviceIdentifier, timestamp, check, infoDevice).enqueue(callBack);

    }

    /**
     * Use this code as a example to update in silent registrations on devices
     */
    public void updateDeviceInfo(String action, String deviceIdentifier, String timestamp
            , final String check, Map<String, String> infoDevice, Map<String, String> infoDeviceAditional, MpRetrofitCallBack callBack) {
        // The two maps are sent as one form body. See getUpdateDeviceInfo for what happens with
        // duplicate keys.
        mPlusRetrofitService.getUpdateDeviceInfo(action, deviceIdentifier, timestamp, check, infoDevice, infoDeviceAditional).enqueue(callBack);

    }

    /**
     * Synchronously fetches the welcome message.
     */
    public ResponseWS welcomeMsg(String action, String timestamp
            , final String check, String language, String deviceIdentifier, final String appVersion) throws IOException {
        Response<ResponseWS> response = mPlusRetrofitService.getWelcomeMsg(action, timestamp, check, language, deviceIdentifier, appVersion).execute();
        // As in checkForUpdate, a non-2xx reply gives null.
        return response.body();
    }

}
