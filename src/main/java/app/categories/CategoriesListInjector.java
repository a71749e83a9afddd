/*
 * Hands a given ContentViewModel to a QuestionCategoriesListFragment by writing the fragment's
 * field directly; AppComponent's fragment component calls it during injection.
 */
package app.categories;

import app.content.ContentViewModel;

import com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView.QuestionCategoriesListFragment;

/**
 * CategoriesListInjector sets the view model of a QuestionCategoriesListFragment.
 */
public final class CategoriesListInjector {

    public static void injectFactory(QuestionCategoriesListFragment target, ContentViewModel contentViewModel) {
        target.contentViewModel = contentViewModel;
    }
}
