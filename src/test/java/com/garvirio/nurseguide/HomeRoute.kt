/*
 * Provides shared start-up for the module tests. start() routes Rx io work onto the calling
 * thread, builds MainActivity and idles the main looper, and tap() opens a home category by its
 * adapter position. rows() lays a RecyclerView out at a fixed size so that its row views exist to
 * be read, and destination() and screen() report what main_frag shows.
 */
package com.garvirio.nurseguide

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.nurseguide.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The program's own route to a module screen: MainActivity (under MedicalApplication from the
 * manifest) and a tap on a home category. Background queries run at once (trampoline io).
 */
object HomeRoute {
    /**
     * These are adapter positions in the home category list, passed to tap().
     */
    const val GLOSSARY = 0
    const val SURVIVING = 1
    const val FACH = 2
    const val CHECKLIST = 3
    const val PROCEDURES = 4
    const val LAB_VALUES = 7

    /**
     * Runs only tasks already due on the main looper; delayed posts wait for the clock to be
     * advanced.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun start(): MainActivity {
        // Set before the activity is built, so its first io work already runs synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** Taps the home category in row [row] and returns the screen it opened. */
    fun open(row: Int): MainActivity = start().also { it.tap(row) }

    fun MainActivity.tap(row: Int) {
        requireViewById<RecyclerView>(R.id.recycle_view_home).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    fun MainActivity.destination(): Int = Navigation.findNavController(this, R.id.main_frag).currentDestination!!.id

    fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_frag)!!.childFragmentManager.primaryNavigationFragment!!

    /** Lays a list out again and returns its row views. */
    fun RecyclerView.rows(): List<View> {
        // The width is exactly 1080 px and the height at most 4000 px; rows that would lie past
        // that height are not created and are missing from the result.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }
    }
}
