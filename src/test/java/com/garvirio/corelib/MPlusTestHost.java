/*
 * Prepares the MPlus client code for tests against a local MPlus server shared by every test in
 * the JVM. server() starts it once, reconfigures it and empties its devices. It then points the
 * app configuration and NetworkManager at its address and resets the push and foreground
 * singletons, which outlive each test's application. startServices() repeats the application's
 * start of the services and, through await(), runs the main looper until a device identifier has
 * been stored.
 */
package com.garvirio.corelib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import analytics.MPlusInitializer;
import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.melvirex.activity.PushFragmentActivity;

import com.garvirio.corelib.api.managers.NetworkManager;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;

import config.AppConfig;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import sun.misc.Unsafe;

import push.PushNotificationManager;
import push.PushRegistrar;
import standin.mplus.MPlusStandInServer;

/**
 * Runs the MPlus stand-in for the tests and starts the services the way MedicalApplication does.
 */
public final class MPlusTestHost {

    /**
     * Created on the first call and kept for the rest of the run; each server() call reconfigures
     * the same instance.
     */
    private static MPlusStandInServer server;

    private MPlusTestHost() {
    }

    /**
     * The stand-in on a free localhost port with these settings (key, value, ...) and no devices;
     * the app's base URL setting points at it. Background tasks run at once on the caller's thread.
     */
    public static MPlusStandInServer server(String... settings) throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, so tests do not depend on a fixed one.
            server = new MPlusStandInServer(0);
            server.start();
        }
        Properties properties = new Properties();
        // auth_key is set first, so a caller's pair with the same key overrides it.
        properties.setProperty("auth_key", AppConfig.garvirioPlusConfig().appId());
        // Settings come as key, value pairs: a two-element array gives one property at i = 0. An
        // odd count makes settings[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < settings.length; i += 2) {
            properties.setProperty(settings[i], settings[i + 1]);
        }
        server.configure(properties);
        server.forgetDevices();
        AppConfig.mplusBaseUrl = server.baseUrl();
        pointNetworkAt(server.baseUrl());
        // The application is new for each test, the singletons are not.
        Field instance = ForegroundManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null instance field drops the ForegroundManager kept from the previous test.
        instance.set(null, null);
        ForegroundManager.shouldShowPush(true);
        PushRegistrar.serviceState = 0;
        PushRegistrar.appVersionCode = 0;
        // A screen of an earlier test may have made itself the target of the notifications.
        PushRegistrar.targetClass = null;
        // With Runnable::run as the executor, a paused AsyncTask's background work runs
        // synchronously on the thread that executes it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return server;
    }

    /**
     * MedicalApplication.onCreate has already started the services against the default address,
     * and NetworkManager keeps the address it was first built with: it is rebuilt for the stand-in,
     * and the first registration of that start no longer counts as begun.
     */
    private static void pointNetworkAt(String url) throws Exception {
        // Setting these initialises the class first, which reads its address once.
        for (String name : new String[] {"retrofit", "networkInstance"}) {
            Field field = NetworkManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // theUnsafe is read reflectively because Unsafe has no public accessor for its singleton.
        // putObject then writes the static BASE_URL slot directly at its base and offset, without
        // the access checks Field.set makes.
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Unsafe unsafe = (Unsafe) unsafeField.get(null);
        Field baseUrl = NetworkManager.class.getDeclaredField("BASE_URL");
        unsafe.putObject(unsafe.staticFieldBase(baseUrl), unsafe.staticFieldOffset(baseUrl), url);
        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(RuntimeEnvironment.getApplication(), "registerDeviceStarted", false);
    }

    /** MedicalApplication's start of the MPlus services and push; returns the device identifier. */
    public static String startServices(Application app) {
        CLMainCoreLManager.getInstance().initMPlusServices(MPlusInitializer.INSTANCE.buildModel(app));
        PushNotificationManager.getInstance().configure(R.mipmap.ic_launcher, PushFragmentActivity.class,
                app.getString(R.string.mplus_notif_channel_id));
        // server() resets appVersionCode to 0, so unless something has changed it since, this
        // passes true.
        ForegroundManager.get().pushPopUpShown(PushRegistrar.appVersionCode == 0);
        // The identifier is read until non-empty; a null value would throw here.
        await(() -> !CLPersistModelManager.getMpDeviceIdentifier(app).isEmpty());
        return CLPersistModelManager.getMpDeviceIdentifier(app);
    }

    /** Waits up to 10 s for the condition, running the main looper meanwhile. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before idling, so a condition that never holds fails about
            // 10 s in, after some 500 polls of 20 ms.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after success runs whatever is still queued on the main looper before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
