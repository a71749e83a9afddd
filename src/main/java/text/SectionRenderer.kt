/*
 * Appends one inflated view per title, paragraph and item to a vertical container, in reading
 * order. render recurses into child sections with level plus one, and addItem recurses into nested
 * items with indent plus one. Each list is sorted by its own order field first, and null lists
 * count as empty.
 */
package text

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import book.model.Content2
import book.model.Item2
import book.model.Section2
import com.elsevier.education.NurseGuideApp.R
import glossary.text.cleanLinkText
import glossary.text.formatContentList
import glossary.text.setHtmlText

/**
 * Draws an expanded checklist row: the section's paragraphs as text, its items as boxes the user
 * ticks (nested items indented below their parent), then each child section under its title.
 */
object SectionRenderer {
    @JvmStatic
    fun render(section: Section2, level: Int, inflater: LayoutInflater, container: LinearLayout) {
        // Only nested sections get a title row; the top section's title is not drawn here.
        if (level > 0 && !section.title.isNullOrEmpty()) {
            // Inflating with attachToRoot false returns the new view itself, which the cast needs.
            // The explicit addView then places it after the views already added.
            val title = inflater.inflate(R.layout.checklist_section_title, container, false) as TextView
            title.text = section.title
            container.addView(title)
        }
        section.paragraphes.orEmpty().sortedBy { it.orderValue }.forEach { paragraph ->
            val text = html(paragraph.contents)
            // A blank paragraph draws no text, but its items below are still added.
            if (text.isNotBlank()) {
                val view = inflater.inflate(R.layout.checklist_paragraph, container, false) as TextView
                setHtmlText(view, text)
                container.addView(view)
            }
            paragraph.items.orEmpty().sortedBy { it.itemOrder }.forEach { addItem(it, 0, inflater, container) }
        }
        section.items.orEmpty().sortedBy { it.itemOrder }.forEach { addItem(it, 0, inflater, container) }
        section.sections.orEmpty().sortedBy { it.orderValue }.forEach { render(it, level + 1, inflater, container) }
    }

    private fun addItem(item: Item2, indent: Int, inflater: LayoutInflater, container: LinearLayout) {
        val box = inflater.inflate(R.layout.checklist_item, container, false) as CheckBox
        setHtmlText(box, html(item.contents))
        // The indent is added to the layout's own left padding. For example, an item nested two
        // deep gets 2 × checklist_indent extra.
        box.setPadding(box.paddingLeft + indent * box.resources.getDimensionPixelSize(R.dimen.checklist_indent),
            box.paddingTop, box.paddingRight, box.paddingBottom)
        container.addView(box)
        item.items.orEmpty().sortedBy { it.itemOrder }.forEach { addItem(it, indent + 1, inflater, container) }
    }

    private fun html(contents: List<Content2>?): String =
        cleanLinkText(formatContentList(contents.orEmpty().sortedBy { it.textOrder }))
}
