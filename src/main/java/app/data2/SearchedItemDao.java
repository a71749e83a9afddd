/*
 * Stores, removes and observes recent search entries, where reads come back as LiveData that can
 * be watched for changes.
 */
package app.data2;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.entity.RecentSearchItem;

public interface SearchedItemDao {

    void insert(final RecentSearchItem recentSearchItem);

    void delete(final RecentSearchItem recentSearchItem);

    LiveData<List<RecentSearchItem>> loadRecent(int limit);
}
