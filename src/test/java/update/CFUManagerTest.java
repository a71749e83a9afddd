/*
 * Checks the update prompt driven by server settings. When the server reports a newer version, a
 * dialog with the server's title, description and button texts must show over the foreground
 * activity and close on cancel. With minimum_version set, cancel is hidden, and accept opens the
 * store URL while the dialog stays up. The last test saves update info through
 * CLPersistModelManager and checks that it does not replace what CFUPersistence stored.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvirio.corelib.MPlusTestHost;
import com.garvirio.corelib.model.CFUVersionInfo;
import com.garvirio.corelib.model.CLModelUpdateInfo;
import com.garvirio.corelib.persistance.CFUPersistence;
import com.garvirio.corelib.persistance.CLPersistModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
// The test starts the MPlus services itself (MPlusTestHost.startServices, as MedicalApplication
// does) against the stand-in, so the application does not start them first.
@Config(application = android.app.Application.class)
public class CFUManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the services, brings an activity to the foreground and returns the update dialog. */
    private Dialog updateDialogOn(Activity[] activity, String... settings) throws Exception {
        // Base server settings; the caller's pairs are appended after them, so a test adds keys
        // such as minimum_version without repeating these.
        String[] all = {"latest_version", "3.0", "last_version_url", "https://market.example/app",
                "title", "Version 3.0", "description", "New lab values", "accept_btn_text", "Update",
                "cancel_btn_text", "Later", "display_launch", "3", "display_evry", "7"};
        String[] withExtra = new String[all.length + settings.length];
        System.arraycopy(all, 0, withExtra, 0, all.length);
        System.arraycopy(settings, 0, withExtra, all.length, settings.length);
        MPlusTestHost.server(withExtra);
        MPlusTestHost.startServices(app);
        // The dialog needs an activity in the foreground; the one-element array hands that
        // activity back to the caller along with the returned dialog.
        activity[0] = Robolectric.buildActivity(Activity.class).setup().get();
        // CFUManager.dialog is a static field, polled until it is set and showing.
        MPlusTestHost.await(() -> CFUManager.dialog != null && CFUManager.dialog.isShowing());
        return CFUManager.dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void anAvailableUpdateShowsItsDialog() throws Exception {
        Dialog dialog = updateDialogOn(new Activity[1]);

        assertEquals("Version 3.0", text(dialog, ViewIds.titleText));
        assertEquals("New lab values", text(dialog, ViewIds.descriptionText));
        assertEquals("Update", text(dialog, ViewIds.acceptButton));
        assertEquals("Later", text(dialog, ViewIds.cancelButton));
        dialog.findViewById(ViewIds.cancelButton).performClick();
        // Without a minimum version, cancel is expected to close the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void anUpdateBlocksWhenTheServerSaysSo() throws Exception {
        Activity[] activity = new Activity[1];
        Dialog dialog = updateDialogOn(activity, "minimum_version", "3.0");

        // With minimum_version "3.0", equal to the latest version, the cancel button is hidden.
        assertEquals(View.GONE, dialog.findViewById(ViewIds.cancelButton).getVisibility());
        dialog.findViewById(ViewIds.acceptButton).performClick();
        Intent store = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://market.example/app", store.getDataString());
        // After accept the dialog is still showing, so a required update cannot be dismissed this
        // way.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theStoredUpdateKeepsItsOwnKey() {
        CFUVersionInfo info = new CFUVersionInfo(true, "https://market.example/app", true, "Version 3.0", "", "Update", "Later", 3, 7, "3.0");
        CFUPersistence.getInstance().saveUpdateInfo(info, app);
        // A different model with the same URL is saved through the other store, and getUpdateInfo
        // must still equal the first save.
        CLPersistModelManager.saveUpdateInfo(new CLModelUpdateInfo("1", "3.0", "https://market.example/app", "1"), app);

        assertEquals(info, CFUPersistence.getUpdateInfo(app));
    }
}
