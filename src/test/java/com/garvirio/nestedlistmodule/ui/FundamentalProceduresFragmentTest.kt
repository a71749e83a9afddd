/*
 * Opens the fundamental procedures screen from the home list and checks the procedure titles and
 * their header. It also checks that a tap on a procedure expands its sections and that a
 * subsection header opens and closes its contents. Taps are a down and up 10 ms apart, followed by
 * idling the main looper so that posted clicks run. texts() flattens every TextView under a view
 * in child order, whatever its visibility.
 */
package com.garvirio.nestedlistmodule.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.nurseguide.HomeRoute
import com.garvirio.nurseguide.HomeRoute.destination
import com.garvirio.nurseguide.HomeRoute.rows
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class FundamentalProceduresFragmentTest {
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeRoute.idle()
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aProcedureExpandsToItsTextItemsAndCollapsibleSubsections() {
        val main = HomeRoute.open(HomeRoute.PROCEDURES)
        assertEquals(R.id.FundamentalProceduresFragment, main.destination())
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Temperature", "Blood pressure"), list.rows().map { it.requireViewById<TextView>(R.id.title_text).text.toString() })
        // The header text sits inside the first procedure's row view.
        assertEquals("Vital signs", list.rows()[0].requireViewById<TextView>(R.id.header_title).text.toString())

        tap(list.rows()[0].requireViewById(R.id.item_container))
        val sections = list.rows()[0].requireViewById<LinearLayout>(R.id.sections_container)
        // Expanded, the procedure shows its two text items followed by the subsection header's
        // texts; the subsection's body line is absent until the header is tapped.
        assertEquals(listOf("Use a tympanic thermometer; normal is 36.0 to 37.5 degrees Celsius.", "Record the site used.",
            "Ear or forehead", "Using a tympanic thermometer"), texts(sections))

        // The subsection header opens and closes its contents.
        val header = sections.requireViewById<LinearLayout>(R.id.layout_title_section_container)
        tap(header)
        // One tap opens the subsection and adds its body line after the title.
        assertEquals(listOf("Using a tympanic thermometer", "Pull the ear gently up and back before measuring."), texts(header))
        tap(header)
        // Because texts() includes hidden views, this holds only if closing removes the contents
        // from the header's hierarchy.
        assertEquals(listOf("Using a tympanic thermometer"), texts(header))
    }
}
