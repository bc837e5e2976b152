package app.signature

import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.model.SignatureRole

/**
 * Immutable snapshot. Updates replace it through copy of the value read, so two writers can
 * overwrite each other's fields.
 */
data class SignaturUiState(
    val order: OrderEntity?,
    val document: DocumentEntity?,
    val signatures: List<SignatureEntity>,
    val signerName: String,
    val strokes: List<Stroke>,
    val consentGiven: Boolean,
    val role: SignatureRole,
    val isLandscape: Boolean,
    val locationText: String,
    val hasLocationPermission: Boolean,
    val errorText: String,
    val message: String,
    val isBusy: Boolean,
    val isFinished: Boolean,
)
