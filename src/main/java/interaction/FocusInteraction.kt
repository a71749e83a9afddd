/*
 * Turns the source's focus stream into a Compose boolean state that stays true while any Focus
 * still lacks its matching FocusUnfocus.
 */
package interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * 表示焦点状态的集合的高阶可视化
 */
@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> {
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on the source, so a new source cancels this collector and restarts with an empty list.
    LaunchedEffect(this) {
        val focusInteractions = mutableListOf<Focus>()
        // 记录尚未结束的交互，列表非空即为 true
        interactions.collect { interaction ->
            when (interaction) {
                is Focus -> focusInteractions.add(interaction)
                is FocusUnfocus -> focusInteractions.remove(interaction.focus)
                else -> Unit
            }
            isFocused.value = focusInteractions.isNotEmpty()
        }
    }
    return isFocused
}
