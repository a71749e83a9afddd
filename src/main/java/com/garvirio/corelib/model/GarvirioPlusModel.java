/*
 * Collects the settings a client passes in (authentication key, base URL, app version, three
 * CLCoreWsHandler listeners, Context and Application) into an object whose fields are fixed after
 * construction, since it has getters only. GarvirioPlusBuilder accumulates these values through
 * chained calls, and build copies whatever is set at that moment into a new model. Several builder
 * methods also act on the ForegroundManager singleton right away, so those effects happen during
 * chaining rather than at build time, and they depend on the order of calls.
 */
package com.garvirio.corelib.model;

import android.app.Application;
import android.content.Context;

import com.garvirio.corelib.controller.CLCoreWsHandler;
import com.garvirio.corelib.controller.CustomPushCallBack;
import com.garvirio.corelib.controller.MPLusServices;
import com.garvirio.corelib.forgroundManager.ForegroundManager;

/**
 * Holds the basic configuration (auth key, base URL, app version, listeners, context),
 * built with the Builder pattern.
 */
public class GarvirioPlusModel {

    /**
     * No setters exist, so these references change only through the constructor.
     */
    private String mBaseUrl;
    private String mAuthKey;
    private String mAppVersion;
    private CLCoreWsHandler mCFUListener;
    private CLCoreWsHandler mWMListener;
    private CLCoreWsHandler mPushListener;
    private Context mAppContext;
    private Application mApplication;


    public GarvirioPlusModel(String authKey, String baseUrl, String appVersion, CLCoreWsHandler cfuListener, CLCoreWsHandler wmListener, CLCoreWsHandler pushListener, Context appContext, Application application) {
        mAuthKey = authKey;
        mBaseUrl = baseUrl;
        mAppVersion = appVersion;
        mCFUListener = cfuListener;
        mWMListener = wmListener;
        mPushListener = pushListener;
        mAppContext = appContext;
        mApplication = application;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getAuthKey() {
        return mAuthKey;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public CLCoreWsHandler getCFUListener() {
        return mCFUListener;
    }

    public CLCoreWsHandler getPushListener() {
        return mPushListener;
    }

    public CLCoreWsHandler getWMListener() {
        return mWMListener;
    }

    /**
     * A service counts as present exactly when its listener was supplied; a null listener, which
     * is the builder's default, means it is absent.
     */
    public boolean hasCFUService(){
        return mCFUListener != null;
    }


    public boolean hasWMService(){
        return mWMListener != null;
    }

    /**
     * Builder used to create the base model object.
     */
    public static class GarvirioPlusBuilder {

        private String mBaseUrl;
        private String mAuthKey;
        private String mAppVersion;
        private CLCoreWsHandler mCFUListener;
        private CLCoreWsHandler mWMListener;
        private CLCoreWsHandler mPushListener;
        private Context mAppContext;
        private Application mApplication;

        public GarvirioPlusBuilder() {
        }

        public GarvirioPlusBuilder appContext(Context appContext){
            mAppContext = appContext;
            return this;
        }

        public GarvirioPlusBuilder appVersion(String appVersion){
            mAppVersion = appVersion;
            return this;
        }

        public GarvirioPlusBuilder application(Application application){
            mApplication = application;
            return this;
        }

        public GarvirioPlusBuilder authKey(String authKey) {
            mAuthKey = authKey;
            return this;
        }

        public GarvirioPlusBuilder baseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }


        /**
         * Hands the callback to ForegroundManager immediately instead of storing it, so it is not
         * part of the built model and is handed over even if build is never called.
         */
        public GarvirioPlusBuilder addCustomSCallBack(CustomPushCallBack customPushCallBack){
            ForegroundManager.get().addCallBack(customPushCallBack);
            return this;
        }

        /**
         * Assigns all three listeners at once, including nulls, so it overwrites any listener set
         * earlier by the single-listener methods.
         */
        public GarvirioPlusBuilder addListeners(CLCoreWsHandler cfuListener, CLCoreWsHandler wmListener, CLCoreWsHandler pushListener){
            mCFUListener = cfuListener;
            mWMListener  = wmListener;
            mPushListener = pushListener;

            return this;
        }

        /**
         * Takes the Context from application.getApplicationContext(), so a null application throws
         * NullPointerException here.
         */
        public GarvirioPlusBuilder configure(String appVersion, Application application){
            mAppVersion      = appVersion;
            mAppContext      = application.getApplicationContext();
            mApplication     = application;

            return this;
        }

        public GarvirioPlusBuilder excludeActivities(String ...className){
            // Like addCustomSCallBack, passes the class names straight to ForegroundManager
            // instead of keeping them in the builder.
            ForegroundManager.get().excludeActivities(className);
            return this;
        }

        public GarvirioPlusBuilder init(String authKey, String baseUrl){
            mAuthKey = authKey;
            mBaseUrl = baseUrl;
            return this;
        }

        public GarvirioPlusBuilder checkUpdateListener(CLCoreWsHandler cfuListener){
            mCFUListener = cfuListener;
            return this;
        }

        public GarvirioPlusBuilder pushNotifListener(CLCoreWsHandler pushListener){
            mPushListener = pushListener;
            return this;
        }

        public GarvirioPlusBuilder welcomeMsgListener(CLCoreWsHandler wmListener){
            mWMListener  = wmListener;
            return this;
        }

        public GarvirioPlusBuilder setServicesPriority(MPLusServices.ServicePriority cfuPriority,
                                                       MPLusServices.ServicePriority wmPriority,
                                                       MPLusServices.ServicePriority pushPriority,
                                                       MPLusServices.ServicePriority crativeBoxPriority){
            // Uses the Application held by the builder at this point, so application or configure
            // has to appear earlier in the chain for a non-null value to be passed.
            ForegroundManager.get(mApplication, true);

            // Only the update-check and welcome-message services are wrapped as MPLusServices; the
            // push priority is set on its own on the next line.
            ForegroundManager.get().mplusServices( new MPLusServices(MPLusServices.ServiceType.CFU_Service, cfuPriority)
                                                 , new MPLusServices(MPLusServices.ServiceType.WM_Service, wmPriority)
                                                   );
            ForegroundManager.get().setPushPriority(pushPriority);
            return this;
        }


        /**
         * Each call creates a new model from the builder's current values, so the builder can be
         * reused and later changes do not alter models already built.
         */
        public GarvirioPlusModel build() {
            return new GarvirioPlusModel(mAuthKey, mBaseUrl, mAppVersion, mCFUListener, mWMListener, mPushListener,mAppContext, mApplication);
        }
    }
}
