/*
 * Walks CompleteSection relations and appends views through ContentViews in a fixed order: each
 * section's title, then per paragraph its contents followed by its items, then the section's own
 * items as a pager. Contents become HTML with inline styles and link anchors, figures split that
 * HTML, and link taps reach the LinkListener as ClickedLinkInfo.
 */
package rendering

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.model.content.InlineStyle
import com.garvirio.core.entities.ClickedLinkInfo
import com.garvirio.core.entities.fromrelations.CompleteContent
import com.garvirio.core.entities.fromrelations.CompleteSection
import com.garvirio.nurseguide.ui.survive.BulletItemAdapter
import listeners.LinkListener

/**
 * Draws a chapter's sections (FachContentFragment): each section's title, its paragraphs as text
 * with links, figures and list items, then the section's own items as a pager of bullet pages.
 */
class SectionRenderer {
    companion object {
        private val instance = SectionRenderer()

        @JvmStatic
        fun getInstance(): SectionRenderer = instance
    }

    fun renderSections(sections: List<CompleteSection>, inflater: LayoutInflater, container: LinearLayout,
                       fragmentManager: FragmentManager?, listener: LinkListener, context: Context?) {
        // Sections with no row or no orderValue sort first; the stable sort keeps list order among
        // ties.
        for (section in sections.sortedBy { it.section?.orderValue }) {
            ContentViews.addTitle(inflater, container, section.section?.title)
            for (paragraph in section.completeParagrapheList.orEmpty().sortedBy { it.paragraphe?.orderValue }) {
                addContents(paragraph.completeContentList.orEmpty(), inflater, container, listener, context)
                for (item in paragraph.completeItemList.orEmpty().sortedBy { it.item?.itemOrder }) {
                    // Each item gets its own addContents call and so its own text block, prefixed
                    // with a bullet, never merged with its neighbours or the paragraph text.
                    addContents(item.completeContentList.orEmpty(), inflater, container, listener, context, "\u2022 ")
                }
            }
            val items = section.completeItemList.orEmpty()
            // Section items become a pager only with a fragment manager; otherwise they are left
            // out, while paragraph items above still show as bullets.
            if (items.isNotEmpty() && fragmentManager != null) {
                ContentViews.addPager(inflater, container, BulletItemAdapter(fragmentManager, items))
            }
        }
    }

    private fun addContents(contents: List<CompleteContent>, inflater: LayoutInflater, container: LinearLayout,
                            listener: LinkListener, context: Context?, prefix: String = "") {
        // The buffer starts with the prefix, so an item's first text block carries the bullet;
        // after a figure it is cleared and later text has none.
        val html = StringBuilder(prefix)
        for (content in contents.sortedBy { it.content?.textOrder }) {
            // A content with no row or no text is skipped, even when styled as a figure.
            val text = content.content?.text ?: continue
            // Without a context a figure is not drawn; its text goes on to toHtml, where FIGURE
            // has no case and comes out as plain text.
            if (content.style == InlineStyle.FIGURE && context != null) {
                // The text so far comes before the figure.
                addText(html, inflater, container, listener)
                html.setLength(0)
                // The content's text serves as caption and the asset's name picks the drawable;
                // the asset list, possibly empty, decides whether a tap opens it full screen.
                ContentViews.addFigure(inflater, container, context, content.asset?.assetRef, text, content.assetList.orEmpty())
                continue
            }
            html.append(toHtml(content.style, text, content.crossRef?.sectionRef)).append(' ')
        }
        addText(html, inflater, container, listener)
    }

    private fun addText(html: StringBuilder, inflater: LayoutInflater, container: LinearLayout, listener: LinkListener) {
        ContentViews.addText(inflater, container, html.toString().trim()) { link ->
            listener.onLinkClicked(ClickedLinkInfo(link.name, link.value, link.kind))
        }
    }

    /**
     * Text is inserted as it is, so markup already inside it stays HTML; a trailing space added by
     * the caller separates runs.
     */
    private fun toHtml(style: InlineStyle, text: String, target: String?): String = when (style) {
        InlineStyle.BOLD -> "<b>$text</b>"
        InlineStyle.ITALIC -> "<i>$text</i>"
        InlineStyle.BOLD_ITALIC -> "<i><b>$text</b></i>"
        InlineStyle.SUP -> "<sup>$text</sup>"
        InlineStyle.SUB -> "<sub>$text</sub>"
        // Both reference kinds take their target from the crossRef sectionRef given by
        // addContents; e.g. CROSS_REF text "see ch. 2" with target "s5" becomes <a href='s5'>see
        // ch. 2</a>, and a null target gives href=''.
        InlineStyle.CROSS_REF, InlineStyle.INTRA_REF -> "<a href='${target.orEmpty()}'>$text</a>"
        else -> text
    }
}
