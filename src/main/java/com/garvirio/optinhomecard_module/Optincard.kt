/*
 * A reusable opt-in card that inflates its layout into itself and keeps the save button disabled
 * until a radio choice is made. On save, it sends the formatted current date and whether the
 * register option was chosen to the listener, then clears the form. setVisibilityOptin is separate
 * from this flow: it only computes the visibilityOptin flag from the last recorded date and an
 * opted-once flag, and the card itself never reads that flag.
 */
package com.garvirio.optinhomecard_module

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout

import res.R

import java.util.Date

/**
 * -- ConstraintLayout with a custom Reusable widget Design that contains object to handle Optin functionality --
 * Contains a Visibility flag to know if Optin is displayed.
 *
 * -- Must set interface listener to get notification when user validate choice --
 */
class Optincard : ConstraintLayout {

    /**
     * Holds whether the register radio button was selected at the most recent check change, and is
     * the value sent on save.
     */
    var checked = false
    private lateinit var radioGroupeOptin: RadioGroup
    private lateinit var save: Button
    /**
     * Stays false until setVisibilityOptin is called, since only that method writes it.
     */
    var visibilityOptin: Boolean = false
        private set

    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    private fun initViews() {
        // INFLATE from XML
        val view = ViewGroup.inflate(context, R.layout.optin_card, null)
        // INITIALIZATION
        save = view.findViewById<Button>(R.id.save_button)!!
        radioGroupeOptin = view.findViewById<RadioGroup>(R.id.radio_groupe_optin)!!
        val checkboxOptinRegister: RadioButton = view.findViewById<RadioButton>(R.id.checkbox_optin_register)!!
        // Runs before the listeners are attached, so this first clear fires no callback; the
        // lateinit views must already be assigned here.
        resetForm()

        // LISTENER
        radioGroupeOptin.setOnCheckedChangeListener { _, _ ->
            setSaveButtonEnabled(true, save)
            // Valid choice
            checked = checkboxOptinRegister.isChecked
        }
        // LISTENER
        save.setOnClickListener {
            // Send data to interface
            onRadioClickListener?.onRadioClick(
                DateRangeChecker.getInstance().formatter.format(Date()),
                checked
            )
            // Reset layout
            resetForm()
        }
        // Add View
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    interface OnRadioClickListener {
        fun onRadioClick(Date: String?,checkValid: Boolean)
    }

    /**
     * Stays null until setOnRadioClickListener is called; in that case save still resets the form
     * but reports nothing.
     */
    private var onRadioClickListener: OnRadioClickListener? = null

    fun setOnRadioClickListener(onClickListener: OnRadioClickListener) {
        onRadioClickListener = onClickListener
    }

    private fun setSaveButtonEnabled(enabled: Boolean, saveButton: Button) {
        saveButton.isEnabled = enabled

        saveButton.isClickable = enabled
        // An enabled button gets the drawable background, while a disabled one gets a flat colour
        // instead.
        if (enabled) saveButton.background =
            context.resources.getDrawable(R.drawable.save_button_background)
        else saveButton.setBackgroundColor(context.resources.getColor(R.color.save_button_disabled))
    }

    fun resetForm() {
        // Presets form view
        radioGroupeOptin.clearCheck()
        // This must come after clearCheck, because clearing the group fires the check-change
        // listener, which enables save and sets checked to false.
        setSaveButtonEnabled(false, save)

    }

    fun setVisibilityOptin(lastDate : String?, optedOnce : Boolean){
        // Testing Optin Date
        visibilityOptin = if (lastDate != null){
            // The card is visible only if the user never opted in and either has no last date or
            // the gap to today is over thirty days. For example, with a null lastDate and
            // optedOnce false the result is true, and with optedOnce true it is false.
            DateRangeChecker.getInstance().isDifferenceOverThirtyDays(lastDate, DateRangeChecker.getInstance().formatter.format(Date())) && !optedOnce
        } else !optedOnce
    }

}
