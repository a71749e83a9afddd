package work;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A runnable that resumes a continuation undispatched on the given dispatcher.
 */
final class ContinuationRunnable implements Runnable {
    public final CancellableContinuation<Unit> continuation;
    private final CoroutineDispatcher dispatcher;

    @SuppressWarnings("unchecked")
    public ContinuationRunnable(CancellableContinuation<? super Unit> continuation, CoroutineDispatcher dispatcher) {
        // The cast only narrows the type parameter; run() only ever passes Unit.INSTANCE.
        this.continuation = (CancellableContinuation<Unit>) continuation;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // Resumes the continuation on the current thread instead of posting it back through the
        // dispatcher.
        continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
