/*
 * Loads article entries and viewed-content records through IndicatorRepository and publishes some
 * of the results in state flows for observers. The suspend methods do the repository work. Their
 * non-suspend variants either block the caller with runBlocking until a result is ready, or launch
 * the work on an IO coroutine and return at once. The app name and version from common.appSettings
 * are passed into the non-viewed queries.
 */
package app.content

import android.util.Log
import androidx.lifecycle.ViewModel
import app.indicator.repository.IndicatorRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import we.ArticleEntry

class ContentViewModel(private val repository: IndicatorRepository):ViewModel() {
    private val _state = MutableStateFlow(ContentState())
    val state = _state.asStateFlow()
    private val _state2 = MutableStateFlow(ContentState())
    val state2 = _state2.asStateFlow()
    private val _state3 = MutableStateFlow(ContentState())
    val state3 = _state3.asStateFlow()
    private val _dbVersion = MutableStateFlow(-1)
    val dbVersion = _dbVersion.asStateFlow()

    suspend fun getAllContent(): List<ArticleEntry> {
        // The state gets the list deduplicated by key, keeping the first entry for each key, but
        // the return value comes from a second repository call without deduplication. So two
        // entries sharing a key give one in state and two in the result.
        _state.update { it.copy(contentList = repository.getAllContent().distinctBy {item-> item.key() }) }
        return repository.getAllContent()
    }

    fun getAllContentBlocking(): List<ArticleEntry> {
        var listContent = emptyList<ArticleEntry>()
        // Blocks the calling thread until both repository reads have finished.
        runBlocking {
          listContent = getAllContent()
        }
        return listContent
    }

    suspend fun getNonViewed(section: String): List<ArticleEntry> {
        // An empty or null app name is passed to the repository as null.
        val appName = if(common.appSettings.appName.isNullOrEmpty())
            null
        else
            common.appSettings.appName
        Log.e("listChildrent", common.appSettings.appName.toString())
        var listVi = repository.getNonViewed(
            section,
            common.appSettings.version,
            appName
        )
        val keys = mutableListOf<String>()
        listVi.forEach { keys.add(it.key()) }
        // state3 holds the raw list, not deduplicated by key.
        _state3.update { it.copy(contentList = listVi)}
        return listVi
    }
    fun getNonViewedBySection(appName: String,sectionName:String): List<String> {
        val mList = mutableListOf<String>()
        val settingsAppName = if(common.appSettings.appName.isNullOrEmpty())
            null
        else
            common.appSettings.appName
        // The caller's appName and the settings app name are both passed to the repository as
        // separate arguments.
        runBlocking {
            mList += repository.getNonViewedBySection(
                            sectionName,
                            appName,
                common.appSettings.version,
               settingsAppName
                        ).map { it.key() }
        }
        return mList
    }
    suspend fun addViewedContent(sectionId: String, nameContent: String, position: Int,appName: String) {
        // Skips the insert when the settings app name is null or empty; addViewedContentForJava
        // inserts without this check.
        if(common.appSettings.appName.isNullOrEmpty())
            return
        else
            repository.insertViewed(sectionId, nameContent, 2, repository.getDatabaseVersion(), position, appName)
    }

    fun addViewedContentForJava(sectionTitle: String, nameContent: String, position: Int,appName: String) {
        // Returns before the insert finishes, so callers cannot observe its completion or failure.
        CoroutineScope(Dispatchers.IO).launch {
            repository.insertViewed(sectionTitle, nameContent, 2, repository.getDatabaseVersion(), position, appName)
        }
    }

    fun getNonViewedForSection(appName: String): List<String> {
        val mList = mutableListOf<String>()
        runBlocking {
            // The appName argument is used as the section, and the call also replaces state3.
            mList+=getNonViewed(
                appName
            ).map { it.key() }
        }
        return mList
    }

    suspend fun setDatabase(
        version : Int
    ) {
        Log.e("lastVersion", "${repository.getDatabaseVersion()}")
        // Update when the given version is newer or no database version is stored yet
        if (version > repository.getDatabaseVersion() || repository.getDatabaseVersion() == 0)
            repository.updateDatabase(version)
    }

    fun setDatabaseForJava(
        version: Int
    ) {
        // Returns immediately, and the version comparison runs later on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            setDatabase(version)
        }
    }
}
