// Renamed androidx.compose.ui.unit classes of Compose UI (package m1) as the lowered code sees them:
// k_2 = IntSize, width and height packed in a Long (width in the upper 32 bits).
package m1

/** IntSize; [a] is its packed value. */
data class k_2(@JvmField val a: Long)
