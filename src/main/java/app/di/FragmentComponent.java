/*
 * Declares the per-fragment component type by joining injectors for the articles, quiz, categories
 * and home fragments with Hilt's fragment entry point; AppComponent's FragmentComponentImpl
 * implements each method.
 */
package app.di;

import app.categories.CategoriesListInjectable;
import app.quiz.nav.QuizListFragmentCallback;

import com.garvirio.articlesmodule.ui.ArticlesListFragmentInjector;
import com.garvirio.nurseguide.ui.home.HomeFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements ArticlesListFragmentInjector, QuizListFragmentCallback,
    CategoriesListInjectable, HomeFragmentInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
