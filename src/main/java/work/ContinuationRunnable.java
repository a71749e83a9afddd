package work;

import core.KotlinUnit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A runnable that resumes a continuation undispatched on the given dispatcher.
 */
final class ContinuationRunnable implements Runnable {
    public final CancellableContinuation<KotlinUnit> continuation;
    private final CoroutineDispatcher dispatcher;

    @SuppressWarnings("unchecked")
    public ContinuationRunnable(CancellableContinuation<? super KotlinUnit> continuation, CoroutineDispatcher dispatcher) {
        // The cast only narrows the type parameter; run() only ever passes KotlinUnit.INSTANCE.
        this.continuation = (CancellableContinuation<KotlinUnit>) continuation;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // Resumes the continuation on the current thread instead of posting it back through the
        // dispatcher.
        continuation.resumeUndispatched(dispatcher, KotlinUnit.INSTANCE);
    }
}
