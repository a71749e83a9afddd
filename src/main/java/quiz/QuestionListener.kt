/*
 * A ViewModelProvider factory that always builds a QuestionCategoriesViewModel over the given
 * store, whatever class is asked for, and casts it unchecked to the requested type.
 */
package quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import faq.QuestionStore
import viewmodel.QuestionCategoriesViewModel

/**
 * Factory of the revision categories' view model (ui.DependencyProvider.createListener), over the
 * question store.
 */
class QuestionListener(private val store: QuestionStore) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QuestionCategoriesViewModel(store) as T
}
