/*
 * Drives the glossary from the home route. The selected wheel letter lists its entries, and a tap
 * on a link inside an entry's text replaces the list with the linked entry. The navigation icon
 * steps back through those linked entries before it leaves the glossary.
 */
package com.garvirio.engglossary_module.ui.glossary

import android.os.SystemClock
import android.text.Spannable
import android.view.MotionEvent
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
class GlossaryFragmentTest {
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun RecyclerView.titles() = rows().map { it.requireViewById<TextView>(R.id.title_text).text.toString() }

    @Test
    fun theWheelLetterListsItsEntriesAndALinkOpensTheLinkedEntryUntilBack() {
        val main = HomeRoute.open(HomeRoute.GLOSSARY)
        assertEquals(R.id.glossaryFragment2, main.destination())
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Aorta"), list.titles())
        assertEquals("1 entry", main.requireViewById<TextView>(R.id.txt_dictionary_entries).text.toString())

        // The aorta's text links to the heart, under H.
        val text = list.rows()[0].requireViewById<TextView>(R.id.text_content_item)
        // The event goes straight to the TextView's movement method rather than through
        // dispatchTouchEvent, and the point (5, 5) lies near the start of the first line of text.
        val up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0)
        // The cast requires the entry text to be set as a Spannable, the form that carries link
        // spans.
        text.movementMethod.onTouchEvent(text, text.text as Spannable, up)
        HomeRoute.idle()
        assertEquals(listOf("Heart"), list.titles())

        // Back walks the entries left by links, then leaves the glossary.
        main.requireViewById<android.view.View>(R.id.icon_navigation).performClick()
        HomeRoute.idle()
        assertEquals(listOf("Aorta"), list.titles())
        // With no linked entry left to return to, the same icon leaves for the home.
        main.requireViewById<android.view.View>(R.id.icon_navigation).performClick()
        HomeRoute.idle()
        assertEquals(R.id.homeFragment3, main.destination())
    }
}
