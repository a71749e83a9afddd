/*
 * Gson model for the common reply envelope. Its fields are filled by reflection to match the JSON
 * keys given in @SerializedName.
 */
package com.garvirio.corelib.api.models;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ResponseWS {

    @SerializedName("response_code")
    private String responseCode;
    @SerializedName("response_message")
    private Object responseMessage;
    @SerializedName("response_description")
    private Map<String, String> responseDescription;
    @SerializedName("response_data")
    private ResponseData responseData;

    public String getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public Map<String, String> getResponseDescription() {
        return responseDescription;
    }
}
