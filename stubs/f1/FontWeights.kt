// Renamed androidx.compose.ui.text.font classes of Compose UI (package f1): k_2 = FontWeight with
// its companion's weights as static fields (m Light, n Normal, p Medium, q SemiBold, r Bold).
package f1

import androidx.compose.ui.text.font.FontWeight

class k_2(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val m = k_2(300)
        @JvmField val n = k_2(400)
        @JvmField val p = k_2(500)
        @JvmField val q = k_2(600)
        @JvmField val r = k_2(700)
    }
}
