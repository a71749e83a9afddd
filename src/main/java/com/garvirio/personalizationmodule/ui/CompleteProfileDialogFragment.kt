/*
 * Builds an alert dialog from an inflated layout whose OK and cancel views report
 * Activity.RESULT_OK or RESULT_CANCELED to the target fragment through its onActivityResult, using
 * the target request code and the host activity's intent as data. Touches outside the dialog do
 * not cancel it.
 */
package com.garvirio.personalizationmodule.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.res.LayoutResources
import app.res.ViewIds

class CompleteProfileDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the fragment has no activity, let is skipped, dialog stays null and the elvis at
        // the return throws instead of returning a dialog.
        val dialog = activity?.let { it ->
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(LayoutResources.DIALOG_COMPLETE_PROFILE, null)

            builder.setView(view)
            // The non-null assertion throws if the inflated layout has no view with this id.
            view.findViewById<TextView>(ViewIds.OK_BUTTON)!!
                .setOnClickListener {
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity?.intent)
                }
            view.findViewById<TextView>(ViewIds.CANCEL_BUTTON)!!
                .setOnClickListener {
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
                }
            builder.create().apply {
                // Outside touches are ignored, so the dialog closes by other means such as the
                // back key.
                setCanceledOnTouchOutside(false)
            }

        }
        return dialog ?: throw IllegalStateException("activity cannot be null")

    }
}
