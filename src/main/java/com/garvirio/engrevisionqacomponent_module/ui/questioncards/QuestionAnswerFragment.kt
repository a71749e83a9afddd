/*
 * Shows question categories as swipeable pages and lets the user open a reference popup or move on
 * to the questions screen. onCreate maps LanguageManager.items into the Question2 list and reads
 * the navigation arguments. onViewCreated then gives that list to a QuestionAdapter, jumps to the
 * requested category and keeps the counter and title in step with the visible page. The adapter
 * reports a tapped reference through onResult, which opens a ReferenceDialogFragment aimed at this
 * fragment; that dialog's close button calls onActivityResult here, which dismisses it. The next
 * button forwards the three string arguments to the questions destination.
 */
package com.garvirio.engrevisionqacomponent_module.ui.questioncards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import app.localization.Localization
import ids.LayoutIds
import ids.ViewIds
import mappers.QuestionMapper
import faq.Question2
import faq.QuestionAnswer
import faq.QuestionCategory
import faq.QuestionReference
import chrome.ChromeController
import app.callbacks.QuestionAdapter
import app.callbacks.ResultCallback
import app.categories.LanguageManager
import com.garvirio.engrevisionqacomponent_module.util.BaseFragment

class QuestionAnswerFragment : BaseFragment(),
    ResultCallback {


    lateinit var adapter: QuestionAdapter
    /**
     * Set in onCreate, which the lifecycle runs before onViewCreated reads it; each page's counter
     * and title come from the element at that page's index.
     */
    lateinit var questionCategory: List<Question2>
    private var categories: List<QuestionCategory>? = null
    private var categoryPosition: Int = 0
    private var pager: ViewPager2? = null
    /**
     * Readable from outside, but only this fragment assigns it, in onViewCreated; it stays null
     * until the view exists.
     */
    var counterText: TextView? = null
        private set
    var titleText: TextView? = null
        private set
    private var questionAnswers: List<QuestionAnswer> = emptyList()
    private val mapper = QuestionMapper()

    /**
     * These initial values only hold until onCreate, which sets each one from the arguments or
     * from its own fallback.
     */
    private var emeeTitle = "new"
    private var emee = ""
    private var sectionTitle = ""

    /**
     * Kept so onActivityResult can dismiss the dialog this fragment last opened; each onResult
     * call replaces it.
     */
    private var referenceDialog: ReferenceDialogFragment? = null

    /**
     * Writes the values under the same keys that onCreate reads them from.
     */
    private fun onNextClick(view: View) {
        val bundle = Bundle()
        bundle.putString("EMEE title", emeeTitle)
        bundle.putString("EMEE", emee)
        bundle.putString("SECTION_TITLE", sectionTitle)
        Navigation.findNavController(view).navigate(ViewIds.questionsAction, bundle)
    }

    private fun setUpAdapter() {
        // Passes this fragment as the ResultCallback, so reference taps in the adapter arrive at
        // onResult.
        adapter = QuestionAdapter(questionCategory, this)
        pager?.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hidden during onCreate, before this fragment's own view is inflated.
        ChromeController.chromeView().visibility = View.GONE
        categories = LanguageManager.items
        // requireArguments throws if the fragment was created without arguments; a missing key
        // gives 0.
        categoryPosition = requireArguments().getInt("category_position")
        // The pager and the counter index into this mapped list, not into categories.
        questionCategory = mapper.map(LanguageManager.items)
        if (arguments != null) {
            arguments?.getInt("SECTION_INDEX")
            emeeTitle = arguments?.getString("EMEE title") ?: "new"
            emee = arguments?.getString("EMEE") ?: "EMEE_UK"
            sectionTitle = arguments?.getString("SECTION_TITLE") ?: "Acme Learner Question Banks"
        }

    }

    /**
     * Shows the reference dialog for the given reference.
     */
    override fun onResult(reference: QuestionReference) {
        // Build a dialog fragment to show the reference data
        referenceDialog =
            ReferenceDialogFragment().apply {
                // Request code 1 comes back as targetRequestCode when the dialog's close button
                // calls onActivityResult; this fragment checks only the result code.
                setTargetFragment(this@QuestionAnswerFragment, 1)

                val arg = Bundle()
                arg.putSerializable(ReferenceDialogFragment.REFERENCE_KEY, reference)
                arguments = arg

            }


        // Show the dialog fragment to user
        referenceDialog?.show(requireFragmentManager(), "dialog")
    }


    /**
     * Called directly by ReferenceDialogFragment's close handler rather than by an activity; any
     * result code other than RESULT_CANCELED leaves the dialog open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_CANCELED) {
            referenceDialog?.dismiss()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedState: Bundle?

    ): View? {
        val qestionAnswerLayout = inflater.inflate(LayoutIds.questionAnswer, container, false)
        return qestionAnswerLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        pager = view.findViewById(ViewIds.viewPager)

        // Set up adapter
        setUpAdapter()

        val position =
            questionCategory.indexOfFirst { question2 -> question2.orderValueCategory == categoryPosition }

        counterText = view.findViewById<TextView>(ViewIds.counterText)
        titleText = view.findViewById<TextView>(ViewIds.titleText)
        val nextButton = view.findViewById<ImageView>(ViewIds.nextButton)



        // The target is the first category whose orderValueCategory equals the passed
        // category_position; if none matches, indexOfFirst gives -1, which ViewPager2 treats as
        // page 0. The pager has no pages laid out yet, so a smooth scroll would be dropped: it jumps.
        pager?.setCurrentItem(position, false)
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

            }

            // Here position is the first page currently visible, so during a drag the texts follow
            // that page before a page is selected.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                if (counterText != null) {
                    // The resolved name picks a format resource for the current language.
                    // orderValue is zero-based, so an orderValue of 0 with totalQuestions of 20
                    // fills the format with 1 and 20.
                    counterText!!.text = resources.getString(
                        Localization.resolver.resolve(context!!,
                            "number_questions_${LanguageManager.language.code}"),
                        (questionCategory[position].orderValue + 1),
                        questionCategory[position].totalQuestions
                    )
                }

                if (titleText != null) {
                    titleText!!.text = questionCategory[position].categoryTitle
                }
            }

            // Repeats the same update when a page becomes selected, so the texts match the page
            // the pager settles on.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (counterText != null) {
                    counterText!!.text = resources.getString(
                        Localization.resolver.resolve(context!!,
                            "number_questions_${LanguageManager.language.code}"),
                        (questionCategory[position].orderValue + 1),
                        questionCategory[position].totalQuestions
                    )
                }

                if (titleText != null) {
                    titleText!!.text = questionCategory[position].categoryTitle
                }
            }
        })


        nextButton.setOnClickListener(this::onNextClick)

        // Maps LanguageManager.items a second time only to log the result under the tag "list";
        // the pager keeps the list built in onCreate.
        Log.e("list", mapper.map(LanguageManager.items).toString())

    }


}
