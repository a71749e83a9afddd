/*
 * Replaces a TextView's default link handling. On each finished tap it asks LinkDetector for the
 * link under the touch point and calls the listener with either a link click or a fallback click.
 */
package app.glossary.ui

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import app.document.ItemEntry
import app.util.LinkDetector

/**
 * Movement method of a glossary entry text: a tap on a link reports the link's text, any other tap
 * reports a plain click.
 */
class GlossaryLinkMovementMethod(private val listener: ClickListener, private val context: Context) : LinkMovementMethod() {

    interface ClickListener {
        fun onLinkClick(linkText: String?, target: LinkTarget?)
        fun onFallbackClick(linkText: String?)
    }

    /** The link that was tapped: its address, text and kind. */
    class LinkTarget(val entry: ItemEntry)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        /**
         * Only ACTION_UP dispatches. Returning true for ACTION_DOWN claims the gesture, so the up
         * event arrives here; moves and cancels return false.
         */
        if (event.action != MotionEvent.ACTION_UP) {
            return event.action == MotionEvent.ACTION_DOWN
        }
        val link = LinkDetector.getInstance().findLinkAt(widget, buffer, event)
        if (link != null) {
            listener.onLinkClick(link.value, LinkTarget(link))
        } else {
            // The fallback gets the view's whole text, or null when the view has none.
            listener.onFallbackClick(widget.text?.toString())
        }
        return true
    }
}
