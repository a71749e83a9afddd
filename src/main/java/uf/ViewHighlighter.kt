/*
 * Adds a full-width text banner to a root view group and removes it again. The banner is found
 * only by its tag, not through any stored reference.
 */
package uf

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.elsevier.education.NurseGuideApp.R

/**
 * The tooltip shown over the main screen after a favourite is added, until it is hidden.
 */
object ViewHighlighter {
    private const val TAG = "favorite_tooltip"

    fun show(root: View?, activity: Activity) {
        val parent = root as? ViewGroup ?: return
        // A tooltip that is already showing is kept, so repeated calls never stack banners.
        if (parent.findViewWithTag<View>(TAG) != null) return
        val tooltip = TextView(activity).apply {
            tag = TAG
            setText(R.string.text_favorite_added)
            setTextColor(activity.getColor(R.color.white))
            setBackgroundColor(activity.getColor(R.color.orange_text_color))
            gravity = Gravity.CENTER
            // Tapping the banner removes it, the same as calling hide.
            setOnClickListener { hide(root, activity) }
        }
        parent.addView(tooltip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun hide(root: View?, activity: Activity) {
        val parent = root as? ViewGroup ?: return
        // Nothing happens when no tooltip is present. show adds the tooltip as a direct child,
        // which removeView needs.
        parent.findViewWithTag<View>(TAG)?.let { parent.removeView(it) }
    }
}
