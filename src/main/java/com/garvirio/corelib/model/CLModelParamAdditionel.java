/*
 * Key/value pair with value equality and a toString in the form push_additional_params[key]=value.
 */
package com.garvirio.corelib.model;

public class CLModelParamAdditionel {
    String key_param;
    String value_param;

    public CLModelParamAdditionel(String key_param, String value_param) {
        this.key_param = key_param;
        this.value_param = value_param;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CLModelParamAdditionel) {
            CLModelParamAdditionel dataParam = (CLModelParamAdditionel) obj;
            // Equality requires the other object's key and value to be non-null, so an object with
            // a null key or value is never equal to anything, itself included. hashCode is not
            // overridden.
            if ((dataParam.getKey_param() != null) && (dataParam.getValue_param() != null)) {
                if (dataParam.getKey_param().equals(key_param)) {
                    if (dataParam.getValue_param().equals(value_param)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getKey_param() {
        return key_param;
    }

    public String getValue_param() {
        return value_param;
    }

    public void setKey_param(String key_param) {
        this.key_param = key_param;
    }

    public void setValue_param(String value_param) {
        this.value_param = value_param;
    }

    @Override
    public String toString() {
        // A null key or value is written as empty; for example, key "color" and value "red" give
        // push_additional_params[color]=red.
        return "push_additional_params[" + ((key_param == null) ? "" : key_param) + "]=" + ((value_param == null) ? "" : value_param);
    }
}
