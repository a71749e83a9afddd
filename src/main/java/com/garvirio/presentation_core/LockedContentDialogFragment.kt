/*
 * Builds an alert dialog from a custom layout whose cancel and confirm buttons report back to the
 * target fragment. The cancel button delivers RESULT_CANCELED and the confirm button RESULT_OK,
 * both through the target's onActivityResult with the stored request code and the host activity's
 * intent. When no target fragment is set, both clicks do nothing. Creating the dialog while not
 * attached to an activity throws IllegalStateException.
 */
package com.garvirio.presentation_core

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dialog.DialogLayoutIds
import dialog.DialogViewIds

class LockedContentDialogFragment : DialogFragment() {

    private fun onCancelClicked(fragment: LockedContentDialogFragment, view: View) {
        val target = fragment.targetFragment
        if (target != null) {
            // activity?.intent passes null as the data when the fragment is detached.
            target.onActivityResult(fragment.targetRequestCode, Activity.RESULT_CANCELED, fragment.activity?.intent)
        }
    }

    private fun onConfirmClicked(fragment: LockedContentDialogFragment, view: View) {
        val target = fragment.targetFragment
        if (target != null) {
            target.onActivityResult(fragment.targetRequestCode, Activity.RESULT_OK, fragment.activity?.intent)
        }
    }

    /**
     * dialog stays null if activity is null, which makes the elvis on the return throw.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog? = null
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(DialogLayoutIds.LOCKED_CONTENT, null)
            builder.setView(view)
            view.findViewById<TextView>(DialogViewIds.CANCEL_BUTTON).setOnClickListener { view -> onCancelClicked(this, view) }
            view.findViewById<TextView>(DialogViewIds.CONFIRM_BUTTON).setOnClickListener { view -> onConfirmClicked(this, view) }
            val d = builder.create()
            // Touches outside the dialog do not dismiss it, so a dismissal from outside does not
            // go through the button paths that notify the target.
            d?.setCanceledOnTouchOutside(false)
            dialog = d
        }
        return dialog ?: throw IllegalStateException("activity cannot be null")
    }
}
