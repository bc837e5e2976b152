// Stand-in for the magnifier modifier of Compose foundation (Modifier.magnifier(sourceCenter,
// onSizeChanged), renamed T.c0_2 as the merged lambda builds it: c0_2(sourceCenter, kind, onSizeChanged)).
// The stand-in draws no magnifier: the element keeps its center source and its size callback.
package T

import androidx.compose.ui.Modifier

class c0_2(
    @JvmField val sourceCenter: Function0<*>,
    @JvmField val kind: Int,
    @JvmField val onSizeChanged: Function1<*, *>,
) : Modifier.Element
