/*
 * Shows Snackbars whose content is a custom inflated layout. Each method makes a Snackbar with
 * empty text on the given view, which must be non-null. It fixes the height at 51 dp, clears the
 * padding, inserts the inflated layout at index 0 and shows the Snackbar for a custom 3000 ms. The
 * second method also fills the layout's text view from a string resource.
 */
package ui.favorites

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt

/**
 * Shared helpers for favorites-module Snackbars.
 */
internal object SnackbarHelper {

    private fun dpToPx(dp: Float): Int {
        // Density is densityDpi divided by the 160 baseline. For example, 480 dpi gives 3.0, so 51
        // dp becomes 153 px.
        val density = Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160.0f
        return (dp * density).roundToInt()
    }

    fun showSnackbar(
        view: View?,
        context: Activity,
    ) {
        val snackbar = Snackbar.make(view!!, "", 3000)
        val snackBarLayout = snackbar.view as Snackbar.SnackbarLayout
        var layoutParams = snackBarLayout.layoutParams
        layoutParams.height = dpToPx(51.0f)
        snackBarLayout.layoutParams = layoutParams
        snackBarLayout.setPadding(0, 0, 0, 0)
        val addedView = context.layoutInflater.inflate(app.res.ids.FavoriteLayoutIds.snackBarViewLayout, null)
        // Index 0 places the custom view before the Snackbar's own children.
        snackBarLayout.addView(addedView, 0)
        snackbar.show()
    }

    fun showSnackbarWithText(
        view: View?,
        context: Activity,
    ) {
        val snackbar = Snackbar.make(view!!, "", 3000)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        var layoutParams = snackbarLayout.layoutParams

        layoutParams.height = dpToPx(51.0f)
        snackbarLayout.layoutParams = layoutParams
        snackbarLayout.setPadding(0, 0, 0, 0)

        val customSnackView =
            context.layoutInflater.inflate(app.res.ids.FavoriteLayoutIds.snackBarViewLayout, null)

        val snackText = customSnackView.findViewById<TextView>(app.res.ids.FavoriteViewIds.snackBarText)
        snackText.text = context.resources.getText(res.FavoriteStringIds.snackBarMessage)

        snackbarLayout.addView(customSnackView, 0)
        snackbar.show()
    }
}
