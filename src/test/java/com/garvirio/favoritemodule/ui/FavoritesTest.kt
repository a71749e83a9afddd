/*
 * Drives MainActivity under Robolectric. It adds favourites by long press from the checklist,
 * procedure, lab value and glossary screens, then checks the favourites tab's list, how a tap
 * opens each item by type, removal with the empty state, and the sign-in prompt for a locked item.
 * Before each test the favourite tables are cleared. ArchTaskExecutor is also given a delegate
 * that runs disk work on the io pool and counts it in running, so settle() can wait for Room
 * queries and their LiveData updates before the screen is read. Helpers that leave a screen press
 * back to home, because HomeRoute.tap looks up recycle_view_home.
 */
package com.garvirio.favoritemodule.ui

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.content3.DatabaseAccessor
import app.content6.FavoriteItem
import app.favorites.data.FavoriteDatabaseProvider
import app.glossary.links.QuizItemViewHolder
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.nurseguide.HomeRoute
import com.garvirio.nurseguide.HomeRoute.rows
import com.garvirio.nurseguide.HomeRoute.tap
import com.garvirio.nurseguide.ui.authentification.LoginSignUpActivity
import com.garvirio.nurseguide.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** The favourites jobs from MainActivity: adding from a long press, the tab's list, opening, removing, locked rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class FavoritesTest {
    private val io = Executors.newCachedThreadPool()
    /**
     * Counts disk tasks submitted and not yet finished. It is incremented before the task is
     * queued, so settle() never sees zero between submission and start.
     */
    private val running = AtomicInteger()

    /**
     * Runs before the test body calls HomeRoute.start(), so every Room query the screens start
     * already goes through the counting delegate.
     */
    @Before
    fun countBackgroundWork() {
        // The favourite database outlives a test (a singleton); each test starts with none.
        io.submit { FavoriteDatabaseProvider.getDatabase().clearAllTables() }.get()
        // Room's queries and LiveData refreshes run on counted threads, so a test can wait for them.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // The decrement sits in finally so that a task that throws still lowers the count;
            // otherwise settle() would wait forever.
            override fun executeOnDiskIO(runnable: Runnable) {
                running.incrementAndGet()
                io.execute { try { runnable.run() } finally { running.decrementAndGet() } }
            }
            // Posts to the main thread are not counted; settle() drains them by idling the looper
            // instead.
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            // LiveData.setValue and Room's thread checks ask this, so it must answer for the
            // looper Robolectric runs the test on.
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
    }

    /** Runs the main looper until no background work is left. */
    private fun settle() {
        // Loops because idling the looper can deliver results that start new disk work. For
        // example, the count drops from 1 to 0, the looper delivers a result, a newly active
        // observer schedules a refresh, and the count is 1 again, so a second pass runs.
        do {
            // Polls without running the main looper, so a disk task must not need the main thread
            // in order to finish.
            while (running.get() > 0) Thread.sleep(5)
            HomeRoute.idle()
        } while (running.get() > 0)
    }

    @After
    fun reset() {
        // Puts ArchTaskExecutor back to its default so the counting delegate does not carry into
        // other test classes. RxJavaPlugins.reset undoes the trampoline io scheduler that
        // HomeRoute.start installed.
        ArchTaskExecutor.getInstance().setDelegate(null)
        RxJavaPlugins.reset()
    }

    private fun longPress(view: View) {
        // The down and up share one downTime so they form a single gesture; the up's event time is
        // read after the looper has advanced.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Advancing the paused main looper by a second runs the long-press check the view posted
        // on ACTION_DOWN, since the platform's long-press timeout is shorter than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The up ends the gesture; because the long press was already performed, the view does not
        // also fire a click.
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeRoute.idle()
    }

    /** The sheet the long press opened: its title, and a tap on its action. */
    private fun answerSheet(action: String): String {
        // The most recently shown dialog is taken to be the sheet, so no other dialog may open
        // between the press and this call.
        val sheet = ShadowDialog.getLatestDialog()
        val button = sheet.requireViewById<TextView>(R.id.favorite_dialog_action)
        // Checking the label first separates an add sheet from a remove sheet before anything is
        // tapped.
        assertEquals(action, button.text.toString())
        button.performClick()
        // settle() waits for the database write and the LiveData refresh it triggers, so a list
        // read afterwards already shows the change.
        settle()
        // The title is read after the click; the dialog's views stay reachable after it closes.
        return sheet.requireViewById<TextView>(R.id.favorite_dialog_title).text.toString()
    }

    private fun MainActivity.favourites(): RecyclerView {
        // The tab's data load in the background after the switch; settle() waits for them before
        // the list is returned.
        requireViewById<View>(R.id.favorite_nav).performClick()
        settle()
        return requireViewById(R.id.favorites_recycler_view)
    }

    /**
     * Returns one text per laid-out row, in adapter order, read from the TextView with this id.
     */
    private fun RecyclerView.texts(id: Int) = rows().map { it.requireViewById<TextView>(id).text.toString() }

    /**
     * Reads the favourites tab's own navigation host rather than main_frag, because favourites
     * open their target screens inside that host.
     */
    private fun MainActivity.favouritesDestination() = Navigation.findNavController(this, R.id.favorites_frag).currentDestination!!.id

    /** Adds the first glossary entry by its long press, whose sheet opens on the search host; returns its title. */
    private fun MainActivity.addFirstGlossaryEntry(): String {
        tap(HomeRoute.GLOSSARY)
        // rows() is called only for its layout, so that a view holder exists for adapter position
        // 0 before it is looked up.
        val glossary = requireViewById<RecyclerView>(R.id.recycler_view).apply { rows() }
        (glossary.findViewHolderForAdapterPosition(0) as QuizItemViewHolder).card.performLongClick()
        // performLongClick calls the long-click handling directly, without a touch gesture, so
        // only pending posts on the looper need running.
        HomeRoute.idle()
        return answerSheet("Add to favourites")
    }

    /** Adds the checklist, the procedure and the lab value of the content by their long press. */
    private fun addFromTheirScreens(main: MainActivity): List<String> = listOf(
        HomeRoute.CHECKLIST to { list: RecyclerView -> list.rows()[0].requireViewById<View>(R.id.row_layout) },
        HomeRoute.PROCEDURES to { list: RecyclerView -> list.rows()[0].requireViewById<View>(R.id.item_container) },
        HomeRoute.LAB_VALUES to { list: RecyclerView -> list.rows()[3].requireViewById<RecyclerView>(R.id.item_list).rows()[0].requireViewById<View>(R.id.relative_container) },
    ).map { (row, target) ->
        main.tap(row)
        // Lab values are listed by letter in alphabet_recycler_view, and the other two screens use
        // recycler_view. For lab values the target is the first value of the fourth letter group,
        // which the first test shows is Sodium (Na+).
        val list = main.requireViewById<RecyclerView>(if (row == HomeRoute.LAB_VALUES) R.id.alphabet_recycler_view else R.id.recycler_view)
        longPress(target(list))
        // Back returns to the home list so the next tap(row) can find its category; the returned
        // titles keep the order in which they were added.
        answerSheet("Add to favourites").also { main.onBackPressed(); HomeRoute.idle() }
    }

    @Test
    fun longPressesAddAChecklistAProcedureAndALabValueAndTheTabListsThemByTitle() {
        val main = HomeRoute.start()
        assertEquals(listOf("Arrival checks", "Temperature", "Sodium (Na+)"), addFromTheirScreens(main))
        // Each addition is reported (markFavorite) and shows the "added" tooltip.
        assertNotNull(main.window.decorView.findViewWithTag<View>("favorite_tooltip"))

        val list = main.favourites()
        // The tab lists by title: Temperature was added before Sodium (Na+) but is listed after
        // it.
        assertEquals(listOf("Arrival checks", "Sodium (Na+)", "Temperature"), list.texts(R.id.txt_favorite_item))
        // Category names follow the sorted rows, so each category stays with its item.
        assertEquals(listOf("Checklists", "Lab values", "Fundamental procedures"), list.texts(R.id.txt_favorite_category))
    }

    @Test
    fun aTapOpensEachFavouriteOnTheScreenOfItsType() {
        val main = HomeRoute.start()
        addFromTheirScreens(main)
        // A glossary entry added after the three from addFromTheirScreens gives four favourites.
        assertEquals("Aorta", main.addFirstGlossaryEntry())
        main.onBackPressed()
        HomeRoute.idle()

        // Aorta sorts first, so the glossary item is row 0, and the loop below can pair rows with
        // screens by index.
        assertEquals(listOf("Aorta", "Arrival checks", "Sodium (Na+)", "Temperature"), main.favourites().texts(R.id.txt_favorite_item))
        // By type: glossary (1), checklist (11), lab values (18), fundamental procedures (12).
        listOf(R.id.glossaryFragment, R.id.checklistFragment, R.id.labvalueFragment2, R.id.nestedListFragment).forEachIndexed { row, screen ->
            main.requireViewById<RecyclerView>(R.id.favorites_recycler_view).rows()[row].performClick()
            HomeRoute.idle()
            // Each target screen opens inside the favourites host, so its destination shows which
            // type's screen was chosen.
            assertEquals(screen, main.favouritesDestination())
            // Only the glossary screen's content is checked: it shows just the favourited entry,
            // not the whole glossary.
            if (row == 0) assertEquals("Aorta", main.requireViewById<RecyclerView>(R.id.recycler_view).texts(R.id.title_text).single())
            // Back must lead to the list again, or the next iteration's favorites_recycler_view
            // lookup fails.
            main.onBackPressed()
            HomeRoute.idle()
        }
        assertEquals(R.id.favoritesFragment, main.favouritesDestination())
    }

    @Test
    fun aLabValueAndAGlossaryEntryFirstInTheirListsAreKeptTogether() {
        val main = HomeRoute.start()
        main.tap(HomeRoute.LAB_VALUES)
        // Row 0 of the letter list is the first letter group, whose first value is Haemoglobin.
        val letterH = main.requireViewById<RecyclerView>(R.id.alphabet_recycler_view).rows()[0]
        longPress(letterH.requireViewById<RecyclerView>(R.id.item_list).rows()[0].requireViewById(R.id.relative_container))
        assertEquals("Haemoglobin", answerSheet("Add to favourites"))
        main.onBackPressed()
        HomeRoute.idle()
        assertEquals("Aorta", main.addFirstGlossaryEntry())

        // Both items are listed under their own titles, so adding the second did not replace the
        // first.
        assertEquals(listOf("Aorta", "Haemoglobin"), main.favourites().texts(R.id.txt_favorite_item))
    }

    @Test
    fun aLongPressOnARowRemovesItAndTheEmptyListShowsTheEmptyState() {
        val main = HomeRoute.start()
        // Opening the tab with no favourites must hide the scroll view that holds the list.
        main.favourites()
        assertEquals(View.GONE, main.requireViewById<View>(R.id.favorites_scroll_view).visibility)

        // Goes back to the home tab first, since tap() looks up the home category list.
        main.requireViewById<View>(R.id.home_nav).performClick()
        main.tap(HomeRoute.CHECKLIST)
        longPress(main.requireViewById<RecyclerView>(R.id.recycler_view).rows()[0].requireViewById(R.id.row_layout))
        answerSheet("Add to favourites")
        val list = main.favourites()
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.favorites_scroll_view).visibility)
        // A long press on a favourite opens the same sheet, now offering removal.
        longPress(list.rows()[0].requireViewById(R.id.favorite_item_row))
        assertEquals("Arrival checks", answerSheet("Remove from favourites"))
        // rows() lays the same list instance out again, so a count of 0 shows the removal
        // delivered through settle().
        assertEquals(0, list.rows().size)
        assertEquals(View.GONE, main.requireViewById<View>(R.id.favorites_scroll_view).visibility)
    }

    @Test
    fun aLockedFavouriteAsksToSignInAndOnlyConfirmOpensTheSignIn() {
        // A lab value kept as a favourite; then the lab values came to need an account, which this user has not.
        FavoriteDatabaseProvider.getDatabase().getFavoriteDao().insert(FavoriteItem(0, 104, 18, 4, 0, "Sodium (Na+)", Date()))
        // The favourite row exists before the activity starts, so the tab finds it on its first
        // load; the category is switched off only after start.
        val main = HomeRoute.start()
        val content = DatabaseAccessor.database.openHelper.writableDatabase
        // Marks the home categories of type 18 inactive in the content database; locked() then
        // expects a tap on the favourite to show a prompt instead of opening it.
        content.execSQL("UPDATE home_category SET activated = 0 WHERE type = 18")
        try {
            locked(main)
        } finally {
            // finally makes the category active again after the test, whether locked() passes or
            // throws.
            content.execSQL("UPDATE home_category SET activated = 1 WHERE type = 18")
        }
    }

    private fun locked(main: MainActivity) {
        val list = main.favourites()
        // prompt() taps the favourite and returns the dialog that the favourites host's child
        // fragment manager shows under the tag "dialog". It is called twice because cancel closes
        // the first prompt.
        val prompt = {
            list.rows()[0].performClick()
            HomeRoute.idle()
            val favourites = main.supportFragmentManager.findFragmentById(R.id.favorites_frag)!!.childFragmentManager
            (favourites.findFragmentByTag("dialog") as DialogFragment).dialog!!.also { assertTrue(it.isShowing) }
        }
        // nextStartedActivity takes intents off a queue, so the null below also proves that
        // nothing had been started before cancel.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        prompt().requireViewById<View>(R.id.locked_cancel).performClick()
        HomeRoute.idle()
        assertNull(app.nextStartedActivity)
        // Cancel leaves the user on the favourites list.
        assertEquals(R.id.favoritesFragment, main.favouritesDestination())

        prompt().requireViewById<View>(R.id.locked_confirm).performClick()
        HomeRoute.idle()
        // Confirm starts LoginSignUpActivity while MainActivity stays open underneath.
        assertEquals(LoginSignUpActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertFalse(main.isFinishing)
    }
}
