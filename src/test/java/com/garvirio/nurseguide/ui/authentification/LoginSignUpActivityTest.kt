/*
 * Tests the sign-in flows of the login screen against the local Auth0 server. Each test registers
 * a user, reaches LoginSignUpActivity the way the app does, lets Auth0TestHost play the browser
 * and then checks the screen that follows, the stored session and the requests the server saw. The
 * logout test runs the same host in reverse, feeding the SDK the logout redirect.
 */
package com.garvirio.nurseguide.ui.authentification

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import app.data.local.UserSessionProvider
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.nurseguide.ui.authentification.Auth0TestHost.idleUntil
import com.garvirio.nurseguide.ui.authentification.Auth0TestHost.server
import com.garvirio.nurseguide.ui.main.MainActivity
import com.garvirio.nurseguide.ui.welcome.WelcomeActivity
import com.garvirio.nurseguide.ui.welcome.WelcomeFragment
import com.auth0.android.provider.WebAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Sign-in against the Auth0 stand-in, through the program's own screens: from the welcome, the
 * verify prompt, the marketing opt-in of the home card and the logout of the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class LoginSignUpActivityTest {

    /**
     * Runs before every test so that each one starts with reset singletons and a browser
     * registered.
     */
    @Before
    fun host() = Auth0TestHost.prepare()

    /**
     * Metadata holding a role and a year of study; users registered with it go straight to the
     * main screen after sign-in, while users with null metadata go to personalisation.
     */
    private val complete = mapOf<String, Any>("user_roles" to listOf("nurse"), "year_of_study" to listOf("qualified"))

    /**
     * idleUntil { true } drains the main looper once, letting the new screen finish the work it
     * posted.
     */
    private fun main(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idleUntil { true } }

    /** From the welcome: sign in, the terms paged, ticked and accepted; returns the login screen started. */
    private fun toLogin(welcome: WelcomeActivity): LoginSignUpActivity {
        // The sign-in entry opens the terms. Three Continue taps, each followed by a one-second
        // idle, page through the disclaimer; once both boxes are ticked, the last tap starts the
        // login screen.
        welcome.requireViewById<View>(R.id.layout_signin_welcome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = welcome.requireViewById<View>(R.id.layout_scroll_continue)
        repeat(3) {
            next.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        welcome.requireViewById<View>(R.id.checkbox_terms_conditions).performClick()
        welcome.requireViewById<View>(R.id.checkbox_privacy_policy).performClick()
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The login screen is built from the very intent the welcome started, so any extras it
        // carries reach the activity.
        val toLogin = shadowOf(welcome).nextStartedActivity
        assertEquals(LoginSignUpActivity::class.java.name, toLogin.component!!.className)
        return Robolectric.buildActivity(LoginSignUpActivity::class.java, toLogin).setup().get()
    }

    @Test
    fun signingInFromTheWelcomeStoresTheProfileAndOpensTheMainScreen() {
        // The third argument marks the e-mail as verified; the unverified-user test passes false.
        server.addUser("ann@example.org", "secret", true, "Ann", "Smith", complete)
        val toMain = Auth0TestHost.signIn(toLogin(Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()), "ann@example.org")

        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK keeps Back from returning to the login or welcome screens.
        assertTrue(toMain.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val user = UserSessionProvider.getUserSession().getUserInformation()!!
        assertEquals(listOf("ann@example.org", "Smith", listOf("nurse")), listOf(user.email, user.familyName, user.userRoles))
        // calls() holds "METHOD path" strings. containsAll ignores order and extra calls, so this
        // checks only that the token exchange, the key fetch, userinfo and the user read by id
        // each happened.
        assertTrue(server.calls().containsAll(listOf("POST /oauth/token", "GET /.well-known/jwks.json", "GET /userinfo", "GET /api/v2/users/${user.id}")))
    }

    @Test
    fun closingTheLoginPageReturnsToTheWelcomeScreens() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val login = toLogin(welcome)
        // Consumes the started login page so the SDK's request is pending; an empty intent without
        // data is then a closed page.
        Auth0TestHost.openedPage()
        // The login page closed: the SDK gets its activity back without a redirect.
        assertTrue(WebAuthProvider.resume(Intent()))
        idleUntil { login.isFinishing }
        // The extra second lets the welcome screen's posted fragment changes run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(welcome.supportFragmentManager.findFragmentById(R.id.frame_welcome) is TermsConditionsFragment)
        welcome.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(welcome.supportFragmentManager.findFragmentById(R.id.frame_welcome) is WelcomeFragment)
        assertFalse(welcome.isFinishing)
    }

    @Test
    fun anUnverifiedEmailShowsTheVerifyPromptAndSignsTheUserOut() {
        // false marks the e-mail as unverified, which must lead to the verify prompt instead of a
        // stored session.
        server.addUser("bob@example.org", "secret", false, "Bob", "Jones", complete)
        val main = main(Auth0TestHost.signIn("bob@example.org"))

        val prompt = main.supportFragmentManager.findFragmentById(android.R.id.content) as SignInULFragment
        assertEquals(View.VISIBLE, prompt.requireView().requireViewById<View>(R.id.parent_sign_in_ul).visibility)
        assertNull(UserSessionProvider.getUserSession().getUserInformation())
        // The prompt's button must start the login screen again.
        prompt.requireView().requireViewById<View>(R.id.layout_btn_signin_ul).performClick()
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHomeOptInCardUpdatesTheMarketingOptInOnTheServer() {
        server.addUser("cat@example.org", "secret", true, "Cat", "Brown", complete)
        val main = main(Auth0TestHost.signIn("cat@example.org"))

        main.requireViewById<View>(R.id.opt_in_card).apply { assertEquals(View.VISIBLE, visibility) }
        main.requireViewById<RadioButton>(R.id.checkbox_optin_register).performClick()
        main.requireViewById<View>(R.id.save_button).performClick()
        // The save runs off the main thread, so this waits until both the server's metadata and
        // the local session show the opt-in.
        idleUntil { server.userMetadata("cat@example.org")["marketing_opt_in"] == true && UserSessionProvider.getUserSession().getUserInformation()?.marketingOptIn == true }
        // The role is still there, so updating the opt-in left the other stored fields in place.
        assertEquals("nurse", UserSessionProvider.getUserSession().getUserInformation()!!.userRoles[0])
    }

    @Test
    fun logoutFromTheSettingsReturnsToTheWelcome() {
        server.addUser("dan@example.org", "secret", true, "Dan", "Green", complete)
        val main = main(Auth0TestHost.signIn("dan@example.org"))
        main.requireViewById<View>(R.id.setting_nav).performClick()
        idleUntil { true }
        main.requireViewById<View>(R.id.icon_logout).performClick()
        idleUntil { true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // logOut() follows that page and hands its redirect back; the session is cleared only
        // after the SDK takes it.
        assertTrue(WebAuthProvider.resume(Auth0TestHost.logOut()))
        idleUntil { UserSessionProvider.getUserSession().getUserInformation() == null }
        val toWelcome = shadowOf(main).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, toWelcome.component!!.className)
        assertTrue(toWelcome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
