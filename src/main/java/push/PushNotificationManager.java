/*
 * Collects incoming push content and shows it later on an activity. configure fills static
 * settings and installs the anonymous PushHost as PushRegistrar.host. Its callbacks copy each
 * message's fields into static fields and set PushRegistrar.serviceState to a kind code: 1 popup,
 * 2 action dialog, 3 web URL, 4 video, or 0 when PushRegistrar.sdkVersion is 1.
 * dispatchPushNotification, reached through PushWsHandler, reads that code, resets it to 0 and
 * hands the stored fields to PushHelper. Only the latest callback's kind is kept, and kinds 1 and
 * 2 share body and title.
 */
package push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.push.PushHelper;

import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.persistance.CFUPersistence;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.videoplayer.YoutubeVideoActivity;

import java.util.ArrayList;
import java.util.List;

import res.StringIds;

public class PushNotificationManager {
    /**
     * Created lazily by getInstance; the message fields are static, so they would be shared across
     * instances anyway.
     */
    private static PushNotificationManager instance;
    /**
     * Per-message data written by the host callbacks and read back by the getters during dispatch;
     * each holds only the latest value written.
     */
    private static String bigText,url,link,summary,secondLink,body,title,imageUrl,pendingType;
    private static int notificationId;
    private static String appKey;
    private static boolean blocking;
    private Context context;
    private Class<?> targetClass;


    /**
     * Stores the text in the static field and returns the same string unchanged.
     */
    static String setBigText(String bigText) {
        PushNotificationManager.bigText = bigText;
        return bigText;
    }

    // Global instance
    public static PushNotificationManager getInstance() {
        // Created on the first call and reused afterwards; configure must still run before the
        // host callbacks can rely on context.
        if (instance == null) {
            instance = new PushNotificationManager();
        }
        return instance;

    }

    public static String getAppKey() {
        return appKey;
    }

    /**
     * Host handed to PushRegistrar; it builds no UI, returning null dialogs and builders, and
     * instead records data for dispatchPushNotification.
     */
    private PushHost host = new PushHost() {
        @Override
        public ArrayList<String> getPendingMessages() {
            return null;
        }

        @Override
        public String getSenderId() {
            // Reads a string resource through context, which configure sets, so configure must
            // have run before this is called.
            return CLUtilities.getInstance().decrypt(context.getString(StringIds.encryptedKey));
        }

        @Override
        public boolean isBlocking() {
            return true;
        }



        @Override
        public int getNotificationId() {
            return notificationId;
        }

        @Override
        public Context getContext() {
            return context;
        }



        @Override
        public boolean isPushEnabled() {
            return true;
        }

        @Override
        public Class<?> getTargetClass() {
            return targetClass;
        }

        @Override
        public Dialog buildDialog(Activity activity, String message, String actionText, String ctaUrl) {
            // Kind code 1 marks a pending popup. If sdkVersion is 1 the code is 0 instead, so
            // dispatch later shows nothing, although the fields below are still stored.
            if (PushRegistrar.sdkVersion == 1)
                PushRegistrar.serviceState = 0;
            else
                PushRegistrar.serviceState = 1;
            // Stored so that dispatch passes message, actionText and ctaUrl to showPopupDialog in
            // the order they arrived here.
            summary = message;
            body = actionText;
            title = ctaUrl;

            // Each recording callback ends by telling ForegroundManager whether to show the push,
            // using the inverse of the persisted getLastCFUVersionIsBloquante flag.
            ForegroundManager.shouldShowPush(!CFUPersistence.getInstance().getLastCFUVersionIsBloquante(context));
            return null;
        }

        @Override
        public Dialog buildSummaryDialog(Activity activity, String message, String actionText, String productName, boolean showAddItem, String imageUrl) {
            if (PushRegistrar.sdkVersion == 1)
                PushRegistrar.serviceState = 0;
            else
                PushRegistrar.serviceState = 2;
            // Kind 2 overwrites the body and title that a pending kind-1 popup would use. The flag
            // and image URL reach showActionDialog as its last two arguments.
            pendingType = message;
            body = actionText;
            title = productName;

            blocking = showAddItem;

            PushNotificationManager.imageUrl = imageUrl;
            ForegroundManager.shouldShowPush(!CFUPersistence.getInstance().getLastCFUVersionIsBloquante(context));

            return null;
        }

        @Override
        public Dialog buildDialogWithList(Activity activity, String body, String summary, String category, List<String> categoryList) {
            return null;
        }

        @Override
        public NotificationCompat.Builder buildNotification(Context context, String title, String message, String ticker, Bundle extras) {

            return null;
        }

        @Override
        public boolean handleDeepLink(Activity activity, String entityName, String entity) {
            // Kind 3 records the two strings that openWebUrl later receives, in the same order.
            if (PushRegistrar.sdkVersion == 1)
                PushRegistrar.serviceState = 0;
            else
                PushRegistrar.serviceState = 3;
            url = entityName;
            link = entity;

            ForegroundManager.shouldShowPush(!CFUPersistence.getInstance().getLastCFUVersionIsBloquante(context));

            return false;
        }

        @Override
        public boolean handleWebPush(Activity activity, String big_text, String second_link) {
            // Kind 4 records the text and second link that openVideo later receives; setBigText's
            // return value is not used.
            if (PushRegistrar.sdkVersion == 1)
                PushRegistrar.serviceState = 0;
            else
                PushRegistrar.serviceState = 4;

            setBigText(big_text);
            secondLink = second_link;
            ForegroundManager.shouldShowPush(!CFUPersistence.getInstance().getLastCFUVersionIsBloquante(context));

            return false;
        }
    };

    private void updateServiceState() {
        // Replaces any earlier shared host with this manager's, so registration and incoming
        // callbacks reach this instance.
        PushRegistrar.host = host;
    }

    /**
     * Call before PushRegistrar.start: checkPlayServices and getPreferences read the context and
     * target class through the host that this method installs last.
     */
    public void configure(int notificationId, Class<?> targetClass, String appKey) {
        // The context comes from the core library's app model, not from a caller argument.
        context = CLMainCoreLManager.getInstance().garvirioPModel().getAppContext();
        this.targetClass = targetClass;
        PushNotificationManager.notificationId = notificationId;
        PushNotificationManager.appKey = appKey;

        // Uses the same decrypted string resource that getSenderId returns.
        YoutubeVideoActivity.setVideoUrl(CLUtilities.getInstance().decrypt(context.getString(StringIds.encryptedKey)));
        updateServiceState();
    }



    public boolean isCfuBlocking(){
        return blocking;
    }
    public String getLink() {
        return link;
    }


    public String getSecondLink() {
        return secondLink;
    }

    public String getBody() {
        return body;
    }

    public String getSummary() {
        return summary;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBigText() {
        return bigText;
    }

    public String getMessage(){
        return pendingType;
    }

    /**
     * Acts on the pending kind at most once, because each branch resets serviceState to 0 before
     * calling PushHelper. For example, after buildSummaryDialog with sdkVersion 2 the state is 2,
     * so showActionDialog runs and the state becomes 0; a second call then matches no branch.
     */
    public void dispatchPushNotification(Activity activity) {
        Log.e("push_", "handlePushNotifications: ");
        if (PushRegistrar.serviceState == 1) {
            PushRegistrar.serviceState = 0;
            PushHelper.getInstance().showPopupDialog(activity, getSummary(), getBody(), getTitle());
        } else if (PushRegistrar.serviceState == 2) {
            PushRegistrar.serviceState = 0;
            PushHelper.getInstance().showActionDialog(activity, getMessage(), getBody(), getTitle(), isCfuBlocking(),getImageUrl());
        } else if (PushRegistrar.serviceState == 3) {
            PushRegistrar.serviceState = 0;
            PushHelper.getInstance().openWebUrl(activity,getUrl(), getLink());
        } else if (PushRegistrar.serviceState == 4) {
            PushRegistrar.serviceState = 0;
            PushHelper.getInstance().openVideo(activity,getBigText(), getSecondLink());
        }
    }

}
