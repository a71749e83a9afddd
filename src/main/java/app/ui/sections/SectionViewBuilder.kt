/*
 * Builds the section tree of a book as views: inline content for the root and a collapsible header
 * for each direct subsection. renderSections at level 0 adds the root's paragraphs and items
 * through the item renderer, then calls itself at level 1 for each subsection, where
 * addSectionHeader adds only a header row. Tapping a header expands or collapses it, with the
 * icon's tag holding the state. populateSectionContent fills the header's own container and
 * switches the tag to minus, and collapseSection removes those rows and switches back to plus.
 * Press, long-press and release callbacks go to the NestedItemActionListener.
 */
@file:JvmName("SectionViewBuilder")

package app.ui.sections

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import book.Item2
import book.LegacyParagraphModel
import book.LegacySectionModel
import listeners.NestedItemActionListener
import nested.R

private fun populateSectionContent(
    inflater: LayoutInflater,
    section: LegacySectionModel,
    sectionParentContainer: LinearLayout,
    sectionTitle: TextView,
    iconView: ImageView) {
    // Setting the minus icon and tag first makes the next tap collapse this section; rows are
    // appended after the header row at index 0 of the container, which collapseSection relies on.
    iconView.setImageResource(R.drawable.ic_minus)
    iconView.tag = R.drawable.ic_minus

    if (section.paragraphs != null) {
        for (paragraph in section.paragraphs!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.order, o2.order) })) {
            addSubsectionRows(paragraph, inflater, sectionParentContainer)
            if (paragraph.items != null) {
                for (child: Item2 in paragraph.items!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.itemOrder, o2.itemOrder) })) {
                    addListItem(child, 0, inflater, sectionParentContainer)
                }
            }
        }
        // Section-level items are added after all paragraphs, and only when the section has a
        // non-null paragraph list.
        if (section.items != null) {
            for (child: Item2 in section.items!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.itemOrder, o2.itemOrder) })) {
                addListItem(child, 0, inflater, sectionParentContainer)
            }
        }
    }
}
@SuppressLint("ClickableViewAccessibility")
private fun addSectionHeader(
    context: Context,
    section: LegacySectionModel?,
    inflater: LayoutInflater,
    sectionParentContainer: LinearLayout,
    listener: NestedItemActionListener) {
    val SectionTitle : String?

    if (section != null) {
        SectionTitle = section.title
        if (SectionTitle != null) {
            val item = inflater.inflate(R.layout.nested_item, null, false)
            val item_text = SectionTitle

            // A section without items and paragraphs gets no header
            if(section.items != null && section.paragraphs != null){
                // The header is hidden only when both lists exist and are empty; a null list keeps
                // it visible.
                if(section.items!!.isEmpty() && section.paragraphs!!.isEmpty()){
                    item.visibility = View.GONE
                }
            }

            val iconView = item.findViewById<ImageView>(R.id.plus)
            // A new header starts collapsed, and the tap handler reads this tag to decide what to
            // do.
            iconView.tag = R.drawable.ic_plus

            val text = item.findViewById<TextView>(R.id.text_title_section)
            text.text =  item_text.replace("()", "")
            val titleSectionContainer = item.findViewById<LinearLayout>(R.id.layout_title_section_container)

            val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    listener.onPress()
                    return super.onDown(e)
                }

                override fun onLongPress(e: MotionEvent) {
                    listener.onLongPress()
                    super.onLongPress(e)
                }

                // A single tap reports onRelease here and again from onSectionTouch on ACTION_UP.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    listener.onRelease()
                    // The icon's tag tells whether the section is collapsed (plus) or expanded (minus)
                    if (getIconState(iconView) == R.drawable.ic_plus) {
                        populateSectionContent(inflater, section, titleSectionContainer, text, iconView)
                    } else if (getIconState(iconView) == R.drawable.ic_minus) {
                        collapseSection(titleSectionContainer, iconView)
                    }

                    return super.onSingleTapUp(e)
                }
            })

            val pickItem = View.OnTouchListener { view, event ->
                onSectionTouch(gestureDetector, listener, view, event)
            }

            titleSectionContainer.setOnTouchListener(pickItem)
            sectionParentContainer.addView(item)
        }
    }
}

/**
 * Every event goes to the gesture detector first, and UP and CANCEL also report a release;
 * returning false leaves the event to the view's own touch handling.
 */
private fun onSectionTouch(gestureDetector: GestureDetector, listener: NestedItemActionListener, view: View, event: MotionEvent): Boolean {
    gestureDetector.onTouchEvent(event)
    if (event.action == MotionEvent.ACTION_CANCEL) {
        listener.onRelease()
    }
    if (event.action == MotionEvent.ACTION_UP) {
        listener.onRelease()
    }
    view.invalidate()
    return false
}

private fun getIconState(iconView: ImageView): Int {
    // Throws ClassCastException if the tag is not an Int, so every path that changes the icon must
    // also set the tag.
    return iconView.tag as Int
}

private fun collapseSection(sectionParentContainer: LinearLayout, iconView: ImageView) {
    // With only the header present, childCount - 1 is 0 and nothing is removed.
    iconView.setImageResource(R.drawable.ic_plus)
    iconView.tag = R.drawable.ic_plus
    // Keep only the header row
    sectionParentContainer.removeViews(1, sectionParentContainer.childCount - 1)
}

private fun addTextRow(s: String?, inflater: LayoutInflater, sectionParentContainer: LinearLayout) {
    // Null or empty text adds no row.
    if (!s.isNullOrEmpty()) {
        val item = inflater.inflate(R.layout.nested_item_text, null, false)
        val item_text = cleanHtml(s)

        val text = item.findViewById<TextView>(R.id.text_content_paragraph)
        setHtmlText(text, item_text)
        sectionParentContainer.addView(item)
    }
}
private fun addSubsectionRows(paragraph: LegacyParagraphModel, inflater: LayoutInflater, sectionParentContainer: LinearLayout) {
    if (paragraph.contents != null) {
        // Contents are ordered by textOrder before being joined into one HTML row.
        addTextRow(paragraph.contents?.sortedWith(Comparator { o1, o2 -> compareValues(o1.textOrder, o2.textOrder) })?.let {
            contentToString(it)
        }, inflater, sectionParentContainer)
    }
}

fun renderSections(
    context: Context,
    mPFSection: LegacySectionModel,
    sectionLevel: Int,
    inflater: LayoutInflater,
    sectionParentContainer: LinearLayout,
    listener: NestedItemActionListener) {

    // Level 1 neither recurses nor renders the subsection's own subsections, and any other level
    // adds nothing.
    when (sectionLevel) {
        0 -> {
            if (mPFSection.paragraphs != null) {
                for (paragraph in mPFSection.paragraphs!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.order, o2.order) })) {
                    addParagraphSection(paragraph, inflater, sectionParentContainer)
                    if (paragraph.items != null) {
                        for (child: Item2 in paragraph.items!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.itemOrder, o2.itemOrder) })) {
                            addListItem(child, 0, inflater, sectionParentContainer)
                        }
                    }
                }
            }
            if (mPFSection.sections != null) {
                for (subsection in mPFSection.sections!!.sortedWith(Comparator { o1, o2 -> compareValues(o1.order, o2.order) })) {
                    // Subsections are rendered by their order field, each as one header at level
                    // 1.
                    renderSections(context,subsection,sectionLevel + 1 ,inflater ,sectionParentContainer, listener)
                }
            }
        }
        1 -> {
            addSectionHeader(context, mPFSection, inflater, sectionParentContainer, listener)
        }
    }
}
