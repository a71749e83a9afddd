/*
 * Holds the search state for the search screen. updateQuery feeds trimmed text into a relay;
 * setupSearchPipeline debounces it, drops repeats and switches to a search that zips seven sources
 * into one list, which reaches resultsLiveData on the main thread. setQuery keeps the displayed
 * query separately. Recent items go through RecentSearchRepository, and replaceRecentItem runs
 * delete then insert in order on a background scheduler. The pipeline subscription lasts until
 * onCleared disposes it.
 */
package com.garvirio.searchmodule.ui;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.garvirio.core.entities.SearchItem;
import com.jakewharton.rxrelay2.PublishRelay;
import search.AppContextProvider;
import app.entity.RecentSearchItem;
import searchrepo.RecentSearchRepository;

public class SearchViewModel extends ViewModel {

    private MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SearchItem>> resultsLiveData = new MutableLiveData<>();
    private static int SEARCH_MODE_PRIMARY = 1;
    private static int SEARCH_MODE_SECONDARY = 2;

    /**
     * Emits only to current subscribers; anything accepted before setupSearchPipeline subscribes
     * is lost.
     */
    private PublishRelay<String> queryRelay = PublishRelay.create();
    private Disposable searchDisposable;

    LiveData<List<RecentSearchItem>> getRecentItems() {
        return RecentSearchRepository.getInstance().getRecentItems();
    }

    void saveRecentItem(RecentSearchItem item) {

        RecentSearchRepository.getInstance().insert(item);
    }

    void removeRecentItem(RecentSearchItem item) {
        RecentSearchRepository.getInstance().delete(item);
    }


    /**
     * Concatenates without removing duplicates, in fixed order: constant matches (results5) first,
     * then the three chapter lists, the glossary, then both text searches. With sizes 2, 0, 1, 3,
     * 4, 0, 5 the list holds 15 items, starting with the four constants; a null list throws.
     */
    static private List<SearchItem> combineResults(List<SearchItem> results, List<SearchItem> results2, List<SearchItem> results3, List<SearchItem> results4, List<SearchItem> results5, List<SearchItem> results6, List<SearchItem> results7) throws Exception {

        List<SearchItem> allSearchResults = new ArrayList<>();
        allSearchResults.addAll(results5);
        allSearchResults.addAll(results);
        allSearchResults.addAll(results2);
        allSearchResults.addAll(results3);
        allSearchResults.addAll(results4);
        allSearchResults.addAll(results6);
        allSearchResults.addAll(results7);

        return allSearchResults;
    }

    /**
     * Only the first character is uppercased, and only for these four accented letters; other text
     * passes unchanged. charAt(0) needs a non-empty string, which searchForQuery guarantees.
     */
    @SuppressLint("NewApi")
    private Observable<List<SearchItem>> searchAll(String text) {
        // normalize this first character
        if(text.charAt(0) == '\u00E9')
        { // 201 is É
            text = ((char) 201) + text.substring(1);
        }
        else if(text.charAt(0) == '\u0153')
        {// 338 is Œ
            text = ((char) 338) + text.substring(1);
        }
        else if(text.charAt(0) == '\u00F6')
        {// 214 is Ö
            text = ((char) 214) + text.substring(1);
        }
        else if(text.charAt(0) == '\u00FC')
        {// 220 is Ü
            text = ((char) 220) + text.substring(1);
        }

        // Single.zip waits for all seven searches and fails if any one fails; its arguments map in
        // order to a1..a7, which combineResults then reorders.
        return Single.zip(AppContextProvider.instance.searchChapters(text, "Clinical Placement",1),
                AppContextProvider.instance.searchChapters(text, "Fundamental procedures", 1),
                AppContextProvider.instance.searchChapters(text, "A systems approach", 2),
                AppContextProvider.instance.searchGlossary(text),
                AppContextProvider.instance.searchConstants(text),
                AppContextProvider.instance.searchTextByType(text, SEARCH_MODE_PRIMARY),
                AppContextProvider.instance.searchTextByType(text, SEARCH_MODE_SECONDARY),
                (a1, a2, a3, a4, a5, a6, a7) -> combineResults(a1, a2, a3, a4, a5, a6, a7))
                .toObservable();
    }

    private ObservableSource<List<SearchItem>> searchForQuery(String query) throws Exception {
        if(query.isEmpty()) {
            // An empty query yields an empty list at once, so clearing the field clears the
            // results without searching.
            return Observable.just(new ArrayList());
        } else {
            // A failed search is logged and completes with no emission, so resultsLiveData keeps
            // its previous list.
            return searchAll(query)
                    .doOnError(e -> Log.e("SearchViewModel", "Search failed", e))
                    .onErrorResumeNext(Observable.<List<SearchItem>>empty());
        }

    }

    private void onResultsLoaded(List<SearchItem> results) throws Exception {
        // setValue must run on the main thread, which observeOn in the pipeline provides.
        resultsLiveData.setValue(results);
    }

    void setQuery(String query) {
        queryLiveData.setValue(query);
    }

    LiveData<String> getQuery() {
        return queryLiveData;
    }

    LiveData<List<SearchItem>> getResults() {
        return resultsLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops a pending debounce and any running search, so no result reaches LiveData
        // after clearing.
        if(searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    void updateQuery(String query) {
        // Trimming makes "ab " and "ab" the same value, which distinctUntilChanged then drops.
        queryRelay.accept(query.trim());
    }

    void setupSearchPipeline() {
        // The 100 ms debounce emits only after typing pauses; switchMap disposes the running
        // search when a newer query arrives, so older results never overwrite newer ones.
        searchDisposable = queryRelay.debounce(100, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .switchMap(query -> {
                    return searchForQuery(query);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> onResultsLoaded(results));
    }

    private static void deleteItem(RecentSearchItem item) throws Exception {
        RecentSearchRepository.getInstance().delete(item);
    }

    private static void insertItem(RecentSearchItem item) throws Exception {
        RecentSearchRepository.getInstance().insert(item);
    }

    private static void logDeleteFinished() throws Exception {
        Log.d("db actions", "Delete finished");
    }

    private static void logInsertFinished() throws Exception {
        Log.d("db actions", "Insert finished");
    }

    void replaceRecentItem(RecentSearchItem item) {
        Completable deleteDbItem = Completable.fromAction(() -> deleteItem(item));
        // setDate runs at once on the caller's thread, while both fromAction bodies run only on
        // subscribe, so the delete also receives the item with its new date.
        item.setDate(new Date());
        Completable insertDbItem = Completable.fromAction(() -> insertItem(item));

        // andThen starts each step only after the previous one completes, so the insert follows
        // the delete; subscribeOn(single) runs the chain on one shared background thread, and an
        // error stops the later steps.
        deleteDbItem.andThen(Completable.fromAction(() -> logDeleteFinished()))
                .andThen(insertDbItem)
                .andThen(Completable.fromAction(() -> logInsertFinished()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .subscribe();
    }
}
