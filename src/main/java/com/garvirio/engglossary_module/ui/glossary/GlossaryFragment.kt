/*
 * Shows a glossary list for one content type and sub type, fed by a view model shared with the
 * host activity, with an alphabet wheel for moving between letters. onCreate reads the launch
 * arguments and from them picks a source type of "HOME", "search" or "favorite". onCreateView
 * wires the list, toolbar and wheel, and observes the one result stream matching that source. Each
 * emission goes through updateList, which refills the shared item list and may jump to a
 * remembered title. Wheel picks and linked-entry clicks call openContent on the content bridge
 * with the current letter, and the toolbar back button walks the view model's backStack.
 */
package com.garvirio.engglossary_module.ui.glossary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glossary.spans.SpanFactory
import com.garvirio.apptoolbar.AppToolBar
import com.garvirio.engwheelcomponent_module.ui.AlphabetWheel
import app.content4.Glossary
import glossary.GlossaryViewModel
import app.glossary.links.QuizItemAdapter
import app.glossary.links.QuizItemListener
import app.navigation.compat.PortRegistry
import reference.Reference2 as Reference
import app.glossary.res.AnimIds
import app.glossary.res.ResId
import app.glossary.ui.GlossaryHeaderText
import wheel.WheelConfig

class GlossaryFragment : Fragment(), QuizItemListener {
    private var parentView: View? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var alphabetWheel: AlphabetWheel? = null
    lateinit var glossaryAdapter: QuizItemAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set only by the wheel listener, and updateList jumps to a remembered title only while it is
     * true.
     */
    private var shouldScroll = false
    private var contentType = 0
    private var contentSubType = 0
    /**
     * Starts at "A", is replaced by a non-empty "title chapter" argument, and is emptied when the
     * wheel is hidden.
     */
    private var selectedCharacter = "A"
    private val emptyString = ""
    private var lastSelectedTitle: String? = ""
    private var searchText = ""
    private var favoriteTitle = ""
    private var glossaryTitle = ""

    /**
     * Filled in onCreate with 27 entries, "A" to "Z" plus "0-9"; the backing ArrayList is what
     * lets onCreate cast it to MutableList.
     */
    private val alphabetCharacters: MutableCollection<String> = ArrayList()
    /**
     * The same list instance is handed to the adapter's constructor and is refilled in place by
     * updateList.
     */
    private val glossaryItems: MutableList<Glossary> = ArrayList()

    private var canAddFavorite = true
    private var isWheelVisible = true
    /**
     * Passed to openContent, and also chooses which view model stream onCreateView observes.
     */
    private var sourceType = "HOME"

    // Shared with the host activity
    val viewModel: GlossaryViewModel by activityViewModels()
    /**
     * Replaces the list contents, sets the header count, and toggles the no-result text. When
     * shouldScroll is set, the target title is searchText first, then favoriteTitle, then
     * lastSelectedTitle. For example, with searchText "Ohm" and a favoriteTitle also set, the list
     * scrolls to "Ohm".
     */
    private fun updateList(
        items: List<Glossary>?,
        headerHeader: TextView,
        noresultTextView: TextView
    ) {
        hideProgress()
        // Resets to the top first, so the list stays at the top unless a target title is chosen
        // below.
        recyclerView!!.scrollToPosition(0)
        glossaryItems.clear()
        if (items != null) {
            glossaryItems.addAll(items)
        }
        glossaryAdapter.replaceItems(glossaryItems)
        headerHeader.text = GlossaryHeaderText.buildCountText(resources, glossaryItems)
        if (glossaryItems.isEmpty()) {
            noresultTextView.visibility = View.VISIBLE
        } else {
            noresultTextView.visibility = View.GONE
            // Stops any ongoing fling so it cannot carry the list past the position set below.
            recyclerView!!.stopScroll()


            if (shouldScroll) {
                if (searchText != emptyString) {
                    linearLayoutManager.scrollToPositionWithOffset(
                        glossaryAdapter.indexOfTopic(searchText),
                        0
                    )
                } else if (favoriteTitle != emptyString) {
                    linearLayoutManager.scrollToPositionWithOffset(
                        glossaryAdapter.indexOfTopic(favoriteTitle),
                        0
                    )
                } else if (lastSelectedTitle != emptyString) {
                    linearLayoutManager.scrollToPositionWithOffset(
                        glossaryAdapter.indexOfTopic(lastSelectedTitle),
                        0
                    )
                }
            }
        }
    }


    private fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    /**
     * Opens the favorite dialog with the entry's id, content type, sub type and title. When
     * canAddFavorite is false, clicks do nothing.
     */
    override fun onItemClick(completeGlossaryItem: Glossary) {

        if (canAddFavorite) {
            val bundle = Bundle()
            bundle.putInt("favoriteUserId", 0)
            bundle.putInt("favoriteItemId", completeGlossaryItem.detail.id)
            bundle.putInt("type", 1)
            bundle.putInt("Current content type", completeGlossaryItem.detail.contentType)
            bundle.putInt("subType", completeGlossaryItem.detail.subType)

            // The non-null assertion throws if the entry has no title.
            bundle.putString("title", completeGlossaryItem.detail.title!!)

            PortRegistry.navigationPort.navigateToFavoriteBottomDialog(bundle)
        }
    }

    override fun onItemChanged(old: Glossary?, item: Glossary?) {
        // Clearing these makes lastSelectedTitle the only target updateList can scroll to
        // afterwards.
        favoriteTitle = ""
        searchText = ""
        // old, the entry holding the link, must not be null; item, the linked entry, may be null,
        // in which case lastSelectedTitle keeps its old value.
        viewModel.setSelectedItem(old!!)
        if (item != null) {
            lastSelectedTitle = item.detail.title
            // scrollToItem dereferences its argument, so it is only called with a linked entry.
            scrollToItem(
                item
            )
        }
    }

    /**
     * Looks up the letter for the entry's stringResId through the content bridge. If that letter
     * differs from the current one, it moves the wheel and opens content for the new letter. For
     * example, with "A" selected and an entry whose letter is "B", the wheel moves to "B".
     * Otherwise it scrolls within the current list to lastSelectedTitle.
     */
    private fun scrollToItem(item: Glossary?) {
        val selectedItemStringResId = SpanFactory.contentBridge().getStringResource(
            item!!.detail.stringResId
        )

        if (selectedItemStringResId != null && selectedItemStringResId != selectedCharacter) {
            selectedCharacter = selectedItemStringResId
            alphabetWheel?.setSelectedCharacter(selectedCharacter)
            SpanFactory.contentBridge()
                .openContent(
                    selectedCharacter,
                    contentType,
                    contentSubType,
                    sourceType,
                    requireContext()
                )
        } else {
            linearLayoutManager.scrollToPositionWithOffset(
                glossaryAdapter.indexOfTopic(lastSelectedTitle), 0
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Content type and sub type default to 0 when missing.
            contentType = bundle.getInt("Current content type", 0)
            contentSubType = bundle.getInt("Current content sub type", 0)
            bundle.getInt("postion to scroll inside chapter, only for search", 0)
            searchText = bundle.getString("text of searched", emptyString)
            glossaryTitle = bundle.getString("glossary_title", emptyString)
            bundle.getString("Current toolbar item", emptyString)
            favoriteTitle = bundle.getString("title", emptyString)
            // A search text takes precedence over a favorite title when both are given; with
            // neither, the source stays "HOME".
            if (searchText != emptyString) {
                sourceType = "search"
            } else if (favoriteTitle != emptyString) {
                sourceType = "favorite"
            }

            isWheelVisible = bundle.getBoolean("isWheelVisible", true)
            canAddFavorite = bundle.getBoolean("canAddFavorite", true)
            // An empty "title chapter" leaves the default letter in place.
            if (bundle.getString("title chapter") != null && bundle.getString("title chapter")!!.isNotEmpty()) {
                selectedCharacter = bundle.getString("title chapter", emptyString)
            }
        }
        alphabetCharacters.addAll(
            listOf(
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0-9"
            )
        )
        WheelConfig().apply {
            setItems(alphabetCharacters as MutableList<String>)
        }

        WheelConfig().apply {
            setEnabled(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        parentView = inflater.inflate(AnimIds.slideUpId, container, false)
        if (parentView != null) {
            recyclerView = parentView!!.findViewById(ResId.recyclerView)
            progressBar = parentView!!.findViewById(ResId.progressBar)
            val noresultTextView = parentView!!.findViewById<TextView>(ResId.textGlossaryNoResult)
            val headerHeader = parentView!!.findViewById<TextView>(ResId.txtDictionaryEntries)
            alphabetWheel = parentView!!.findViewById(ResId.alphabetWheel)
            val toolbar = parentView!!.findViewById<AppToolBar>(ResId.toolbar)
            // Kept in a field because updateList and scrollToItem reposition through it.
            linearLayoutManager = LinearLayoutManager(
                requireActivity().applicationContext
            )
            recyclerView!!.layoutManager = linearLayoutManager
            glossaryAdapter = QuizItemAdapter(glossaryItems, context)
            glossaryAdapter.setListener(this)
            recyclerView!!.adapter = glossaryAdapter
            // With the wheel hidden, selectedCharacter becomes empty, so scrollToItem treats any
            // non-null letter other than that as a change of letter.
            if (!isWheelVisible) {
                alphabetWheel?.setVisibility(View.GONE)
                selectedCharacter = emptyString
            }
            // Stays visible until the first emission reaches updateList.
            showProgress()
            // Only one of the three streams is observed. Tying them to viewLifecycleOwner stops
            // the updates when the view is destroyed.
            when(sourceType)
            {
                "search" -> {
                    viewModel.searchResults.observe(
                        viewLifecycleOwner,
                    ) { glossary -> updateList(glossary, headerHeader, noresultTextView) }
                }
                "HOME" -> {
                    viewModel.homeResults.observe(
                        viewLifecycleOwner,
                    ) { glossary -> updateList(glossary, headerHeader, noresultTextView) }
                }
                "favorite" -> {
                    viewModel.favoriteResults.observe(viewLifecycleOwner) { glossary ->
                        updateList(glossary, headerHeader, noresultTextView)
                    }
                }
            }

            toolbar.setUpToolbarListener(object : AppToolBar.ToolbarListener {
                override fun getReference(): Reference? {
                    return null
                }

                // An empty search text is reported as null.
                override fun getSearchText(): String? {
                    return if (searchText.isNotEmpty()) searchText else null
                }

                // Goes back through previously viewed items before leaving the screen
                override fun onNavigationClick() {
                    // Takes the most recent backStack entry, makes its title the scroll target,
                    // moves to it, then removes it. When the stack is empty, the button falls
                    // through to the activity's back handling.
                    if (!viewModel.backStack.isEmpty()) {
                        lastSelectedTitle = viewModel.backStack.last().detail.title
                        scrollToItem(viewModel.backStack.last())
                        viewModel.backStack.remove(viewModel.backStack.last())
                    } else {
                        activity?.onBackPressed()
                    }

                }

                override fun getTitle(): String {
                    return glossaryTitle
                }
            })
            // Each wheel pick stores the letter and the wheel's scroll flag, shows progress, and
            // opens content for that letter; the results arrive later through the observed stream.
            // The non-null assertion throws if the wheel reports a null letter.
            alphabetWheel?.setOnWheelScrollListener(
                fun(selected: String?, shouldScroll: Boolean) {
                    selectedCharacter = selected!!
                    this.shouldScroll = shouldScroll
                    showProgress()
                    SpanFactory.contentBridge()
                        .openContent(
                            selectedCharacter,
                            contentType,
                            contentSubType,
                            sourceType,
                            requireContext()
                        )
                }
            )
            // Applies the starting letter, taken from the arguments or the default, once the
            // listener is in place.
            alphabetWheel?.setSelectedCharacter(selectedCharacter)


        }
        return parentView
    }


    /**
     * Clearing the shared backStack on every resume means the back button never replays entries
     * left from before the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        viewModel.backStack.clear()
    }


}
