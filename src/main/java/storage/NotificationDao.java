/*
 * Declares insert, observe-all through LiveData, and delete-by-id operations for FavoriteItem
 * records.
 */
package storage;

import androidx.lifecycle.LiveData;

import app.content6.FavoriteItem;

import java.util.List;

public interface NotificationDao {

    void insert(FavoriteItem notification);

    LiveData<List<FavoriteItem>> getNotifications();

    void deleteById(int id);
}
