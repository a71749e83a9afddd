/*
 * Opens the checklist screen through HomeRoute and checks it against the test content. The
 * selected letter lists one checklist, and expanding it shows its items to tick before its child
 * section's. An item ticks, and switching the alphabet wheel to a letter with no content empties
 * the list.
 */
package com.garvirio.checklistmodule.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.engwheelcomponent_module.ui.AlphabetWheel
import com.garvirio.nurseguide.HomeRoute
import com.garvirio.nurseguide.HomeRoute.destination
import com.garvirio.nurseguide.HomeRoute.rows
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class CheckListFragmentTest {
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aLetterListsItsChecklistsAndAnExpandedOneIsTicked() {
        val main = HomeRoute.open(HomeRoute.CHECKLIST)
        assertEquals(R.id.checklist_Fragment, main.destination())
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Arrival checks"), list.rows().map { it.requireViewById<TextView>(R.id.title_text).text.toString() })
        assertEquals("1 entry", main.requireViewById<TextView>(R.id.count_text).text.toString())

        // A tap expands the row: its items to tick, then its child section with its own.
        val time = SystemClock.uptimeMillis()
        val row = list.rows()[0].requireViewById<View>(R.id.row_layout)
        // A down and then an up at (1, 1), 10 ms apart and sharing one down time, go through the
        // row's touch handling, which performClick would skip.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeRoute.idle()
        val contents = list.rows()[0].requireViewById<LinearLayout>(R.id.sub_items_container)
        // Every child of the container must be a TextView, or the cast below fails. In order, they
        // are the two items to tick, then the child section's title, then its item.
        val shown = (0 until contents.childCount).map { contents.getChildAt(it) }
        assertEquals(listOf("Check the name band against the notes.", "Ask about allergies and record them.",
            "If the patient is confused", "Ask a relative to confirm the details."), shown.map { (it as TextView).text.toString() })
        // The first item is a CheckBox, so performClick toggles it from unchecked to checked.
        val box = shown[0] as CheckBox
        box.performClick()
        assertTrue(box.isChecked)

        // A letter without a chapter lists nothing.
        main.requireViewById<AlphabetWheel>(R.id.alphabet_wheel).setSelectedCharacter("B")
        HomeRoute.idle()
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.empty_text).visibility)
        assertEquals("0 entry", main.requireViewById<TextView>(R.id.count_text).text.toString())
    }
}
