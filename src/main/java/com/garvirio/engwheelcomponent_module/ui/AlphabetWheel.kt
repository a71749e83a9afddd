/*
 * A wheel over the viewedTitles entries. WheelFeatureFlags.isEnabled picks one of two recycler
 * views at setup; that one is shown and the other is hidden. Both wheels start at a large virtual
 * position so they can scroll far either way. Each scroll is wrapped back to an index into
 * viewedTitles and passed, with its direction, to onWheelScrollListener. setSelectedCharacter
 * later rebuilds the active wheel's adapter and jumps to a given entry.
 */
package com.garvirio.engwheelcomponent_module.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvirio.engwheelcomponent_module.AlphabetWheelRecyclerView
import com.garvirio.engwheelcomponent_module.WordWheelRecyclerView
import flags.WheelFeatureFlags
import app.state.viewedTitles
import app.ui.AlphabetWheelAdapter
import app.ui.LayoutIds
import app.ui.StringToggleListener
import app.ui.ViewIds
import app.ui.WheelItemAdapter

class AlphabetWheel : FrameLayout {

    lateinit var wordWheelRecyclerView: WordWheelRecyclerView
    private lateinit var alphabetWheelRecyclerView: AlphabetWheelRecyclerView

    // Middle of the virtual range, aligned to the first entry of the list
    private val centerOffset: Long = Int.MAX_VALUE.toLong() / 2 +
            (viewedTitles.size - Int.MAX_VALUE.toLong() / 2 % viewedTitles.size)

    val maxValue: Long = Int.MAX_VALUE.toLong()

    /**
     * Each constructor needs a non-null context, because the !! throws otherwise, and builds the
     * wheels at once. centerOffset is already set by then, since property initializers run before
     * a constructor body.
     */
    constructor(context: Context?) : super(context!!) {
        setupWheels()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setupWheels()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        setupWheels()
    }

    var alphabetWheelAdapter: AlphabetWheelAdapter? = null
    var wordWheelAdapter: WheelItemAdapter? = null

    var onWheelScrollListener: StringToggleListener? = null

    /** The listener as a Kotlin function; the wheel reports the entry and whether to scroll. */
    @JvmName("setOnWheelScrollFunction")
    fun setOnWheelScrollListener(listener: (String?, Boolean) -> Unit) {
        // A null direction from the wheel reaches the function as false.
        onWheelScrollListener = StringToggleListener { value, state -> listener(value, state ?: false) }
    }

    private fun setupWheels() {
        // The inflated layout holds both recycler views; it is added to this frame only after the
        // active wheel is configured.
        val wheelViews = inflate(context, LayoutIds.dialogLayoutId, null)

        Log.e("is", WheelFeatureFlags.isEnabled.toString())

         wordWheelRecyclerView = wheelViews.findViewById(ViewIds.WordWheelRecyclerView)
         alphabetWheelRecyclerView = wheelViews.findViewById(ViewIds.alphabetWheelRecyclerView)

        if (WheelFeatureFlags.isEnabled) {

            alphabetWheelRecyclerView.visibility = View.VISIBLE
            wordWheelRecyclerView.visibility = View.GONE

            val alphabetAdapter =
                AlphabetWheelAdapter(context, viewedTitles, alphabetWheelRecyclerView)
            alphabetWheelRecyclerView.adapter = alphabetAdapter
            alphabetWheelRecyclerView.setOnScrollWheelListener { position,
                                                                 isForwardDirection ->
                notifyAlphabetScroll(this, position, isForwardDirection)
            }

            // centerOffset is a multiple of viewedTitles.size. With 26 entries, 1073741823 % 26 =
            // 11, so it is 1073741823 + 15 = 1073741838, and 1073741838 % 26 = 0. An empty
            // viewedTitles makes that remainder divide by zero when the wheel is constructed.
            alphabetWheelRecyclerView.setSelectedPosition(centerOffset.toInt())

        } else {

            alphabetWheelRecyclerView.visibility = View.GONE
            wordWheelRecyclerView.visibility = View.VISIBLE

            // The adapter gets setOnItemClicked as its callback, which scrolls the word wheel to
            // the position it is given.
            wordWheelAdapter = WheelItemAdapter(::setOnItemClicked, context, viewedTitles,
                wordWheelRecyclerView)
            wordWheelRecyclerView.adapter = wordWheelAdapter
            wordWheelRecyclerView.setOnScrollWheelListener { position, isForwardDirection ->
                notifyWordScroll(this, position, isForwardDirection)
            }

            wordWheelRecyclerView.setSelectedPosition(centerOffset.toInt())
        }

        addView(wheelViews)
    }




    /**
     * The remainder operator maps centerOffset to the first entry and centerOffset + 3 to the
     * fourth. Nothing is reported when no listener is set.
     */
    private fun notifyAlphabetScroll(
        wheel: AlphabetWheel,
        scrollX : Int,
        isForwardDirection: Boolean?
    ) {
        wheel.onWheelScrollListener?.onStringToggled(
            viewedTitles[scrollX%viewedTitles.size],
            isForwardDirection
        )
    }

    /**
     * Only when a listener is set does this scroll the word wheel to the raw position and then
     * report the entry. mod keeps the index in 0 until size even for a negative position, e.g. -1
     * mod 26 = 25.
     */
    private fun notifyWordScroll(
        wheel: AlphabetWheel,
        scrollX : Int,
        isForwardDirection: Boolean?
    ) {
        wheel.onWheelScrollListener?.let {
            wheel.setOnItemClicked(scrollX)
            it.onStringToggled(
                viewedTitles[scrollX.mod(viewedTitles.size)],
                isForwardDirection
            )
        }
    }

    private fun setOnItemClicked(itemClicked: Int) {
        wordWheelRecyclerView.scrollToPosition(itemClicked)
    }

    /**
     * indexOf gives -1 when the character is not in viewedTitles. Each call replaces the active
     * wheel's adapter. The alphabet wheel is placed at centerOffset + position. The word wheel
     * gets a fresh horizontal layout manager and the bare index, without the offset.
     */
    fun setSelectedCharacter(character: String) {
        val position = viewedTitles.indexOf(character)
        if (WheelFeatureFlags.isEnabled) {
            alphabetWheelAdapter =
                AlphabetWheelAdapter(context, viewedTitles, alphabetWheelRecyclerView)
            alphabetWheelRecyclerView.adapter = alphabetWheelAdapter

            alphabetWheelRecyclerView.setSelectedPosition(centerOffset.toInt() + position)
        } else {
            wordWheelAdapter = WheelItemAdapter(::setOnItemClicked, context,
                viewedTitles, wordWheelRecyclerView)
            wordWheelRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            wordWheelRecyclerView.adapter = wordWheelAdapter

            wordWheelRecyclerView.setSelectedPosition(position)
        }
    }
}
