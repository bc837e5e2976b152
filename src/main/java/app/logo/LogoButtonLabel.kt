/*
 * Renders the German text of a logo-picker button inside a Compose button scope. The text depends
 * on whether a logo is already set and on which variant `field` selects.
 */
package app.logo

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import app.colorspace.LogoImage
import layout.ButtonScope

class LogoButtonLabel(
    private val logo: LogoImage?,
    private val field: Int
) : Function3<ButtonScope, Composer, Int, Unit> {

    override operator fun invoke(scope: ButtonScope, composer: Composer, i: Int) {
        // With a logo, field 0 shows "Logo ersetzen" and any other field shows "Anderes Logo
        // auswählen". Without a logo, every field shows "Logo auswählen".
        val buttonLabel: String = when (field) {
            0 -> if (logo != null) "Logo ersetzen" else "Logo auswählen"
            else -> if (logo != null) "Anderes Logo auswählen" else "Logo auswählen"
        }

        // Skip when nothing changed since the last composition
        if ((i and 17) != 16 || !composer.skipping) {
            TextKt.b(buttonLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
