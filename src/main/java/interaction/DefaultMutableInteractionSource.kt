/*
 * Backs a MutableInteractionSource with a shared flow that delivers each interaction only to
 * collectors active when it is emitted.
 */
package interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 默认的可变交互源，额外缓冲 16 个条目，溢出时丢弃最旧的
 *
 * [BufferOverflow.DROP_OLDEST]
 */
internal class DefaultMutableInteractionSource : MutableInteractionSource {
    override val interactions = MutableSharedFlow<Interaction>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This never fails: with DROP_OLDEST, a full buffer drops its oldest entry instead of
     * rejecting the new one.
     */
    override fun tryEmit(interaction: Interaction) = interactions.tryEmit(interaction)

    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
}
