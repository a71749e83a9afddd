/*
 * Carries the fields of an update-check answer as raw strings, with no parsing of flags or
 * versions, and exposes them through setters, a query-string style toString and a field-wise
 * equals.
 */
package com.garvirio.corelib.model;

import java.util.Objects;

public class CLModelUpdateInfo {
    /**
     * All four fields are package-private, so classes in this package can read or assign them
     * without going through the accessors.
     */
    String has_update;
    String last_version;
    String bloquant;
    String last_version_url;

    /**
     * The constructor takes the URL before bloquant, unlike the field order, so positional
     * arguments must follow this parameter list.
     */
    public CLModelUpdateInfo(String has_update, String last_version, String last_version_url, String bloquant){
        this.has_update = has_update;
        this.last_version = last_version;
        this.last_version_url = last_version_url;
        this.bloquant = bloquant;
    }

    public String getBloquant() {
        return bloquant;
    }

    public String getHas_update() {
        return has_update;
    }

    public String getLast_version() {
        return last_version;
    }

    public String getLast_version_url() {
        return last_version_url;
    }

    public void setBloquant(String bloquant) {
        this.bloquant = bloquant;
    }

    public void setHas_update(String has_update) {
        this.has_update = has_update;
    }

    public void setLast_version(String last_version) {
        this.last_version = last_version;
    }

    public void setLast_version_url(String last_version_url) {
        this.last_version_url = last_version_url;
    }


    @Override
    public String toString() {
        // Output always lists the four keys in the order has_update, last_version, bloquant,
        // last_version_url; a null value is written as an empty string, so has_update=1 with the
        // rest null gives has_update=1&last_version=&bloquant=&last_version_url=.
        StringBuilder sb = new StringBuilder();
        sb.append("has_update=").append((this.has_update != null ? this.has_update : ""));
        sb.append("&last_version=").append((this.last_version != null ? this.last_version : ""));
        sb.append("&bloquant=").append((this.bloquant != null ? this.bloquant : ""));
        sb.append("&last_version_url=").append((this.last_version_url != null ? this.last_version_url : ""));

        return sb.toString();    }

    @Override
    public boolean equals(Object o) {
        // Compares all four fields with String.equals on the other object's values. Two null
        // fields count as equal; a null field never equals a non-null one.
        if( o instanceof CLModelUpdateInfo)
        {
            CLModelUpdateInfo ciu =(CLModelUpdateInfo)o;
            return Objects.equals(ciu.getHas_update(), this.has_update)
                    && Objects.equals(ciu.getLast_version(), this.last_version)
                    && Objects.equals(ciu.getBloquant(), this.bloquant)
                    && Objects.equals(ciu.getLast_version_url(), this.last_version_url);
        }

        return false;
    }
}
