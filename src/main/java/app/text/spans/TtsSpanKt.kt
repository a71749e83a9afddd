/*
 * Turns Compose TTS annotations into Android TtsSpan objects; a verbatim annotation becomes a
 * verbatim span carrying its text.
 */
package app.text.spans

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation as i0_2
import androidx.compose.ui.text.VerbatimTtsAnnotation as k0_2

fun i0_2.toTtsSpan() = when (this) {
    is k0_2 -> toVerbatimTtsSpan()
}

fun k0_2.toVerbatimTtsSpan(): TtsSpan = TtsSpan.VerbatimBuilder(verbatim).build()
