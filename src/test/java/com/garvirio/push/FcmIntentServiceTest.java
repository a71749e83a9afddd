/*
 * Runs the push flow against the test server from MPlusTestHost. The services start, a new FCM
 * token is registered, and it must appear on the server as the device's push identifier. A data
 * message must post exactly one notification, whose tap intent targets PushFragmentActivity. That
 * activity acts on the "at" value: a link opens WebActivity with the URL from the server settings,
 * a video opens VideoActivity, and other types show a popup. Link and popup are also reported to
 * the server as an opened campaign.
 */
package com.garvirio.push;

import static com.garvirio.corelib.MPlusTestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garvirio.corelib.MPlusTestHost;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.google.firebase.messaging.RemoteMessage;
import com.melvirex.activity.PushFragmentActivity;
import com.melvirex.activity.VideoActivity;
import com.melvirex.activity.WebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pushres.DialogViewIds;
import standin.mplus.MPlusStandInServer;

@RunWith(RobolectricTestRunner.class)
// The test starts the MPlus services itself (MPlusTestHost.startServices, as MedicalApplication
// does) against the stand-in, so the application does not start them first.
@Config(application = android.app.Application.class)
public class FcmIntentServiceTest {

    /**
     * Robolectric's application, shared by the services, the notification manager and the
     * persisted push info.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MPlusStandInServer server;
    private String device;
    private FcmIntentService service;

    /** Starts the services; the host hands the messaging service a new token. */
    private void startWithToken(String... settings) throws Exception {
        // Settings are key/value pairs for the server, such as "url.chapter-12" mapped to a page
        // URL.
        server = MPlusTestHost.server(settings);
        // Returns the device id under which the server records the push identifier and the opened
        // campaigns.
        device = MPlusTestHost.startServices(app);
        service = Robolectric.buildService(FcmIntentService.class).create().get();
        service.onNewToken("fcm-token-1");
        // The job scheduler's part: run the work the service enqueued, with its intent.
        Robolectric.buildService(RegistrationIntentService.class).create().get()
                .onHandleWork(new Intent(app, RegistrationIntentService.class).putExtra("registrationToken", "fcm-token-1"));
        // Waits until the push info is stored before reading the server's record of the device.
        await(() -> CLPersistModelManager.getPushInfo(app) != null);
        assertEquals("fcm-token-1", server.device(device).get("push_identifier"));
    }

    /** The host delivers a data message; returns the intent of the notification it posted. */
    private Intent receive(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // The campaign id contains "*", the character the stores use between models, and the tests
        // expect it back unchanged among the server's opened campaigns.
        data.put("campid", "camp*1");
        data.put("title", "New chapter");
        data.put("message", "Wound care was revised.");
        data.put("sound", "1");
        // Extra arguments alternate key and value and override the defaults above; for example
        // ("at", "l") sets the type. An odd count would index past the end of the array.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.example").setData(data).build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, the one posted for this message.
        assertEquals(1, posted.size());
        assertEquals("New chapter", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Reads the intent wrapped in the notification's PendingIntent, which is what a tap would
        // deliver.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(PushFragmentActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    @Test
    public void aLinkPushOpensItsPageAndReportsTheOpening() throws Exception {
        // The push names the key "chapter-12", and the server maps "url.chapter-12" to the page,
        // so the "av" extra of the web page must carry the resolved URL and not the raw value.
        startWithToken("url.chapter-12", "https://guide.example/chapters/12");
        Intent tap = receive("at", "l", "av", "chapter-12", "tv", "n");

        PushFragmentActivity activity = Robolectric.buildActivity(PushFragmentActivity.class, tap).setup().get();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://guide.example/chapters/12", page.getStringExtra("av"));
        // The opening is reported by campaign id after the page opens, so the test polls the
        // server for it.
        await(() -> server.openedCampaigns(device).contains("camp*1"));
    }

    @Test
    public void aVideoPushPlaysItsVideo() throws Exception {
        startWithToken();
        Intent tap = receive("at", "v", "av", "https://media.example/intro.mp4", "tv", "n");

        PushFragmentActivity activity = Robolectric.buildActivity(PushFragmentActivity.class, tap).setup().get();

        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // For a video the "av" value is passed on unchanged as the video path, with no lookup on
        // the server.
        assertEquals("https://media.example/intro.mp4", video.getStringExtra("video_path"));
    }

    @Test
    public void aListPushShowsItsMessageInAPopup() throws Exception {
        startWithToken();
        // Types other than link, video and custom reach the screen as a plain message.
        Intent tap = receive("at", "list", "av", "items", "ab", "Open");

        Robolectric.buildActivity(PushFragmentActivity.class, tap).setup();

        Dialog popup = null;
        // Skips dialogs that are not showing or lack the popup title view; the last match found is
        // kept.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(DialogViewIds.popupTitleId) != null) {
                popup = dialog;
            }
        }
        assertNotNull(popup);
        assertEquals("New chapter", ((TextView) popup.findViewById(DialogViewIds.popupTitleId)).getText().toString());
        assertEquals("Wound care was revised.", ((TextView) popup.findViewById(DialogViewIds.popupMessageId)).getText().toString());
        // A popup push reports its opening with the campaign id, just as a link push does.
        await(() -> server.openedCampaigns(device).contains("camp*1"));
    }
}
