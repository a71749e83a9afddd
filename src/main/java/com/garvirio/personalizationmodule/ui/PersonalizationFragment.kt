/*
 * Shows a list of personalization steps and lets the user confirm them. onCreate copies two string
 * arguments into the shared OptinState, and onCreateView reads that state to set the title and
 * seed the user name. onCreateView then gets a PersonalizationViewModel, fills a RecyclerView with
 * steps from AnalyticsProvider, and enables the container only when the last visible step has an
 * answer. Clicking the container syncs three metadata sets and tracks an event. Later LiveData
 * emissions refill the same step list in place.
 */
package com.garvirio.personalizationmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.engrevisionqacomponent_module.util.BaseFragment
import app.res.LayoutResources
import app.res.StringRes
import app.res.ViewIds
import databinding.HomeCategoryBinding
import app.personalization.AnalyticsProvider
import tracking.OptinEventTracker
import app.personalization3.OptinState
import app.personalization3.PersonalizationStepAdapter
import personalization.PersonalizationViewModel
import app.personalization2.PersonalizationRepositoryFactory
import app.personalization2.SelectionListener

class PersonalizationFragment : BaseFragment() {

    private var stepCallback: SelectionListener = DefaultStepCallback()

    // True when the last visible step has no answer stored in the metadata yet
    private fun hasUnansweredStep(steps: List<PersonalizationStep>, meta: Map<String, Any?>): Boolean {
        // An empty list has no unanswered step.
        val last = steps.lastOrNull() ?: return false
        // A step counts as unanswered both when its id is absent and when its id maps to null; for
        // example, meta {"a": null} with last step "a" gives true.
        return !meta.containsKey(last.id) || meta[last.id] == null
    }

    /**
     * Refills the list the adapter was built with rather than swapping in a new one, so the
     * adapter and steps2 in onCreateView keep sharing one list; an empty emission leaves it empty.
     */
    private fun updateSteps(target: MutableList<PersonalizationStep>, adapter: PersonalizationStepAdapter, incoming: List<PersonalizationStep>) {
        target.clear()
        if (incoming.isNotEmpty()) {
            target.addAll(incoming)
        }
        adapter.setSteps(target)
    }

    /**
     * Syncs in a fixed order (Auth0, analytics, Pendo), then tracks OptinState.pendingQuery under
     * the same key that onCreate reads from the arguments.
     */
    private fun saveAndFinish(repository: PersonalizationViewModel, fragment: PersonalizationFragment, view: View) {
        repository.syncAuth0MetaData(fragment.requireContext())
        repository.syncAnalytics(fragment.requireContext())
        repository.syncPendoMetaData(fragment.requireContext())
        OptinEventTracker.instance.track(Bundle().apply {
            putString("Argument given name", OptinState.pendingQuery)
        })
    }

    private fun goBack(fragment: PersonalizationFragment, view: View) {
        fragment.requireActivity().onBackPressed()
    }

    /**
     * Only a view whose id is the back button triggers back navigation; other views just get the
     * base initialisation.
     */
    override fun onInitView(view: View) {
        super.onInitView(view)
        if (view.id == ViewIds.BACK_BUTTON) {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<HomeCategoryBinding>(inflater, LayoutResources.QUESTION_CATEGORY, container, false)
        val recyclerView = binding.recyclerView
        // The fragment lifecycle runs onCreate before onCreateView, so pendingQuery has already
        // been copied from the arguments here.
        binding.title.text = resources.getString(StringRes.STRING_DISMISS, OptinState.pendingQuery)

        val factory = PersonalizationRepositoryFactory.createRepository(requireContext())
        // The view model is scoped to this fragment, so it is kept across configuration changes,
        // and the factory is used only when it has to be created.
        val repository = ViewModelProviders.of(this, factory).get(PersonalizationViewModel::class.java)

        // Store the names when either metadata set is still missing
        when {
            // when stops at the first true branch, so updateUserName runs at most once, even when
            // both metadata sets are missing.
            repository.getUserMetaData(requireActivity().applicationContext) == null -> {
                repository.updateUserName(requireActivity().applicationContext, OptinState.pendingQuery, OptinState.currentSelection)
            }
            repository.getAuth0MetaData(requireActivity().applicationContext) == null -> {
                repository.updateUserName(requireActivity().applicationContext, OptinState.pendingQuery, OptinState.currentSelection)
            }
        }

        binding.thumbnail.setOnClickListener { view -> goBack(this, view) }

        // Read after the possible updateUserName call above; the !! on the next use throws if it
        // is still null.
        val meta = repository.getUserMetaData(requireActivity().applicationContext)
        val manager = LinearLayoutManager(requireActivity().applicationContext)
        recyclerView.layoutManager = manager

        // This mutable list is shared by the adapter, the visibility filter below and updateSteps.
        val steps2: MutableList<PersonalizationStep> = AnalyticsProvider.getService().getSteps()
        val stepAdapter = PersonalizationStepAdapter(steps2, meta!!)
        recyclerView.adapter = stepAdapter
        stepAdapter.clickListener = stepCallback

        val visibleSteps = steps2.filter {
            stepAdapter.isVisible(it, meta) && !stepAdapter.isSkipped(it, meta)
        }

        // Enabled only when the last visible step has an answer. If every step is hidden or
        // skipped, visibleSteps is empty and the container is enabled.
        binding.container.isEnabled = !hasUnansweredStep(visibleSteps, meta)
        binding.container.isClickable = !hasUnansweredStep(visibleSteps, meta)
        binding.container.setOnClickListener { view -> saveAndFinish(repository, this, view) }

        // The observer is tied to this fragment's view lifecycle.
        repository.getPersonalizationSteps(requireActivity()).observe(viewLifecycleOwner, Observer { incoming ->
            updateSteps(steps2, stepAdapter, incoming)
        })

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key becomes an empty string; without arguments, OptinState keeps whatever
            // values it already held.
            OptinState.pendingQuery = requireArguments().getString("Argument given name") ?: ""
            OptinState.currentSelection = requireArguments().getString("Argument family name") ?: ""
        }
    }

    /**
     * Reports each step selection to the tracker as a bundle of position and content; title
     * changes are ignored.
     */
    private class DefaultStepCallback : SelectionListener {
        override fun onStepSelected(view: View?, position: Int, content: String?) {
            val bundle = Bundle()
            bundle.putInt("step position", position)
            bundle.putString("step content", content)
            OptinEventTracker.instance.trackStepSelected(bundle)
        }

        override fun onTitleChanged(view: View?, title: String) {
        }
    }
}
