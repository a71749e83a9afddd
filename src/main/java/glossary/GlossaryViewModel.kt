/*
 * Subscribes when it is built to the glossary subject, moves each result map onto the main thread,
 * and copies each keyed list into its own LiveData. Screens observe these through the read-only
 * getters. The subscription lives until onCleared disposes it.
 */
package glossary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content4.Glossary
import app.glossary.links.GlossaryEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The glossary lists that the content bridge sends on GlossaryEvents, split by the screen that
 * asked for them ("search", "HOME", "favorite"), and the entries the user left by following a
 * link (backStack).
 */
class GlossaryViewModel : ViewModel() {
    private val search = MutableLiveData<List<Glossary>>()
    private val home = MutableLiveData<List<Glossary>>()
    private val favorite = MutableLiveData<List<Glossary>>()

    val searchResults: LiveData<List<Glossary>> get() = search
    val homeResults: LiveData<List<Glossary>> get() = home
    val favoriteResults: LiveData<List<Glossary>> get() = favorite

    val backStack: MutableList<Glossary> = ArrayList()

    /**
     * A key that is absent from the results, or mapped to null, leaves that screen's last list
     * unchanged.
     */
    private val subscription: Disposable = GlossaryEvents.getSubject()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { results ->
            results["search"]?.let { search.value = it }
            results["HOME"]?.let { home.value = it }
            results["favorite"]?.let { favorite.value = it }
        }

    /**
     * Appends with no duplicate check, so following the same link twice puts the entry on
     * backStack twice.
     */
    fun setSelectedItem(item: Glossary) {
        backStack.add(item)
    }

    override fun onCleared() {
        subscription.dispose()
    }
}
