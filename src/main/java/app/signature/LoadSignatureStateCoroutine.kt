/*
 * Loads the order, its sheet and its signatures into the signature state. A missing order only
 * sets a German error text and returns, leaving the state otherwise unchanged. Otherwise the role
 * is kept from the state when none was given, and the coarse location permission is checked
 * afresh.
 */
package app.signature

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import de.norvoto.pro.core.database.entity.SignatureEntity
import kotlinx.coroutines.flow.first

suspend fun SignatureViewModel.loadSignatureState() {
    val order = orderDao.findByUuid(orderId)
    if (order == null) {
        state.value = state.value.copy(errorText = "Der Auftrag wurde nicht gefunden.")
        return
    }

    val document = resolveOrderSheet(order)
    val signaturesFlow = signatureDao.observeSignaturesByOrderId(order.uuid)
    // first takes one snapshot of the observed flow, so later signature changes do not reach the
    // state through this call.
    val signatures = signaturesFlow.first()
    val current = state.value
    state.value = current.copy(
        order = order,
        document = document,
        signatures = signatures.sortedWith(
            compareBy<SignatureEntity> { it.signedAt }
        ),
        role = role ?: current.role,
        hasLocationPermission = ContextCompat.checkSelfPermission(
            locationProvider.context,
            "android.permission.ACCESS_COARSE_LOCATION",
        ) == PackageManager.PERMISSION_GRANTED,
    )
}
