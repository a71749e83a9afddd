/*
 * Helpers for coroutine test scheduling: an addition of long values capped on overflow, and a
 * check that a context does not carry a TestCoroutineScheduler other than the expected one.
 */
package work;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.test.TestCoroutineScheduler;

public final class TestSchedulersKt {

    public static final long saturatedAdd(long value, long other) {
        return addSaturating(value, other);
    }

    /**
     * 64-bit integer addition that returns {@link Long#MAX_VALUE} whenever the sum is negative.
     *
     * Not designed to handle negative addends correctly.
     */
    private static final long addSaturating(long value, long other) {
        long result = value + other;
        // A positive overflow wraps to a negative sum, so Long.MAX_VALUE + 1 returns
        // Long.MAX_VALUE instead.
        return result < 0L ? Long.MAX_VALUE : result;
    }

    public static final void checkSameScheduler(TestCoroutineScheduler scheduler, CoroutineContext context) {
        TestCoroutineScheduler otherScheduler = context.get(TestCoroutineScheduler.Key);
        // A context without any scheduler passes the check.
        if (otherScheduler != null && otherScheduler != scheduler) {
            throw new IllegalStateException("Detected use of different schedulers. If you need to use several test coroutine dispatchers, create one `TestCoroutineScheduler` and pass it to each of them.");
        }
    }
}
