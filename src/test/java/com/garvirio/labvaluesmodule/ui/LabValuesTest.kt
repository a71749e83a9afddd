/*
 * Opens the lab values screen, either through the home list or by navigating main_frag directly
 * with arguments. It checks the letter list, the expanded ranges of a value, category mode and its
 * word wheel filter, opening on a favourite, and the reference dialog. texts() collects visible
 * texts depth first and lays nested RecyclerViews out through rows(), so their children exist.
 * Taps reach views through dispatchTouchEvent, as a finger's would, rather than through
 * performClick.
 */
package com.garvirio.labvaluesmodule.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.nurseguide.HomeRoute
import com.garvirio.nurseguide.HomeRoute.destination
import com.garvirio.nurseguide.HomeRoute.rows
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class LabValuesTest {
    /**
     * Undoes the trampoline io scheduler that HomeRoute.start installs.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** The texts of the visible views with this id under [view], depth first. */
    private fun texts(view: View, id: Int): List<String> = when {
        // A hidden view ends the walk for its whole subtree, so a collapsed detail container
        // contributes nothing.
        view.visibility != View.VISIBLE -> emptyList()
        // A matching TextView adds its text; a ViewGroup carrying the id does not match and is
        // searched instead.
        view.id == id && view is TextView -> listOf(view.text.toString())
        // RecyclerViews are read through rows(), which lays them out, so only rows within its 4000
        // px height are seen.
        view is RecyclerView -> view.rows().flatMap { texts(it, id) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The up comes 10 ms after the down, well under the long-press timeout, so the gesture is
        // a tap; HomeRoute.idle then runs the click the view posted.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeRoute.idle()
    }

    @Test
    fun valuesByLetterExpandToTheirRangesAndTheCategoryWheelFiltersCategories() {
        val main = HomeRoute.open(HomeRoute.LAB_VALUES)
        assertEquals(R.id.labvalueFragment2, main.destination())
        val list = main.requireViewById<RecyclerView>(R.id.alphabet_recycler_view)
        assertEquals(listOf("Haemoglobin", "INR", "Platelets", "Potassium (K+)", "Sodium (Na+)", "25-hydroxy vitamin D"), texts(list, R.id.title_text))

        // A tap on a value shows its SI and conventional ranges.
        val sodium = list.rows()[3].requireViewById<RecyclerView>(R.id.item_list).rows()[0]
        tap(sodium.requireViewById(R.id.relative_container))
        // Looked up again after the tap instead of reusing sodium, so the check reads whichever
        // view holds that row after the list rebinds.
        val expanded = list.rows()[3].requireViewById<RecyclerView>(R.id.item_list).rows()[0]
        assertEquals(View.VISIBLE, expanded.requireViewById<View>(R.id.detail_container).visibility)
        assertEquals(listOf("135-145"), texts(expanded, R.id.summary_subtitle_text))

        // Categories: all of them, then the one picked on the word wheel, with its subcategories.
        main.requireViewById<View>(R.id.second_btn).performClick()
        HomeRoute.idle()
        val categories = main.requireViewById<RecyclerView>(R.id.category_recycler_view)
        // Category mode shows group titles with the values grouped beneath them, so the value
        // order below differs from the letter list.
        assertEquals(listOf("Full blood count", "Clotting"), texts(categories, R.id.child_title_text))
        assertEquals(listOf("Sodium (Na+)", "Potassium (K+)", "25-hydroxy vitamin D", "Haemoglobin", "Platelets", "INR"), texts(categories, R.id.title_text))
        val words = main.requireViewById<RecyclerView>(R.id.word_wheel_recycler_view).rows()
        // Each word wheel row's first child is its TextView.
        assertEquals(listOf("All", "Biochemistry", "Haematology"), words.map { (it as ViewGroup).getChildAt(0).let { t -> (t as TextView).text.toString() } })
        (words[2] as ViewGroup).getChildAt(0).performClick()
        HomeRoute.idle()
        // Picking the third word, Haematology, leaves only its three values.
        assertEquals(listOf("Haemoglobin", "Platelets", "INR"), texts(categories, R.id.title_text))
    }

    /**
     * Navigates main_frag straight to the lab values destination with these arguments, skipping
     * the home tap so the test chooses the arguments.
     */
    private fun openWith(args: Bundle) = HomeRoute.start().also {
        Navigation.findNavController(it, R.id.main_frag).navigate(R.id.labvalueFragment2, args)
        HomeRoute.idle()
    }

    @Test
    fun aFavouriteOpensOnItsLetterExpandedAndCategoryModeShowsItsSegmentSelected() {
        val favourite = openWith(bundleOf("favoriteItemId" to 104))
        val list = favourite.requireViewById<RecyclerView>(R.id.alphabet_recycler_view)
        // With favoriteItemId 104 the list shows only Sodium (Na+), and that value is already
        // expanded.
        assertEquals(listOf("Sodium (Na+)"), texts(list, R.id.title_text))
        assertEquals(View.VISIBLE, list.rows()[0].requireViewById<RecyclerView>(R.id.item_list).rows()[0]
            .requireViewById<View>(R.id.detail_container).visibility)

        // A second, fresh activity opened with fragment set to 1 shows categories, and its second
        // segment's text carries the selected colour.
        val categories = openWith(bundleOf("fragment" to 1))
        assertEquals(listOf("Full blood count", "Clotting"), texts(categories.requireViewById(R.id.category_recycler_view), R.id.child_title_text))
        assertEquals(categories.getColor(R.color.switch_selected), categories.requireViewById<TextView>(R.id.second_text).currentTextColor)
    }

    @Test
    fun theReferenceDialogShowsTheReferenceAndCloses() {
        val main = HomeRoute.open(HomeRoute.LAB_VALUES)
        main.requireViewById<View>(R.id.icon_info).performClick()
        HomeRoute.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.lab_values_reference_text), dialog.requireViewById<TextView>(R.id.reference_text).text.toString())
        // The reference image is hidden, so the dialog shows its text alone.
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.reference_image).visibility)
        dialog.requireViewById<View>(R.id.close_button).performClick()
        HomeRoute.idle()
        assertFalse(dialog.isShowing)
    }
}
