/*
 * Implements a two-segment toggle by inflating a layout into this FrameLayout. setupViews finds
 * the left and right containers and their labels, paints the initial selection and hooks up the
 * clicks. Each click repaints the text colour and background of both labels and reports position 0
 * or 1 to the registered OnSwitchClickListener. The clicked property repaints the same way from
 * code but does not notify the listener, and the click handlers repaint without writing to
 * clicked.
 */
package com.garvirio.labvaluesmodule.utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import labs.ColorIds
import labs.DrawableIds
import app.labs.LabValuesLayoutRes
import app.labs.ResourceIds

/**
 * Switcher buttom as Segment control
 */
class SwitcherButton: FrameLayout {
    /**
     * These are the clickable containers; the labels below carry the colours and backgrounds that
     * show which segment is selected.
     */
    private lateinit var leftButton: ConstraintLayout
    private lateinit var rightButton: ConstraintLayout

    private lateinit var firstText: TextView
    private lateinit var secondText: TextView

    /**
     * The selected segment, 0 (left) or 1 (right); setting it repaints the buttons.
     */
    var clicked: Int = 0
        set(value) {
            // The value is stored before the range check, so a value such as 2 or -1 is kept while
            // the colours stay as they were.
            field = value
            if (value != 0 && value != 1) return
            val left = value == 0
            // For example, setting 1 makes the left label unselected and the right label selected,
            // for both text colour and background.
            firstText.setTextColor(resources.getColor(if (left) ColorIds.switch_selected else ColorIds.switch_unselected))
            secondText.setTextColor(resources.getColor(if (left) ColorIds.switch_unselected else ColorIds.switch_selected))
            firstText.setBackgroundResource(if (left) DrawableIds.switch_left_selected else DrawableIds.switch_left_unselected)
            secondText.setBackgroundResource(if (left) DrawableIds.switch_right_unselected else DrawableIds.switch_right_selected)
        }
    private var onSwitchClickListener: OnSwitchClickListener? = null

    /**
     * Each constructor requires a non-null context, because the !! throws otherwise. Each one
     * builds the views at once, so the lateinit fields are set before clicked can be assigned from
     * outside.
     */
    constructor(context: Context?) : super(context!!) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    private fun setupViews() {
        // The layout is inflated with a null parent and added at the end of this method, so it
        // becomes the single child of this FrameLayout.
        val rootView: View = inflate(context, LabValuesLayoutRes.switcher_button, null)
        leftButton = rootView.findViewById(ResourceIds.first_btn)
        rightButton = rootView.findViewById(ResourceIds.second_btn)

        firstText = rootView.findViewById(ResourceIds.first_text)
        secondText = rootView.findViewById(ResourceIds.second_text)

        // During construction clicked still holds its initializer value 0, so the left segment
        // always starts selected.
        if (clicked == 0){
            firstText.setTextColor(resources.getColor(ColorIds.switch_selected))
            secondText.setTextColor(resources.getColor(ColorIds.switch_unselected))
            firstText.setBackgroundResource(DrawableIds.switch_left_selected)
            secondText.setBackgroundResource(DrawableIds.switch_right_unselected)
        } else if(clicked == 1){
            firstText.setTextColor(resources.getColor(ColorIds.switch_unselected))
            secondText.setTextColor(resources.getColor(ColorIds.switch_selected))
            firstText.setBackgroundResource(DrawableIds.switch_left_unselected)
            secondText.setBackgroundResource(DrawableIds.switch_right_selected)
        }

        leftButton.setOnClickListener {
            onLeftClick(it)
        }

        rightButton.setOnClickListener {
            onRightClick(it)
        }
        addView(rootView)
    }

    private fun onLeftClick(view: View) {
        firstText.setTextColor(resources.getColor(ColorIds.switch_selected))
        secondText.setTextColor(resources.getColor(ColorIds.switch_unselected))
        firstText.setBackgroundResource(DrawableIds.switch_left_selected)
        secondText.setBackgroundResource(DrawableIds.switch_right_unselected)
        // The listener is optional; without one, a click only changes the look.
        onSwitchClickListener?.onSwitch(0)
    }

    private fun onRightClick(view: View) {
        firstText.setTextColor(resources.getColor(ColorIds.switch_unselected))
        secondText.setTextColor(resources.getColor(ColorIds.switch_selected))
        firstText.setBackgroundResource(DrawableIds.switch_left_unselected)
        secondText.setBackgroundResource(DrawableIds.switch_right_selected)
        onSwitchClickListener?.onSwitch(1)
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnSwitchClickListener(onClickListener: OnSwitchClickListener) {
        onSwitchClickListener = onClickListener
    }

    interface OnSwitchClickListener {
        fun onSwitch(position :Int)
    }
}
