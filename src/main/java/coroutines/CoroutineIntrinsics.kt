/*
 * Turns a suspend function into a continuation that has not started and is not yet tied to a
 * dispatcher, and lets a continuation be wrapped by its context's interceptor. Compiled suspend
 * lambdas build their own continuation through create; any other suspend function is wrapped in a
 * small state machine whose first resume calls it and whose second resume passes its result on.
 * The usual order is create, then intercepted(), then resume with Unit. The file-level
 * suppressions give this code access to the standard library's internal continuation classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates unintercepted coroutine with receiver type [R] and result type [T].
 */
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Completion first passes through the coroutine-creation probe, and every continuation built
    // below completes into the probe's result instead of the original completion.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas subclass BaseContinuationImpl and can create a fresh instance bound
    // to the receiver and completion.
    if (this is BaseContinuationImpl) {
        return create(receiver, probeCompletion)
    }
    // A plain suspend lambda is wrapped in a continuation that invokes it once
    val context = probeCompletion.context
    // RestrictedContinuationImpl accepts only an empty context, so any other context, such as one
    // holding an interceptor, needs ContinuationImpl.
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
            /**
             * 0 means not started, 1 means the function was called, 2 means its result was
             * delivered; a third resume fails.
             */
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        // An exception passed into the first resume is rethrown here, so the
                        // function is never called.
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    // Reached only after the function suspended and later resumed this wrapper;
                    // the value it resumed with becomes the coroutine's result.
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    } else {
        object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    }
}

/**
 * Intercept continuation with [ContinuationInterceptor].
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> {
    if (this is ContinuationImpl) {
        // Within this branch the call resolves to ContinuationImpl's member, which asks the
        // context's ContinuationInterceptor once and caches the answer, so it does not recurse.
        return intercepted() as Continuation<T>
    }
    return this
}

/**
 * Same wrapping as the receiver version, for a function without a receiver, called through its
 * Function1 form.
 */
public fun <T> (suspend () -> T).createCoroutineUnintercepted(completion: Continuation<T>): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    if (this is BaseContinuationImpl) {
        return create(probeCompletion)
    }
    // A plain suspend lambda is wrapped in a continuation that invokes it once
    val context = probeCompletion.context
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function1<Continuation<T>, Any?>).invoke(this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    } else {
        object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function1<Continuation<T>, Any?>).invoke(this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    }
}
