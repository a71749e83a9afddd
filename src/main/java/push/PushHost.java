/*
 * Declares what push handling needs from its host: configuration values such as sender id,
 * notification id, context and target class. It also declares callbacks that receive each kind of
 * incoming message as a dialog, list dialog, notification, deep link or web push.
 */
package push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

public interface PushHost {

    ArrayList<String> getPendingMessages();

    String getSenderId();

    boolean isBlocking();

    boolean isPushEnabled();

    int getNotificationId();

    Context getContext();

    Class<?> getTargetClass();

    /**
     * Dialog-returning callbacks may yield null; the implementation in PushNotificationManager
     * returns null from all three and stores the arguments instead.
     */
    Dialog buildDialog(Activity activity, String to, String object, String body);

    Dialog buildSummaryDialog(Activity activity, String search, String productSearch, String productSearchInstruction, boolean productSearchReference, String filter);

    Dialog buildDialogWithList(Activity activity, String entity, String entityId, String resolvedBody, List<String> list);

    /**
     * Returns a NotificationCompat.Builder for the notification, built from the title, message and extras.
     */
    NotificationCompat.Builder buildNotification(Context context, String to, String object, String body, Bundle bundle);

    /**
     * PushNotificationManager's implementation returns false from both boolean callbacks, whatever
     * the input.
     */
    boolean handleDeepLink(Activity activity, String search, String productSearch);

    boolean handleWebPush(Activity activity, String search, String productSearch);
}
