package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * A content lambda of the compiled-form callers, a (composer, changed) function, as a composable
 * block; null stays null. The block runs it with the composer of the current composition.
 */
@Suppress("UNCHECKED_CAST")
fun loweredContent(content: Any?): (@Composable () -> Unit)? =
    (content as? Function2<Any?, Any?, Any?>)?.let { block -> { block(currentComposer, 0) } }

/** True when bit [index] of a compiled-form call's default mask is set: that argument takes its default. */
fun Int.isDefault(index: Int): Boolean = (this shr index) and 1 == 1
