/*
 * Holds the four views of one choice row, looked up once when the holder is created. Binding then
 * uses these fields instead of searching the row each time. backgroundLayout is also the view that
 * receives the touch listener.
 */
package app.quiz.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.assessment.IdResources

class ChoiceViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
    val answerNameText: TextView = itemView.findViewById(IdResources.answerNameText)
    val hintText: TextView = itemView.findViewById(IdResources.hintText)
    val backgroundLayout: ConstraintLayout = itemView.findViewById(IdResources.backgroundQuestion)
    val selectedImage: ImageView = itemView.findViewById(IdResources.selectedImage)
}
