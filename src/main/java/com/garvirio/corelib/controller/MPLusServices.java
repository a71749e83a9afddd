/*
 * Immutable pairing of a service type with a priority, each set once in the constructor and
 * exposed through getters.
 */
package com.garvirio.corelib.controller;

public class MPLusServices {

    private ServiceType type;
    private ServicePriority priority;


    public MPLusServices(ServiceType type, ServicePriority priority) {
        this.type = type;
        this.priority = priority;
    }

    public ServicePriority getPriority() {
        return priority;
    }

    public ServiceType getType() {
        return type;
    }

    /**
     * Priority values are plain constants; this class attaches no ordering or behaviour to them.
     */
    public enum ServicePriority {

        Absolute_Priority,
        After_CFU,
        AP_Not_With_Blocking_CFU,
        After_WM,
        After_Push,

    }

    public static enum ServiceType {

        CFU_Service,
        WM_Service,
        Push_Service,

        Custom_Service
    }
}
