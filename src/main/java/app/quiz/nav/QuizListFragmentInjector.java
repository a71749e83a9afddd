/*
 * Static helper that assigns a ContentViewModel straight into the fragment's contentViewModel
 * field, which must happen before the fragment reads it.
 */
package app.quiz.nav;

import app.content.ContentViewModel;

import com.garvirio.ckassesmentcomponent.ui.QuizListFragment;

/**
 * Injector for {@link QuizListFragment}.
 */
public final class QuizListFragmentInjector {

  public static void injectFragmentState(QuizListFragment fragment, ContentViewModel contentViewModel) {
    fragment.contentViewModel = contentViewModel;
  }
}
