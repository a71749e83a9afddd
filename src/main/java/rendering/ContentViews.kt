/*
 * Stateless helpers that each inflate one view and append it to the given LinearLayout, so views
 * appear in call order. Each helper returns early or hides a part rather than add an empty view,
 * which lets callers flush freely.
 */
package rendering

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.document.ItemEntry
import app.util.LinkDetector
import app.util.ResourceHelper
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.core.entities.Asset
import com.garvirio.nurseguide.ui.misc.ImageFullScreenActivity
import org.parceler.Parcels

/**
 * The views a chapter or article is drawn with: section titles, HTML text whose links report
 * their tap, figures by asset name (a tap opens the figure's assets full screen) and a pager of
 * bullet items.
 */
internal object ContentViews {
    fun addTitle(inflater: LayoutInflater, container: LinearLayout, title: String?) {
        // A null or blank title adds nothing, so an untitled section leaves no gap.
        if (title.isNullOrBlank()) return
        val view = inflater.inflate(R.layout.content_section_title, container, false) as TextView
        view.text = title
        container.addView(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun addText(inflater: LayoutInflater, container: LinearLayout, html: String, onLink: (ItemEntry) -> Unit) {
        // Blank HTML adds no view, so callers may pass an empty buffer.
        if (html.isBlank()) return
        val view = inflater.inflate(R.layout.content_paragraph, container, false) as TextView
        ResourceHelper.getInstance().setHtmlText(view, html)
        // LinkMovementMethod makes the link spans react to touch; the touch listener below runs
        // before it and may take the tap first.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setOnTouchListener { v, event ->
            val text = (v as TextView).text
            if (event.action == MotionEvent.ACTION_UP && text is Spannable) {
                // On finger-up over a link, LinkDetector's match goes to the callback and true
                // consumes the event, so LinkMovementMethod does not also act; anywhere else false
                // lets normal handling continue.
                LinkDetector.getInstance().findLinkAt(v, text, event)?.let { onLink(it); return@setOnTouchListener true }
            }
            false
        }
        container.addView(view)
    }

    fun addFigure(inflater: LayoutInflater, container: LinearLayout, context: Context, assetRef: String?, caption: String?,
                  assets: List<Asset>) {
        val view = inflater.inflate(R.layout.content_figure, container, false)
        // A null assetRef yields 0 as well, and 0 hides the image while the caption still shows.
        val resId = assetRef?.let { ResourceHelper.getInstance().getDrawableId(context, it) } ?: 0
        val image = view.findViewById<ImageView>(R.id.figure_image)
        if (resId != 0) image.setImageResource(resId) else image.visibility = View.GONE
        view.findViewById<TextView>(R.id.figure_caption).text = caption
        // Only a figure with assets gets a click handler; the list is copied into an ArrayList and
        // wrapped with Parceler for the intent extra.
        if (assets.isNotEmpty()) view.setOnClickListener {
            context.startActivity(Intent(context, ImageFullScreenActivity::class.java)
                .putExtra("Argument intent full picture", Parcels.wrap(ArrayList(assets))))
        }
        container.addView(view)
    }

    fun addPager(inflater: LayoutInflater, container: LinearLayout, adapter: PagerAdapter) {
        val pager = inflater.inflate(R.layout.content_bullet_pager, container, false) as ViewPager
        // A freshly generated id keeps pagers inflated from the same layout into one container
        // from sharing the layout's id.
        pager.id = View.generateViewId()
        pager.adapter = adapter
        container.addView(pager)
    }
}
