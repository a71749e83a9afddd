/*
 * Builds a modal reference dialog from a serialized Reference2 passed in the fragment arguments.
 * onCreateDialog inflates the layout, fills in the image, description, title and optional link,
 * and wires the close icon and the link to the two private handlers. The close icon reports a
 * cancelled result to the target fragment, and the link opens the URL from a string resource in a
 * browser.
 */
package com.garvirio.labvaluesmodule.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import reference.Reference2
import app.labs.LabValuesLayoutRes
import app.labs.ResourceIds
import app.labs.StringIds
import app.util.BrowserLauncher
import app.util.ResourceHelper

class ReferenceDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The let block runs only while the fragment is attached to an activity; otherwise it
        // yields null and the elvis check below throws IllegalStateException.
        val dialog = activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(LabValuesLayoutRes.lab_value_reference, null)

            builder.setView(view)
            // Callers must put a Reference2 under REFERENCE_KEY. Missing arguments, or a missing
            // or different value, make this line throw.
            val reference = requireArguments().getSerializable("REFERENCE_KEY") as Reference2

            // A null or blank picture name hides the image. Any other name is resolved to a
            // drawable id at runtime by name.
            reference.picture?.let { imageName ->
                if (imageName.isBlank()) {
                    view.findViewById<ImageView>(ResourceIds.reference_image).visibility = View.GONE
                } else {
                    view.findViewById<ImageView>(ResourceIds.reference_image).visibility = View.VISIBLE
                    view.findViewById<ImageView>(ResourceIds.reference_image).setImageResource(ResourceHelper.getInstance().getDrawableId(requireContext(), imageName))
                }
            } ?: run {
                view.findViewById<ImageView>(ResourceIds.reference_image).visibility = View.GONE
            }
            view.findViewById<TextView>(ResourceIds.reference_text).text = reference.description
            view.findViewById<ImageView>(ResourceIds.close_button).setOnClickListener { notifyTargetFragment(it) }

            val referenceUrl = resources.getString(StringIds.lab_value_reference_url)
            // An empty URL resource hides the link row completely, so no link text or click
            // handler is set.
            if (referenceUrl.isEmpty()) {
                view.findViewById<TextView>(ResourceIds.reference_link).visibility = View.GONE
            } else {
                view.findViewById<TextView>(ResourceIds.reference_link).setOnClickListener { openReferenceUrl(it) }
                view.findViewById<TextView>(ResourceIds.reference_link).text = resources.getString(StringIds.lab_value_reference_link)
            }
            view.findViewById<TextView>(ResourceIds.reference_title).text = resources.getString(StringIds.lab_value_reference_title)

            builder.create().apply {
                // Taps outside the dialog do not dismiss it, which leaves the close icon and the
                // back key as the ways out.
                setCanceledOnTouchOutside(false)
            }
        }
        dialog ?: throw IllegalStateException("activity cannot be null")
        return dialog
    }

    private fun notifyTargetFragment(view: View?) {
        // Sends RESULT_CANCELED with the host activity's intent to the target fragment under its
        // request code; nothing happens when no target was set.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
    }

    private fun openReferenceUrl(view: View?) {
        BrowserLauncher.getInstance().open(context, resources.getString(StringIds.lab_value_reference_url))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
