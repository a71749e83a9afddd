/*
 * Lazily created singleton that converts the content repository's overview items into a LiveData
 * list of QuestionCategory, using getOverview and then toQuestionCategory for each item.
 */
package faq

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem
import overview.getOverview

class QuestionStore private constructor(){

    // The categories of the content database, in their order, each with its questions.
    fun getCategories(context: Context): LiveData<MutableList<QuestionCategory>> {
        // Each call queries the repository again and returns a new LiveData.
        val categories = MutableLiveData(getOverview().map { toQuestionCategory(it) }.toMutableList())

        return categories
    }

    private fun toQuestionCategory(item: CompleteOverViewItem): QuestionCategory {
        val questions = item.questionsList.map {
            // A null question or answer becomes an empty string, and a null orderValue becomes 0.
            QuestionAnswer(it.question ?: "", it.answer ?: "", it.orderValue ?: 0,
                it.reference?.let { reference -> QuestionReference(reference.title, reference.picture) })
        }
        val overview = item.overViewItem
        return QuestionCategory(overview.categoryTitle ?: "", questions, overview.orderValue ?: 0, overview.totalQuestions)
    }

    companion object {
        @Volatile
        private var instance: QuestionStore? = null

        fun getInstance(): QuestionStore {
            // The volatile read skips the lock once the instance is set, and the second check
            // under the lock stops a duplicate instance.
            return instance ?: synchronized(this) {
                instance ?: QuestionStore().also { instance = it }
            }
        }
    }

}
