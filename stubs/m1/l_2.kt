// Renamed androidx.compose.ui.unit.LayoutDirection of Compose UI (package m1), as the lowered code types it.
package m1

typealias l_2 = androidx.compose.ui.unit.LayoutDirection
