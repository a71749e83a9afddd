/*
 * Robolectric test that opens the Fach topic list from the home route, taps its only topic and
 * checks the chapter screen it navigates to. The helper texts walks the content layout depth-first
 * and gathers the text of visible TextViews, so the assertion compares what a reader sees, in
 * child order. ViewPager pages are left out of that walk and are checked through the pager's own
 * views.
 */
package com.garvirio.nurseguide.ui.survive

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
class FachContentFragmentTest {
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun texts(view: View): List<String> = when {
        // Hidden views and whole ViewPagers add nothing. A ViewPager keeps neighbouring pages
        // attached, so walking into it would mix off-screen page text into the list.
        view.visibility != View.VISIBLE || view is ViewPager -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are visited in index order, so nested text keeps the order in which the layout
        // holds it.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTopicListsItsSectionsAndOneOpensItsChapterWithBulletPages() {
        val main = HomeRoute.open(HomeRoute.FACH)
        assertEquals(R.id.fachListFragment, main.destination())
        val topics = main.requireViewById<RecyclerView>(R.id.recycle_view_fach).rows()
        assertEquals(listOf("Medication safety"), topics.map { it.requireViewById<TextView>(R.id.txt_title_fach).text.toString() })
        topics[0].performClick()
        HomeRoute.idle()
        assertEquals(R.id.fachContentFragment, main.destination())

        // The chapter is observed from the database on Room's own thread.
        val content = main.requireViewById<ViewGroup>(R.id.parent_content_layout)
        // Polls up to 200 times, 10 ms apart, and idles the main looper each round. The wait is
        // therefore bounded to about two seconds before the assertion below fails on an empty
        // list.
        repeat(200) { if (content.childCount == 0) { Thread.sleep(10); HomeRoute.idle() } }
        assertEquals(listOf("The five rights", "Right patient, right drug, right dose, right route, right time.",
            "\u2022 Check the name band against the chart.", "\u2022 Check for allergies before every first dose.",
            "High-risk medicines", "Insulin, anticoagulants and opioids need a second checker."), texts(content))

        // Exactly one ViewPager must be a direct child of the content layout. single() throws on
        // none or several.
        val pager = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ViewPager>().single()
        assertEquals("Store insulin in the fridge once opened.", pager.requireViewById<TextView>(R.id.text_current_item).text.toString())
        assertEquals("1 / 2", pager.requireViewById<TextView>(R.id.text_page_indicator).text.toString())
        // The indicator shows two pages, so the next arrow should move the pager from index 0 to
        // index 1.
        pager.requireViewById<View>(R.id.image_next_item).performClick()
        HomeRoute.idle()
        assertEquals(1, pager.currentItem)
    }
}
