/*
 * Checks the welcome dialog's display pattern over three resumes of one activity: shown on the
 * first, hidden on the second, shown again on the third. A configured server supplies the message
 * fields, and the test counts how often the message was fetched. WelcomeDialog.dialog is static
 * and is read after each resume.
 */
package app.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.garvirio.corelib.MPlusTestHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.mplus.MPlusStandInServer;

@RunWith(RobolectricTestRunner.class)
// The test starts the MPlus services itself (MPlusTestHost.startServices, as MedicalApplication
// does) against the stand-in, so the application does not start them first.
@Config(application = android.app.Application.class)
public class WelcomeDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pauses, advances the main looper clock by 600 ms so delayed tasks run, then resumes and
     * idles to run whatever the resume posted.
     */
    private static void leaveAndComeBack(ActivityController<Activity> controller) {
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWelcomeMessageShowsWhenNewAndThenEveryOtherLaunch() throws Exception {
        // Arguments alternate key and value. The title, message and button text are what the
        // dialog must then display.
        MPlusStandInServer server = MPlusTestHost.server("wm_id", "wm-7", "wm_title", "Welcome",
                "wm_message", "Lab values are updated.", "dismiss_btn_text", "Close",
                "wm_display_launch", "2", "wm_display_every", "0");
        MPlusTestHost.startServices(app);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Runs the main-looper tasks posted during setup, so the dialog is up before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WelcomeDialog.dialog.isShowing());
        assertEquals("Welcome", ((TextView) WelcomeDialog.dialog.findViewById(ViewIds.VIEW_TITLE)).getText().toString());
        assertEquals("Lab values are updated.", ((TextView) WelcomeDialog.dialog.findViewById(ViewIds.VIEW_MESSAGE)).getText().toString());
        WelcomeDialog.dialog.findViewById(ViewIds.VIEW_DISMISS_BUTTON).performClick();
        assertFalse(WelcomeDialog.dialog.isShowing());

        leaveAndComeBack(controller);
        assertFalse(WelcomeDialog.dialog.isShowing());

        leaveAndComeBack(controller);
        assertTrue(WelcomeDialog.dialog.isShowing());
        // One fetch per resume: the first start and the two returns.
        assertEquals(3, server.actions().stream().filter("mpGetWelcomeMessage"::equals).count());
    }
}
