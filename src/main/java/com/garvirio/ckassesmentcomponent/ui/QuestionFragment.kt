/*
 * Runs the quiz for a single topic. The topic's questions come from the navigation arguments, are
 * sorted by body text, and are shown one at a time with their choices in a RecyclerView. Each
 * question starts with the check button visible but disabled. Picking a choice enables it,
 * checking shows the next button, and next either shows the following question or, after the last
 * one, opens the result screen with the topic and section strings. The view fields must be bound
 * in onCreateView before showQuestion runs, because it and the click handlers read and change
 * questionIndex, questions, adapter and selectedChoiceIndex.
 */
package com.garvirio.ckassesmentcomponent.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assessment.IdResources
import app.assessment.LayoutIds
import app.assessment.StringResources
import app.quiz.nav.QuestionFragmentArgs
import app.quiz.ui.ChoiceAdapter
import listeners.ChoiceClickListener
import assessment.binding.TopicBinding
import com.garvirio.ckassesmentcomponent.data.PFCKQuestion
import com.garvirio.engrevisionqacomponent_module.util.BaseFragment

class QuestionFragment: BaseFragment() {
    private val questionArgs: QuestionFragmentArgs by navArgs()
    lateinit var questionText: TextView
    lateinit var adapter: ChoiceAdapter
    lateinit var progressText: TextView
    lateinit var recyclerview: RecyclerView
    /**
     * Position of the choice last tapped, which is handed to the adapter when answers are checked.
     * It is -1 until the first choice is picked.
     */
    private var selectedChoiceIndex = -1
    lateinit var buttonCheckAnswers: Button
    lateinit var buttonNext: Button
    lateinit var progressBar: ProgressBar
    /**
     * Zero-based position, in the sorted questions list, of the question on screen. The progress
     * text and bar show it plus one.
     */
    private var questionIndex = 0
    lateinit var closeImage: ImageView
    private var questions: List<PFCKQuestion> = emptyList()

    /**
     * Fills the screen for one question. A new ChoiceAdapter is built for each question, so the
     * click listener must be bound again here; without that, taps on the new list would not reach
     * onChoiceSelected. Example: with 4 questions and questionIndex 1, the text is formatted with
     * 2 and 4 and the bar shows 2 of 4.
     */
    private fun showQuestion(question: PFCKQuestion) {
        questionText.text = question.body.parseAsHtml()

        progressText.text = (resources.getString(
            StringResources.question_progress,
            questionIndex + 1,
            questions.size,
        ))
        val items = question.PFCKChoices
        adapter = ChoiceAdapter(items,requireContext())
        progressBar.progress = questionIndex + 1
        progressBar.max = questions.size
        recyclerview.adapter = adapter
        bindChoiceListener()

        // Reset the state of the check and next
        buttonNext.visibility = View.INVISIBLE
        buttonCheckAnswers.visibility = View.VISIBLE

        // The check button stays disabled with black text until onChoiceSelected enables it and
        // turns its text white.
        buttonCheckAnswers.isEnabled = false
        buttonCheckAnswers.setTextColor(Color.parseColor("#000000"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<TopicBinding>(
            inflater,
            LayoutIds.fragment_question,
            container,
            false,
        )
        binding.setTopic(questionArgs.topic)
        if (arguments != null) {
            val sectionIndex= arguments?.getInt("SECTION_INDEX")

            val emeeTitle = arguments?.getString("EMEE_title")

            val emee = arguments?.getString("EMEE")

            val sectionTitle = arguments?.getString("SECTION_TITLE")
        }
        // Questions are ordered by their body text, so the order shown depends on that text and
        // not on the order the topic stores them in.
        val sorterComparator: Comparator<PFCKQuestion> = QuestionSorter()
        questions = questionArgs.topic.PFCKQuestion.sortedWith(sorterComparator)

        // Initialize the class variables for ease of use
        recyclerview = binding.recyclerView
        closeImage = binding.coverImage
        progressBar = binding.progressBar
        buttonCheckAnswers = binding.primaryButton
        buttonNext = binding.secondaryButton
        progressText = binding.statusText
        questionText = binding.descriptionText

        recyclerview.isNestedScrollingEnabled = false

        // The topic needs at least one question, because an empty list makes this index lookup
        // throw IndexOutOfBoundsException.
        showQuestion(questions[questionIndex])
        closeImage.setOnClickListener { view ->
            onBackClicked(view)
        }
        buttonNext.setOnClickListener { view ->
            onNextClicked(view)
        }
        buttonCheckAnswers.setOnClickListener {view ->
            onCheckAnswersClicked(view)

        }
        recyclerview.layoutManager = LinearLayoutManager(context)
        bindChoiceListener()
        return binding.root
    }

    /**
     * Passes true and the chosen position to the adapter, then swaps the check button for the next
     * button, so the user can only move on after checking.
     */
    private fun onCheckAnswersClicked(view: View) {
        adapter.updateSelection(true, selectedChoiceIndex)
        buttonNext.visibility = View.VISIBLE
        buttonCheckAnswers.visibility = View.INVISIBLE
    }

    private fun onNextClicked(view: View) {
        // Advances first, then tests. With 3 questions, pressing next on the third makes
        // questionIndex 3, which is above 2, so the result screen opens instead of indexing past
        // the end.
        questionIndex++
        if (questionIndex > questions.size-1) {
            // Packs the topic and the three section strings so the result screen can offer retry
            // and finish for the same topic.
            val myFragment = Bundle()
            myFragment.putSerializable(
                "topic",
                questionArgs.topic,
            )
            myFragment.putString(
                "EMEE_title",
                questionArgs.emeeTitle,
            )
            myFragment.putString(
                "EMEE",
                questionArgs.emee,
            )
            myFragment.putString(
                "SECTION_TITLE",
                questionArgs.sectionTitle,
            )

            // findNavController needs the fragment to be attached, so navigation is skipped when
            // there is no activity.
            if (activity != null) {
                findNavController().navigate(IdResources.action_question_to_result, myFragment)
            }
        } else {
            showQuestion(questions[questionIndex])
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun bindChoiceListener() {
        adapter.setClickListener(object : ChoiceClickListener {
            override fun onChoiceClicked(view: View, position: Int) {
                onChoiceSelected(view, position)
            }
        })
    }

    /**
     * Only records the tapped position and enables checking. The choice is not passed to the
     * adapter until onCheckAnswersClicked.
     */
    private fun onChoiceSelected(view: View, position: Int) {
        buttonCheckAnswers.isEnabled = true
        buttonCheckAnswers.setTextColor(Color.parseColor("#FFFFFFFF"))
        selectedChoiceIndex = position
    }

    /**
     * Orders questions by body using compareValues, which sorts a null body first. For example, a
     * body starting with "A" comes before one starting with "B".
     */
    class QuestionSorter: kotlin.Comparator<PFCKQuestion>{
        override fun compare(first: PFCKQuestion, second: PFCKQuestion): Int {
            return compareValues(first.body, second.body)
        }
    }
}
