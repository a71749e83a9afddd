/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a posted notification;
 * tapping it opens an activity that carries the message fields as extras. onMessageReceived
 * decides whether to show the message. showNotification builds the launch intent by action type,
 * creates the channel when needed and posts the notification under a random id, and
 * createDismissIntent attaches a broadcast to NotificationDismissedReceiver for when the
 * notification is cleared. Token refreshes go to RegistrationIntentService. Much of the setup
 * comes from static state on PushRegistrar, whose host supplies the context, icon, target
 * activity, extra keys and, optionally, its own notification builder.
 */
package com.garvirio.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.ws.CLGetURL;

import app.push.PushHelper;

import java.util.Map;
import java.util.Random;

import push.PushNotificationManager;
import push.PushRegistrar;

public class FcmIntentService extends FirebaseMessagingService {

    /**
     * Holds the last URL returned by the lookup callbacks in showNotification. onFailed resets it
     * to empty, which makes the raw av value be used instead.
     */
    String resolvedAv = "";
    /**
     * Recomputed for every message from the presence of an autoPush key, whatever that key's value
     * is.
     */
    private boolean autoPushEnabled = false;
    /**
     * Default channel id. showNotification overwrites it with the app key before buildNotification
     * reads it, so the builder and the created channel use the same id.
     */
    private String channelId = "garvirio";

    private PendingIntent createDismissIntent(Context context, int notificationId) {

        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        intent.putExtra("com.garvirio.push.notificationId", notificationId);
        // The notification id doubles as the request code, so notifications with different ids get
        // distinct PendingIntents; the id also travels with the intent as an extra.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    private NotificationCompat.Builder buildNotification(Context context, String title, String body, String sound) {
        Uri soundUri;
        // The sound value "1" picks the system default notification sound. Any other value names a
        // raw resource with a b prefix in the host's package; for example, "3" gives .../raw/b3.
        if (sound.equals("1")) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } else {
            soundUri = Uri.parse("android.resource://" + PushRegistrar.host.getContext().getPackageName() + "/raw/b" + sound);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(PushRegistrar.host.getNotificationId())
                .setContentTitle(title)
                .setTicker(title)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentText(body);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        return builder;
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        remoteMessage.getFrom();

        Map data = remoteMessage.getData();
        Log.e("push_", "onMessageReceived: ");

        // Read once, before any other work, to decide below whether an auto push may be shown now.
        final boolean finalShouldShowPushNotif = ForegroundManager.shouldShowPushNotif();

        try {
            autoPushEnabled = data.containsKey("autoPush");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown when the data map is non-empty and either the message has no autoPush key or
        // ForegroundManager allows it. An auto push is dropped when shouldShowPushNotif is false,
        // and a message without data is never shown.
        if (!data.isEmpty() && (finalShouldShowPushNotif || !autoPushEnabled)) {
            Log.i("FCMDemo", "Completed work @ " + SystemClock.elapsedRealtime());

            try {
                // Both calls share one try. If showNotification throws, for example on a missing
                // required key, the payload is not saved and the exception is only printed.
                showNotification(data, autoPushEnabled, PushRegistrar.host.getContext());
                PushHelper.getInstance().savePayload(data.toString(), PushRegistrar.host.getContext());
                Log.i("FCMDemo", "Received: " + data.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the received token over to the registration service.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // The token travels in the work's intent, so each queued run registers its own token.
        RegistrationIntentService.enqueue(this, intent, token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param data FCM message body received.
     */
    public void showNotification(Map data, boolean autoPush, Context context) {


        System.currentTimeMillis();

        // Set before anything reads channelId, so the channel created below matches the one
        // buildNotification uses.
        channelId = PushNotificationManager.getAppKey();
        // campid, title, message and, later, sound are read with toString without a null check. A
        // message lacking any of them throws here or further down, and the exception is caught in
        // onMessageReceived.
        CLModelNotificationInfo ci = new CLModelNotificationInfo(data.get("campid").toString(),
                CLUtilities.getInstance().getTimeStamp());


        Intent intent;
        // A targetClass set on PushRegistrar takes precedence over the host's target class.
        if (PushRegistrar.targetClass == null) {
            intent = new Intent(context, PushRegistrar.host.getTargetClass());
        } else {
            intent = new Intent(context, PushRegistrar.targetClass);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("push", ci);


        // at selects the action type. "l" and "v" resolve av through the URL lookup; "c" passes
        // the whole payload and the host-listed keys; anything else, including a missing at,
        // carries only the message and title.
        if (data.get("at") != null && data.get("at").equals("l")) { //Link
            if (data.get("av") != null) {

                // The lookup runs on this thread; when it fails resolvedAv is cleared and the raw
                // av is sent.
                CLGetURL.getInstance().mpGetUrlWS(context, data.get("av").toString(), new CLIResponseHttp() {

                    @Override
                    public void onFailed(String response, String reason) {
                        resolvedAv = "";
                    }

                    @Override
                    public void onSuccess(String response) {
                        resolvedAv = response;
                    }
                });
                intent.putExtra("av", resolvedAv.length() != 0 ? resolvedAv : data.get("av").toString());
            }
            if (data.get("at") != null)
                intent.putExtra("at", data.get("at").toString());
            if (data.get("ab") != null)
                intent.putExtra("ab", data.get("ab").toString());
            if (data.get("tv") != null)
                intent.putExtra("tv", data.get("tv").toString());
            intent.putExtra("message", data.get("message").toString());
        } else if (data.get("at") != null && data.get("at").equals("v")) {
            if (data.get("av") != null) {//Video
                // Same handling as the link branch: the looked-up URL is used when resolvedAv is
                // non-empty after the call, otherwise the raw av.
                CLGetURL.getInstance().mpGetUrlWS(context, data.get("av").toString(), new CLIResponseHttp() {

                    @Override
                    public void onFailed(String response, String reason) {
                        resolvedAv = "";
                    }

                    @Override
                    public void onSuccess(String response) {
                        resolvedAv = response;
                    }
                });
                intent.putExtra("av", resolvedAv.length() != 0 ? resolvedAv : data.get("av").toString());
            }
            if (data.get("at") != null)
                intent.putExtra("at", data.get("at").toString());
            if (data.get("ab") != null)
                intent.putExtra("ab", data.get("ab").toString());
            if (data.get("tv") != null)
                intent.putExtra("tv", data.get("tv").toString());
            intent.putExtra("message", data.get("message").toString());

        } else if (data.get("at") != null && data.get("at").equals("c")) { //PayLoad
            // Here av is forwarded unchanged, with no URL lookup.
            if (data.get("av") != null)
                intent.putExtra("av", data.get("av").toString());
            if (data.get("at") != null)
                intent.putExtra("at", data.get("at").toString());
            if (data.get("ab") != null)
                intent.putExtra("ab", data.get("ab").toString());
            intent.putExtra("message", data.get("message").toString());
            // The payload extra is the map's toString form, the same text that onMessageReceived
            // hands to savePayload.
            intent.putExtra("payload", data.toString());

            // Each key the host lists is copied from data as an extra of the same name; a listed
            // key absent from this message throws on toString.
            if (PushRegistrar.host.getPendingMessages() != null && PushRegistrar.host.getPendingMessages().size() != 0) {
                for (String s :
                        PushRegistrar.host.getPendingMessages()) {
                    intent.putExtra(s, data.get(s).toString());
                }
            }
        } else { //Notification
            intent.putExtra("message", data.get("message").toString());
        }

        intent.putExtra("title", data.get("title").toString());
        intent.putExtra("autoPush", autoPush);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Random random = new Random();
        // nextInt(80) gives 0 to 79, so m ranges from 65 to 144. m serves as the request code, the
        // notification id and the dismiss request code. A later message that draws the same m
        // replaces the earlier notification and, through FLAG_UPDATE_CURRENT, its intent extras.
        int m = random.nextInt(80);

        m += 65;

        // Replaces the CLEAR_TOP flag set earlier and adds SINGLE_TOP, so a target activity
        // already on top receives the intent instead of a new instance being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, m/* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Created only when missing, with the name and description both equal to channelId. An
            // existing channel keeps its own settings, since this code never updates one.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                CharSequence name = channelId;
                String description = channelId;
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                mChannel.setDescription(description);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        NotificationCompat.Builder notificationBuilder;

        // When the host reports blocking, the local builder above is used. Otherwise the host
        // builds the notification and receives the intent extras, and the local sound and icon
        // rules are skipped.
        if (PushRegistrar.host.isBlocking()) {
            notificationBuilder = buildNotification(context, data.get("title").toString(), data.get("message").toString(), data.get("sound").toString());
        } else {
            notificationBuilder = PushRegistrar.host.buildNotification(context, data.get("title").toString(), data.get("message").toString(), data.get("sound").toString(), intent.getExtras());
        }
        notificationBuilder.setDeleteIntent(createDismissIntent(context, m));
        // Tapping opens the activity intent; clearing the notification fires the dismiss broadcast
        // created with the same id m.
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setDeleteIntent(createDismissIntent(context, m));

        // build() makes a notification; the flag is set on that object, while notify receives a
        // second build, so the flag is not on the posted one.
        notificationBuilder.build().flags |= Notification.FLAG_INSISTENT;
        notificationManager.notify(m /* ID of notification */, notificationBuilder.build());

    }
}
