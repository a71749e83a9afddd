/*
 * Holds a push identifier and environment pair and renders it either as a String map or as an
 * ampersand-joined key=value string; null values become empty strings in both forms, while equals
 * compares the raw fields.
 */
package com.garvirio.corelib.model;

import java.util.HashMap;
import java.util.Map;

public class CLModelPushInfo {
    private String push_identifier;
    private String push_environnement;

    public CLModelPushInfo(String push_identifier, String push_environnement){
        this.push_identifier = push_identifier;
        this.push_environnement = push_environnement;
    }

    public String getPush_environnement() {
        return push_environnement;
    }

    public String getPush_identifier() {
        return push_identifier;
    }

    /**
     * Builds a fresh map on each call with the keys push_identifier and push_environment, so
     * callers may modify it without affecting this object.
     */
    public Map<String, String> toMap(){
        Map<String , String > m = new HashMap<String , String>();
        m.put("push_identifier", this.push_identifier != null ? this.push_identifier : "");
        m.put("push_environment", this.push_environnement != null ? this.push_environnement : "");
        return m;
    }

    public void setPush_environnement(String push_environnement) {
        this.push_environnement = push_environnement;
    }

    public void setPush_identifier(String push_identifier) {
        this.push_identifier = push_identifier;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("push_identifier=").append((this.push_identifier != null ? this.push_identifier : "" ));
        sb.append("&push_environment=").append((this.push_environnement != null ? this.push_environnement : ""));

        return sb.toString();    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // A null identifier or environment in the other object throws NullPointerException here;
        // it is caught, its stack trace printed, and result stays false.
        try {
            result = (
                o instanceof CLModelPushInfo
                && ((CLModelPushInfo) o).getPush_identifier().equals(this.push_identifier)
                && ((CLModelPushInfo) o).getPush_environnement().equals(this.push_environnement)
            );

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
