/*
 * Connects the core library's web-service handler to push dispatch; the other overridden hooks
 * here are empty.
 */
package push;

import android.app.Activity;

import com.garvirio.corelib.controller.CLCoreDelegate;
import com.garvirio.corelib.controller.CLCoreWsHandler;

public class PushWsHandler extends CLCoreWsHandler
{
    @Override
    public void handlePushNotification(Activity aActivity)
    {
        // Forwards the activity to the shared PushNotificationManager, which shows any pending
        // push on it and clears the pending kind.
        PushNotificationManager.getInstance()
                .dispatchPushNotification(aActivity);
    }

    @Override
    public void checkCFUpdate(CLCoreDelegate aCLCoreDelegate)
    {

    }

    @Override
    public void welcomeMsg(CLCoreDelegate aCLCoreDelegate)
    {

    }

    @Override
    public void checkBlockingCFU()
    {

    }

    @Override
    public void dismissCFUPopUp(boolean isBlocking)
    {

    }

}
