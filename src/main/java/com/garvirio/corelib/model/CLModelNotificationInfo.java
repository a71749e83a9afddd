/*
 * Serializable pair of a campaign identifier and a timestamp, with equality based on the
 * identifier alone and a map export that uses indexed form keys. toMap renders one entry of a
 * campaigns array, and toString renders both fields as key=value text.
 */
package com.garvirio.corelib.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Two objects are equal by campaign identifier only, so two notifications with different
 * timestamps still count as equal. hashCode is based on the campaign identifier as well.
 */
public class CLModelNotificationInfo implements Serializable {
    String push_compaign_identifier;
    String timestamp_compaign;

    /**
     * Stores both values unchanged; either one may be null.
     */
    public CLModelNotificationInfo(String push_compaign_identifier, String timestamp_compaign) {
        this.push_compaign_identifier = push_compaign_identifier;
        this.timestamp_compaign = timestamp_compaign;
    }

    @Override
    public boolean equals(Object obj) {
        // Two null identifiers count as equal.
        if (obj instanceof CLModelNotificationInfo)
            if (push_compaign_identifier == null ? ((CLModelNotificationInfo) obj).getPush_compaign_identifier() == null : push_compaign_identifier.equals(((CLModelNotificationInfo) obj).getPush_compaign_identifier()))
                return true;
        return false;
    }

    @Override
    public int hashCode() {
        // A null identifier hashes to 0, which keeps hashCode consistent with equals treating two
        // null identifiers as equal.
        return (push_compaign_identifier == null) ? 0 : push_compaign_identifier.hashCode();
    }

    /**
     * Returns the constant field name, not the field's value.
     */
    public String getFieldpush_compaign_identifier() {
        return "push_compaign_identifier";
    }

    public String getPush_compaign_identifier() {
        return push_compaign_identifier;
    }

    public String getTimestamp_compaign() {
        return timestamp_compaign;
    }

    public void setPush_compaign_identifier(String push_compaign_identifier) {
        this.push_compaign_identifier = push_compaign_identifier;
    }

    public void setTimestamp_compaign(String timestamp_compaign) {
        this.timestamp_compaign = timestamp_compaign;
    }

    /**
     * Returns a new two-entry map whose keys carry the index in brackets, so for index 2 the keys
     * are campaigns[2][campaign_id] and campaigns[2][timestamp]. Null values become "". Giving
     * each item a distinct index keeps the keys of different items apart if maps are combined.
     */
    public Map<String, String> toMap(int index) {
        Map<String, String> data = new HashMap<>();
        data.put("campaigns[" + index + "][campaign_id]", (push_compaign_identifier == null) ? "" : push_compaign_identifier);
        data.put("campaigns[" + index + "][timestamp]", (timestamp_compaign == null) ? "" : timestamp_compaign);

        return data;
    }

    @Override
    public String toString() {
        String push_compaign_identifier = "push_compaign_identifier=" + ((this.push_compaign_identifier == null) ? "" : this.push_compaign_identifier) + "&";
        String timestamp_campaign = "timestamp_compaign=" + ((this.timestamp_compaign == null) ? "" : this.timestamp_compaign);
        return push_compaign_identifier + timestamp_campaign;
    }
}
