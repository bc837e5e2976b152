// Renamed androidx.compose.ui.layout class of Compose UI: j_2 = ContentScale.Companion (a = Crop, b = Fit).
package androidx.compose.ui.layout

object j_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
}
