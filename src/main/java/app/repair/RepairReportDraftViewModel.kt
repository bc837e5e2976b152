/*
 * Holds the repair report being edited and exposes one screen state built from stored reports,
 * active orders, customers sorted by name, and the draft with its related order and media. Edits
 * replace repairReportState in memory, and saveDraft writes it with a new timestamp. Work that
 * touches storage runs as separate action objects or jobs launched in viewModelScope and given
 * this model. The pending capture request lives in pendingRemovalState and is reset by
 * clearPendingMediaTarget.
 */
package app.repair

import app.database.dao.CustomerDao
import app.database.dao.OrderDao
import app.database.dao.MediaAttachmentDao
import app.database.dao.RepairReportDao
import app.storage.FileStorage
import app.files.ImageCompressor
import app.files.MediaAttachmentFactory
import app.security.DeviceStore
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import R6.MutableStateFlowImpl
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class RepairReportDraftViewModel(
    val repairReportDao: RepairReportDao,
    val mediaAttachmentDao: MediaAttachmentDao,
    orderDao: OrderDao,
    customerDao: CustomerDao,
    val deviceIdentity: DeviceStore,
    val mediaLibrary: MediaAttachmentFactory,
    val bitmapCompressor: ImageCompressor,
    val fileStorage: FileStorage,
    val context: Context
) : ViewModel() {
    /**
     * The draft being edited, or null when none is open; openReport and updateReport replace it
     * without saving.
     */
    @JvmField val repairReportState = MutableStateFlowImpl<RepairReportEntity?>(null)
    /** The open draft under the name the field editors use. */
    val reportState get() = repairReportState
    /**
     * Status text for the draft; openReport resets it to empty.
     */
    @JvmField val draftMessageState = MutableStateFlowImpl("")
    /**
     * Whether the open draft is new; openReport sets it to false.
     */
    @JvmField val isNewState = MutableStateFlowImpl(false)
    val orderState = orderDao.observeActiveOrders()
    val attachmentsState = MutableStateFlow<Map<Any, Any?>>(emptyMap())
    val attachments: StateFlow<Map<Any, Any?>> = attachmentsState.asStateFlow()
    /**
     * Both pendingRemoval and pendingMediaTarget read this one flow, so clearing it clears both.
     */
    @JvmField val pendingRemovalState = MutableStateFlowImpl<OpenReportRequest?>(null)
    val pendingRemoval: StateFlow<OpenReportRequest?> = pendingRemovalState.asStateFlow()
    /** The capture request the screen opens next (the same flow as [pendingRemoval]). */
    val pendingMediaTarget: StateFlow<OpenReportRequest?> get() = pendingRemoval
    /**
     * Rebuilds the screen state whenever stored reports, orders, customers or any draft flow
     * emits; nesting keeps each combine within five flows, the most the typed overloads take.
     * Customers are keyed by uuid, so a repeated uuid keeps the last one. stateIn starts with an
     * empty state and keeps the upstream running 5 seconds after the last subscriber leaves.
     */
    val uiState = combine(
        repairReportDao.observeRepairReports(),
        orderState,
        customerDao.observeCustomers().map { customers -> customers.sortedBy { it.name } },
        combine(
            repairReportState,
            combine(repairReportState, orderState) { draft, orders ->
                relatedOrderFor(draft, orders)
            },
            combine(repairReportState, mediaAttachmentDao.observeActiveMedia()) { draft, media ->
                relatedMediaFor(draft, media)
            },
            draftMessageState,
            isNewState
        ) { draft, order, media, message, isNew ->
            DraftState(draft, order, media, message, isNew)
        }
    ) { reports, orders, customers, draftState ->
        BerichtUiState(
            reports = reports,
            draft = draftState.draft,
            order = draftState.order,
            media = draftState.media,
            orders = orders,
            customers = customers.associateBy { it.uuid },
            message = draftState.message,
            isNew = draftState.isNew
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        BerichtUiState(emptyList(), null, null, emptyList(), emptyList(), emptyMap(), "", false)
    )

    // Stores the current draft with a fresh update timestamp; returns null when there is no draft.
    internal suspend fun saveDraft(): RepairReportEntity? {
        // Returns null without writing anything when no draft is open.
        val draft = repairReportState.value ?: return null
        val updated = draft.copy(updatedAt = System.currentTimeMillis())
        // The copy is stored first and then put back into the state, so the screen shows the
        // timestamp that was written.
        repairReportDao.insertRepairReport(updated)
        repairReportState.value = updated
        return updated
    }

    fun copyGalleryImage(uri: Uri): CopiedMedia? = copyPickedMedia(uri)

    fun createPreview(media: CopiedMedia): File? = createSmallCopy(media)

    // A small bitmap of the attachment's small copy, or of the photo itself when it has none.
    fun loadThumbnail(attachment: MediaAttachmentEntity): Bitmap? =
        MediaAttachmentFactory.decodeSampledBitmap(File(attachment.thumbnailPath ?: attachment.localPath), 320)

    /**
     * Returns at once; the work runs in viewModelScope and is cancelled when the model is cleared.
     */
    fun createReport() {
        viewModelScope.launch { CreateRepairReportAction(this@RepairReportDraftViewModel).execute() }
    }

    /**
     * Switches to another report in memory only, without saving the previous draft.
     */
    fun openReport(report: RepairReportEntity) {
        repairReportState.value = report
        isNewState.value = false
        draftMessageState.value = ""
    }

    /**
     * Replaces the draft in memory; nothing is stored here.
     */
    fun updateReport(report: RepairReportEntity) {
        repairReportState.value = report
    }

    fun saveReport() {
        viewModelScope.launch { SaveRepairReportAction(this@RepairReportDraftViewModel).execute() }
    }

    fun deleteReport(report: RepairReportEntity) {
        viewModelScope.launch { deleteReportJob(this@RepairReportDraftViewModel, report) }
    }

    /**
     * Runs one action per URI in list order within a single coroutine.
     */
    fun importAttachments(uris: List<Uri>) {
        viewModelScope.launch { uris.forEach { AttachGalleryPhotoAction(this@RepairReportDraftViewModel, it).execute() } }
    }

    fun cacheThumbnail(attachment: MediaAttachmentEntity) {
        viewModelScope.launch { CacheThumbnailAction(this@RepairReportDraftViewModel, attachment).execute() }
    }

    fun updateCaption(attachment: MediaAttachmentEntity, caption: String) {
        viewModelScope.launch { UpdateMediaDescriptionAction(this@RepairReportDraftViewModel, attachment.uuid, caption).execute() }
    }

    fun deleteAttachment(attachment: MediaAttachmentEntity) {
        viewModelScope.launch { deleteMediaJob(this@RepairReportDraftViewModel, attachment) }
    }

    /**
     * Runs in viewModelScope like the other actions; clearPendingMediaTarget resets the request
     * this model holds.
     */
    fun openMediaCapture() {
        viewModelScope.launch { OpenSelectedReportAction(this@RepairReportDraftViewModel).execute() }
    }

    /**
     * Also empties pendingRemoval, since both read pendingRemovalState.
     */
    fun clearPendingMediaTarget() {
        pendingRemovalState.value = null
    }
}
