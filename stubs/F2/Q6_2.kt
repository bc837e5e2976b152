// Renamed foundation function of Compose under package F2: Q6_2.b = Image(bitmap, contentDescription,
// modifier, contentScale) in lowered form. An image records nothing.
package F2

object Q6_2 {
    @JvmStatic
    fun b(bitmap: androidx.compose.ui.graphics.ImageBitmap?, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, contentScale: Any?, composer: Any?, changed: Int) {}
}
