package app.repair

import app.database.dao.CustomerDao
import app.database.dao.EmptyMarker
import app.database.dao.MediaAttachmentDao
import app.database.dao.RepairReportDao
import app.storage.FileStorage
import app.files.ImageCompressor
import app.files.MediaAttachmentFactory
import app.security.DeviceStore
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.norvoto.pro.core.database.entity.RepairReportEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class RepairReportDraftViewModel(
    private val repairReportDao: RepairReportDao,
    private val mediaAttachmentDao: MediaAttachmentDao,
    orderDao: EmptyMarker,
    customerDao: CustomerDao,
    private val deviceIdentity: DeviceStore,
    private val mediaLibrary: MediaAttachmentFactory,
    private val bitmapCompressor: ImageCompressor,
    private val fileStorage: FileStorage,
    private val context: Context
) : ViewModel() {
    val repairReportState = MutableStateFlow<RepairReportEntity?>(null)
    val draftMessageState = MutableStateFlow("")
    val isSavingState = MutableStateFlow(false)
    val orderState = orderDao.observeActiveOrders()
    val attachmentsState = MutableStateFlow<Map<Any, Any?>>(emptyMap())
    /**
     * Read-only views of the mutable flows, for observers.
     */
    val attachments: StateFlow<Map<Any, Any?>> = attachmentsState.asStateFlow()
    val pendingRemovalState = MutableStateFlow<Any?>(null)
    val pendingRemoval: StateFlow<Any?> = pendingRemovalState.asStateFlow()
    /**
     * Typed combine accepts at most five flows, so the draft-related flows are first merged into
     * DraftState. Customers are sorted by name and media keyed by id, a later duplicate id
     * replacing an earlier one. Collection stays active five seconds after the last subscriber
     * leaves; until the first emission the state is empty with no draft.
     */
    val uiState = combine(
        repairReportDao.observeRepairReports(),
        orderState,
        customerDao.observeCustomers().map { customers -> customers.sortedBy { it.name } },
        combine(
            repairReportState,
            combine(repairReportState, orderState) { draft, orders ->
                orders.firstOrNull { it.id == draft?.orderId }
            },
            combine(repairReportState, mediaAttachmentDao.observeActiveMedia()) { draft, media ->
                media.filter { it.repairReportId == draft?.id }
            },
            draftMessageState,
            isSavingState
        ) { draft, order, media, message, isNew ->
            DraftState(draft, order, media, message, isNew)
        }
    ) { reports, orders, customers, draftState ->
        RepairReportUiState(
            reports,
            draftState.draft,
            draftState.order,
            orders,
            customers,
            draftState.media.associateBy { it.id },
            draftState.message,
            draftState.isNew
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        RepairReportUiState(emptyList(), null, null, emptyList(), emptyList(), emptyMap(), "", false)
    )

    // Stores the current draft with a fresh update timestamp; returns null when there is no draft.
    private suspend fun saveDraft(): RepairReportEntity? {
        // With no draft nothing is written.
        val draft = repairReportState.value ?: return null
        val updated = draft.copy(updatedAt = System.currentTimeMillis())
        // Stored before being published, so if the insert throws the state keeps the previous
        // draft.
        repairReportDao.insertRepairReport(updated)
        repairReportState.value = updated
        return updated
    }
}
