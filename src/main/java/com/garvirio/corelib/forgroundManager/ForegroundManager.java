/*
 * Tracks whether the app is in the foreground from activity resume and pause callbacks, with a 500
 * ms delayed check after each pause so that moving from one activity to another is not reported as
 * going to the background. One static instance is registered on the Application by init, and the
 * get overloads create or return it. When the app comes to the foreground, it notifies the
 * ForegroundListener and each Listener, then initialises the CFU and WM listeners. Unless the
 * activity is excluded, it also raises three persisted launch counters and starts the
 * Absolute_Priority services. The delegate callbacks then start the After_CFU or After_WM services
 * once the other service reports an outcome.
 */
package com.garvirio.corelib.forgroundManager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.garvirio.corelib.controller.CLCoreDelegate;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.controller.CustomPushCallBack;
import com.garvirio.corelib.controller.MPLusServices;
import com.garvirio.corelib.persistance.CFUDataPersistance;
import com.garvirio.corelib.persistance.CFUPersistence;
import com.garvirio.corelib.persistance.WMPersistance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <pre>
 *   Provides accurate notifications of foreground/background state of your App to interested third parties.
 *   Simply use {@link #get(Application)} or {@link #get(android.content.Context)} then call:
 *
 *   {@link #isForeground()} or {@link #isBackground()}
 *
 * However, you should register a listener for anything non-trivial, as this is an async process
 *
 * {@link #addListener(Listener)}
 *
 * </pre>
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ForegroundManager.class.getName();

    /**
     * Compared with an activity's fully qualified class name in isActSameAsCurrentActivity; while
     * it is null, that check returns false.
     */
    private static String TAG_SplashActivityName = null;

    /**
     * Static, so it is shared by all callers. It is set false on each foreground transition and
     * true on each background transition, and it can be overwritten by get(Application, boolean),
     * shouldShowPush and the CFU no-update callback.
     */
    private static boolean shouldShowPushNotif = true;

    public interface Listener {
        void onBecameForeground();
        void onBecameBackground();
    }

    private static ForegroundManager instance;

    public static ForegroundManager get(Application application) {
        if (instance == null) {
            init(application);
        }

        return instance;
    }

    /**
     * The flag is applied on every call, even when the instance already exists, but the next
     * foreground transition resets it to false.
     */
    public static ForegroundManager get(Application application, boolean shouldShowPushNotification) {
        if (instance == null) {
            init(application);
        }

        shouldShowPushNotif = shouldShowPushNotification;
        return instance;
    }

    /**
     * Obtains the Application from the context; throws if the application context is not an
     * Application.
     */
    public static ForegroundManager get(Context ctx) {
        if (instance == null) {
            Context appContext = ctx.getApplicationContext();
            if (appContext instanceof Application) {
                return init((Application)appContext);
            }
            throw new IllegalStateException("Foreground is not initialised and cannot obtain the Application object");
        }

        return instance;
    }

    /**
     * Never creates the instance, so one of the parameterised get or init methods must run first.
     */
    public static ForegroundManager get() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }

        return instance;
    }

    /**
     * initializer method
     */
    public static ForegroundManager init(Application application) {
        // Callbacks are registered only once. A later call with a different Application returns
        // the existing instance and registers nothing.
        if (instance == null) {
            instance = new ForegroundManager();
            application.registerActivityLifecycleCallbacks(instance);
        }

        return instance;
    }

    public static void shouldShowPush(boolean showPush) {
        shouldShowPushNotif = showPush;
    }

    public static boolean shouldShowPushNotif() {
        return shouldShowPushNotif;
    }

    /**
     * Grace period in milliseconds between a pause and the background check. A resume within this
     * window cancels the pending check.
     */
    private static final long CHECK_DELAY = 500;

    /**
     * foreground starts false so that the first resume counts as a transition to the foreground.
     */
    private boolean foreground = false, paused = true;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the instance, so
     * init must run on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler();

    /**
     * A copy-on-write list lets listeners be added or removed while a notification loop is
     * iterating over it.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    /**
     * Holds the pending background check so that a later pause or resume can remove it before it
     * runs.
     */
    private Runnable check;

    private CustomPushCallBack customPushCallBack;

    /**
     * Fully qualified class names set by excludeActivities; null means no activity is excluded.
     */
    private ArrayList<String> mLimitActs;

    private ForegroundListener mListener;

    /**
     * Set true when the CFU popup is accepted or cancelled or the WM popup is shown, and reset to
     * false at the end of manageMPlusServices.
     */
    private boolean cfuWelcomeMessageShown;

    private MPLusServices[] mServices;

    /**
     * Holds the value last passed to pushPopUpShown; its negation is passed to dismissCFUPopUp.
     */
    private boolean pushPopUpNotShown;

    private MPLusServices.ServicePriority pushPriority;

    /**
     * The last resumed activity, used by the delegate callbacks as the context for persistence
     * calls.
     */
    private Activity mActivity;

    /**
     *
     * @return true if the app is in foreground.
     */
    public boolean isForeground() {
        return foreground;
    }

    /**
     * @return true if the app is in background.
     */
    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Both this method and setCustomPushCallBack set the same single field, so the later call
     * replaces the earlier callback.
     */
    public void addCallBack(CustomPushCallBack callBack) {
        customPushCallBack = callBack;
    }

    public void setCustomPushCallBack(CustomPushCallBack callBack) {
        customPushCallBack = callBack;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(final Activity activity) {
        // The runnable reports background only if this flag is still true when it runs. Example: A
        // pauses at 0 ms and B resumes at 100 ms, so paused is false and the check is removed, and
        // no background event fires.
        paused = true;

        // Replaces any earlier pending check, so only the last pause schedules a background
        // report.
        if (check != null)
            handler.removeCallbacks(check);

        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    shouldShowPushNotif = true;
                    Log.i(TAG, "went background");
                    // The ForegroundListener receives the activity whose pause started this check.
                    if(mListener != null)
                        mListener.onBecameBackground(activity);
                    for (Listener l : listeners) {
                        // Each listener is guarded separately, so one that throws does not stop
                        // the rest from being notified.
                        try {
                            l.onBecameBackground();
                        } catch (Exception exc) {
                            Log.e(TAG, "Listener threw exception!", exc);
                        }
                    }
                }
                else {
                    Log.i(TAG, "still foreground");
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActivity = activity;
        paused = false;
        // Captured before foreground is set, because only a change from background triggers the
        // notifications below.
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancels a pending background check from the previous activity's pause.
        if (check != null)
            handler.removeCallbacks(check);

        if (wasBackground) {
            Log.i(TAG, "went foreground");

            System.out.println("ActivityNameA  : " + activity.getClass().getName());

            if (mListener != null) {
                mListener.onBecameForeground(activity);
            }
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    Log.e(TAG, "Listener threw exception!", exc);
                }
            }
            // Cleared after the listeners run; the next background transition sets it true again.
            shouldShowPushNotif = false;
            // The CFU and WM listeners are initialised with the app version and mDelegate even
            // when the activity is excluded below.
            if (CLMainCoreLManager.getInstance().garvirioPModel().hasCFUService()) {
                CLMainCoreLManager.getInstance().garvirioPModel().getCFUListener().init(activity, CLMainCoreLManager.getInstance().garvirioPModel().getAppVersion(), mDelegate);
            }
            if (CLMainCoreLManager.getInstance().garvirioPModel().hasWMService()) {
                CLMainCoreLManager.getInstance().garvirioPModel().getWMListener().init(activity, CLMainCoreLManager.getInstance().garvirioPModel().getAppVersion(), mDelegate);
            }
            // An excluded activity skips the counters and services, and foreground is reset to
            // false. Example: with a splash screen excluded, the main activity's resume is treated
            // as a new transition, so listeners fire again and the services start there.
            if (mLimitActs == null || !mLimitActs.contains(activity.getClass().getName())) {
                updateLaunchCounts(activity);
                manageMPlusServices(activity);
            } else {
                foreground = false;
            }

        }
        else
            Log.i(TAG, "still foreground");
    }

    /**
     * Each of the three counters is read, logged and written back plus one through its own
     * persistence class, once per counted foreground transition.
     */
    private void updateLaunchCounts(Activity activity) {
        int lunshCount = CFUPersistence.getLaunchCount(activity.getApplicationContext());
        Log.e("launchCount", "*******/cFUDataLaunchCount: " + lunshCount);
        CFUPersistence.getInstance().saveLaunchCount(lunshCount + 1, activity.getApplicationContext());
        lunshCount = WMPersistance.getLunshcount(activity.getApplicationContext());
        Log.e("launchCount", "*******/welcomeMsgLaunchCount: " + lunshCount);
        WMPersistance.saveLunshcount(lunshCount + 1, activity.getApplicationContext());
        lunshCount = CFUDataPersistance.getLunshcount(activity.getApplicationContext());
        Log.e("launchCount", "*******/appLaunchCount: " + lunshCount);
        CFUDataPersistance.saveLunshcount(lunshCount + 1, activity.getApplicationContext());
    }

    /**
     * Chains the services. A CFU error, no-update or cancel starts the WM welcome message for
     * After_CFU WM entries. A WM error, no-message or dismissal starts the CFU check for After_WM
     * CFU entries. Each matching entry in mServices triggers its own call.
     */
    private CLCoreDelegate mDelegate = new CLCoreDelegate() {
        @Override
        public void CFUVersionErrorReceived() {
            CFUPersistence.getInstance().saveLastCFUVersionIsBloquante(false, mActivity);
            Log.e("push_", "----CFUVersionErrorReceived: " + Boolean.toString(CFUPersistence.getInstance().getLastCFUVersionIsBloquante(mActivity)));
            for(MPLusServices service : mServices){
                if(service.getPriority().equals(MPLusServices.ServicePriority.After_CFU)
                        && service.getType().equals(MPLusServices.ServiceType.WM_Service)
                        && CLMainCoreLManager.getInstance().garvirioPModel().hasWMService()){
                    CLMainCoreLManager.getInstance().garvirioPModel().getWMListener().welcomeMsg(mDelegate);
                }
            }
        }

        @Override
        public void CFUVersionNoUpdateAvailable() {
            CFUPersistence.getInstance().saveLastCFUVersionIsBloquante(false, mActivity);
            Log.e("push_","----CFUVersionNoUpdateAvailable: " + Boolean.toString(CFUPersistence.getInstance().getLastCFUVersionIsBloquante(mActivity)));
            // Reads back the value just saved, so push display follows the persisted blocking
            // flag.
            shouldShowPush(!CFUPersistence.getInstance().getLastCFUVersionIsBloquante(mActivity));
            for(MPLusServices service : mServices){
                if(service.getPriority().equals(MPLusServices.ServicePriority.After_CFU)
                        && service.getType().equals(MPLusServices.ServiceType.WM_Service)
                        && CLMainCoreLManager.getInstance().garvirioPModel().hasWMService()){
                    CLMainCoreLManager.getInstance().garvirioPModel().getWMListener().welcomeMsg(mDelegate);
                }
            }
        }

        @Override
        public void CFUVersionPopupAccepted() {
            // An accepted update starts no follow-on service, unlike the cancel path.
            cfuWelcomeMessageShown = true;
        }

        @Override
        public void CFUVersionPopupCanceled() {
            cfuWelcomeMessageShown = true;
            for(MPLusServices service : mServices){
                if(service.getPriority().equals(MPLusServices.ServicePriority.After_CFU)
                        && service.getType().equals(MPLusServices.ServiceType.WM_Service)
                        && CLMainCoreLManager.getInstance().garvirioPModel().hasWMService()){
                    CLMainCoreLManager.getInstance().garvirioPModel().getWMListener().welcomeMsg(mDelegate);
                }
            }
        }

        @Override
        public void CFUVersionUpdateAvailable() {
            // No follow-on service is started here; the listener checks the blocking state and
            // dismisses its popup based on the push popup state.
            CLMainCoreLManager.getInstance().garvirioPModel().getCFUListener().checkBlockingCFU();
            CLMainCoreLManager.getInstance().garvirioPModel().getCFUListener().dismissCFUPopUp(!pushPopUpNotShown);
        }

        @Override
        public void WMErrorReceived() {
            for(MPLusServices service : mServices){
                if(service.getPriority().equals(MPLusServices.ServicePriority.After_WM)
                        && service.getType().equals(MPLusServices.ServiceType.CFU_Service)
                        && CLMainCoreLManager.getInstance().garvirioPModel().hasCFUService()){
                    CLMainCoreLManager.getInstance().garvirioPModel().getCFUListener().checkCFUpdate(mDelegate);
                }
            }
        }

        @Override
        public void WMNoWMAvailable() {
            for(MPLusServices service : mServices){
                if(service.getPriority().equals(MPLusServices.ServicePriority.After_WM)
                        && service.getType().equals(MPLusServices.ServiceType.CFU_Service)
                        && CLMainCoreLManager.getInstance().garvirioPModel().hasCFUService()){
                    CLMainCoreLManager.getInstance().garvirioPModel().getCFUListener().checkCFUpdate(mDelegate);
                }
            }
        }

        @Override
        public void WMPopupDismissed() {
            for(MPLusServices service : mServices){
                if(service.getPriority().equals(MPLusServices.ServicePriority.After_WM)
                        && service.getType().equals(MPLusServices.ServiceType.CFU_Service)
                        && CLMainCoreLManager.getInstance().garvirioPModel().hasCFUService()){
                    CLMainCoreLManager.getInstance().garvirioPModel().getCFUListener().checkCFUpdate(mDelegate);
                }
            }
        }

        @Override
        public void WMPopupShown() {
            // Dismisses with the negation of pushPopUpNotShown and marks a welcome message as
            // shown, without starting an After_WM service.
            CLMainCoreLManager.getInstance().garvirioPModel().getWMListener().dismissCFUPopUp(!pushPopUpNotShown);
            cfuWelcomeMessageShown = true;
        }
    };

    /**
     * The order of the array is the order in which services are checked in manageMPlusServices and
     * in the delegate callbacks.
     */
    public void mplusServices(MPLusServices... services) {
        mServices = services;
    }

    /**
     * Applies the same exclusion rule as onActivityResumed; a null activity returns false.
     */
    public boolean shouldManageMPlus(Activity activity) {
        if (activity == null)
            return false;
        return (mLimitActs == null || !mLimitActs.contains(activity.getClass().getName()));
    }

    public void setUpMPlus() {
    }

    public void callMPlusServices(Activity activity) {
        manageMPlusServices(activity);
    }

    /**
     * Pushes are handled first, then only Absolute_Priority entries start. The other entries wait
     * for delegate callbacks. mServices is iterated directly, so mplusServices must be called
     * before the first counted foreground transition.
     */
    public void manageMPlusServices(Activity activity) {

        if(CLMainCoreLManager.getInstance().garvirioPModel().getPushListener() != null)
            CLMainCoreLManager.getInstance().garvirioPModel().getPushListener().handlePushNotification(activity);

        for (MPLusServices service : mServices) {
            if(service.getPriority().equals(MPLusServices.ServicePriority.Absolute_Priority)){
                if(service.getType().equals(MPLusServices.ServiceType.CFU_Service)) {
                    if(CLMainCoreLManager.getInstance().garvirioPModel().hasCFUService())
                        CLMainCoreLManager.getInstance().garvirioPModel().getCFUListener().checkCFUpdate(mDelegate);
                } else if (service.getType().equals(MPLusServices.ServiceType.WM_Service)){
                    if(CLMainCoreLManager.getInstance().garvirioPModel().hasWMService())
                        CLMainCoreLManager.getInstance().garvirioPModel().getWMListener().welcomeMsg(mDelegate);
                }
            }
        }

        cfuWelcomeMessageShown = false;
    }

    /**
     * Replaces any earlier list. Names are matched against getClass().getName(), so they must be
     * fully qualified.
     */
    public void excludeActivities(String... activities) {
        mLimitActs = new ArrayList<>(Arrays.asList(activities));
    }

    public CustomPushCallBack getCustomPushCallBack() {
        return customPushCallBack;
    }

    public MPLusServices.ServicePriority getPushPriority() {
        return pushPriority;
    }

    /**
     * Stores the argument as given in pushPopUpNotShown.
     */
    public void pushPopUpShown(boolean shown) {
        pushPopUpNotShown = shown;
    }

    /**
     * A single listener that, unlike Listener, receives the activity involved in the transition.
     */
    public interface ForegroundListener {
        public void onBecameForeground(Activity activity);
        public void onBecameBackground(Activity activity);
    }

    /**
     * Replaces any earlier ForegroundListener; null disables these calls.
     */
    public void setListener(ForegroundListener listener) {
        mListener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Compares the activity's class name with TAG_SplashActivityName only; returns false while
     * that name is null.
     */
    public boolean isActSameAsCurrentActivity(Activity activity) {
        if ((TAG_SplashActivityName != null) && activity.getClass().getName().equals(TAG_SplashActivityName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only stored here; getPushPriority returns it.
     */
    public void setPushPriority(MPLusServices.ServicePriority priority) {
        pushPriority = priority;
    }

}
