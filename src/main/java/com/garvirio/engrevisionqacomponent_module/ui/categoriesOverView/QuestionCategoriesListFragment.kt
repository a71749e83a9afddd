/*
 * Fragment that lists question categories in a RecyclerView for one section. onCreateView reads
 * the section and EMEE values from its arguments and loads that section's non-viewed items from
 * contentViewModel. It builds the adapter over the shared LanguageManager.items list, then refills
 * that list whenever the categories ViewModel emits. A click marks the category as viewed, then
 * navigates with the shared items, the position and the same EMEE and section strings. The
 * arguments must be read before the non-viewed query, because the query uses emee and
 * sectionTitle.
 */
package com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.categories.LanguageManager
import app.categories.CategoryQuestionAdapter
import chrome.ChromeController
import com.garvirio.engrevisionqacomponent_module.R
import ui.ItemClickListener
import ui.DependencyProvider
import app.content.ContentViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecyclerLayoutBinding
import faq.QuestionCategory
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import viewmodel.QuestionCategoriesViewModel

@AndroidEntryPoint
class QuestionCategoriesListFragment : Hilt_QuestionCategoriesListFragment() {

    @Inject
    lateinit var contentViewModel: ContentViewModel

    /**
     * These defaults hold until onCreateView replaces them from the arguments. listItemClick reads
     * the fields at click time, so clicks use the argument values.
     */
    private var sectionIndex: Int = 0
    private var emeeTitle: String = "new"
    private var emee: String = ""
    private var sectionTitle: String = ""
    private var categories: MutableList<String> = ArrayList()
    private var listItemClick: ItemClickListener =
        object : ItemClickListener {
            override fun onItemClick(
                v: View?, position: Int, categoryTitle: String,
                hasResponse: Boolean
            ) {
                // runBlocking holds the calling thread until addViewedContent returns, so the
                // viewed record exists before navigation starts.
                runBlocking {
                    contentViewModel.addViewedContent(
                        sectionTitle,
                        categoryTitle,
                        sectionIndex,
                        emee
                    )
                }


                val args = bundleOf("question_category" to LanguageManager.items)
                args.putInt("category_position", position)
                // Throws if the adapter reports a click with a null view.
                v!!.findNavController().navigate(
                    R.id.navigateToCategory,
                    args.apply {
                       // These keys match the ones read in onCreateView, so the section context is
                       // forwarded unchanged.
                       this.putString("EMEE title" , emeeTitle)
                        this.putString("EMEE" , emee)
                        this.putString("SECTION_TITLE", sectionTitle)
                    }
                )

            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ChromeController.chromeView().setVisibility(View.VISIBLE)
        val v: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_question_categories_list, container, false)

        // The cast throws ClassCastException if this layout's binding is not a
        // RecyclerLayoutBinding.
        val fragmentQuestionCategoryBinding: RecyclerLayoutBinding = v as RecyclerLayoutBinding
        val view = fragmentQuestionCategoryBinding.root

        fragmentQuestionCategoryBinding.toolbar.setFragment(this)


        val recyclerView: RecyclerView = fragmentQuestionCategoryBinding.recyclerView
        // The factory from DependencyProvider creates the ViewModel, and it is scoped to this
        // fragment.
        val categoriesViewModel: QuestionCategoriesViewModel = ViewModelProvider(
            this, DependencyProvider.INSTANCE.createListener()
        ).get(
            QuestionCategoriesViewModel::class.java
        )

        val categoryHeader = LanguageManager.subtitle
        (fragmentQuestionCategoryBinding.toolbar.title).text = categoryHeader
        fragmentQuestionCategoryBinding.toolbar.imageOne.setOnClickListener {
            LanguageManager.hostActivity.onBackPressed()
        }

        recyclerView.layoutManager = LinearLayoutManager(requireActivity().applicationContext)

        // Bundle.getInt returns 0 for a missing key, so a missing SECTION_INDEX gives 0. Missing
        // strings give null and fall back to the defaults shown. With no arguments at all, emee
        // and sectionTitle stay empty for the query below.
        if (getArguments() != null) {
          sectionIndex = arguments?.getInt("SECTION_INDEX") ?: 5
          emeeTitle = arguments?.getString("EMEE title") ?: "new"
          emee = arguments?.getString("EMEE") ?: "EMEE_UK"
          sectionTitle = arguments?.getString("SECTION_TITLE") ?: "ClinicalKey Student Question Banks"

        }

        // The query runs synchronously here, and its result becomes the categories list passed to
        // the adapter.
        var nonviewedItems= contentViewModel.getNonViewedBySection(emee, sectionTitle)

        categories = nonviewedItems.toMutableList()

        // The adapter gets the shared list instance that the observer clears and refills.
        val questionCategoriesAdapter = CategoryQuestionAdapter(LanguageManager.items, emeeTitle, categories)
        recyclerView.adapter = questionCategoriesAdapter

        questionCategoriesAdapter.setItemClickListener(listItemClick)

        // The observer is tied to this view's lifecycle, so it is removed in onDestroyView and
        // never updates an adapter that belongs to a discarded view.
        categoriesViewModel.observableCategories(requireActivity()).observe(
            viewLifecycleOwner, Observer { categories: List<QuestionCategory> ->
                LanguageManager.items.clear()
                // Each emission replaces the list's contents: three categories leave exactly those
                // three, and an empty emission leaves the list empty.
                if (!categories.isEmpty()) {
                    LanguageManager.items.addAll(categories)
                }
                // The same list instance is passed on every emission.
                questionCategoriesAdapter.setItems(LanguageManager.items)
            }
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only backButton is handled here; any other id gets just the base behaviour.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.backButton -> requireActivity().onBackPressed()
        }
    }
}
