// Stand-in for androidx.room.RxRoom (room-rxjava2): no room-rxjava2 release fits room-runtime 2.4,
// and the DAOs only call createSingle. Runs the query when the Single is subscribed to.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /** A Single that runs the callable on subscription and emits its result. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
