/*
 * Checks CLMainCoreLManager's device registration against the local MPlus server. Starting the
 * services registers this device with its package, device identifier and OS. After the server
 * forgets every device, a push-info sync followed by a registration stores a new identifier
 * carrying the new push token.
 */
package com.garvirio.corelib.controller;

import static com.garvirio.corelib.MPlusTestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.garvirio.corelib.MPlusTestHost;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import standin.mplus.MPlusStandInServer;

@RunWith(RobolectricTestRunner.class)
// The test starts the MPlus services itself (MPlusTestHost.startServices, as MedicalApplication
// does) against the stand-in, so the application does not start them first.
@Config(application = android.app.Application.class)
public class CLMainCoreLManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startRegistersTheDevice() throws Exception {
        MPlusStandInServer server = MPlusTestHost.server();

        String id = MPlusTestHost.startServices(app);

        // device(id) gives the fields the server stored for that registration.
        Map<String, String> device = server.device(id);
        assertEquals(app.getPackageName(), device.get("app_identifier"));
        assertEquals(CLDeviceInfoUtilities.getInstance().getUdidDevice(app), device.get("device_identifier"));
        assertEquals("Android", device.get("os"));
    }

    @Test
    public void a401ReplyRegistersTheDeviceAgain() throws Exception {
        MPlusStandInServer server = MPlusTestHost.server();
        String first = MPlusTestHost.startServices(app);
        // From here the server no longer has the first identifier, so a request made with it has
        // to lead to a new registration.
        server.forgetDevices();

        // A new push token is sent with the next sync; the server no longer knows the device.
        CLMainCoreLManager.clRegisterPushInformation(new CLModelPushInfo("token-2", "1"), app);
        CLMainCoreLManager.getInstance().clRegisterDevice(app);

        // The wait ends once push info has been stored again, and the identifier is read only
        // after that.
        await(() -> CLPersistModelManager.getPushInfo(app) != null);
        String second = CLPersistModelManager.getMpDeviceIdentifier(app);
        // A different identifier shows the device was registered anew rather than kept.
        assertNotEquals(first, second);
        assertEquals("token-2", server.device(second).get("push_identifier"));
    }
}
