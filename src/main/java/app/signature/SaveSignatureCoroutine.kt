/*
 * Exposes saveSignature under a coroutine name, passing order and state through unchanged.
 */
package app.signature

import de.norvoto.pro.core.database.entity.OrderEntity

suspend fun SignatureViewModel.saveSignatureCoroutine(
    order: OrderEntity,
    signatureState: SignaturUiState,
) = saveSignature(order, signatureState)
