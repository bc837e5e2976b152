/*
 * Lays out a row of two equally weighted entries above one full-width entry. Each entry is handed
 * to V2_2.f together with its click callback and its content from OrderButtonContent. The two row
 * entries take their enabled flags from the constructor fields. Nothing is remembered here, so
 * each call just emits the three entries again from the captured fields.
 */
package app.order.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.V2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class OrderContactFields(
    private val onFullWidthClick: () -> Unit,
    private val onFirstClick: () -> Unit,
    private val firstEnabled: Boolean,
    private val onSecondClick: () -> Unit,
    private val secondEnabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the change flags report no change and the composer is skipping, the earlier output
        // is kept and nothing below runs.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Both row entries use weight 1f inside a row spaced by 8 dp, so they split the width left
        // after the spacing evenly.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                V2_2.f(
                    onFirstClick,
                    Modifier.weight(1f),
                    firstEnabled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    OrderButtonContent.navigationButton,
                    composer,
                    805306368,
                    504,
                )
                V2_2.f(
                    onSecondClick,
                    Modifier.weight(1f),
                    secondEnabled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    OrderButtonContent.callButton,
                    composer,
                    805306368,
                    504,
                )
            },
        )
        // The full-width entry sits outside the Row, so it comes after the row and is placed by
        // whatever parent calls this content.
        V2_2.f(
            onFullWidthClick,
            Modifier.fillMaxWidth(),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            OrderButtonContent.scanBarcodeButton,
            composer,
            805306416,
            508,
        )
    }
}
