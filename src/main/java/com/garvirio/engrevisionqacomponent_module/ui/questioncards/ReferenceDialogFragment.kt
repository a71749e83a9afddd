/*
 * Builds a popup that shows the QuestionReference passed in its arguments: a picture when the
 * reference names one, its title, and a localized body text. The close button does not dismiss the
 * dialog itself. It reports RESULT_CANCELED to the target fragment, which is expected to dismiss
 * it, and touches outside the dialog are ignored.
 */
package com.garvirio.engrevisionqacomponent_module.ui.questioncards

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import app.localization.Localization
import ids.LayoutIds
import ids.ViewIds
import faq.QuestionReference
import app.categories.LanguageManager
import app.util.ResourceHelper

class ReferenceDialogFragment : androidx.fragment.app.DialogFragment() {


    /**
     * With no target fragment set, the button does nothing, because the dialog only closes when
     * the target's onActivityResult dismisses it.
     */
    private fun onCloseClick(view: View){
        if (targetFragment != null)
            targetFragment!!.onActivityResult(
                targetRequestCode,
                Activity.RESULT_CANCELED,
                activity?.intent
            )

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        // Throws if the fragment is not attached to an activity when the dialog is built.
        val activity = activity ?: throw IllegalStateException("activity cannot be null")

        val builder = AlertDialog.Builder(activity)
        val inflater = this.requireActivity().layoutInflater
        // Inflated without a parent, because the AlertDialog supplies the container through
        // setView.
        val referenceLayout = inflater.inflate(LayoutIds.questionReference, null)
        builder.setView(referenceLayout)


        // Extract the reference object from arguments
        val reference =
            this.requireArguments().getSerializable(REFERENCE_KEY) as QuestionReference


        val imageView = referenceLayout.findViewById<ImageView>(ViewIds.referencePicture)
        val mainTitle = referenceLayout.findViewById<TextView>(ViewIds.referenceTitle)
        val infoText = referenceLayout.findViewById<TextView>(ViewIds.referenceBody)
        val closeButtonView = referenceLayout.findViewById<ImageView>(ViewIds.closeButton)

        // A null or blank picture name hides the image with GONE, so it takes no space. Otherwise
        // ResourceHelper maps the name to a drawable id.
        if (reference.picture != null) {
            val pictureFileName = reference.picture
            if (!pictureFileName!!.isBlank()) {

                imageView.visibility = View.VISIBLE
                // Resolve the picture name to a drawable resource
                imageView.setImageResource(ResourceHelper.getInstance().getDrawableId(requireContext(),
                    pictureFileName))


            } else {

                imageView.visibility = View.GONE
            }


        } else {
            imageView.visibility = View.GONE
        }

        // show the title
        mainTitle.text = reference.title

        closeButtonView.setOnClickListener(this::onCloseClick)

        // The body comes from a language-keyed string, not from the reference: a language code of
        // "en" looks up "text_reference_en".
        infoText.text = Localization.resolver.resolveString(requireContext(), "text_reference_${LanguageManager.language.code}")

        // Dialog is not closed by touches outside it
        val dialog = builder.create()
        if (dialog != null) {
            // This blocks only outside touches; the DialogFragment stays cancelable by other
            // means, such as the back key.
            dialog.setCanceledOnTouchOutside(false)
            return dialog

        } else {
            throw java.lang.IllegalStateException("activity cannot be null")

        }
    }



    companion object {

        /**
         * @var REFERENCE_KEY
         * To transfer the reference object to the dialog fragment.
         */
        const val REFERENCE_KEY = "REFERENCE_KEY"

    }


}
