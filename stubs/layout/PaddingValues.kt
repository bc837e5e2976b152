// Compose foundation's PaddingValues(start, top, end, bottom) as lowered callers build it: the sides in dp as floats.
package layout

import androidx.compose.ui.unit.Dp

fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
