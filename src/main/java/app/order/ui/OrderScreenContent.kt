/*
 * Builds the padded body of the order detail screen. It applies the incoming content padding, then
 * hands list content, list padding and item spacing to G2.V0_2.a. The list content is an
 * OrderDetailContent that bundles the context, states, order, result launchers, editor and
 * callbacks, and it is kept in a remembered slot between recompositions.
 */
package app.order.ui

import app.order.ui.DictationInput as ResultLauncher
import app.order.OrderDetailViewModel
import app.order.OrderDetailUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.content.Context
import de.norvoto.pro.core.database.entity.OrderEntity

internal class OrderScreenContent(
    private val context: Context,
    private val contentState: MutableState<OrderDetailUiState>,
    private val onSave: MutableState<Boolean>,
    private val paddingState: MutableState<Boolean>,
    private val order: OrderEntity?,
    private val onImport: ResultLauncher,
    private val onAddPosition: ResultLauncher,
    private val editor: OrderDetailViewModel,
    private val onAction: () -> Unit,
    private val onRemovePosition: (Any?) -> Unit,
    private val onAddressChange: (Any?, Any?, Any?, Any?) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller passes no change information for contentPadding, the composer is asked
        // whether the padding differs from last time, and the result is merged into dirty.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(contentPadding)) 4 else 2
        }
        // Skipping happens only when that check found the padding unchanged and the composer
        // allows skipping.
        if (dirty and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxSize().padding(contentPadding)
        val listPadding = PaddingValues(16.dp)
        val spacing = Arrangement.spacedBy(12.dp)
        composer.startReplaceableGroup(-748633899)
        // The content is rebuilt when any of these inputs changes. onSave and paddingState are
        // passed into it but are not checked, so swapping only those state objects keeps the old
        // content.
        val contentInvalid =
            composer.changed(contentState) or
                composer.changedInstance(order) or
                composer.changedInstance(context) or
                composer.changedInstance(editor) or
                composer.changed(onAction) or
                composer.changed(onImport) or
                composer.changed(onAddPosition) or
                composer.changed(onRemovePosition) or
                composer.changed(onAddressChange)
        val content =
            composer.rememberedValue().takeIf {
                !contentInvalid &&
                    it != Composer.Empty
            } ?: OrderDetailContent(
                context,
                contentState,
                onSave,
                paddingState,
                order,
                onImport,
                onAddPosition,
                editor,
                onAction,
                onRemovePosition,
                onAddressChange,
            ).also(composer::updateRememberedValue)
        composer.endReplaceableGroup()
        // content is cast to LazyListScope.() -> Unit, so OrderDetailContent must be that function
        // type or the call fails at the cast.
        G2.V0_2.a(
            modifier,
            null,
            listPadding,
            false,
            spacing,
            null,
            null,
            false,
            content as LazyListScope.() -> Unit,
            composer,
            24960,
        )
    }
}
