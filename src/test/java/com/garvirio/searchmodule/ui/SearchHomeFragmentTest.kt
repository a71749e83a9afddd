/*
 * Robolectric tests for the search tab that take control of every source of timing the screen
 * depends on. setUp sends Room's disk work to the single-thread executor disk and main-thread
 * posts to the main looper. It also sends RxJava computation work to the TestScheduler debounce
 * and single-scheduler work to the trampoline, and tearDown undoes each of these. As a result, a
 * query typed through type only goes out once debounce is advanced by hand, and settle flushes the
 * disk thread and the looper together. searchTab opens MainActivity on the tab; the other helpers
 * read row titles, visibility and the nav controller's current destination.
 */
package com.garvirio.searchmodule.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import auth.storage.AuthPreferences
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.core.entities.UserInformation
import com.garvirio.nurseguide.HomeRoute
import com.garvirio.nurseguide.HomeRoute.rows
import com.garvirio.nurseguide.ui.authentification.LoginSignUpActivity
import com.garvirio.nurseguide.ui.main.MainActivity
import core.DataLocator
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The search tab of MainActivity over the shipped content database: typed queries after the
 * debounce, results opened by their type, the recent searches and the locked prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SearchHomeFragmentTest {
    /**
     * This is a virtual clock: work scheduled on it runs only when advanceTimeBy is called, so the
     * search debounce fires exactly when a test advances it.
     */
    private val debounce = TestScheduler()
    /**
     * A single thread runs tasks in submit order, which settle relies on.
     */
    private val disk = Executors.newSingleThreadExecutor()

    /** Runs the database work (Room's LiveData) and the main looper until both are done. */
    private fun settle() = repeat(3) {
        disk.submit {}.get()
        HomeRoute.idle()
    }

    @Before
    fun setUp() {
        // Sets the private static field instance to null by reflection, dropping whatever object
        // an earlier test left there.
        AuthPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { disk.execute(runnable) }
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            // Room's LiveData asks this before touching observers directly, and the answer follows
            // the real main looper.
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
        // The handler ignores the default scheduler and returns debounce for every computation
        // request.
        RxJavaPlugins.setComputationSchedulerHandler { debounce }
        // trampoline runs single-scheduler work at once on the calling thread, so no extra wait is
        // needed for it.
        RxJavaPlugins.setSingleSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        RxJavaPlugins.setComputationSchedulerHandler(null)
        RxJavaPlugins.setSingleSchedulerHandler(null)
        // shutdown lets queued tasks finish but accepts no new ones. JUnit builds a new instance
        // per test, so each test gets its own executor.
        disk.shutdown()
    }

    /**
     * Tests that call this store a user before the activity starts. The locked-result test leaves
     * it out and gets the sign-in prompt instead.
     */
    private fun signIn() = DataLocator.userDao().insertUser(UserInformation("u1", "ann@example.org", true, true, true, "Ann", Date()))

    /** MainActivity with its search tab selected. */
    private fun searchTab(): MainActivity = HomeRoute.start().also {
        it.requireViewById<View>(R.id.search_nav).performClick()
        settle()
    }

    private fun MainActivity.type(query: String) {
        requireViewById<EditText>(R.id.search_input).setText(query)
        // Advancing the virtual clock by 100 ms lets the debounced query through. Without it the
        // result list would not change.
        debounce.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        settle()
    }

    private fun MainActivity.list(id: Int) = requireViewById<RecyclerView>(id).rows()

    private fun MainActivity.titles(id: Int, title: Int) = list(id).map { it.requireViewById<TextView>(title).text.toString() }

    private fun MainActivity.visible(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    /**
     * The destination comes from the nav controller hosted at search_frag, so it reflects screens
     * inside the search tab only.
     */
    private fun MainActivity.destination() = Navigation.findNavController(this, R.id.search_frag).currentDestination!!.id

    @Test
    fun aTypedQueryShowsTheConstantsChaptersGlossaryAndTextMatches() {
        val main = searchTab()
        main.type("P")
        assertEquals(listOf("Platelets", "Potassium (K+)", "Pressure area care"), main.titles(R.id.search_results_list, R.id.search_result_title))
        // setText replaces the field's text rather than appending, so this query is just "a", not
        // "Pa".
        main.type("a")
        assertEquals(listOf("Aorta"), main.titles(R.id.search_results_list, R.id.search_result_title))
        main.type("Clin")
        assertEquals(listOf("Clinical Placement"), main.titles(R.id.search_results_list, R.id.search_result_title))
    }

    @Test
    fun aTappedResultOpensItsScreenByTypeAndIsSavedAsRecent() {
        signIn()
        val main = searchTab()
        for ((query, screen) in listOf("Aort" to R.id.searchGlossaryFragment, "Sod" to R.id.searchLabvalueFragment,
                "Press" to R.id.searchNestedlistFragment, "Clin" to R.id.searchNestedlistFragment)) {
            main.type(query)
            main.list(R.id.search_results_list)[0].performClick()
            settle()
            assertEquals(screen, main.destination())
            main.onBackPressed()
            settle()
            assertEquals(R.id.searchHomeFragment, main.destination())
        }
        // Emptying the field brings back the recent searches. The newest is first: Clin was opened
        // last and Aort first.
        main.type("")
        // Only the first four are compared, because recent searches from earlier runs share the
        // database file and may follow.
        assertEquals(listOf("Clinical Placement", "Pressure area care", "Sodium (Na+)", "Aorta"), recent(main).take(4))
    }

    @Test
    fun recentSearchesOpenAndAreDeletedUntilNoneAreLeft() {
        signIn()
        val main = searchTab()
        for (query in listOf("Aort", "Sod")) {
            main.type(query)
            main.list(R.id.search_results_list)[0].performClick()
            settle()
            main.onBackPressed()
            settle()
        }
        // Clearing goes through the same debounced stream as typing, so the clock is advanced
        // before the list can switch.
        main.requireViewById<View>(R.id.search_clear).performClick()
        debounce.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        settle()
        assertTrue(main.visible(R.id.search_recent_content) && !main.visible(R.id.search_results_list))

        // Index 1 is Aorta, because Sodium was opened after it and sits on top.
        main.list(R.id.search_recent_list)[1].performClick()
        settle()
        assertEquals(R.id.searchGlossaryFragment, main.destination())
        main.onBackPressed()
        settle()
        // Tapping the selected tab resets it and clears the field (MainActivity's clear broadcast).
        main.requireViewById<View>(R.id.search_nav).performClick()
        settle()
        assertEquals("", main.requireViewById<EditText>(R.id.search_input).text.toString())
        assertEquals(listOf("Aorta", "Sodium (Na+)"), recent(main).take(2))

        // Deleting the top row removes Aorta and leaves Sodium first.
        main.list(R.id.search_recent_list)[0].requireViewById<View>(R.id.search_recent_delete).performClick()
        settle()
        assertEquals("Sodium (Na+)", recent(main)[0])
        // Recent searches of earlier runs share the database file: all go.
        while (main.visible(R.id.search_recent_content)) {
            main.list(R.id.search_recent_list)[0].requireViewById<View>(R.id.search_recent_delete).performClick()
            settle()
        }
        assertTrue(main.visible(R.id.search_recent_empty))
    }

    private fun recent(main: MainActivity) = main.titles(R.id.search_recent_list, R.id.search_recent_title)

    @Test
    fun aLockedResultWithoutAccountShowsThePromptWhoseConfirmOpensTheSignIn() {
        val main = searchTab()
        main.type("Clin")
        main.list(R.id.search_results_list)[0].performClick()
        settle()
        // The locked result stays on the home destination. Instead, a dialog tagged "dialog"
        // appears in the search fragment's child manager.
        assertEquals(R.id.searchHomeFragment, main.destination())
        val search = main.supportFragmentManager.findFragmentById(R.id.search_frag)!!.childFragmentManager
        val prompt = search.findFragmentByTag("dialog") as DialogFragment
        assertTrue(prompt.dialog!!.isShowing)

        prompt.dialog!!.requireViewById<View>(R.id.locked_confirm).performClick()
        settle()
        // Confirming starts LoginSignUpActivity, which is read as the next activity started from
        // MainActivity.
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aQueryWithNoMatchShowsTheNoResultState() {
        val main = searchTab()
        main.type("zzz")
        // With no match, the no-result view replaces the list, and a later matching query swaps
        // them back.
        assertTrue(main.visible(R.id.search_no_results) && !main.visible(R.id.search_results_list))
        main.type("Aort")
        assertTrue(main.visible(R.id.search_results_list) && !main.visible(R.id.search_no_results))
    }
}
