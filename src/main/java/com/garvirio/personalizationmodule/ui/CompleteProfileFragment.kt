/*
 * Shows a two-field name form, prefilled from the stored profile in an activity-scoped view model.
 * The submit container is enabled only while both fields hold text. Clicking it saves the typed
 * names, sends a tracking bundle with them and marks the profile completed. onCreate must obtain
 * the view model before onCreateView reads the stored profile from it.
 */
package com.garvirio.personalizationmodule.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garvirio.engrevisionqacomponent_module.util.BaseFragment
import databinding.TextInputFormBinding
import app.personalization2.PersonalizationRepositoryFactory
import model.ConfigStore
import res.ColorResources
import app.res.ImageRes
import app.res.LayoutResources
import tracking.OptinEventTracker
import personalization.PersonalizationViewModel

class CompleteProfileFragment : BaseFragment(), TextView.OnEditorActionListener {
    /**
     * Set in onCreate from the activity's ViewModelProvider, so fragments of the same activity
     * asking for this class share one instance.
     */
    private lateinit var viewModel: PersonalizationViewModel
    private lateinit var binding: TextInputFormBinding
    /**
     * Read again each time the view is created; when null, the fields start empty and the submit
     * stays disabled.
     */
    private var profile: ConfigStore? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = PersonalizationRepositoryFactory.createRepository(requireContext())
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(PersonalizationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Depends on onCreate having run, since viewModel is lateinit.
        profile = viewModel.getStoredProfile()
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutResources.COMPLETE_PROFILE,
            container,
            false
        )
        binding.run {
            secondInput.setOnEditorActionListener(this@CompleteProfileFragment)
            firstInput.setOnEditorActionListener(this@CompleteProfileFragment)

            // Prefill happens only when both names are non-null; if just one is set, neither field
            // is filled.
            if (profile?.familyName != null && profile?.givenName != null) {
                // The text watchers are added further down, so these setText calls do not update
                // the submit state; the explicit call at the end does that.
                secondInput.setText(profile?.familyName!!.toEditable())
                firstInput.setText(profile?.givenName!!.toEditable())
            }
            trailingIcon.setOnClickListener {
                activity?.onBackPressed()
            }

            // The container works as the submit button and saves the current field text, not the
            // stored profile values.
            binding.container.setOnClickListener {
                viewModel.saveProfile(
                    requireContext(),
                    givenName = binding.firstInput.text.toString(),
                    familyName = binding.secondInput.text.toString()
                )
                // The tracker receives the names under these literal keys.
                val bundle = Bundle().also {
                    it.putString(
                        "Argument given name",
                        binding.firstInput.text.toString()
                    )
                    it.putString(
                        "Argument family name",
                        binding.secondInput.text.toString()
                    )
                }
                OptinEventTracker.getInstance().trackProfileCompletion(bundle)
                // Runs after the save and the tracking call in the same click.
                viewModel.setProfileCompleted(true)
            }
            // Shared by both watchers and the initial check; enabled state gets the drawable
            // background, disabled state a flat color, and errorText follows the same flag.
            fun applySubmitState(enabled: Boolean) {
                errorText.isEnabled = enabled
                binding.container.isEnabled = enabled
                binding.container.isClickable = enabled
                if (enabled) {
                    binding.container.background = resources.getDrawable(ImageRes.IMAGE_LOGO)
                } else
                    binding.container.setBackgroundColor(resources.getColor(ColorResources.FADE))
            }
            secondInput.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // With first "Ann" and second cleared to "", s is empty, so enabled is false
                    // and the container is disabled.
                    val enabled = s?.isNotEmpty() == true && firstInput.text?.isEmpty() == false
                    applySubmitState(enabled)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            firstInput.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val enabled = s?.isNotEmpty() == true && secondInput.text?.isEmpty() == false
                    applySubmitState(enabled)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
           // With a profile holding given "Ann" and family "", both fields are prefilled because
           // neither name is null, yet enabledFamily is false, so the submit starts disabled.
           val enabledFamily = profile?.familyName != null && profile!!.familyName!!.isNotEmpty()
           val enabledGiven = profile?.givenName != null && profile!!.givenName!!.isNotEmpty()
           val enabled = enabledFamily && enabledGiven &&
                   binding.firstInput.text?.isNotEmpty() == true &&
                   binding.secondInput.text?.isNotEmpty() == true
           applySubmitState(enabled)
        }

        return binding.root
    }


    /**
     * Returning false leaves the editor action to the view's default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = false

    /**
     * A member extension, usable only inside this fragment, that wraps the string in a new
     * Editable for setText.
     */
    fun String.toEditable(): Editable =
        Editable.Factory.getInstance().newEditable(this)


}
