// Stand-in for androidx.compose.ui.draw of Compose UI: clip/scale/alpha as plain modifiers.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.plain

/**
 * Unlike Compose, these only add a named plain element and ignore their arguments.
 */
fun Modifier.clip(shape: Shape): Modifier = plain("clip")
fun Modifier.scale(scale: Float): Modifier = plain("scale")
fun Modifier.scale(scaleX: Float, scaleY: Float): Modifier = plain("scale")
fun Modifier.alpha(alpha: Float): Modifier = plain("alpha")
fun Modifier.rotate(degrees: Float): Modifier = plain("rotate")
