/*
 * Robolectric tests for two video screens. tap sends only an ACTION_DOWN at (10, 10) and then
 * advances the main looper's clock by 300 ms, so any delayed toggle on the controls bar has run
 * before visibility is checked. The local test reads the URI handed to the VideoView. The YouTube
 * test reads the private field player by reflection to see the id it was given, and calls
 * extractVideoId directly for a link that does not match.
 */
package com.garvirio.videoplayer

import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.google.android.youtube.player.YouTubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videoresources.ViewIds
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoActivitiesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // No ACTION_UP follows, so the screen must react to the down event on its own.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aLocalVideoPlaysItsRawResourceAndEachTapSlidesTheCloseBar() {
        val video = Robolectric.buildActivity(LocalVideoActivity::class.java,
            Intent(app, LocalVideoActivity::class.java).putExtra("idVideo", 0x7f130001)).setup().get()
        val videoView = video.requireViewById<VideoView>(ViewIds.videoView)
        // The URI uses the android.resource scheme with the package name and the idVideo extra
        // written in decimal.
        assertEquals("android.resource://${app.packageName}/${0x7f130001}", shadowOf(videoView).videoURIString)
        val bar = video.requireViewById<View>(ViewIds.controlsBar)
        // The bar starts invisible, and each tap toggles it: invisible, then visible, then
        // invisible again.
        assertEquals(View.INVISIBLE, bar.visibility)
        tap(videoView)
        assertEquals(View.VISIBLE, bar.visibility)
        tap(videoView)
        assertEquals(View.INVISIBLE, bar.visibility)
        video.requireViewById<View>(ViewIds.closeButton).performClick()
        // The close button ends the activity, which is already finishing right after the click.
        assertTrue(video.isFinishing)
    }

    @Test
    fun aYoutubeVideoLoadsTheIdOfItsUrlUnderItsTitleAndDescription() {
        val video = Robolectric.buildActivity(YoutubeVideoActivity::class.java, Intent(app, YoutubeVideoActivity::class.java)
            .putExtra("id_video", "https://www.youtube.com/watch?v=Nurse123abc&t=10")
            .putExtra("title_video", "Hand hygiene").putExtra("desc_video", "The five moments.")).setup().get()
        val player = YoutubeVideoActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
            .get(video) as YouTubePlayerView.StandInPlayer
        // Only the value of the v parameter reaches the player; the t parameter after & is
        // dropped.
        assertEquals("Nurse123abc", player.videoId)
        val title = video.requireViewById<TextView>(ViewIds.videoTitle)
        assertEquals("Hand hygiene", title.text.toString())
        assertEquals("The five moments.", video.requireViewById<TextView>(ViewIds.videoDescription).text.toString())
        // The title is set in a typeface other than the default.
        assertNotEquals(Typeface.DEFAULT, title.typeface)
        // A link that is no YouTube video gives no id.
        assertEquals("", video.extractVideoId("https://example.org/watch/clip"))
    }
}
