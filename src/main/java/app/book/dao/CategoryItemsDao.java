/*
 * Declares one lookup that returns the list of CategoryItem records for an int type.
 */
package app.book.dao;

import relation.CategoryItem;

import java.util.List;

public interface CategoryItemsDao {
    List<CategoryItem> findItemsByCategory(final int type);
}
