/*
 * Tests that tapping a figure in a surviving-guide article opens ImageFullScreenActivity with one
 * page, the figure's caption and its image, and that the close button finishes it. Both the
 * article content and the image load asynchronously, so the test polls for them instead of idling
 * once.
 */
package com.garvirio.nurseguide.ui.misc

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.nurseguide.HomeRoute
import com.garvirio.nurseguide.HomeRoute.rows
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs in Robolectric on a tall screen, as the other screen tests do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class ImageFullScreenActivityTest {
    /**
     * Clears any RxJava scheduler hooks set during the test so they do not carry over into the
     * next one.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aTapOnAnArticleFigureOpensItFullScreenWithItsCaption() {
        val main = HomeRoute.open(HomeRoute.SURVIVING)
        main.requireViewById<RecyclerView>(R.id.articles_list).rows()[1].requireViewById<View>(R.id.article_container).performClick()
        HomeRoute.idle()
        val content = main.requireViewById<ViewGroup>(R.id.content_container)
        // Polls up to 200 times at 10 ms, about two seconds, for the article content. It never
        // fails by itself; a missing figure fails on the next line.
        repeat(200) { if (content.childCount == 0) { Thread.sleep(10); HomeRoute.idle() } }
        (content.requireViewById<View>(R.id.figure_image).parent as View).performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ImageFullScreenActivity::class.java.name, opened.component!!.className)
        val figure = Robolectric.buildActivity(ImageFullScreenActivity::class.java, opened).setup().get()
        val pager = figure.requireViewById<ViewPager>(R.id.view_pager_full_screen)
        // The article holds a single figure, so the pager has one page.
        assertEquals(1, pager.adapter!!.count)
        assertEquals("Wound cleaning\nClean from the centre outwards.", figure.requireViewById<TextView>(R.id.txt_title_full_image).text.toString())
        // The picture loads from the assets on a background thread.
        val image = pager.requireViewById<ImageView>(R.id.touch_image_full_screen)
        // The same two-second poll, this time for the image decoded from assets.
        repeat(200) { if (image.drawable == null) { Thread.sleep(10); HomeRoute.idle() } }
        assertNotNull(image.drawable)

        figure.requireViewById<View>(R.id.close_full_image).performClick()
        // The close button must finish the activity.
        assertTrue(figure.isFinishing)
    }
}
