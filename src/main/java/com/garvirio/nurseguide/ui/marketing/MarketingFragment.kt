/*
 * A fragment that shows the fragment_marketing layout and sends taps on its back button to the
 * host activity's back handling.
 */
package com.garvirio.nurseguide.ui.marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.elsevier.education.NurseGuideApp.R

import res.ViewIds

class MarketingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_marketing, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The forced non-null lookup throws unless the layout contains an ImageView with the id
        // ViewIds.backButton.
        view.findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener(
            this::handleBackClick
        )
    }

    /**
     * The View parameter only matches the click listener signature. requireActivity throws if the
     * fragment is no longer attached.
     */
    private fun handleBackClick(view: View) {
        requireActivity().onBackPressed()
    }
}
