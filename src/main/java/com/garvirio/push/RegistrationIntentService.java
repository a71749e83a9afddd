/*
 * Registers a refreshed FCM token in the background as a JobIntentService job. enqueue stores the
 * token in the intent. onHandleWork then sends it to the core library, subscribes to the fixed
 * topics and records success in the default shared preferences under sentTokenToServer. Finally it
 * broadcasts registrationComplete locally, whether or not those steps threw.
 */
package com.garvirio.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.model.CLModelPushInfo;

import app.push.PushHelper;
import push.PushRegistrar;

public class RegistrationIntentService extends JobIntentService {

    /**
     * Each entry is prefixed with /topics/ when subscribing, so this yields the single topic
     * /topics/global.
     */
    private static final String[] TOPICS = {"global"};

    static void enqueue(Context context, Intent intent, String token) {
        intent.putExtra("registrationToken", token);
        // Every enqueue uses job id 1000, the fixed id that JobIntentService expects for a single
        // service class.
        JobIntentService.enqueueWork(context, RegistrationIntentService.class, 1000, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        try {

            Log.i("RegIntentService", "FCM Registration Token received");

            sendTokenToServer(intent.getStringExtra("registrationToken"));

            // Subscribe to topic channels
            subscribeTopics();

            // Remember whether the token has been handed over.
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            // Any exception from sending the token or from starting the subscriptions lands here
            // and stores false. Subscriptions complete later, so their failure does not change the
            // flag.
            Log.d("RegIntentService", "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Caches the token as push information, as PushRegistrar does, and syncs the device so that it
     * reaches the server now.
     *
     * @param token The new token.
     */
    private void sendTokenToServer(String token) {
        PushHelper.getInstance().saveToken(token, this);
        // The push-enabled state goes along with the token as "1" or "0", taken from
        // host.isPushEnabled.
        CLMainCoreLManager.clRegisterPushInformation(new CLModelPushInfo(token, PushRegistrar.host.isPushEnabled() ? "1" : "0"), this);
        CLMainCoreLManager.getInstance().clRegisterDevice(getApplicationContext());
    }

    /**
     * Subscribe to any FCM topics of interest, as defined by the TOPICS constant.
     */
    private void subscribeTopics() {
        for (String topic : TOPICS) {
            // Subscription completes asynchronously. The listener only logs, and it logs subscribe
            // done after a failure too.
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + topic).addOnCompleteListener(

                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (!task.isSuccessful()) {
                                Log.d("RegIntentService", "subscribe failed");
                            }
                            Log.d("RegIntentService", "subscribe done");
                        }
                    }
            );
        }
    }

}
