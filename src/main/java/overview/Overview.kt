/*
 * Reads overview items from a ContentDao, which defaults to ContentRepositoryImpl when none is
 * passed.
 */
package overview

import app.data.local.ContentDao
import app.data.local.ContentRepositoryImpl
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem

fun getOverview() = getOverviewFrom()

fun getOverviewFrom(contentRepository: ContentDao = ContentRepositoryImpl) : List<CompleteOverViewItem>{
    return contentRepository.overviewItems
}
