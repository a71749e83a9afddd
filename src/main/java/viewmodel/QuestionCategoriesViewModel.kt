/*
 * Keeps no state of its own. Each call asks QuestionStore again with the given context and returns
 * its LiveData unchanged.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import faq.QuestionCategory
import faq.QuestionStore

/**
 * The question categories that QuestionCategoriesListFragment lists.
 */
class QuestionCategoriesViewModel(private val store: QuestionStore) : ViewModel() {
    fun observableCategories(context: Context): LiveData<MutableList<QuestionCategory>> = store.getCategories(context)
}
