package app.callbacks;

import faq.QuestionReference;

/** An interface for a callback for a single result. */
public interface ResultCallback {
    /**
     * Called with the reference that makes up the single result.
     */
    public void onResult(QuestionReference reference);
}
