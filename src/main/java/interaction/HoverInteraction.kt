/*
 * Tracks hovering the same way: HoverEnter adds to a pending list, HoverExit removes its paired
 * enter, and the state shows whether any remain.
 */
package interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * 表示悬停状态集合的高阶可视化
 *
 * @see [InteractionSource]
 */
@Composable
fun InteractionSource.collectIsHoveredAsState(): State<Boolean> {
    val isHovered = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        val hoverInteractions = mutableListOf<HoverEnter>()
        // 记录尚未结束的交互，列表非空即为 true
        interactions.collect { interaction ->
            when (interaction) {
                is HoverEnter -> hoverInteractions.add(interaction)
                is HoverExit -> hoverInteractions.remove(interaction.enter)
                else -> Unit
            }
            // An exit whose enter was never seen removes nothing, so an empty list stays false.
            isHovered.value = hoverInteractions.isNotEmpty()
        }
    }
    return isHovered
}
