/*
 * Tests the main screen's tabs, home list and settings without a server. Helpers start
 * MainActivity and read which tab frame is visible, which home row is bound and where each
 * navigation host currently is. Each test resets the preferences singleton first, so the version
 * and registration flags start clear.
 */
package com.garvirio.nurseguide.ui.main

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.core.entities.UserInformation
import core.DataLocator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import auth.storage.AuthPreferences
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

/**
 * The main screen: its tabs, the home categories and the settings, account and marketing screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class MainActivityTest {

    /**
     * Runs every task queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The preferences singleton outlives the test's application: it starts from a fresh one. */
    @Before
    fun freshPreferences() {
        // Sets the static "instance" field to null so the next getInstance call does not return an
        // object tied to an earlier test's application.
        AuthPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * setup() takes the activity to resumed, and the idle runs what it posted while doing so.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    private fun MainActivity.visible(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails the test there.
     */
    private fun MainActivity.row(position: Int): View =
        requireViewById<RecyclerView>(R.id.recycle_view_home).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * main_frag hosts the home tab and settings_frag the settings tab; the id is that of the
     * current destination.
     */
    private fun MainActivity.destination(hostId: Int) =
        Navigation.findNavController(this, hostId).currentDestination!!.id

    @Test
    fun tabsSwitchAndBackWalksTheirHistory() {
        val main = start().get()
        // Back must walk the tabs in reverse order of visits: search to settings, settings to
        // home, and home closes the activity.
        main.requireViewById<View>(R.id.setting_nav).performClick()
        assertTrue(main.visible(R.id.settings_frame))
        main.requireViewById<View>(R.id.search_nav).performClick()
        assertTrue(main.visible(R.id.search_frame))

        main.onBackPressed()
        assertTrue(main.visible(R.id.settings_frame))
        main.onBackPressed()
        assertTrue(main.visible(R.id.main_frame) && !main.visible(R.id.settings_frame))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aTabWorksAgainAfterATapWhileSelectedAndAfterBackAtItsFirstScreen() {
        val main = start().get()
        // Row 0 leaves the home screen. Tapping the home tab while it is selected must bring back
        // homeFragment3, and a row must still open its screen afterwards.
        main.row(0).performClick()
        idle()
        main.requireViewById<View>(R.id.home_nav).performClick()
        idle()
        assertEquals(R.id.homeFragment3, main.destination(R.id.main_frag))
        main.row(3).performClick()
        idle()
        assertEquals(R.id.checklist_Fragment, main.destination(R.id.main_frag))

        // Back from settings returns home. Settings must then still navigate, here to the credits.
        main.requireViewById<View>(R.id.setting_nav).performClick()
        main.onBackPressed()
        assertTrue(main.visible(R.id.main_frame))
        main.requireViewById<View>(R.id.setting_nav).performClick()
        main.requireViewById<View>(R.id.layout_credits).performClick()
        idle()
        assertEquals(R.id.creditFragment, main.destination(R.id.settings_frag))
    }

    @Test
    fun homeRowsShowNewContentAndALockedCategoryShowsTheLockedDialog() {
        val controller = start()
        val main = controller.get()
        // setDatabase is a suspend call, hence runBlocking.
        runBlocking { main.viewModel.setDatabase(1) }
        // A pause and resume re-enters the resume path, so the rows are bound again against
        // content version 1.
        controller.pause().resume()
        idle()

        // New content of version 1 (assets/Content.json): the specialist topics, lab values and quizzes.
        val newRows = (0 until 9).filter { main.row(it).requireViewById<View>(R.id.indicatorNew).visibility == View.VISIBLE }
        // Rows 2, 7 and 8 carry the new marker; only row 8 is locked.
        assertEquals(listOf(2, 7, 8), newRows)
        val lockedRows = (0 until 9).filter { main.row(it).requireViewById<View>(R.id.lock_icon).visibility == View.VISIBLE }
        assertEquals(listOf(8), lockedRows)

        main.row(8).performClick()
        idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.main_frag)!!.childFragmentManager
        // The locked row shows a dialog tagged "dialog" in the home fragment's child manager and
        // leaves navigation on the home destination.
        assertTrue((home.findFragmentByTag("dialog") as DialogFragment).dialog!!.isShowing)
        assertEquals(R.id.homeFragment3, main.destination(R.id.main_frag))
    }

    @Test
    fun homeCategoriesOpenTheirScreensAndBackReturnsHome() {
        val main = start().get()
        // Row 5 opens the marketing screen, which returns through its own back button.
        main.row(5).performClick()
        idle()
        assertEquals(R.id.marketingFragment, main.destination(R.id.main_frag))
        main.requireViewById<View>(R.id.back_button).performClick()
        idle()
        assertEquals(R.id.homeFragment3, main.destination(R.id.main_frag))

        // The surviving guides' article list and the revision categories (module screens).
        for ((row, screen) in listOf(1 to R.id.survivingListFragment, 6 to R.id.questionCategoriesListFragment)) {
            main.row(row).performClick()
            idle()
            assertEquals(screen, main.destination(R.id.main_frag))
            main.onBackPressed()
            idle()
            assertEquals(R.id.homeFragment3, main.destination(R.id.main_frag))
        }
    }

    @Test
    fun anUpdatePastVersion99CountsAsAnUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the installed version code to 100 against a stored "v99". 100 exceeds 99 as a
        // number, while "v100" sorts before "v99" as text, so this case separates the two
        // orderings.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 100
        AuthPreferences.getInstance(app).saveOldVersion("v99")

        start()
        // After start the stored version follows the installed one, and firstTimeEnteringV2 is
        // false.
        assertEquals("v100", AuthPreferences.getInstance(app).oldVersion)
        assertFalse(AuthPreferences.getInstance(app).firstTimeEnteringV2)
    }

    @Test
    fun settingsShowTheVersionAndOpenTheirLinks() {
        val main = start().get()
        main.requireViewById<View>(R.id.setting_nav).performClick()
        idle()

        assertEquals("v2.9", main.requireViewById<TextView>(R.id.text_version).text.toString())
        assertTrue(main.requireViewById<TextView>(R.id.text_copyright).text.contains(Calendar.getInstance().get(Calendar.YEAR).toString()))
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.settings_frame).requireViewById<View>(R.id.register_layout).visibility)
        main.requireViewById<View>(R.id.layout_privacy_policy).performClick()
        // The privacy entry starts an activity for the privacy URL.
        assertEquals(Uri.parse("https://nurseguide.example.org/privacy"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun creditsOpenFromTheSettingsAndBackReturnsToThem() {
        val main = start().get()
        main.requireViewById<View>(R.id.setting_nav).performClick()
        idle()
        main.requireViewById<View>(R.id.layout_credits).performClick()
        idle()
        // The credits destination is inside settings_frag, and Back must return to
        // settingsFragment.
        assertEquals(R.id.creditFragment, main.destination(R.id.settings_frag))
        main.onBackPressed()
        idle()
        assertEquals(R.id.settingsFragment, main.destination(R.id.settings_frag))
    }

    @Test
    fun theAccountShowsTheSignedInUserAndItsDeletionLink() {
        val user = UserInformation("u1", "ann@example.org", true, true, true, "Ann", Date())
        user.familyName = "Smith"
        user.setDataCaptureAnswered(true)
        // The user is stored before the activity starts, so the settings screen shows their name.
        DataLocator.userDao().insertUser(user)

        val main = start().get()
        main.requireViewById<View>(R.id.setting_nav).performClick()
        idle()
        assertEquals("Ann", main.requireViewById<TextView>(R.id.title_user).text.toString())
        // layout_delete is on both screens: this tap opens the account screen, and the next one,
        // on the account screen, starts the deletion link.
        main.requireViewById<View>(R.id.layout_delete).performClick()
        idle()
        assertEquals(R.id.accountFragment, main.destination(R.id.settings_frag))
        assertEquals("ann@example.org", main.requireViewById<TextView>(R.id.text_email).text.toString())

        main.requireViewById<View>(R.id.layout_delete).performClick()
        assertEquals(Uri.parse("https://nurseguide.example.org/account/delete"), shadowOf(main).nextStartedActivity.data)
        // The toolbar button returns to settingsFragment.
        main.requireViewById<View>(R.id.toolbar_btn).performClick()
        idle()
        assertEquals(R.id.settingsFragment, main.destination(R.id.settings_frag))
    }
}
