/*
 * Resets PushRegistrar.appVersionCode to 0 on every broadcast it receives, ignoring the intent's
 * extras.
 */
package com.garvirio.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import push.PushRegistrar;

public class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushRegistrar.appVersionCode = 0;
    }

}
