package app.categories;

import com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView.QuestionCategoriesListFragment;

/**
 * CategoriesListInjectable injects the dependencies of a QuestionCategoriesListFragment.
 */
public interface CategoriesListInjectable {

    /**
     * Implemented by the fragment component to supply the fragment's view model.
     */
    void inject(QuestionCategoriesListFragment target);
}
