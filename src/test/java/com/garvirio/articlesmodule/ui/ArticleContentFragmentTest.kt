/*
 * Drives the app from the home route into a surviving-guide article and checks what the article
 * screen renders. HomeRoute.open lands on the article list, and a click on its second row
 * navigates to the content fragment. The test then polls until the chapter's views appear, reads
 * their visible texts in layout order and steps the bullet pager once.
 */
package com.garvirio.articlesmodule.ui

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class ArticleContentFragmentTest {
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Walks the tree depth first in child order, so the list follows the layout's order. An
     * invisible or gone view drops its whole subtree, and buttons and checkboxes count because
     * they are TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anArticleShowsItsSectionsFigureAndBulletPages() {
        val main = HomeRoute.open(HomeRoute.SURVIVING)
        main.requireViewById<RecyclerView>(R.id.articles_list).rows()[1].requireViewById<View>(R.id.article_container).performClick()
        HomeRoute.idle()
        assertEquals(R.id.survivingContentFragment, main.destination())

        // The chapter is observed from the database on Room's own thread.
        val content = main.requireViewById<ViewGroup>(R.id.content_container)
        // Runs up to 200 rounds of a 10 ms sleep plus an idle, about 2 s, until the first child
        // shows; once one is there, the remaining rounds do nothing.
        repeat(200) { if (content.childCount == 0) { Thread.sleep(10); HomeRoute.idle() } }
        val shown = texts(content)
        assertEquals(listOf("Cleaning a wound", "Clean from the least to the most contaminated area with sterile saline.",
            "Figure 1: wound cleaning direction.", "Choosing a dressing"), shown.take(4))
        assertTrue(shown[4].startsWith("Choose a dressing that keeps the wound moist"))
        assertEquals(View.VISIBLE, content.requireViewById<View>(R.id.figure_image).visibility)

        // The section's items as bullet pages, one at a time.
        val pager = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ViewPager>().single()
        assertEquals("Foam dressings absorb heavy exudate.", pager.requireViewById<TextView>(R.id.bullet_title).text.toString())
        assertEquals("1 / 2", pager.requireViewById<TextView>(R.id.bullet_indicator).text.toString())
        pager.requireViewById<View>(R.id.next_button).performClick()
        HomeRoute.idle()
        // currentItem is zero-based, so 1 is the second of the two pages that the 1 / 2 indicator
        // counted.
        assertEquals(1, pager.currentItem)
    }
}
