// Renamed androidx.compose.ui.semantics helper of Compose UI (package Y0): m_2.b = Modifier.semantics(mergeDescendants, properties), a plain modifier here.
package Y0

import androidx.compose.ui.Modifier
import androidx.compose.ui.q

object m_2 {
    @JvmStatic fun b(modifier: Modifier?, mergeDescendants: Boolean, properties: Any?): x0.q_2 = modifier.q("semantics")
}
