/*
 * Gives the search screen one shared access point to its stored recent searches. Reads come back
 * as LiveData, while inserts and deletes go straight to the search DAO on the caller's thread.
 * Every call fetches the database through SearchDatabaseProvider again, and the repository holds
 * no state of its own.
 */
package searchrepo;

import androidx.lifecycle.LiveData;

import com.garvirio.searchmodule.ui.SearchHomeFragment;

import java.util.List;

import app.entity.RecentSearchItem;
import app.search.SearchDatabaseProvider;

/**
 * The recent searches of the search database, newest first, at most SearchHomeFragment.MAX_RESULTS.
 */
public final class RecentSearchRepository {
    private static final RecentSearchRepository INSTANCE = new RecentSearchRepository();

    public static RecentSearchRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<List<RecentSearchItem>> getRecentItems() {
        return SearchDatabaseProvider.INSTANCE.getDatabase().searchDao().loadRecent(SearchHomeFragment.MAX_RESULTS);
    }

    public void insert(RecentSearchItem item) {
        SearchDatabaseProvider.INSTANCE.getDatabase().searchDao().insert(item);
    }

    public void delete(RecentSearchItem item) {
        SearchDatabaseProvider.INSTANCE.getDatabase().searchDao().delete(item);
    }
}
