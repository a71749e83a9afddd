/*
 * Custom FrameLayout that inflates a layout holding a ComposeView and renders newIndicator in it
 * with a title. The title comes from the constructor, the title XML attribute or setTitle, and
 * each route goes through initView.
 */
package com.garvirio.engnewcontentindicator.uiControler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import indicator.newIndicator

class IndicatorNew : FrameLayout {
    var cont: Context? = null

    constructor(context: Context) : super(context) {
        initView(context, "")
    }
    /**
     * Only this constructor sets cont. When the title attribute is absent, getString gives null
     * and initView is skipped, so the view stays empty until setTitle is called.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        cont = context
        val attrsArray = context.obtainStyledAttributes(attrs, com.garvirio.engnewcontentindicator.R.styleable.IndicatorNew, 0, 0)
        attrsArray?.getString(com.garvirio.engnewcontentindicator.R.styleable.IndicatorNew_title)?.let {
            initView(context,it)
        }
    }

    fun setTitle(title: String){
        initView(context, title)
    }

    private fun initView(context: Context, title: String) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
           com.garvirio.engnewcontentindicator.R.layout.composeindicator_indicator_layout,
            this,
            true
        )

        // Throws if the inflated layout has no ComposeView with id comp.
        val composeView = view.findViewById<ComposeView>(com.garvirio.engnewcontentindicator.R.id.comp)!!

        composeView.setContent {
            newIndicator(title, false)
        }
    }
}
