// Renamed TextFieldSelectionManager of Compose foundation's text selection (package h0), with the
// one part the text-field magnifier reads: the position of a selection handle while it is dragged
// (null when none is; nothing drags in the stand-in, which has no pointer input).
package h0

import androidx.compose.ui.geometry.Offset

open class I_2 {
    var currentDragPosition: Offset? = null
}
