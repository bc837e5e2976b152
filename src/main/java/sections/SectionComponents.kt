package sections

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.components.FormDivider
import app.util2.isDefault

/** Pieces of the order sections in their compiled form (the arguments, then composer, changed[, default]). */
object SectionComponents {
    /** A heading inside a section; without a title (default mask bit 0) a divider. */
    @JvmStatic
    fun sectionHeader(title: String?, modifier: Modifier?, composer: Any?, changed: Int, default: Int) {
        val text = if (default.isDefault(0)) null else title
        if (text == null) FormDivider() else Text(text, style = MaterialTheme.typography.titleSmall)
    }

    /** One line of a summary: label on the left, value on the right. */
    @JvmStatic
    fun summaryRow(label: String, value: String, modifier: Modifier?, composer: Any?, changed: Int) {
        Row(Modifier.fillMaxWidth()) {
            Text(label, Modifier.weight(1f))
            Text(value, fontWeight = FontWeight.SemiBold)
        }
    }
}
