/*
 * Turns Category2 groups into views appended to one container through ContentViews, on three
 * nested levels: a group is a section, its inner groups are paragraphs, and a paragraph's items
 * are text runs. Runs are joined into one HTML block that each figure cuts in two, so text and
 * pictures keep their order. The shared instance holds no state.
 */
package render

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.document.Category2
import app.model.content.InlineStyle
import app.util.toHtml
import com.garvirio.core.entities.Asset
import com.garvirio.articlesmodule.ui.BulletItemAdapter
import listeners.ArticleContentListener
import rendering.ContentViews

/**
 * Draws an article document (ArticleContentFragment): each section's title, its paragraphs as
 * text with links and figures, and the section's items as a pager of bullet pages.
 */
class ContentRenderer {
    companion object {
        private val instance = ContentRenderer()

        @JvmStatic
        fun getInstance(): ContentRenderer = instance
    }

    /** The name of the document's first figure, the picture shown above the article. */
    fun resolveImageKey(groups: List<Category2>): String? =
        groups.asSequence().flatMap { it.groups.orEmpty().asSequence() }
            .flatMap { it.items.orEmpty().asSequence() }
            .firstOrNull { it?.body?.assetRef != null }?.body?.assetRef

    fun renderGroups(groups: List<Category2>, inflater: LayoutInflater, container: LinearLayout,
                     fragmentManager: FragmentManager?, listener: ArticleContentListener, context: Context?) {
        // Sections go by header orderValue; a null header or order sorts first, and the stable
        // sort keeps input order among ties.
        for (section in groups.sortedBy { it.header?.orderValue }) {
            ContentViews.addTitle(inflater, container, section.header?.title)
            for (paragraph in section.groups.orEmpty().sortedBy { it.header?.orderValue }) {
                val html = StringBuilder()
                for (article in paragraph.items.orEmpty().filterNotNull().sortedBy { it.meta?.textOrder }) {
                    // Figures are drawn only with a context; without one, a figure item that has
                    // meta falls to the branch below and is rendered as ordinary HTML.
                    if (article.captionType == InlineStyle.FIGURE && context != null) {
                        // The text so far comes before the figure.
                        ContentViews.addText(inflater, container, html.toString().trim()) { listener.onLinkClicked(it) }
                        // Clearing stops the text already drawn above the figure from being drawn
                        // again below it.
                        html.setLength(0)
                        // The caption is the item's meta text; the tap list holds one Asset copied
                        // from the body, or is empty when body is null, leaving the figure without
                        // a click handler.
                        ContentViews.addFigure(inflater, container, context, article.body?.assetRef, article.meta?.text,
                            listOfNotNull(article.body?.let { Asset(it.id, it.crossRef, it.content, it.assetRef, it.title, it.caption, it.source, it.link) }))
                    } else if (article.meta != null) {
                        // Items without meta are dropped; each run gets a trailing space so runs
                        // don't fuse, and trim removes the last one.
                        html.append(toHtml(article)).append(' ')
                    }
                }
                // Flushes text after the last figure; a blank buffer adds no view, so a paragraph
                // ending in a figure leaves nothing extra.
                ContentViews.addText(inflater, container, html.toString().trim()) { listener.onLinkClicked(it) }
            }
            val books = section.books.orEmpty().filterNotNull()
            // Without a fragment manager the section's books are skipped, since BulletItemAdapter
            // is built on it.
            if (books.isNotEmpty() && fragmentManager != null) {
                ContentViews.addPager(inflater, container, BulletItemAdapter(fragmentManager, books))
            }
        }
    }
}
