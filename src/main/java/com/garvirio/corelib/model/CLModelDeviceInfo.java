/*
 * Mutable holder for eleven device and app strings that is filled through setters and exported as
 * string maps and key=value text. toMap exports all eleven fields under keys equal to the field
 * names, and deviceParamToMap exports a five-key subset. toString gives the same eleven pairs
 * joined by '&', and all three of these methods write null fields as empty strings. equals
 * compares every field and turns any exception during the comparison into false.
 */
package com.garvirio.corelib.model;

import java.util.HashMap;
import java.util.Map;

public class CLModelDeviceInfo {
    /**
     * Fields have no access modifier and start null, since only the implicit no-argument
     * constructor exists.
     */
    String app_identifier;
    String app_version;
    String device_identifier;
    String device_manufacture;
    String device_model;
    String device_region;
    String device_timezone;
    String os;
    String os_version;
    String screen_dpi;
    String screen_resolution;

    /**
     * Returns a new HashMap with only device_identifier, app_version, os_version, device_region
     * and device_timezone, leaving the other six fields out. A null field becomes "", so all five
     * keys are present on every call.
     */
    public Map<String, String> deviceParamToMap() {
        Map<String, String> params = new HashMap<>();
        params.put("device_identifier", (device_identifier == null) ? "" : device_identifier);
        params.put("app_version", (app_version == null) ? "" : app_version);
        params.put("os_version", (os_version == null) ? "" : os_version);
        params.put("device_region", (device_region == null) ? "" : device_region);
        params.put("device_timezone", (device_timezone == null) ? "" : device_timezone);
        return params;
    }

    @Override
    public boolean equals(Object obj) {
        // Strings are compared by calling equals on the other object's value. A null there throws
        // NullPointerException, which the catch turns into false after printing the trace, while a
        // null field on this object alone just compares unequal. hashCode is not overridden.
        try {
            // The nested ifs form an AND chain, and the first unequal field falls through to
            // return false.
            if (obj instanceof CLModelDeviceInfo)
                if (((CLModelDeviceInfo) obj).getApp_identifer().equals(app_identifier))
                    if (((CLModelDeviceInfo) obj).getApp_version().equals(app_version))
                        if (((CLModelDeviceInfo) obj).getDevice_identifier().equals(device_identifier))
                            if (((CLModelDeviceInfo) obj).getDevice_manufacture().equals(device_manufacture))
                                if (((CLModelDeviceInfo) obj).getDevice_model().equals(device_model))
                                    if (((CLModelDeviceInfo) obj).getDevice_region().equals(device_region))
                                        if (((CLModelDeviceInfo) obj).getDevice_timzone().equals(device_timezone))
                                            if (((CLModelDeviceInfo) obj).getOs().equals(os))
                                                if (((CLModelDeviceInfo) obj).getOs_version().equals(os_version))
                                                    if (((CLModelDeviceInfo) obj).getScreen_dpi().equals(screen_dpi))
                                                        if (((CLModelDeviceInfo) obj).getScreen_resolution().equals(screen_resolution))
                                                            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return false;
    }

    public String getApp_identifer() {
        return app_identifier;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDevice_identifier() {
        return device_identifier;
    }

    public String getDevice_manufacture() {
        return device_manufacture;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_region() {
        return device_region;
    }

    public String getDevice_timzone() {
        return device_timezone;
    }

    public String getOs() {
        return os;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getScreen_dpi() {
        return screen_dpi;
    }

    public String getScreen_resolution() {
        return screen_resolution;
    }

    /**
     * Each setter stores its value unchanged, null included; a null then shows as "" in toMap and
     * toString and makes equals return false.
     */
    public void setApp_identifer(String app_identifer) {
        this.app_identifier = app_identifer;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_identifier(String device_identifier) {
        this.device_identifier = device_identifier;
    }

    public void setDevice_manufacture(String device_manufacture) {
        this.device_manufacture = device_manufacture;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_region(String device_region) {
        this.device_region = device_region;
    }

    public void setDevice_timzone(String device_timzone) {
        this.device_timezone = device_timzone;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setScreen_dpi(String screen_dpi) {
        this.screen_dpi = screen_dpi;
    }

    public void setScreen_resolution(String screen_resolution) {
        this.screen_resolution = screen_resolution;
    }

    /**
     * Builds a new HashMap on each call holding all eleven fields, with nulls turned into "".
     * HashMap iteration order does not follow the put order.
     */
    public Map<String, String> toMap() {
        Map<String, String> data = new HashMap<>();
        data.put("app_identifier", (app_identifier == null) ? "" : app_identifier);
        data.put("app_version", (app_version == null) ? "" : app_version);
        data.put("device_identifier", (device_identifier == null) ? "" : device_identifier);
        data.put("device_manufacture", (device_manufacture == null) ? "" : device_manufacture);
        data.put("device_model", (device_model == null) ? "" : device_model);
        data.put("device_region", (device_region == null) ? "" : device_region);
        data.put("device_timezone", (device_timezone == null) ? "" : device_timezone);
        data.put("os", (os == null) ? "" : os);
        data.put("os_version", (os_version == null) ? "" : os_version);
        data.put("screen_dpi", (screen_dpi == null) ? "" : screen_dpi);
        data.put("screen_resolution", (screen_resolution == null) ? "" : screen_resolution);
        return data;
    }

    @Override
    public String toString() {

        // The locals shadow the fields they render, which is why the fields are read through this.
        // below. app_identifer is the only local spelled differently, so its field needs no
        // prefix. With os set to "android" and every other field null, the result is
        // app_identifier=&app_version=&device_identifier=&device_manufacture=&device_model=&device_region=&device_timezone=&os=android&os_version=&screen_dpi=&screen_resolution=
        String app_identifer = "app_identifier=" + ((app_identifier == null) ? "" : app_identifier) + "&";
        String app_version = "app_version=" + ((this.app_version == null) ? "" : this.app_version) + "&";
        String device_identifier = "device_identifier=" + ((this.device_identifier == null) ? "" : this.device_identifier) + "&";
        String device_manufacture = "device_manufacture=" + ((this.device_manufacture == null) ? "" : this.device_manufacture) + "&";
        String device_model = "device_model=" + ((this.device_model == null) ? "" : this.device_model) + "&";
        String device_region = "device_region=" + ((this.device_region == null) ? "" : this.device_region) + "&";
        String device_timezone = "device_timezone=" + ((this.device_timezone == null) ? "" : this.device_timezone) + "&";
        String os = "os=" + ((this.os == null) ? "" : this.os) + "&";
        String os_version = "os_version=" + ((this.os_version == null) ? "" : this.os_version) + "&";
        String screen_dpi = "screen_dpi=" + ((this.screen_dpi == null) ? "" : this.screen_dpi) + "&";
        // The last pair has no trailing '&', so the text never ends with a separator.
        String screen_resolution = "screen_resolution=" + ((this.screen_resolution == null) ? "" : this.screen_resolution);
        return app_identifer + app_version + device_identifier + device_manufacture + device_model + device_region + device_timezone + os + os_version + screen_dpi + screen_resolution;
    }
}
