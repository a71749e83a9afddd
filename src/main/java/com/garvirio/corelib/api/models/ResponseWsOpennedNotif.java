package com.garvirio.corelib.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * The same envelope as ResponseWS, except that response_description is parsed into
 * ResponseDescription rather than a flat map.
 */
public class ResponseWsOpennedNotif {

    @SerializedName("response_code")
    private String responseCode;
    @SerializedName("response_message")
    private Object responseMessage;
    @SerializedName("response_description")
    private ResponseDescription responseDescription;
    @SerializedName("response_data")
    private ResponseData responseData;

    public String getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public ResponseDescription getResponseDescription() { return responseDescription; }

}
