/*
 * Tests what the launcher start opens: the welcome and terms on a first run, the main screen once
 * registration was skipped, nothing when the splash is left early, and deep links routed through
 * the splash. A fresh preferences singleton before each test keeps the flags from leaking between
 * tests.
 */
package com.garvirio.nurseguide.ui.misc

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import auth.storage.AuthPreferences
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.nurseguide.ui.authentification.TermsConditionsFragment
import com.garvirio.nurseguide.ui.main.MainActivity
import com.garvirio.nurseguide.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The program's start from its launcher, with MedicalApplication from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SplashActivityTest {

    /**
     * idleFor moves the paused main looper's clock forward by this many milliseconds and runs the
     * tasks that come due. The default of 0 runs only what is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The preferences singleton outlives the test's application: it starts from a fresh one. */
    @Before
    fun freshPreferences() {
        // Without this, a flag saved in one test would still be set in the next one.
        AuthPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Starts the splash (with this intent) and returns what it opens after its second. */
    private fun launch(intent: Intent? = null): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Advancing the clock 1000 ms lets the splash's delayed step run; it must then have
        // finished and started its next screen.
        idle(1000)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstLaunchGoesThroughWelcomeAndTermsToTheHomeCategories() {
        val toWelcome = launch()
        assertEquals(WelcomeActivity::class.java.name, toWelcome.component!!.className)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, toWelcome).setup().get()
        // Using the app without an account leads to the terms fragment.
        welcome.requireViewById<View>(R.id.txt_use_without_account).performClick()
        idle()
        val terms = welcome.supportFragmentManager.findFragmentById(R.id.frame_welcome) as TermsConditionsFragment
        val view = terms.requireView()
        val boxes = view.requireViewById<View>(R.id.layout_checkbox_terms_conditions)
        val continueButton = view.requireViewById<View>(R.id.layout_scroll_continue)

        // Continue pages through the disclaimer; at its end the two boxes appear.
        repeat(3) {
            continueButton.performClick()
            idle(1000)
        }
        assertEquals(View.VISIBLE, boxes.visibility)
        // Continue stays disabled until both boxes are ticked; one box is not enough.
        assertFalse(continueButton.isEnabled)
        view.requireViewById<CheckBox>(R.id.checkbox_terms_conditions).performClick()
        assertFalse(continueButton.isEnabled)
        view.requireViewById<CheckBox>(R.id.checkbox_privacy_policy).performClick()
        assertTrue(continueButton.isEnabled)

        continueButton.performClick()
        val toMain = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // Continuing saves the skipped-registration flag, which later launches read.
        assertTrue(AuthPreferences.getInstance(welcome).hasSkippedRegistration)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        idle()
        val categories = main.requireViewById<RecyclerView>(R.id.recycle_view_home)
        // The home list has 9 categories, the first with its subtitle bound.
        assertEquals(9, categories.adapter!!.itemCount)
        val first = categories.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Body terms from A to Z", first.requireViewById<android.widget.TextView>(R.id.text_sub_title).text.toString())
    }

    @Test
    fun withoutAccountTheNextLaunchSkipsTheWelcome() {
        // With the flag saved, the splash goes straight to the main screen.
        AuthPreferences.getInstance(RuntimeEnvironment.getApplication()).saveHasSkippedRegistration(true)

        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun leavingTheSplashWithinItsSecondOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Destroyed before its second is up, the splash must start nothing when the delayed step
        // comes due.
        splash.pause().stop().destroy()
        idle(1000)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun aDeepLinkStartsTheAppThroughTheSplash() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nurseguide://open"))
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val toSplash = shadowOf(deepLink).nextStartedActivity
        assertTrue(deepLink.isFinishing)
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        // DeepLinkActivity finishes and passes the link's data on to the splash unchanged.
        assertEquals(link.data, toSplash.data)

        // With fresh preferences, the forwarded launch still goes to the welcome.
        assertEquals(WelcomeActivity::class.java.name, launch(toSplash).component!!.className)
    }
}
