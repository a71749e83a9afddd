/*
 * A FrameLayout that inflates the toolbar layout and defers its content and click handling to a
 * ToolbarListener. Each constructor runs initView, which finds the navigation icon, info icon,
 * title and search view, wires the two icon clicks and attaches the inflated view.
 * setUpToolbarListener must run before the navigation icon is tapped, because that click reads the
 * lateinit toolbarListener and would throw if it were unset. The info icon passes the listener's
 * current reference to the optional reference click listener.
 */
package com.garvirio.apptoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import tc.OnReferenceClickListener
import reference.Reference2

class AppToolBar : FrameLayout {

    lateinit var toolbarListener: ToolbarListener
    private var referenceClickListener: OnReferenceClickListener? = null
    lateinit var title: TextView
    lateinit var iconInfo: ImageView
    lateinit var editTextSearchHome : TextView

    interface ToolbarListener {
        fun getTitle(): String
        fun getReference(): Reference2?
        fun getSearchText(): String?
        fun onNavigationClick()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {

        val view = inflate(context, R.layout.toolbar_layout, null)
        // Each findViewById result is forced with !!, so a layout lacking any of these ids fails
        // here during construction.
        val iconNavigation = view.findViewById<ImageView>(R.id.icon_navigation)!!
        iconInfo = view.findViewById<ImageView>(R.id.icon_info)!!
        title = view.findViewById<TextView>(R.id.title)!!
        editTextSearchHome = view.findViewById<TextView>(R.id.edit_text_search_home)!!

        iconNavigation.setOnClickListener { handleNavigationClick(this, it) }
        iconInfo.setOnClickListener { handleReferenceClick(this, it) }

        addView(view)

    }

    private fun handleNavigationClick(appToolBar: AppToolBar, it: View) {
        appToolBar.toolbarListener.onNavigationClick()
    }

    private fun handleReferenceClick(appToolBar: AppToolBar, it: View) {
        // The reference is fetched again at click time rather than reused from setup; with no
        // reference click listener set, the tap does nothing.
        referenceClickListener?.onReferenceClick(appToolBar.toolbarListener.getReference())
    }

    private fun handleSearchClick(toolbarListener: ToolbarListener, view: View) {
        // A tap on the search view is reported through onNavigationClick, since ToolbarListener
        // has no separate search callback.
        toolbarListener.onNavigationClick()
    }


    fun setOnReferenceClickListener (onReferenceClickListener: OnReferenceClickListener){
        this.referenceClickListener = onReferenceClickListener
    }


    fun setUpToolbarListener( toolbarListener: ToolbarListener){
        this.toolbarListener = toolbarListener
        title.text = toolbarListener.getTitle()
        // Visibility is decided once, here; a reference that later becomes null or non-null is not
        // reflected until this method runs again.
        if(toolbarListener.getReference() == null){
            iconInfo.visibility = GONE
        }else{
            iconInfo.visibility = VISIBLE
        }
        // When the search text is null nothing in this block runs, so the title and search view
        // keep whatever visibility they already had.
        if(toolbarListener.getSearchText() != null){
            editTextSearchHome.visibility = VISIBLE
           title.visibility = GONE
            editTextSearchHome.text  = HtmlCompat.fromHtml(toolbarListener.getSearchText()!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            editTextSearchHome.setOnClickListener { handleSearchClick (toolbarListener, it) }
        }
    }



}
