/*
 * Declares the web-service calls as a Retrofit interface, so Retrofit builds the HTTP requests
 * from the annotations. Every call is a form-encoded POST to the same path, and the "action" field
 * tells the server which operation to run. Each method returns an unstarted Call that the caller
 * either executes or enqueues. The @FieldMap parameters add each map entry as its own form field
 * next to the named ones. Retrofit leaves a @Field out of the body when its value is null. It
 * rejects a null @FieldMap, or a null key or value inside one, when the request is built.
 */
package com.garvirio.corelib.api.interfaces;

import com.garvirio.corelib.api.models.ResponseWS;
import com.garvirio.corelib.api.models.ResponseWsOpennedNotif;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Communication with the webservices, are using Retrofit.
 */
public interface MPlusServices {

    /**
     * This path has no leading slash, so Retrofit resolves it against the path of the base URL
     * rather than the host root.
     */
    String endPoint = "service.do";

    /**
     * Sends the device identifier and app version together with the timestamp and check pair that
     * goes into every request here.
     */
    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWS> checkForUpdate(@Field("action") String action, @Field("timestamp") String timestamp,
                                    @Field("check") String check,  @Field("culture") String culture,
                                    @Field("mp_device_identifier") String mp_device_identifier, @Field("app_version") String app_version);

    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWS> getUrl(@Field("action") String action, @Field("mp_device_identifier") String mp_device_identifier,
                            @Field("timestamp") String timestamp, @Field("check") String check, @Field("reference") String reference);

    /**
     * Sends each device attribute as a separate named field.
     */
    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWS> registerDevice(@Field("action") String action, @Field("timestamp") String timestamp,
                                    @Field("check") String check, @Field("app_identifier") String app_identifier,
                                    @Field("app_version") String app_version, @Field("device_identifier") String device_identifier,
                                    @Field("device_manufacture") String device_manufacture, @Field("device_model") String device_model,
                                    @Field("device_region") String device_region, @Field("device_timezone") String device_timezone,
                                    @Field("os") String os, @Field("os_version") String os_version,
                                    @Field("screen_dpi") String screen_dpi, @Field("screen_resolution") String screen_resolution,
                                    @Field("push_additional_params") String push_additional_params);

    /**
     * Takes the device attributes as a map of field name to value. The push parameters go under
     * the key "push_additional_params[]", which is not the same key as in the overload above.
     */
    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWS> registerDevice(@Field("action") String action, @Field("timestamp") String timestamp,
                                    @Field("check") String check, @FieldMap Map<String, String> infoDevice,
                                    @Field("push_additional_params[]") String push_additional_params);

    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWS> getWelcomeMsg(@Field("action") String action, @Field("timestamp") String timestamp,
                                    @Field("check") String check, @Field("language") String language,
                                    @Field("mp_device_identifier") String mp_device_identifier, @Field("app_version") String app_version);

    /**
     * This is the only call decoded into ResponseWsOpennedNotif. Its response_description is read
     * as a nested object, not as a flat string map.
     */
    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWsOpennedNotif> registerOpenedNotif(@Field("action") String action, @Field("mp_device_identifier") String mp_device_identifier,
                                                     @Field("timestamp") String timestamp, @Field("check") String check,
                                                     @FieldMap Map<String, String> infoDevice, @Field("push_identifier") String push_identifier);

    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWS> registerPushInfo(@Field("action") String action, @Field("mp_device_identifier") String mp_device_identifier,
                                    @Field("timestamp") String timestamp, @Field("check") String check,
                                    @FieldMap Map<String, String> infoDevice);

    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWS> getUpdate(@Field("action") String action, @Field("mp_device_identifier") String mp_device_identifier,
                            @Field("timestamp") String timestamp, @Field("app_version") String app_version, @Field("check") String check);

    /**
     * Both maps are merged into one form body. A key that appears in both maps is sent twice, not
     * replaced.
     */
    @FormUrlEncoded
    @POST(endPoint)
    Call<ResponseWS> getUpdateDeviceInfo(@Field("action") String action, @Field("mp_device_identifier") String mp_device_identifier,
                                              @Field("timestamp") String timestamp, @Field("check") String check,
                                              @FieldMap Map<String, String> infoDevice, @FieldMap Map<String, String> infoDeviceAditional);


}
