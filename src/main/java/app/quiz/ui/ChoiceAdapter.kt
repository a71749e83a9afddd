/*
 * Shows the choices of one assessment question in a RecyclerView and tracks which choice is picked
 * and, after the reveal, which are correct and wrong. Each bound row gets its own GestureDetector.
 * A single tap records selectedIndex, notifies the listener and redraws all rows. updateSelection
 * switches to reveal mode, sets correctIndex and wrongIndex and clears the selection.
 * onBindViewHolder then picks each row's background, image and hint visibility from these fields.
 */
package app.quiz.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.assessment.AssessmentRegistry
import app.assessment.ChoiceDrawables
import app.assessment.LayoutIds
import com.garvirio.ckassesmentcomponent.data.PFCKChoice
import listeners.ChoiceClickListener

class ChoiceAdapter(
    private val mList: List<PFCKChoice>,
    private val mContext: Context
) : RecyclerView.Adapter<ChoiceViewHolder>() {

    /**
     * Set through setClickListener; until then, taps only update the selection and redraw.
     */
    private var clickListener: ChoiceClickListener? = null
    /**
     * Once true, the selected branch no longer applies and only the correct and wrong rows are
     * marked.
     */
    private var answerRevealed = false
    /**
     * -1 means no row, and the same holds for the two indices below.
     */
    private var selectedIndex = -1
    private var correctIndex = -1
    /**
     * Nothing here resets this to -1, so once set it stays marked across later updateSelection
     * calls.
     */
    private var wrongIndex = -1

    private class ChoiceGestureListener(
        private val position: Int,
        private val adapter: ChoiceAdapter,
        private val holder: ChoiceViewHolder
    ) : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = super.onDown(e)

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Tapping the already selected row still notifies the listener and redraws.
            if (position != adapter.selectedIndex) adapter.selectedIndex = position
            adapter.clickListener?.onChoiceClicked(holder.itemView, adapter.selectedIndex)
            // A full redraw is needed so that the previously selected row loses its highlight.
            adapter.notifyDataSetChanged()
            return super.onSingleTapUp(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        return ChoiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.choiceItem, parent, false)
        )
    }

    override fun getItemCount() = mList.size

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        // A new detector is made on each bind and keeps the position from bind time, so it is only
        // refreshed when the row is bound again.
        val detector = GestureDetector(mContext, ChoiceGestureListener(position, this, holder))
        // The touch is handed to the gesture detector but never consumed
        holder.backgroundLayout.setOnTouchListener { view, motionEvent ->
            motionEvent?.let { detector.onTouchEvent(it) }
            view.invalidate()
            false
        }

        val question = mList[position]
        // The answer body and the hint are both HTML, rendered in legacy mode.
        holder.answerNameText.text = HtmlCompat.fromHtml(question.bodyAnswer, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.hintText.text = HtmlCompat.fromHtml(question.hint, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Branch order matters: the correct check comes before the wrong one. For example, after a
        // wrong pick at row 2 with the correct choice at row 0, row 0 gets the correct style, row
        // 2 the wrong style, and the rest the default style.
        when {
            answerRevealed && position == correctIndex -> {
                holder.backgroundLayout.setBackgroundResource(ChoiceDrawables.correctBackground)
                holder.hintText.visibility = View.VISIBLE
                holder.selectedImage.visibility = View.VISIBLE
                holder.selectedImage.setImageResource(ChoiceDrawables.correctImage)
            }
            answerRevealed && position == wrongIndex -> {
                holder.backgroundLayout.setBackgroundResource(ChoiceDrawables.wrongBackground)
                holder.hintText.visibility = View.VISIBLE
                holder.selectedImage.visibility = View.VISIBLE
                holder.selectedImage.setImageResource(ChoiceDrawables.wrongImage)
            }
            !answerRevealed && selectedIndex == position -> {
                holder.backgroundLayout.setBackgroundResource(ChoiceDrawables.selectedBackground)
                holder.hintText.visibility = View.GONE
                holder.selectedImage.visibility = View.VISIBLE
            }
            else -> {
                holder.backgroundLayout.setBackgroundResource(ChoiceDrawables.defaultBackground)
                holder.selectedImage.visibility = View.INVISIBLE
                // After the reveal, unmarked rows show their hint only if the assessment port
                // reports itself enabled.
                if (answerRevealed && AssessmentRegistry.assessmentPort.isEnabled()) {
                    holder.hintText.visibility = View.VISIBLE
                } else {
                    holder.hintText.visibility = View.GONE
                }
            }
        }
    }

    fun setClickListener(listener: ChoiceClickListener) {
        this.clickListener = listener
    }

    /**
     * answerRevealed is set before the indices so that the redraw below uses the reveal branches.
     */
    fun updateSelection(answerRevealed: Boolean, adapterPosition: Int) {
        this.answerRevealed = answerRevealed
        when {
            // A choice with assess set is the correct one.
            choicesAt(adapterPosition).assess -> {
                correctIndex = adapterPosition
                // The selection is cleared so that no row keeps the selected background after the
                // reveal.
                selectedIndex = -1
            }
            else -> {
                // A wrong pick also marks the correct choice
                wrongIndex = adapterPosition
                selectedIndex = -1
                // Throws NoSuchElementException if no choice has assess set, so every list must
                // hold at least one correct choice.
                correctIndex = mList.indexOf(mList.first { it.assess })
            }
        }
        // Redraws every row so that the correct, wrong and default states all apply.
        notifyDataSetChanged()
    }

    private fun choicesAt(index: Int): PFCKChoice = mList[index]
}
