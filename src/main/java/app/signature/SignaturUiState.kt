/*
 * Holds the whole signature screen state as one immutable value, so changes go through copy. The
 * extra getters only mirror constructor fields under the names the interface uses.
 */
package app.signature

import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.model.SignatureRole

/**
 * SignaturUiState names the same type, so values pass between both names without conversion.
 */
typealias SignaturUiState = SignatureUiState

data class SignatureUiState(
    val order: OrderEntity?,
    val document: DocumentEntity?,
    val signatures: List<SignatureEntity>,
    val signerName: String,
    val strokes: List<Stroke>,
    val consentGiven: Boolean,
    val role: SignatureRole,
    val isLandscape: Boolean,
    val locationText: String,
    @JvmField val hasLocationPermission: Boolean,
    val errorText: String,
    val message: String,
    val isBusy: Boolean,
    val isFinished: Boolean,
) {
    /** Die Namen der Oberfläche: Pad im Querformat, Speichern läuft. */
    val padMode: Boolean get() = isLandscape
    /**
     * isSaving and saving both read isBusy, so only isBusy is changed through copy.
     */
    val isSaving: Boolean get() = isBusy
    val saving: Boolean get() = isBusy
    val consent: Boolean get() = consentGiven
}
