/*
 * Singleton coroutine context element that is also its own key, so it can be added to a context as
 * a marker and looked up again with the same instance.
 */
package work;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BackgroundWorkContext implements CoroutineContext.Key<BackgroundWorkContext>, CoroutineContext.Element {
    public static final BackgroundWorkContext INSTANCE = new BackgroundWorkContext();

    private BackgroundWorkContext() {}

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // fold, get, minusKey and plus all delegate to the Kotlin library's default single-element
        // behaviour.
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        // Returning the instance itself is what makes the singleton its own lookup key.
        return this;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public String toString() {
        return "BackgroundWork";
    }
}
