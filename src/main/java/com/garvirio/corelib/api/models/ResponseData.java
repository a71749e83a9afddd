/*
 * Gson fills these private fields by reflection from the reply's JSON keys, and the class has no
 * setters to change them. Every value is a String, flags and counts included, so callers compare
 * or parse text.
 */
package com.garvirio.corelib.api.models;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * The "response_data" object of every MPlus reply. Each action fills only its own keys; the
 * others stay null.
 */
public class ResponseData {

    /**
     * Update-check fields: whether an update exists, its version and URL, whether it blocks use,
     * and the dialog's texts and display rules.
     */
    @SerializedName("has_update")
    private String hasUpdate;
    @SerializedName("last_version")
    private String lastVersion;
    @SerializedName("last_version_url")
    private String lastVersionUrl;
    @SerializedName("last_version_will_block")
    private String lastVersionWillBlock;
    /**
     * The JSON keys title and description map to versionTitle and versionDescription, so these
     * field names differ from their keys.
     */
    @SerializedName("title")
    private String versionTitle;
    @SerializedName("description")
    private String versionDescription;
    @SerializedName("accept_btn_text")
    private String acceptBtnText;
    @SerializedName("cancel_btn_text")
    private String cancelBtnText;
    @SerializedName("display_launch")
    private String displayLaunch;
    /**
     * Gson matches the annotation, not the field name, so the annotation must keep the key's
     * spelling, display_evry.
     */
    @SerializedName("display_evry")
    private String displayEvry;
    @SerializedName("url")
    private String url;
    /**
     * Set only when the reply carries mp_device_identifier; otherwise it is null like the other
     * fields.
     */
    @SerializedName("mp_device_identifier")
    private String mpDeviceIdentifier;
    /**
     * The fields prefixed wm describe a second message, with its own title, text, button, display
     * rules and id.
     */
    @SerializedName("has_wm")
    private String hasWm;
    @SerializedName("wm_title")
    private String wmTitle;
    @SerializedName("wm_message")
    private String wmMessage;
    @SerializedName("dismiss_btn_text")
    private String dismissBtnText;
    @SerializedName("wm_display_every")
    private String wmDisplayEvery;
    @SerializedName("wm_display_launch")
    private String wmDisplayLaunch;
    @SerializedName("wm_id")
    private String wmId;
    /** Campaign id to status ("1" = recorded) in the reply to mpRegisterOpenedNotifications. */
    @SerializedName("notification_status_data")
    private Map<String, String> notificationStatusData;

    /**
     * Each getter returns null when the reply omitted its key.
     */
    public String getHasUpdate() {
        return hasUpdate;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getLastVersionUrl() {
        return lastVersionUrl;
    }

    public String getLastVersionWillBlock() {
        return lastVersionWillBlock;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public String getAcceptBtnText() {
        return acceptBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public String getDisplayLaunch() {
        return displayLaunch;
    }

    public String getDisplayEvry() {
        return displayEvry;
    }

    public String getUrl() {
        return url;
    }

    public String getMpDeviceIdentifier() {
        return mpDeviceIdentifier;
    }

    public String getHasWm() {
        return hasWm;
    }

    public String getWmTitle() {
        return wmTitle;
    }

    public String getWmMessage() {
        return wmMessage;
    }

    public String getDismissBtnText() {
        return dismissBtnText;
    }

    public String getWmDisplayEvery() {
        return wmDisplayEvery;
    }

    public String getWmDisplayLaunch() {
        return wmDisplayLaunch;
    }

    public String getWmId() {
        return wmId;
    }

    public Map<String, String> getNotificationStatusData() {
        return notificationStatusData;
    }
}
