/*
 * Inflates one row per paragraph or list item into a LinearLayout, turning content entries into
 * HTML through contentToString and showing it with cleanHtml and setHtmlText. addListItem walks an
 * item tree depth first. It adds each parent row before its children and raises the indent by one
 * per level, and that indent picks the layout and margin in addTextItem.
 */
package app.ui.sections

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import book.Item2
import book.LegacyParagraphModel
import nestedlist.NestedListStore
import nested.R

/** Add Text**/
fun addTextItem(textToSet: String, indent: Int, inflater: LayoutInflater, sectionParentContainer: LinearLayout) {
    if (textToSet.isNotEmpty()) {
        var item: View? = null

        // Indent 0 uses the letter layout and any deeper level the list layout; empty text adds no
        // row at all.
        if (indent > 0) {
            item = inflater.inflate(R.layout.nested_item_list, null, false)
            if (indent > 1) {
                val container = item.findViewById<RelativeLayout>(R.id.content_item_container)
                val params = container.layoutParams as LinearLayout.LayoutParams
                // Levels 2 and up all get the same extra margin of 40 and 26 pixels, not more per
                // level; the cast requires the container's layout params to be
                // LinearLayout.LayoutParams.
                params.setMargins(40, 26, 0, 0)
                container.layoutParams = params
            }
        } else {
            item = inflater.inflate(R.layout.nested_item_letter, null, false)
        }

        val item_text = cleanHtml(textToSet)

        val text = item.findViewById<TextView>(R.id.text_content_item)
        setHtmlText(text, item_text)
        sectionParentContainer.addView(item)
    }
}

/** Add Item with list of Contents**/
fun addListItem(mItem: Item2, indent: Int, inflater: LayoutInflater, sectionParentContainer: LinearLayout) {

    if (mItem.contents != null) {
        // When the item has an id, its children are replaced by the list NestedListStore holds for
        // that id before the loop below runs, so stored children win over the item's own; an item
        // without contents keeps its own children.
        val item_text = contentToString(mItem.contents!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.textOrder, o2.textOrder) }))
        // The nested items are looked up by the item's id, when it has one
        mItem.id?.let { mItem.items = NestedListStore.getInstance().getItems(it.toInt()).toMutableList() }
        addTextItem(item_text, indent, inflater, sectionParentContainer)
    }

    if (mItem.items != null) {
        for (child in mItem.items!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.itemOrder, o2.itemOrder) })) {

            var indentlevel = indent
            indentlevel++

            addListItem(child, indentlevel, inflater, sectionParentContainer)
        }
    }
}

fun addParagraph(textToSet: String, inflater: LayoutInflater, sectionParentContainer: LinearLayout) {
    // Whitespace-only text adds no paragraph.
    if (textToSet.isNotEmpty() && !textToSet.isBlank()) {
        val item = inflater.inflate(R.layout.nested_paragraph, null, false)
        val item_text = cleanHtml(textToSet)

        val text = item.findViewById<TextView>(R.id.text_content_paragraph)
        setHtmlText(text, item_text)
        sectionParentContainer.addView(item)
    }
}

fun addParagraphSection(mParagraph: LegacyParagraphModel, inflater: LayoutInflater, sectionParentContainer: LinearLayout) {
    if (mParagraph.contents != null) {
        val item_text = contentToString(mParagraph.contents!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.textOrder, o2.textOrder) }))
        addParagraph(item_text, inflater, sectionParentContainer)
    }
}
