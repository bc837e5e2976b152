package cards

import androidx.compose.material3.Text

/** Content of an information card (lowered: composer, changed): icon, title and explanation. */
class SectionInfoContent(
    private val title: String,
    private val detail: String,
    private val icon: K0.e_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        androidx.compose.material3.Y1_2.a(icon, null, null, 0L, composer, 48, 12)
        Text(title)
        if (detail.isNotBlank()) Text(detail)
        return Unit
    }
}
