/*
 * Shows each Question2 as a card with a question side and an answer side, toggled by taps.
 * onBindViewHolder resets the card to the question side, fills four labels from Localization using
 * keys that end in the current LanguageManager language code, sets the question and answer text,
 * and points five views at flip. flip checks the answer text's visibility to choose
 * showAnswerViews or showQuestionViews, which set the same six views in opposite ways. The
 * reference button passes the question's reference to the ResultCallback given to the constructor.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.categories.LanguageManager
import app.localization.Localization
import resources.LayoutIds
import resources.ViewIds
import faq.Question2
import faq.QuestionReference

/**
 * Lists questions as cards that switch between question and answer when tapped.
 */
class QuestionAdapter(itemList: List<Question2>, referenceClickListener: ResultCallback) :
  RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

  /**
   * Assigned only in init, from the constructor's non-null list, so the !! reads in
   * onBindViewHolder and getItemCount do not throw.
   */
  private var items: List<Question2>? = null

  /** Notified with the question's reference when the reference button is tapped. */
  private var listener: ResultCallback = referenceClickListener

  init {
    items = itemList
  }

  /**
   * reference is not stored here; it only decides, in showAnswerViews, whether the reference
   * button becomes visible.
   */
  private fun flip(holder: QuestionViewHolder, reference: QuestionReference?) {
    // Switches the card between its question and answer views
    holder.itemView.findViewById<NestedScrollView>(ViewIds.scrollView).scrollTo(0, 0)
    // The card's own side decides: another card's flip or bind leaves this one as it shows.
    if (holder.itemView.findViewById<TextView>(ViewIds.answerText).visibility != View.VISIBLE) {
      // Example: after a bind the answer text is GONE, so the first tap shows the answer. The
      // second tap finds it VISIBLE and returns to the question.
      showAnswerViews(holder.itemView, reference)
    } else {
      showQuestionViews(holder.itemView)
    }
  }

  /**
   * The reference button is shown only for a non-null reference, so a question without one shows
   * just its answer label and text.
   */
  private fun showAnswerViews(itemView: View, reference: QuestionReference?) {
    itemView.findViewById<TextView>(ViewIds.questionLabel).visibility = View.GONE
    itemView.findViewById<TextView>(ViewIds.questionText).visibility = View.GONE
    itemView.findViewById<TextView>(ViewIds.revealAnswerLabel).visibility = View.GONE
    itemView.findViewById<TextView>(ViewIds.answerLabel).visibility = View.VISIBLE
    itemView.findViewById<TextView>(ViewIds.answerText).visibility = View.VISIBLE
    if (reference != null) {
      itemView.findViewById<Button>(ViewIds.referenceButton).visibility = View.VISIBLE
    } else {
      itemView.findViewById<Button>(ViewIds.referenceButton).visibility = View.GONE
    }
  }

  /**
   * Hides the reference button whatever the reference is, so the button can only be tapped while
   * the answer side is showing.
   */
  private fun showQuestionViews(itemView: View) {
    itemView.findViewById<TextView>(ViewIds.questionLabel).visibility = View.VISIBLE
    itemView.findViewById<TextView>(ViewIds.questionText).visibility = View.VISIBLE
    itemView.findViewById<TextView>(ViewIds.revealAnswerLabel).visibility = View.VISIBLE
    itemView.findViewById<TextView>(ViewIds.answerLabel).visibility = View.GONE
    itemView.findViewById<TextView>(ViewIds.answerText).visibility = View.GONE
    itemView.findViewById<Button>(ViewIds.referenceButton).visibility = View.GONE
  }

  /**
   * On bind view holder.
   *
   * @param holder the holder
   * @param position the position
   */
  override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
    val theQuestion = items!![position]
    // Each bind installs new listeners that capture this bind's question and reference, replacing
    // the listeners from the holder's earlier binds.
    val reference = theQuestion.reference
    // Recycled holders may still show an answer, so each bind restores the question side.
    showQuestionViews(holder.itemView)

    // Each key joins a fixed prefix and the language code, e.g. code "en" gives "question_en". The
    // lookup runs on every bind, so a language change reaches a card the next time it is bound.
    holder.itemView
      .findViewById<TextView>(ViewIds.questionLabel).text =
      Localization.resolve(
        holder.itemView.context,
        "question_${LanguageManager.language.code}"
      )

    holder.itemView
      .findViewById<TextView>(ViewIds.answerLabel).text =
      Localization.resolve(
        holder.itemView.context,
        "answer_${LanguageManager.language.code}"
      )

    holder.itemView
      .findViewById<TextView>(ViewIds.revealAnswerLabel).text =
      Localization.resolve(
        holder.itemView.context,
        "reveal_answer_${LanguageManager.language.code}"
      )

    holder.itemView
      .findViewById<Button>(ViewIds.referenceButton).text =
      Localization.resolve(
        holder.itemView.context,
        "text_reference_${LanguageManager.language.code}"
      )


    // The question and answer text come straight from the model and are not looked up through
    // Localization.
    holder.itemView
      .findViewById<TextView>(ViewIds.questionText).text = theQuestion.question

    holder.itemView
      .findViewById<TextView>(ViewIds.answerText).text = theQuestion.answer

    // All five of these views flip the same card, so a tap on the labels, the texts or the card
    // layout toggles the side; the reference button does not.
    holder.itemView
      .findViewById<TextView>(ViewIds.questionLabel).setOnClickListener {
        flip(holder, reference)
      }
    holder.itemView
      .findViewById<TextView>(ViewIds.questionText).setOnClickListener {
        flip(holder, reference)
      }
    holder.itemView
      .findViewById<TextView>(ViewIds.answerText).setOnClickListener {
        flip(holder, reference)
      }
    holder.itemView
      .findViewById<ConstraintLayout>(ViewIds.cardLayout).setOnClickListener {
        flip(holder, reference)
      }
    holder.itemView
      .findViewById<TextView>(ViewIds.revealAnswerLabel).setOnClickListener {
        flip(holder, reference)
      }

    holder.itemView
      .findViewById<Button>(ViewIds.referenceButton).setOnClickListener {
        // The button is visible only after showAnswerViews has seen a non-null reference, so in
        // practice this passes a non-null value.
        listener.onResult(theQuestion.reference)
      }
  }

  /**
   * On create view holder.
   *
   * @param parent the parent
   * @param viewType the view type
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
    // attachToRoot is false because the RecyclerView adds the item view itself. parent is still
    // passed so that the layout's params are applied.
    val itemView = LayoutInflater.from(parent.context)
      .inflate(LayoutIds.questionItem, parent, false)
    return QuestionViewHolder(itemView)
  }

  inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  /**
   * The zero branch covers a null list, which init does not produce.
   */
  override fun getItemCount(): Int {
    if (items != null) return items!!.size
    return 0
  }
}
