/*
 * Callback that CategoryAdapter.setCategories fires after it replaces the category list and
 * rebinds the rows.
 */
package com.garvirio.nurseguide.ui.home;

public interface CategoriesChangedListener {
	void onCategoriesChanged();
}
