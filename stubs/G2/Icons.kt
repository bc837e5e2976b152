// Renamed Compose Material icon getters and icon caches (package G2): X.a() returns a built-in icon
// (l1_2 = drawText and V0_2 = LazyColumn of Compose, lowered, are at the end)
// (kept by name only; nothing is drawn); X.a is a cache field that the code fills with the icon it builds.
package G2

import K0.e_2

object D8_2 { @JvmStatic fun a(): e_2 = icon("G2.D8_2") }
object F7_2 { @JvmStatic fun a(): e_2 = icon("G2.F7_2") }
object H7_2 { @JvmStatic fun a(): e_2 = icon("G2.H7_2") }
object I7_2 { @JvmStatic fun a(): e_2 = icon("G2.I7_2") }
object O7_2 { @JvmStatic fun a(): e_2 = icon("G2.O7_2") }
object O8_2 { @JvmStatic fun a(): e_2 = icon("G2.O8_2") }
object S7_2 { @JvmStatic fun a(): e_2 = icon("G2.S7_2") }
object U7_2 { @JvmStatic fun a(): e_2 = icon("G2.U7_2") }
object V7_2 { @JvmStatic fun a(): e_2 = icon("G2.V7_2") }
object X7_2 { @JvmStatic fun a(): e_2 = icon("G2.X7_2") }
object Y7 { @JvmStatic fun a(): e_2 = icon("G2.Y7") }
object b8_2 { @JvmStatic fun a(): e_2 = icon("G2.b8_2") }
object c8_2 { @JvmStatic fun a(): e_2 = icon("G2.c8_2") }
object d8_2 { @JvmStatic fun a(): e_2 = icon("G2.d8_2") }
object f8_2 { @JvmStatic fun a(): e_2 = icon("G2.f8_2") }
object g8_2 { @JvmStatic fun a(): e_2 = icon("G2.g8_2") }
object j8_2 { @JvmStatic fun a(): e_2 = icon("G2.j8_2") }
object l7_2 { @JvmStatic fun a(): e_2 = icon("G2.l7_2") }
object m7_2 { @JvmStatic fun a(): e_2 = icon("G2.m7_2") }
object m8_2 { @JvmStatic fun a(): e_2 = icon("G2.m8_2") }
object n8_2 { @JvmStatic fun a(): e_2 = icon("G2.n8_2") }
object o8_2 { @JvmStatic fun a(): e_2 = icon("G2.o8_2") }
object s8_2 { @JvmStatic fun a(): e_2 = icon("G2.s8_2") }
object v8_2 { @JvmStatic fun a(): e_2 = icon("G2.v8_2") }
object x8_2 { @JvmStatic fun a(): e_2 = icon("G2.x8_2") }
object z7_2 { @JvmStatic fun a(): e_2 = icon("G2.z7_2") }
object h8_2 { @JvmField var a: e_2? = null }
object s7_2 { @JvmField var a: e_2? = null }
object t8_2 { @JvmField var a: e_2? = null }
object y7_2 { @JvmField var a: e_2? = null }

private val made = HashMap<String, e_2>()
private fun icon(name: String): e_2 = made.getOrPut(name) { e_2(name) }

/** DrawScope.drawText(textLayoutResult, topLeft) as the lowered chart code calls it (draws nothing). */
object l1_2 {
    @JvmStatic fun a(scope: G0.d_2, result: androidx.compose.ui.text.TextLayoutResult, topLeft: Long) {}
}

/** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) in lowered form; content fills a lazylist.ContentForName. */
object V0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Any?, composer: Any?, changed: Int,
    ) = androidx.compose.foundation.lazy.LazyColumn(modifier ?: androidx.compose.ui.Modifier) {
        (content as Function1<androidx.compose.foundation.lazy.LazyListScope, Any?>).invoke(lazylist.ContentForName())
    }
}
