/*
 * Singleton factory that builds a new QuestionListener on each call, passing it the QuestionStore
 * companion's instance.
 */
package ui;

import faq.QuestionStore;
import quiz.QuestionListener;

public final class DependencyProvider {
    public static final DependencyProvider INSTANCE = new DependencyProvider();

    private DependencyProvider() {}

    public final QuestionListener createListener() {
        return new QuestionListener(QuestionStore.Companion.getInstance());
    }

}
