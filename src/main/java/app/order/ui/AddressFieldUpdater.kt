/*
 * Builds the callback for one address field: it puts the typed value into that field and resends
 * the order's other two fields, so updateAddress gets a full street, postal code and city on each
 * call.
 */
package app.order.ui

import app.order.OrderDetailViewModel
import de.norvoto.pro.core.database.entity.OrderEntity

internal class AddressFieldUpdater(
    private val editor: OrderDetailViewModel,
    private val order: OrderEntity?,
    private val fieldIndex: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Index 0 is street, 1 postal code, anything else city. With street S, city C and value P
        // at index 1, the call is updateAddress(S, P, C). A null order gives empty strings.
        when (fieldIndex) {
            0 ->
                editor.updateAddress(
                    value,
                    order?.postalCode.orEmpty(),
                    order?.city.orEmpty(),
                )
            1 ->
                editor.updateAddress(
                    order?.street.orEmpty(),
                    value,
                    order?.city.orEmpty(),
                )
            else ->
                editor.updateAddress(
                    order?.street.orEmpty(),
                    order?.postalCode.orEmpty(),
                    value,
                )
        }
    }
}
