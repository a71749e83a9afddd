/*
 * Exposes one LiveData, created when the view model is built and kept for the view model's
 * lifetime.
 */
package chapterviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.local.ContentRepositoryImpl
import com.garvirio.core.entities.fromrelations.CompleteChapter

/**
 * The chapter of a home section, with its sections, paragraphs, items and contents, from the
 * content database.
 */
class ChapterViewModel(application: Application, sectionId: Int) : AndroidViewModel(application) {
    /**
     * The !! throws at construction if the repository returns no LiveData for this section.
     */
    val chapterLiveData: LiveData<CompleteChapter?> = ContentRepositoryImpl.observeChapter(sectionId)!!
}
