/*
 * Shows one personalization step as a searchable list and saves the user's choice for it. onCreate
 * reads the step index and optional content from the arguments, which onCreateView then uses to
 * pick the step from AnalyticsProvider's steps, reorder and filter its items against saved
 * preferences, and wire up the adapter and the search listener. The search listener writes
 * searchQuery, which the selection listener reads later. Picking an item saves it as a preference,
 * clears every later step's value if the choice changed, sends tracking events through the view
 * model, and pops the back stack.
 */
package com.garvirio.personalizationmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.personalization3.PersonalizationItemAdapter as PersonalizationItemsAdapter
import app.personalization.AnalyticsProvider
import app.personalization2.ItemSelectionListener
import app.personalization2.PersonalizationRepositoryFactory
import com.elsevier.education.NurseGuideApp.R
import personalization.PersonalizationViewModel
import com.google.gson.JsonObject
import com.garvirio.personalizationmodule.data.model.PersonalizationItem
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.engrevisionqacomponent_module.util.BaseFragment
import databinding.PersonalizationStepBinding
import java.util.ArrayList
import java.util.Comparator

class PersonalizationContentFragment : BaseFragment()
{
    /**
     * Created in onCreateView; the selection listener relies on it being set first.
     */
    lateinit var personalizationViewModel: PersonalizationViewModel
    lateinit var personalizationSteps: List<PersonalizationStep>
    /**
     * Set only in onCreateView when the step list is non-empty; the selection listener is attached
     * only on that path.
     */
    lateinit var currentStep: PersonalizationStep

    /**
     * Index into the step list; also decides which later steps get cleared on a changed selection.
     */
    private var stepPosition = 0
    /**
     * Null selects SearchQueryFallbackListener and an empty content string for the adapter.
     */
    private var stepContent: String? = null
    /**
     * Kept in step with the search box so a selection can tell whether it came from a search.
     */
    private var searchQuery = ""

    private val itemSelectionListener =
        object : ItemSelectionListener {
            override fun onItemSelected(view: View?, title: String) {
                // Matches by title; the first match wins, and the !! throws if no item has that
                // title.
                val item = currentStep.items.firstOrNull { it.title == title }!!
                // Extract the fields to reuse them
                val stepId = currentStep.id
                val stepValue = item.value
                // auth0EventKey must be non-null and hold at least one key.
                val eventKey = currentStep.auth0EventKey!![0]

                val data = hashMapOf(stepId to stepValue)

                // With keys ["k", "sub"] and value "x", options is {k: {"sub": "x"}}; with only
                // ["k"], it is {k: ["x"]}.
                val options = if (currentStep.auth0EventKey!!.size > 1) {
                    val eventOptions = JsonObject()
                    eventOptions.addProperty(currentStep.auth0EventKey!![1], item.value)
                    hashMapOf(eventKey to eventOptions)
                } else {
                    hashMapOf(eventKey to mutableListOf(item.value))
                }

                // Maps the step's gaEventAction to gaEventKey + item.value.
                val gaEvents = hashMapOf(currentStep.gaEventAction to currentStep.gaEventKey + item.value)

                // Logged only for the "country" and "university" steps, and only while the search
                // box holds text.
                if (searchQuery.isNotEmpty() && (currentStep.id == "country" || currentStep.id == "university")) {
                    AnalyticsProvider.getService().saveSetting("${if (currentStep.id == "country") "Country" else "University"} searched & selected", "searched_${currentStep.id}_${item.value}")
                }
                // Compares the stored value with the new one; re-picking the same value skips the
                // clearing loop. view!! throws if no view is passed.
                val isStepUpdated = personalizationViewModel.getPreferences(view!!.context)?.get(stepId) != stepValue
                if (isStepUpdated) {
                    // The selection changed, so the choices of all following steps are cleared
                    for (i in stepPosition+1 until personalizationSteps.size)
                    {
                        personalizationViewModel.savePreferences(view.context, hashMapOf(personalizationSteps[i].id to null), null)
                        personalizationViewModel.trackGaEvent(view.context, hashMapOf(personalizationSteps[i].id to null))
                        personalizationViewModel.trackPendoEvent(view.context, hashMapOf(personalizationSteps[i].id to null))
                    }
                }
                // Runs after the clearing loop, so this step's value is written last.
                personalizationViewModel.savePreferences(
                    view.context,
                    data,
                    options
                )
                personalizationViewModel.trackGaEvent(view.context, gaEvents)
                personalizationViewModel.trackPendoEvent(view.context, hashMapOf(currentStep.pendoEventKey to item.value))

                parentFragmentManager.popBackStack()
            }

            // Intentionally left empty; only selection matters here.
            override fun onItemEvent(view: View?, position: Int, title: String?) {
            }
        }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Closes the screen through the activity's back handling when the view is the close image.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        when (view.id) {
            R.id.element_ImageView_close -> requireActivity().onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments; a missing position reads as 0.
        stepPosition = requireArguments().getInt(STEP_POSITION)
        stepContent = requireArguments().getString(STEP_CONTENT)
        // onCreateView calls getSteps() again rather than reading this field.
        personalizationSteps = AnalyticsProvider.getService().getSteps()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PersonalizationStepBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_personalization_content, container, false)
        val list = binding.list
        personalizationViewModel =
            ViewModelProviders.of(this, PersonalizationRepositoryFactory.createRepository(requireContext())).
            get(PersonalizationViewModel::class.java)
        binding.clearButton.setOnClickListener { onBackClicked(it) }
        list.layoutManager = LinearLayoutManager(requireActivity().applicationContext)

        // With no steps, the list gets no adapter and the search box gets no listener.
        if (AnalyticsProvider.getService().getSteps().isNotEmpty()) {
            val steps = AnalyticsProvider.getService().getSteps()
            binding.setStep(steps[stepPosition])
            currentStep = steps[stepPosition]
            if (steps[stepPosition].isSearchable) {
                binding.searchView.visibility = View.VISIBLE
                binding.searchView.queryHint = steps[stepPosition].searchPlaceholder
            } else binding.searchView.visibility = View.GONE

            // Sort by title while keeping the last item at the end
            if (stepPosition == 1 || stepPosition == 2) {
                // Needs at least one item. Example: [B, A, C, Other] becomes [A, B, C] and then
                // [A, B, C, Other]. The step's own items list is changed in place.
                val oathertitle = steps[stepPosition].items[steps[stepPosition].items.size - 1]
                steps[stepPosition].items.removeAt(steps[stepPosition].items.size - 1)
                // Lists of zero or one item need no sorting.
                if (steps[stepPosition].items.size > 1) {
                    steps[stepPosition].items.sortWith(TitleComparator<Any>())
                }
                steps[stepPosition].items.add(oathertitle)
            }

            val preferences =
                personalizationViewModel.getPreferences(requireActivity().applicationContext)

            val personalizationItems = steps[stepPosition].items
            val filteredItems =
                ArrayList<PersonalizationItem>()
            for (item in personalizationItems) {
                var include = true
                val visibleWhen = item.visibleWhen
                if (visibleWhen != null) {
                    // visibleWhen reads as "<stepId>_<value>", split at the first underscore:
                    // "country_us" keeps the item only if preferences["country"] is "us". With no
                    // underscore, both halves are the whole string. With null preferences, the
                    // item is dropped.
                    include =
                        (preferences?.get(visibleWhen.substringBefore("_")) ==
                            visibleWhen.substringAfter("_"))
                }
                if (include)
                    filteredItems.add(item)
            }
            // preferences!! throws if the view model returns no preferences.
            val adapter =
                    stepContent?.let {
                        PersonalizationItemsAdapter(currentStep, filteredItems, preferences!!, stepContent!!)
                    }
                        ?: PersonalizationItemsAdapter(currentStep, filteredItems, preferences!!, "")


            list.adapter = adapter
            adapter.setItemSelectionListener(itemSelectionListener)
            // In the shown code, both listener classes behave the same way; only the choice
            // depends on stepContent.
            val searchListener =
                stepContent?.let {
                    SearchQueryListener(adapter, this, binding)
                }
                    ?: SearchQueryFallbackListener(adapter, this, binding)
            binding.searchView.setOnQueryTextListener(searchListener)
        }
        return binding.root
    }

    /**
     * Casts both arguments to PersonalizationItem; compareValues puts null titles first.
     */
    internal class TitleComparator<T> : Comparator<Any> {
        override fun compare(p0: Any?, p1: Any?): Int {
            return compareValues(
                (p0 as PersonalizationItem).title,
                (p1 as PersonalizationItem).title
            )
        }
    }


    private class SearchQueryListener(
        private val adapter: PersonalizationItemsAdapter,
        private val fragment: PersonalizationContentFragment,
        private val binding: PersonalizationStepBinding,
    ) : SearchView.OnQueryTextListener {

        /**
         * Returning false leaves submit handling to SearchView.
         */
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // The filter runs asynchronously; the callback fires once results are published.
            adapter.filter.filter(newText) { count -> updateEmptyState(adapter, binding, count) }
            // Set immediately, before the filter finishes.
            fragment.searchQuery = newText ?: ""
            return false
        }

        // Shows the empty state when the filtered list has no items
        private fun updateEmptyState(
            adapter: PersonalizationItemsAdapter,
            binding: PersonalizationStepBinding,
            count: Int
        ) {
            // Checks the adapter's current itemCount; the count argument is not read.
            if (adapter.itemCount > 0) {
                binding.emptyText.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same behavior as SearchQueryListener; it is used when stepContent is null.
     */
    private class SearchQueryFallbackListener(
        private val adapter: PersonalizationItemsAdapter,
        private val fragment: PersonalizationContentFragment,
        private val binding: PersonalizationStepBinding,
    ) : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // The empty state is updated only after the asynchronous filter publishes its results.
            adapter.filter.filter(newText) { count -> updateEmptyState(adapter, binding, count) }
            fragment.searchQuery = newText ?: ""
            return false
        }

        // Shows the empty state when the filtered list has no items
        private fun updateEmptyState(
            adapter: PersonalizationItemsAdapter,
            binding: PersonalizationStepBinding,
            count: Int
        ) {
            // As above, the visibility follows adapter.itemCount and not the count argument.
            if (adapter.itemCount > 0) {
                binding.emptyText.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.VISIBLE
            }
        }
    }



    companion object {
        /**
         * Argument keys read in onCreate; whoever builds the arguments must use these exact
         * strings.
         */
        private const val STEP_POSITION = "step position"
        private const val STEP_CONTENT = "step content"
    }
}
