/*
 * Registers the device for Firebase push and shares push state with PushNotificationManager
 * through static fields. start builds an instance whose constructor checks Google Play Services
 * and tries to read the instance-id token; if it gets none, it requests one through
 * fetchTokenInBackground. A received token goes to PushHelper and CLMainCoreLManager and is saved
 * in SharedPreferences with the app version code. The static host must be installed beforehand,
 * since most steps read the context, target class or push flag through it.
 */
package push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.model.CLModelPushInfo;

import app.push.ActivityTracker;
import app.push.PushHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class PushRegistrar {

    /**
     * Latest token seen; the background completion listener overwrites it once Firebase finishes.
     */
    private String registrationId;

    /**
     * Pending push kind: 0 means none, 1 to 4 are set by the host callbacks and reset to 0 on
     * dispatch.
     */
    public static int serviceState = 0;


    public PushRegistrar(Activity activity) {
        registerWithPushService(activity);


    }


    public static PushHost host;
    public static Class<?> targetClass;
    public static int appVersionCode;

    public static boolean enabled = true;

    /**
     * When it equals 1, the host callbacks store message data but leave serviceState at 0.
     */
    public static int sdkVersion;


    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-recoverable error also shows the Play
     * Services error dialog on the activity; any other result is only logged. Both failure paths
     * return false.
     */
    private boolean checkPlayServices(Activity activity) {

        Log.i("push", "check play servvice .");
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(host.getContext());

        Log.i("push", "result code ." + resultCode);

        if (resultCode != ConnectionResult.SUCCESS) {


            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {

                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 9000);
                dialog.show();

                Log.i("push", "show alert .");

            } else {
                Log.i("push", "This device is not supported.");
            }
            return false;
        }
        return true;
    }


    /**
     * Reads versionCode for the context's own package; a missing package surfaces as an unchecked
     * RuntimeException.
     */
    private static int getAppVersion(Context startcontext) {
        try {
            Context context = startcontext;
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * The preferences file is named after the simple name of the host's target class, and the
     * context also comes from host, not from the argument.
     */
    private SharedPreferences getPreferences(Context contextStart) {
        Context context = host.getContext();
        String className = host.getTargetClass().getSimpleName();
        return context.getSharedPreferences(className, Context.MODE_PRIVATE);
    }


    /**
     * The success listener fills the one-element array whenever Firebase delivers the token. The
     * check below sees only what has been written by then, and an empty result makes
     * registerWithPushService request the token in the background.
     */
    private String fetchRegistrationId(Activity activity) {
        final String[] registrationId = {""};
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String newToken = instanceIdResult.getToken();
                registrationId[0] = newToken;
                Log.e("newToken", newToken);
            }
        });

        if (registrationId[0].equals("")) {
            Log.i("MEPush", "Registration not found.");
            return "";
        }
        return registrationId[0];
    }


    private void registerWithPushService(Activity activity) {
        // Without usable Play Services, nothing is fetched or registered.
        if (checkPlayServices(activity)) {
            registrationId = fetchRegistrationId(activity);

            if (registrationId.equals("")) {
                fetchTokenInBackground();
            } else {
                // The push flag is sent as the string 1 or 0; with PushNotificationManager's host
                // it is always 1.
                CLModelPushInfo pushInfo = new CLModelPushInfo(registrationId, host.isPushEnabled() ? "1" : "0");

                CLMainCoreLManager.clRegisterPushInformation(pushInfo, host.getContext());
            }
            Log.d("registrationId", fetchRegistrationId(activity));
        } else {
            Log.i("MEPush", "No valid Google Play Services APK found.");
        }
    }

    public static void start(Activity activity) {
        new PushRegistrar(activity);


    }


    /**
     * doInBackground only attaches a completion listener and returns an empty string at once. The
     * token is handled later inside onComplete, and onPostExecute does nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private void fetchTokenInBackground() {
        new AsyncTask<Void, Integer, String>() {
            protected String doInBackground(Void... arg0) {

                // Get token
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // A failed task is only logged; the field, the server registration and the
                        // stored preferences keep their previous values.
                        if (!task.isSuccessful()) {
                            Log.w("MEPush", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instanced ID token
                        String token = task.getResult().getToken();

                        registrationId = token;
                        // The token is sent before it is stored, and both steps use the field that
                        // was just updated.
                        sendRegistrationToServer(registrationId);


                        storeRegistrationId(host.getContext(), registrationId);

                        Log.d("MEPush", registrationId);

                    }
                });


                return "";
            }

            @Override
            protected void onPostExecute(String msg) {

            }
        }.execute(null, null, null);

    }

    /**
     * Both calls use the activity currently held by ActivityTracker as their context, not the host
     * context.
     */
    private void sendRegistrationToServer(String token) {

        PushHelper.getInstance().saveToken(token, ActivityTracker.getInstance().getActivity());


        CLModelPushInfo pushInfo = new CLModelPushInfo(token, host.isPushEnabled() ? "1" : "0");

        CLMainCoreLManager.clRegisterPushInformation(pushInfo, ActivityTracker.getInstance().getActivity());

    }



    /**
     * Stores the token under registration_id and the current versionCode under appVersion. apply
     * updates memory at once but writes to disk asynchronously.
     */
    private void storeRegistrationId(Context context, String regId) {

        final SharedPreferences prefs = getPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i("MEPush", "Saving regId on app version " + appVersion + "/" + regId);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.apply();

    }

}
