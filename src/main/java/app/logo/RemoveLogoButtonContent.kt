/*
 * Supplies the fixed "Logo entfernen" text as Compose button content. It skips recomposition in
 * the same way as LogoButtonLabel.
 */
package app.logo

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import layout.ButtonScope

object RemoveLogoButtonContent : Function3<ButtonScope, Composer, Int, Unit> {
    override operator fun invoke(scope: ButtonScope, composer: Composer, i: Int) {
        // Skip when nothing changed since the last composition
        if ((i and 17) != 16 || !composer.skipping) {
            TextKt.b("Logo entfernen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
