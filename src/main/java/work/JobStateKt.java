package work;

public final class JobStateKt {

    public static final boolean isContinuationInactive(ContinuationRunnable runnable) {
        return isInactive(runnable);
    }

    /**
     * Whether the continuation of the runnable is no longer active.
     */
    private static final boolean isInactive(ContinuationRunnable runnable) {
        // True once the continuation has completed or been cancelled.
        return !runnable.continuation.isActive();
    }
}
