/*
 * Emits one of three order detail list items, chosen by caseIndex: the status section, the contact
 * and address section, or the priority and discount section. Each item skips itself when
 * unchanged. Otherwise it reads editability from uiState and field values from the captured order,
 * and falls back to defaults when the order is null. The callbacks passed down are kept in the
 * composer's remembered slots and are rebuilt only when the objects they capture change, so the
 * child sections see the same callback instances across recompositions.
 */
package app.order.ui

import app.order.OrderDetailViewModel
import app.util2.ContactSection
import app.order.components.PrioritySectionContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus
import app.order.OrderDetailUiState
import app.util2.StatusSection
import app.ui.components.SectionCard

internal class OrderDetailSections(
    private val order: OrderEntity?,
    private val editor: OrderDetailViewModel,
    private val uiState: State<OrderDetailUiState>,
    private val caseIndex: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when (caseIndex) {
            0 -> {
                if (changed and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null order shows OrderStatus.OPEN. Reading uiState.value here makes the
                    // item recompose when the signed-or-shipped flag changes.
                    val status = order?.status ?: OrderStatus.OPEN
                    val editable = !uiState.value.isSignedOrShipped
                    composer.startReplaceableGroup(981854912)
                    val statusInvalid = composer.changedInstance(editor)
                    // The bound onStatusChange reference is reused while editor stays the same
                    // instance and a value is stored. A new editor or an empty slot stores a fresh
                    // reference.
                    val updateStatus =
                        composer.rememberedValue().takeIf {
                            !statusInvalid &&
                                it != Composer.Empty
                        } ?: (editor::onStatusChange).also(composer::updateRememberedValue)
                    composer.endReplaceableGroup()
                    StatusSection(status, editable, updateStatus as (OrderStatus) -> Unit, composer, 0)
                }
            }
            1 -> {
                if (changed and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val editable = !uiState.value.isSignedOrShipped
                    // Null order fields become empty strings, so the contact section never gets
                    // null text for these four values.
                    val street = order?.street.orEmpty()
                    val postalCode = order?.postalCode.orEmpty()
                    val city = order?.city.orEmpty()
                    val phone = order?.contactPhone.orEmpty()
                    composer.startReplaceableGroup(981929960)
                    // The address callbacks are rebuilt when either editor or order changes,
                    // because AddressFieldUpdater copies the order's other two address fields into
                    // every update. Keeping an old callback would write values from the previous
                    // order.
                    val streetInvalid = composer.changedInstance(editor) or composer.changedInstance(order)
                    val updateStreet =
                        composer.rememberedValue().takeIf {
                            !streetInvalid &&
                                it != Composer.Empty
                        } ?: AddressFieldUpdater(editor, order, 0).also(composer::updateRememberedValue)
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(981934276)
                    val postalCodeInvalid = composer.changedInstance(editor) or composer.changedInstance(order)
                    val updatePostalCode =
                        composer.rememberedValue().takeIf {
                            !postalCodeInvalid &&
                                it != Composer.Empty
                        } ?: AddressFieldUpdater(editor, order, 1).also(composer::updateRememberedValue)
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(981938282)
                    val cityInvalid = composer.changedInstance(editor) or composer.changedInstance(order)
                    val updateCity =
                        composer.rememberedValue().takeIf {
                            !cityInvalid &&
                                it != Composer.Empty
                        } ?: AddressFieldUpdater(editor, order, 2).also(composer::updateRememberedValue)
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(981942473)
                    // The phone callback captures only editor, so only a new editor rebuilds it.
                    val phoneInvalid = composer.changedInstance(editor)
                    val updatePhone =
                        composer.rememberedValue().takeIf {
                            !phoneInvalid &&
                                it != Composer.Empty
                        } ?: OrderPhoneCallback(editor, 5).also(composer::updateRememberedValue)
                    composer.endReplaceableGroup()
                    // ContactSection takes city before postal code, both in its values and in its
                    // callbacks, while the updater indices run street 0, postal code 1, city 2.
                    // Keep the two orders apart when editing.
                    ContactSection(
                        editable,
                        street,
                        city,
                        postalCode,
                        phone,
                        updateStreet as (String) -> Unit,
                        updateCity as (String) -> Unit,
                        updatePostalCode as (String) -> Unit,
                        updatePhone as (String) -> Unit,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                if (changed and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The heading and the note that priority sets the order of the daily list are
                    // fixed here. The body comes from PrioritySectionContent over the same order,
                    // editor and uiState.
                    SectionCard.Section(
                        "Priorität und Rabatt",
                        null,
                        "Die Priorität steuert die Reihenfolge der Tagesliste.",
                        null,
                        rememberComposableLambda(
                            1888903315,
                            true,
                            PrioritySectionContent(order, editor, uiState, 15),
                            composer,
                        ),
                        composer,
                        24966,
                        10,
                    )
                }
            }
        }
    }
}
