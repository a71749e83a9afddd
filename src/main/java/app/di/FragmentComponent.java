package app.di;

import app.categories.CategoriesListInjectable;
import app.quiz.nav.QuizListFragmentCallback;

import com.garvirio.articlesmodule.ui.ArticlesListFragmentInjector;
import com.garvirio.nurseguide.ui.home.HomeFragmentInjector;

import componenttypes.FragmentComponentMarker;
import generated.GeneratedComponent;
import viewmodels.ViewModelFactories;

/**
 * Fragment-scope component: every interface listed is an injection entry point that the
 * implementation must satisfy.
 */
public abstract class FragmentComponent implements ArticlesListFragmentInjector, QuizListFragmentCallback,
    CategoriesListInjectable, HomeFragmentInjector, FragmentComponentMarker, ViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
