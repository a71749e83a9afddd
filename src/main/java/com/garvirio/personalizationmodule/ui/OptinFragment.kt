/*
 * Shows an opt-in screen whose checkbox reflects the stored profile's marketing preference and
 * records the user's choice through a shared view model when the container is tapped. onCreate
 * stores the incoming argument in OptinState and obtains the view model that every later callback
 * uses. onViewCreated reads stored flags to decide whether to show the complete-profile dialog,
 * and onActivityResult closes that dialog and starts authentication on an OK result. The fragment
 * is itself the authentication callback: success notifies the view model and finishes the tracker,
 * while failure clears view model state.
 */
package com.garvirio.personalizationmodule.ui

import app.personalization.AnalyticsProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.auth0.android.authentication.AuthenticationException as ApiError
import com.auth0.android.callback.Callback as AuthCallback
import com.garvirio.engrevisionqacomponent_module.util.BaseFragment
import databinding.ChapterItemBinding
import app.personalization2.PersonalizationRepositoryFactory
import model.ConfigStore
import com.elsevier.education.NurseGuideApp.R
import app.personalization3.OptinState
import tracking.OptinEventTracker
import personalization.PersonalizationViewModel

class OptinFragment : BaseFragment(), AuthCallback<Void?, ApiError> {
    private lateinit var fragmentOptinBinding: ChapterItemBinding
    private lateinit var mPersonalizationViewModel: PersonalizationViewModel

    private var userProfile: ConfigStore? = null

    /**
     * Lazy, so the dialog shown, targeted and dismissed is one instance per fragment.
     */
    private val completeProfileDialog: CompleteProfileDialogFragment by lazy {
        CompleteProfileDialogFragment()
    }

    private fun onOptinClicked(binding: ChapterItemBinding, optinFragment: OptinFragment, v: View) {

        // The analytics label follows the checkbox state at the moment of the tap.
        if (binding.checkBox.isChecked) {
            AnalyticsProvider.getService()
                .saveSetting("optin selected", "signin_optout_selected")
        } else {
            AnalyticsProvider.getService()
                .saveSetting("optout selected", "signin_optout_selected")
        }
        // setOptedIn gets the inverse of the checkbox while setMarketingOptIn gets it as is, so a
        // checked box sends false and true respectively.
        optinFragment.mPersonalizationViewModel.setOptedIn(optinFragment.requireContext(), !binding.checkBox.isChecked)
        optinFragment.mPersonalizationViewModel.setMarketingOptIn(optinFragment.requireContext(), binding.checkBox.isChecked)
        val args = Bundle()
        args.putString("Argument given name", OptinState.getArgument())
        OptinEventTracker.get().send(args)
        // Blocks further taps from sending again until setViewsEnabled(true) runs, which happens
        // in onCreateView.
        binding.container.isClickable = false

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setViewsEnabled(enabled: Boolean) {
        fragmentOptinBinding.title?.isEnabled = enabled
        fragmentOptinBinding.container?.isEnabled = enabled
        fragmentOptinBinding.container?.isClickable = enabled
        if (enabled) {
            fragmentOptinBinding.container?.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.turbo_mobile_logo) }
        } else {
            fragmentOptinBinding.container?.setBackgroundColor(getResources().getColor(R.color.colorAccent))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (completeProfileDialog.isAdded) completeProfileDialog.dismiss()
        // Authentication starts only for an OK result with an attached activity, and this fragment
        // receives the outcome in onSuccess or onFailure.
        if (activity != null && resultCode == Activity.RESULT_OK) {
            activity?.let { mPersonalizationViewModel.authenticate(it, this) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key is stored as an empty string.
        if (arguments != null) {
            val getArg = requireArguments().getString("Argument given name")
            OptinState.setArgument(getArg ?: "")
        }
        val repository = PersonalizationRepositoryFactory.createRepository(requireContext());
        // Scoped to the activity, so the instance is shared with other fragments of that activity;
        // it must exist before onCreateView reads it.
        mPersonalizationViewModel = ViewModelProviders.of(requireActivity(), repository)[PersonalizationViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentOptinBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_optin, container, false)
        // When no profile is returned the checkbox keeps its layout default.
        userProfile = mPersonalizationViewModel.getUserProfile()

        fragmentOptinBinding.checkBox.typeface = getContext()?.let {
            ResourcesCompat.getFont(
                it,
                R.font.icon_close
            )
        }

        if (userProfile != null) {
            fragmentOptinBinding.checkBox.isChecked = mPersonalizationViewModel.getUserProfile()!!.marketingOptIn
        }

        setViewsEnabled(true)

        fragmentOptinBinding.container.setOnClickListener { v -> onOptinClicked(fragmentOptinBinding, this, v) }
        // Writes back the current user data, or an empty map when none is stored.
        mPersonalizationViewModel.saveUserData(requireContext(), mPersonalizationViewModel.getUserData(requireContext()) ?: LinkedHashMap())
        return fragmentOptinBinding.root ?: View(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog reports back to this fragment with request code 1.
        completeProfileDialog.setTargetFragment(this, 1)

        val flags = mPersonalizationViewModel.getFlags(requireContext())
        val isPromptShown = flags.first
        val isDismissed = flags.second
        Log.e("TAG","$isPromptShown$isDismissed")
        val isCompleted = mPersonalizationViewModel.isCompleted(requireContext())

        // A pending prompt flag is cleared without showing the dialog; otherwise the dialog
        // appears only if not dismissed and already completed, e.g. flags (false, false) with
        // completed true shows it, while (true, anything) never does.
        if (isPromptShown) {
            mPersonalizationViewModel.setPromptShown(requireContext(), false)
            mPersonalizationViewModel.setCompleted(requireContext(), true)
        } else if (!isDismissed && isCompleted) {
            // Ask the user to complete the profile
            activity?.supportFragmentManager?.let { completeProfileDialog.show(it, "dialog") }
            mPersonalizationViewModel.setCompleted(requireContext(), true)
        }

    }

    /**
     * Called after authenticate succeeds.
     */
    override fun onSuccess(aVoid: Void?) {
        mPersonalizationViewModel.onSuccessfulOptin()
        OptinEventTracker.get().finish()

    }

    override fun onFailure(error: ApiError) {
        // Called after authenticate fails; nothing is shown to the user here.
        mPersonalizationViewModel.clearState()
    }
}
