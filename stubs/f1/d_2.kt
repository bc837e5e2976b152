// Renamed androidx.compose.ui.text.font.FontFamily.Resolver of Compose UI (package f1), as the lowered
// code types LocalFontFamilyResolver's value; the stand-in's resolver is f1.e_2.
package f1

typealias d_2 = androidx.compose.ui.text.font.FontFamily.Resolver
