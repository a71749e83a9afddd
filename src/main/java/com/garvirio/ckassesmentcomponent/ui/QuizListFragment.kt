/*
 * Shows the topics of one section and starts a quiz when a topic is tapped. onCreateView reads the
 * section strings from the arguments and asks the view model for titles by emee and section title.
 * It builds a TopicAdapter from those titles, emeeTitle and all topics from the assessment port.
 * When a topic is tapped, the adapter's listener logs it, records it as viewed, and navigates to
 * the question screen with the topic and section strings.
 */
package com.garvirio.ckassesmentcomponent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assessment.AssessmentRegistry
import app.assessment.IdResources
import app.assessment.LayoutIds
import app.assessment.StringResources
import app.content.ContentViewModel
import app.quiz.ui.TopicAdapter
import listeners.TopicClickListener
import reference.Reference2
import com.garvirio.apptoolbar.AppToolBar
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class QuizListFragment : Hilt_QuizListFragment() {

    lateinit var adapter: TopicAdapter
    /**
     * These initial values remain only when the fragment is created with no arguments at all.
     */
    private var sectionTitle= ""
    private var emeeTitle= "new"
    private var emee= ""
    private var sectionIndex = 0
    private var topicTitles= mutableListOf<String>()

    @Inject
    lateinit var contentViewModel: ContentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(LayoutIds.fragment_quiz_list, container, false)
        val recyclerView = rootView.findViewById<RecyclerView>(IdResources.topic_recycler_view)!!
        setupToolbar(rootView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // When arguments exist, a missing string key falls back to the value after ?:, so
        // emeeTitle becomes an empty string rather than its initial "new".
        if (arguments != null) {
             sectionIndex= arguments?.getInt("SECTION_INDEX") ?: 5

             emeeTitle = arguments?.getString("EMEE_title")?: ""

             emee = arguments?.getString("EMEE")?: ""

             sectionTitle = arguments?.getString("SECTION_TITLE")?:"ClinicalKey Student Question Banks"
        }


        // This is read on each view creation, so coming back to this screen rebuilds the list from
        // the view model's current answer.
        topicTitles = contentViewModel.getNonViewedBySection(emee, sectionTitle).toMutableList()


        adapter = TopicAdapter(
            topicTitles,
            emeeTitle,
            AssessmentRegistry.assessmentPort.getTopics(),
            requireContext())
        recyclerView.adapter = adapter
        setAdaptersListeners()

        return rootView
    }

    private fun setAdaptersListeners() {
        adapter.setItemClickListener(object : TopicClickListener {
            override fun onTopicClicked(view: View, position: Int, topic: PFCKTopic, isNew: Boolean) {
                onTopicSelected(view, position, topic, isNew)
            }
        })
    }

    private fun onTopicSelected(
        view: View,
        position: Int,
        topic: PFCKTopic,
        isNew: Boolean,
    ) {
        // These keys match the ones QuestionFragment forwards to the result screen, so the same
        // section strings travel through the whole quiz.
        val myFragment = Bundle()
        myFragment.putSerializable("topic", topic)
        myFragment.putString("EMEE_title", emeeTitle)
        myFragment.putString("EMEE", emee)
        myFragment.putString("SECTION_TITLE", sectionTitle)
        AssessmentRegistry.assessmentPort.logEvent("CKS_Assessment","Topic selected","Topic_Started_${topic.name}")
        // runBlocking waits on the calling thread until addViewedContent returns, so the topic is
        // recorded before the navigation below runs.
        runBlocking {
            contentViewModel.addViewedContent(sectionTitle, topic.name, sectionIndex, emee)
        }
        // onNewTopicStarted is reported only for topics the adapter flags as new, while the log
        // event above fires on every tap.
        if(isNew){
            AssessmentRegistry.assessmentPort.onNewTopicStarted(sectionTitle, topic.name)
        }
        if (activity != null) {
            findNavController().navigate(
                IdResources.action_quiz_list_to_question,
                myFragment,
            )
        }
    }

    private fun setupToolbar(rootView : View){
        val toolbar = rootView.findViewById<AppToolBar>(IdResources.toolbar)!!
        // The toolbar gets its title from a string resource and null reference and search text.
        // Its navigation button acts as a back press.
        toolbar.setUpToolbarListener(object : AppToolBar.ToolbarListener {
            override fun onNavigationClick() {
                activity!!.onBackPressed()
            }

            override fun getReference() : Reference2? = null
            override fun getSearchText() : String? = null
            override fun getTitle() : String = resources.getString(StringResources.choose_topic)
        })
    }


}
