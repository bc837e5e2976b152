// Renamed androidx.compose.ui.unit.Density of Compose UI (package m1), as the lowered code types it.
package m1

typealias b_2 = androidx.compose.ui.unit.Density
