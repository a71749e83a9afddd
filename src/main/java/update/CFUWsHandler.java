/*
 * Connects the core web-service handler callbacks to the update check. checkCFUpdate hands the
 * delegate, activity and app version to CFUConfig and starts the check. checkBlockingCFU saves the
 * blocking flag of the latest fetched info. dismissCFUPopUp closes the popup only under one
 * push-priority condition.
 */
package update;

import android.app.Activity;

import com.garvirio.corelib.controller.CLCoreDelegate;
import com.garvirio.corelib.controller.CLCoreWsHandler;
import com.garvirio.corelib.controller.MPLusServices;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.persistance.CFUPersistence;

public class CFUWsHandler extends CLCoreWsHandler {
    @Override
    public void handlePushNotification(Activity activity) {

    }

    @Override
    public void welcomeMsg(final CLCoreDelegate vDelegate) {}

    @Override
    public void checkBlockingCFU() {
        // Skipped until a connected check has stored version info in CFUConfig.
        if(CFUConfig.getInstance().versionInfo != null)
            CFUPersistence.getInstance().saveLastCFUVersionIsBloquante(CFUConfig.getInstance().versionInfo.isWillBlock(),mActivity);
    }

    @Override
    public void checkCFUpdate(CLCoreDelegate vDelegate) {
        // Both setters must precede startCheck, which passes these values on to CFUManager.init.
        CFUConfig.getInstance().setDelegate(vDelegate);
        CFUConfig.getInstance().setContext(mActivity,mAppVersion);
        CFUConfig.getInstance().startCheck();
    }

    @Override
    public void dismissCFUPopUp(boolean isBlocking) {
        // Dismisses only when all of these hold: the push priority is AP_Not_With_Blocking_CFU,
        // the caller passes isBlocking true, and the latest version info exists and is not
        // blocking.
        if(ForegroundManager.get().getPushPriority() != null && ForegroundManager.get().getPushPriority().equals(MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU) && isBlocking && CFUConfig.getInstance().versionInfo != null && !CFUConfig.getInstance().versionInfo.isWillBlock())
            CFUConfig.getInstance().dismissDialog();
    }
}
