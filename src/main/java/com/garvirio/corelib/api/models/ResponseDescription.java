/*
 * Gson model for the response_description object in opened-notification replies. It maps status
 * keys to message strings.
 */
package com.garvirio.corelib.api.models;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so code outside the models package can call the getter only through
 * ResponseWsOpennedNotif.
 */
class ResponseDescription {

    @SerializedName("notification_status_messages")
    private Map<String, String> notificationStatusMessages;

    public Map<String, String> getNotificationStatusMessages() {
        return notificationStatusMessages;
    }

}
