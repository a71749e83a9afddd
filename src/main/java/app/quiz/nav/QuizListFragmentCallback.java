/*
 * Single callback that receives a QuizListFragment through onAttached.
 */
package app.quiz.nav;

import com.garvirio.ckassesmentcomponent.ui.QuizListFragment;

public interface QuizListFragmentCallback {
  void onAttached(QuizListFragment fragment);
}
