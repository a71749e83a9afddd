/*
 * Walks the launcher flow in one Robolectric test with native graphics: splash, welcome, terms,
 * then MainActivity's home and settings tabs. Each activity is built from the intent the previous
 * one started. The custom Runner starts an MPlusStandInServer and publishes its address as the
 * mplus.baseUrl system property before any application code runs. show() advances the looper,
 * prints a window's visible texts and saves a numbered PNG of it, and the run ends by printing the
 * device identifier the application stored.
 */
package com.garvirio.nurseguide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.corelib.persistance.CLPersistModelManager
import com.garvirio.nurseguide.ui.main.MainActivity
import com.garvirio.nurseguide.ui.misc.SplashActivity
import com.garvirio.nurseguide.ui.welcome.WelcomeActivity
import config.AppConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.mplus.MPlusStandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Properties

/**
 * Runs the program from its launcher, as a first-time user who goes on without an account:
 * MedicalApplication (from the manifest) starts against the MPlus stand-in, then the splash, the
 * welcome, the terms, the home tab and the settings tab. Prints what each screen shows and saves
 * it as target/screenshots/<n>-<screen>.png. Start it with `mvn test -Dtest=StartRun`.
 */
@RunWith(StartRun.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartRun {

    /** Starts the MPlus stand-in on a free port before the application exists, and points the app at it. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        /**
         * JUnit builds the runner before Robolectric creates the application for the test, so the
         * property is already set when application code starts.
         */
        init {
            // Port 0 lets the system pick a free port; baseUrl() then carries the chosen one.
            val server = MPlusStandInServer(0)
            // The server's auth_key is the app's own appId from AppConfig.
            server.configure(Properties().apply { setProperty("auth_key", AppConfig.garvirioPlusConfig().appId()) })
            server.start()
            System.setProperty("mplus.baseUrl", server.baseUrl())
            println("MPlus stand-in at ${server.baseUrl()}")
        }
    }

    /**
     * Counter shared by the show() calls, numbering screenshots 1, 2, 3 in the order they are
     * taken.
     */
    private var shot = 0

    /**
     * Advances the clock by millis and runs everything due by then; with the default 0 it runs
     * only what is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // CheckBox is tested before TextView because a CheckBox is a TextView; a checked box
        // labelled Terms prints as [x] Terms.
        view is CheckBox -> listOf("[${if (view.isChecked) "x" else " "}] ${view.text}")
        // Null or blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(screen: String, activity: Activity) {
        // Half a second of looper time lets posted work due in that span run before the window is
        // read and drawn.
        idle(500)
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: $screen")
        texts(root).forEach { println("   $it") }
        // root.width and height must already be non-zero from layout, because createBitmap rejects
        // a zero size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/${++shot}-$screen.png")
        file.parentFile!!.mkdirs()
        // The quality of 100 has no effect for PNG, which is lossless.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (saved ${file.path})")
    }

    @Test
    fun run() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("splash", splash)
        // One second of looper time passes before the intent the splash started is read.
        idle(1000)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        show("welcome", welcome)
        welcome.requireViewById<View>(R.id.txt_use_without_account).performClick()
        idle()
        show("terms", welcome)
        val next = welcome.requireViewById<View>(R.id.layout_scroll_continue)
        // Three presses, each followed by a second of looper time, come before the boxes are
        // ticked.
        repeat(3) {
            next.performClick()
            idle(1000)
        }
        welcome.requireViewById<View>(R.id.checkbox_terms_conditions).performClick()
        welcome.requireViewById<View>(R.id.checkbox_privacy_policy).performClick()
        show("terms-accepted", welcome)
        // With both boxes ticked, this press starts the intent that launches MainActivity below.
        next.performClick()

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        show("home", main)
        main.requireViewById<View>(R.id.setting_nav).performClick()
        show("settings", main)

        val device = CLPersistModelManager.getMpDeviceIdentifier(RuntimeEnvironment.getApplication())
        // ifEmpty prints (not yet) when no identifier has been stored.
        println("MPlus device registered by the application: ${device.ifEmpty { "(not yet)" }}")
    }
}
