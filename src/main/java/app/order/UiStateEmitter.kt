package app.order

import app.timetracking.TimeTransferPlan
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Routes flow values into the order detail view model, and the stage fixed at construction decides
 * how each value is read. Stage 0 stores a time transfer plan in selections. Stage 1 replaces the
 * documents, and stage 2 replaces the signatures. Any other stage treats the value as a nullable
 * order entity and merges it into the order shown on screen.
 */
class UiStateEmitter(
    private val viewModel: OrderDetailViewModel,
    private val stage: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each stage casts the value to the type its flow must deliver, so a value of the wrong
        // type fails the cast.
        when (stage) {
            0 -> {
                viewModel.selections.value = value as TimeTransferPlan
            }
            1 -> {
                val documents = value as List<DocumentEntity>
                viewModel.state.update { it.copy(documents = documents) }
            }
            2 -> {
                val signatures = value as List<SignatureEntity>
                // Signatures are stored newest first by signedAt.
                viewModel.state.update { it.copy(signatures = signatures.sortedByDescending { it.signedAt }) }
            }
            else -> {
                val entity = value as OrderEntity?
                if (entity != null) {
                    viewModel.state.update { state ->
                        val order = state.order
                        // Only a finalized entity is merged, and only its status, finalized flag
                        // and signing time are taken over, so unsaved edits to the order on screen
                        // survive. A null entity, no loaded order or a non-finalized entity leaves
                        // the state untouched.
                        if (order != null && entity.isFinalized) {
                            state.copy(
                                order = order.copy(
                                    status = entity.status,
                                    isFinalized = entity.isFinalized,
                                    signedAt = entity.signedAt
                                )
                            )
                        } else {
                            state
                        }
                    }
                }
            }
        }
    }
}
