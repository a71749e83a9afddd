/*
 * Declares the lookups that return categories with their subcategories and constants.
 */
package app.book.dao;

import java.util.List;

import relation.CategoryWithSubcategories;

public interface CategoryDao {
    List<CategoryWithSubcategories> findByTitle(String title);

    List<CategoryWithSubcategories> getAll();
}
