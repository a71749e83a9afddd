/*
 * Lets ViewModelProvider pass the application and the section id into ChapterViewModel's
 * constructor.
 */
package chapterfactory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chapterviewmodel.ChapterViewModel

/**
 * Builds the ChapterViewModel of a home section; the third argument is taken and not used.
 */
class ChapterViewModelFactory(
    private val application: Application,
    private val sectionId: Int,
    @Suppress("UNUSED_PARAMETER") flag: Boolean
) : ViewModelProvider.Factory {
    /**
     * Returns a ChapterViewModel whatever class is asked for, so callers must request only
     * ChapterViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChapterViewModel(application, sectionId) as T
}
