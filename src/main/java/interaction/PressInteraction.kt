/*
 * Derives a pressed state for Compose: each Press stays pending until a PressCancel or
 * PressRelease naming it arrives, so either ending clears it.
 */
package interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * 表示点压状态的交互集合的高阶可视化
 *
 * @see [InteractionSource]
 */
@Composable
fun InteractionSource.collectIsPressedAsState(): State<Boolean> {
    // Remembered across recompositions, and false until the effect collects a Press.
    val isPressed = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        val pressInteractions = mutableListOf<Press>()
        // 记录尚未结束的交互，列表非空即为 true
        interactions.collect { interaction ->
            when (interaction) {
                is Press -> pressInteractions.add(interaction)
                is PressCancel -> pressInteractions.remove(interaction.press)
                is PressRelease -> pressInteractions.remove(interaction.press)
                else -> Unit
            }
            // With two overlapping presses and one released, one is still pending, so this stays
            // true.
            isPressed.value = pressInteractions.isNotEmpty()
        }
    }
    return isPressed
}
