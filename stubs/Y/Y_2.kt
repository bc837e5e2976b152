// Renamed InsetsPaddingModifier of Compose foundation layout (package Y): the element that
// Modifier.windowInsetsPadding(insets) remembers; it pads its content by the insets. The stand-in
// lays nothing out, so the element only carries them.
package Y

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier

class Y_2(val insets: WindowInsets) : Modifier.Element
