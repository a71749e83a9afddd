/*
 * Offers overridable suppression hooks: strategy yields a suppression strategy, and addSuppressed
 * attaches one throwable to another through reflection, doing nothing when no matching method is
 * found.
 */
package app.exceptions

import strategy.DefaultSuppressionStrategy
import strategy.SuppressionStrategy

internal open class SuppressionHelper {

    /**
     * Custom getter without a backing field, so each read builds a new DefaultSuppressionStrategy.
     */
    internal open val strategy: SuppressionStrategy
        get() = DefaultSuppressionStrategy()

    /**
     * Calls Throwable.addSuppressed reflectively when the runtime provides it.
     */
    internal open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    private object ThrowableMethods {
        val addSuppressedMethod =
            Throwable::class.java.methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

        init {
            val methods = Throwable::class.java.methods
            methods.find { it.name == "getSuppressed" }
        }
    }
}
