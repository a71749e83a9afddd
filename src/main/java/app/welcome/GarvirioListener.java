/*
 * Receives callbacks from the core library's web-service handler and leaves most of them empty.
 * The welcome-message callback hands its delegate to WelcomeStarter and starts it with the
 * inherited activity and app version. The dismiss callback closes the welcome dialog only after a
 * reload under one push priority.
 */
package app.welcome;

import android.app.Activity;

import com.garvirio.corelib.controller.CLCoreDelegate;
import com.garvirio.corelib.controller.CLCoreWsHandler;
import com.garvirio.corelib.controller.MPLusServices;
import com.garvirio.corelib.forgroundManager.ForegroundManager;

/**
 * Handles the core library's callbacks and shows the welcome message through
 * {@link WelcomeStarter}.
 */
public class GarvirioListener extends CLCoreWsHandler {

    @Override
    public void checkBlockingCFU() {

    }

    @Override
    public void checkCFUpdate(CLCoreDelegate cFUpdateDelegate) {

    }

    @Override
    public void dismissCFUPopUp(boolean reloaded) {
        // The null check runs first, so equals is never called on a missing priority.
        if (ForegroundManager.get().getPushPriority() != null && ForegroundManager.get().getPushPriority().equals(MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU)) {
            if (reloaded) {
                WelcomeDialog.getInstance().dismiss();
            }
        }
    }

    @Override
    public void handlePushNotification(Activity activity) {

    }

    @Override
    public void welcomeMsg(CLCoreDelegate welcomeMsgDelegate) {
        // The delegate must be set before start, because start passes it on to WelcomeDialog.init.
        WelcomeStarter.getInstance().setDelegate(welcomeMsgDelegate);
        WelcomeStarter.getInstance().start(mActivity, mAppVersion);
    }
}
