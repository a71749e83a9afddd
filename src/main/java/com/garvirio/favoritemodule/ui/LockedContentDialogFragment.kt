/*
 * An alert that a touch outside does not close. Its cancel and confirm buttons report to the
 * target fragment by calling its onActivityResult directly, with the target request code and
 * RESULT_CANCELED or RESULT_OK. The buttons never dismiss the dialog, leaving that to the target,
 * and a click does nothing when no target is set.
 */
package com.garvirio.favoritemodule.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.res.ids.FavoriteLayoutIds
import app.res.ids.FavoriteViewIds

class LockedContentDialogFragment : DialogFragment() {

    private fun onCancelClicked(view: View) {
        if (targetFragment != null)
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
    }

    private fun onConfirmClicked(view: View) {
        if (targetFragment != null)
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity?.intent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(FavoriteLayoutIds.lockedContentLayoutId, null)
            builder.setView(dialogView)

            dialogView.findViewById<TextView>(FavoriteViewIds.cancelButtonId)!!.setOnClickListener {
                onCancelClicked(it)
            }
            dialogView.findViewById<TextView>(FavoriteViewIds.confirmButtonId)!!.setOnClickListener {
                onConfirmClicked(it)
            }

            builder.create().apply {
                setCanceledOnTouchOutside(false)
            }
        }

        // Throws when the fragment is not attached to an activity, since the builder and the
        // inflater need one.
        return dialog ?: throw IllegalStateException("activity cannot be null")
    }
}
