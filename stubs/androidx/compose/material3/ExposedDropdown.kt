// Stand-in for androidx.compose.material3's ExposedDropdownMenuBox of Compose Material 3 (renamed
// scope N1_2 with its lowered fields and ExposedDropdownMenu as a(...); M1_2, P1_2, R1_2 are the
// anchor pieces the lowered code builds). The read-only field inside a box is recorded as clickable
// (a click opens or closes the menu); the menu shows its items only while expanded.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layoutNode
import androidx.compose.ui.runLowered
import standin.Screen

abstract class ExposedDropdownMenuBoxScope(internal val expanded: Boolean, internal val onExpandedChange: (Boolean) -> Unit) {
    fun Modifier.menuAnchor(): Modifier = this

    @Composable
    fun ExposedDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) =
        DropdownMenu(expanded, onDismissRequest, modifier, content = content)
}

/** The scope as the lowered code reads it: a = focus requester, b..h_2 = anchor state; a(...) = ExposedDropdownMenu. */
class N1_2(expanded: Boolean, onExpandedChange: (Boolean) -> Unit) : ExposedDropdownMenuBoxScope(expanded, onExpandedChange) {
    @JvmField val a: Any? = null
    @JvmField val b: Any? = null
    @JvmField val c: Any? = null
    @JvmField val d: Any? = null
    @JvmField val e: Any? = null
    @JvmField val f: Any? = null
    @JvmField val g: Any? = null
    @JvmField val h_2: Any? = null

    /** ExposedDropdownMenu(expanded, onDismissRequest, modifier, scrollState, matchTextFieldWidth, shape, containerColor, tonalElevation, shadowElevation, border, content). */
    fun a(
        expanded: Boolean, onDismissRequest: Any?, modifier: Modifier?, scrollState: Any?, matchTextFieldWidth: Boolean, shape: Any?,
        containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Any?, composer: Any?, changed: Int, changed1: Int,
    ) {
        if (!expanded) return
        Screen.backHandlers += androidx.compose.ui.click(onDismissRequest)
        Screen.node("menu", {}) { runLowered(content, Y.y_2, composer) }
    }
}

/** The box whose content runs now (its read-only field opens the menu). */
internal var openBox: ExposedDropdownMenuBoxScope? = null

@Composable
fun ExposedDropdownMenuBox(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, content: ExposedDropdownMenuBoxScope.() -> Unit) {
    val outer = openBox
    val box = N1_2(expanded, onExpandedChange)
    openBox = box
    try {
        layoutNode("dropdown", modifier) { box.content() }
    } finally {
        openBox = outer
    }
}

/** The anchor type of the menu (lowered). */
class M1_2(type: Int, a: Any?, b: Any?, c: Any?)

/** Anchor pieces built by the lowered code (semantics properties, position callback); unused by the stand-in. */
class P1_2(vararg parts: Any?)
class R1_2(anchor: Any?, extra: Any?)
