/*
 * Declares the favorite-item operations: delete by id, observe the full list, and insert one item.
 */
package app.favorite.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.content6.FavoriteItem;

public interface FavoriteDao {

    void deleteById(int id);

    LiveData<List<FavoriteItem>> getFavorites();

    void insert(FavoriteItem item);

}
