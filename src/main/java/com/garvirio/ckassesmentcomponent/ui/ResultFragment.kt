/*
 * Shows the summary at the end of a topic and offers two ways on: finish returns to the topic list
 * with the section strings, and retry reopens the question screen for the same topic. Both take
 * their values from the navigation arguments that QuestionFragment supplied. Each view creation
 * logs a result-page event.
 */
package com.garvirio.ckassesmentcomponent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.assessment.AssessmentRegistry
import app.assessment.IdResources
import app.assessment.LayoutIds
import app.quiz.nav.ResultFragmentArgs
import assessment.binding.SummaryBinding
import com.garvirio.engrevisionqacomponent_module.util.BaseFragment

class ResultFragment: BaseFragment() {
    private val resultArgs: ResultFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<SummaryBinding>(
            inflater,
            LayoutIds.fragment_result,
            container,
            false,
        )
        if (arguments != null) {
            val sectionIndex= arguments?.getInt("SECTION_INDEX")
            val emeeTitle = arguments?.getString("EMEE_title")

            val emee = arguments?.getString("EMEE")

            val sectionTitle = arguments?.getString("SECTION_TITLE")
        }
        // Logged in onCreateView, so it fires again whenever this fragment's view is created anew.
        AssessmentRegistry.assessmentPort.logEvent("CKS_Assessment", "Result Page displayed", "Topic_Result")
        val buttonFinish = binding.actionButton
        val retry = binding.label

        buttonFinish.setOnClickListener { v ->
            onFinishClicked(v)
        }
        retry.setOnClickListener{ v ->
            onRetryClicked(v)
        }

        return binding.root
    }

    /**
     * Sends the section strings but no topic and no SECTION_INDEX, so QuizListFragment's getInt
     * for that key reads 0.
     */
    private fun onFinishClicked(view: View) {

        val myFragment = Bundle()
        myFragment.putString(
            "EMEE_title",
            resultArgs.emeeTitle,
        )
        myFragment.putString(
            "EMEE",
            resultArgs.emee,
        )
        myFragment.putString(
            "SECTION_TITLE",
            resultArgs.sectionTitle,
        )
        if (activity != null) {
            findNavController().navigate(
                IdResources.action_result_to_quiz_list, myFragment,
            )
        }
    }

    /**
     * Adds the topic to the same strings. The question screen it opens sorts the questions again
     * and starts from the first, since questionIndex begins at 0 in a new fragment.
     */
    private fun onRetryClicked(view: View) {
        val myFragment = Bundle()
        myFragment.putString(
            "EMEE_title",
            resultArgs.emeeTitle,
        )
        myFragment.putString(
            "EMEE",
            resultArgs.emee,
        )
        myFragment.putString(
            "SECTION_TITLE",
            resultArgs.sectionTitle,
        )

        myFragment.putSerializable("topic",
            resultArgs.topic)
        // Logged before the activity check, so a retry is recorded even when navigation is
        // skipped.
        AssessmentRegistry.assessmentPort.logEvent("CKS_Assessment", "Retry button pressed", "Retry_Topic")

        if (activity != null) {
            findNavController().navigate(
                IdResources.action_result_to_question, myFragment )
        }
    }


}
