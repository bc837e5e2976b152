// Compose UI's Dp (androidx.compose.ui.unit.Dp) under the name app.units.Dimension.
package app.units

typealias Dimension = androidx.compose.ui.unit.Dp
