package app.signature

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.SignatureRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Screen model for capturing a signature: init loads the order and its document into state, the
 * setters change the draft, save() hands a snapshot to SignatureSaveJob, and saveSignature writes
 * the image, the signature row, the rewritten document and the order status.
 */
class SignatureViewModel(
    savedStateHandle: androidx.lifecycle.SavedStateHandle,
    internal val orderDao: app.database.dao.OrderDao,
    private val documentDao: app.database.dao.DocumentDao,
    internal val signatureDao: app.database.dao.SignatureDao,
    private val orderDocumentService: pdf.document.OrderDocumentService,
    private val fileStorage: app.storage.FileStorage,
    internal val locationProvider: geo.LastLocationProvider,
    private val deviceIdentity: app.security.DeviceStore,
) : ViewModel() {

    /**
     * Starts with no order and no document, so save() and refresh() return early until init has
     * loaded an order; the role starts as CUSTOMER.
     */
    internal val state = MutableStateFlow(
        SignatureUiState(
            null, null, emptyList(), "", emptyList(), false, SignatureRole.CUSTOMER, false,
            "", false, "", "", false, false
        )
    )

    val uiState: StateFlow<SignatureUiState> = state.asStateFlow()

    /**
     * Read as Any and converted with toString, so non-string argument types also work; a missing
     * argument becomes an empty string.
     */
    internal val orderId: String = savedStateHandle.get<Any>("orderId")?.toString().orEmpty()

    private val documentId: String = savedStateHandle.get<String>("documentId").orEmpty()

    /**
     * The match against enum names is exact and case-sensitive: "TECHNICIAN" gives TECHNICIAN,
     * while "technician", a blank or a missing value gives null, and init then keeps the role
     * already in state.
     */
    internal val role: SignatureRole? = savedStateHandle.get<String>("role")
        ?.takeIf { it.isNotBlank() }
        ?.let { value -> SignatureRole.entries.firstOrNull { it.name == value } }

    init {
        viewModelScope.launch {
            // If no order is found, state keeps order null and save() stays a no-op.
            val order = orderDao.findByUuid(orderId) ?: return@launch
            val document = resolveOrderSheet(order)
            state.value = state.value.copy(order = order, document = document, role = role ?: state.value.role)
        }
    }

    /**
     * Picks the document in this order: the one named by documentId, then the first document of
     * the order, then a freshly generated ORDER_SHEET, which is inserted before it is returned; an
     * unknown documentId falls through to the order's documents.
     */
    internal suspend fun resolveOrderSheet(order: de.norvoto.pro.core.database.entity.OrderEntity): de.norvoto.pro.core.database.entity.DocumentEntity {
        val document = documentId.takeIf { it.isNotBlank() }
            ?.let { documentDao.observeDocumentByUuid(it).first() }
            ?: documentDao.observeDocumentsByOrderId(order.uuid).first().firstOrNull()
        return document ?: orderDocumentService.generateDocument(order, de.norvoto.pro.core.database.model.DocumentType.ORDER_SHEET).entity.also {
            documentDao.insertDocument(it)
        }
    }

    internal suspend fun saveSignature(
        order: de.norvoto.pro.core.database.entity.OrderEntity,
        signature: SignatureUiState
    ): String {
        // One timestamp is used for signedAt, createdAt, updatedAt, the document marks and the
        // status update, so all rows written here agree.
        val now = System.currentTimeMillis()
        val location = locationProvider.currentCoordinates()
        val renderedAt = java.time.Instant.ofEpochMilli(now)
            .atZone(java.time.ZoneId.systemDefault())
            .format(app.util3.FormatUtils.timestampFormatter)
        // File-system-safe part of the signer's name for the image file name
        val signer = signature.signerName.trim()
            .replace("[^A-Za-z0-9ÄÖÜäöüß._-]".toRegex(), "_")
            .replace("_+".toRegex(), "_")
            .trim('_')
            .take(40)
            .ifBlank { "Unbekannt" }
        // Example: signer "Dr. X/Y" gives the name part "Dr._X_Y", because the space and the slash
        // become underscores and the dot is allowed; a name made only of symbols gives
        // "Unbekannt".
        val baseName = "Unterschrift_${signature.role.label}-$signer-$renderedAt"
        val signatureDir = java.io.File(fileStorage.baseDir, "signatures").apply { mkdirs() }
        // A null result from the renderer becomes an exception before any database write, so a
        // failed image leaves no signature row and no status change.
        val file = app.annotation.StrokeExporter.renderStrokesToFile(
            java.io.File(signatureDir, "$baseName.png"),
            signature.strokes
        ) ?: throw IllegalStateException("Das Unterschriftsbild konnte nicht geschrieben werden.")
        // Consent is always recorded as given for TECHNICIAN; for CUSTOMER it is taken from the
        // checkbox, and only CUSTOMER rows carry the consent text.
        val signatureEntity = de.norvoto.pro.core.database.entity.SignatureEntity(
            uuid = de.norvoto.pro.core.database.model.Ids.newUuid(),
            documentId = signature.document?.uuid,
            orderId = order.uuid,
            signerName = signature.signerName.trim(),
            signerRole = signature.role,
            signaturePath = file.absolutePath,
            signedAt = now,
            latitude = location?.latitude,
            longitude = location?.longitude,
            deviceInfo = "Android ${Build.VERSION.RELEASE}",
            dsGvoConsentGiven = signature.role != SignatureRole.CUSTOMER || signature.consentGiven,
            dsGvoConsentText = if (signature.role == SignatureRole.CUSTOMER) "Ich habe die Leistungen erhalten und stimme zu, dass die Auftragsdaten und meine Unterschrift f\u00fcr die Abwicklung des Auftrags elektronisch verarbeitet werden." else "",
            createdAt = now,
            updatedAt = now,
            originDeviceId = deviceIdentity.deviceId(),
        )
        signatureDao.insertSignature(signatureEntity)
        // Runs only when a document is attached: it marks the document signed, re-reads it so the
        // regenerated copy includes those fields, inserts the regenerated entity and then marks
        // the original deleted.
        signature.document?.let { original ->
            documentDao.markDocumentSigned(signatureEntity.signerName, now, signatureEntity.latitude, signatureEntity.longitude, now, original.uuid)
            // Falls back to the in-memory original if the re-read finds no row.
            val current = documentDao.observeDocumentByUuid(original.uuid).first() ?: original
            documentDao.insertDocument(orderDocumentService.regenerateDocument(current, order).entity)
            documentDao.markDocumentDeleted(original.uuid, now)
        }
        // Example: a customer signing an IN_PROGRESS order sets SIGNED, while a SHIPPED order
        // stays SHIPPED; a technician signing a SIGNED order leaves it SIGNED, because only OPEN,
        // IN_PROGRESS and PAUSED move to COMPLETED.
        val updatedStatus = when (signature.role) {
            SignatureRole.CUSTOMER -> if (order.status == OrderStatus.SHIPPED) OrderStatus.SHIPPED else OrderStatus.SIGNED
            SignatureRole.TECHNICIAN -> if (order.status == OrderStatus.OPEN || order.status == OrderStatus.IN_PROGRESS || order.status == OrderStatus.PAUSED) {
                OrderStatus.COMPLETED
            } else {
                order.status
            }
        }
        // Written even when the status is unchanged.
        orderDao.updateStatus(order.uuid, updatedStatus, now)
        if (signature.role == SignatureRole.CUSTOMER) {
            // Called only for customer signatures, with the same timestamp for both time
            // arguments.
            orderDao.updateRecord(order.uuid, now, now)
        }
        return when (signature.role) {
            SignatureRole.CUSTOMER -> {
                "Die Unterschrift des Kunden wurde gespeichert. Der Beleg ist festgeschrieben und der Auftrag ist jetzt unterschrieben."
            }
            SignatureRole.TECHNICIAN -> {
                "Die Unterschrift des Technikers wurde gespeichert. Der Beleg wurde neu geschrieben."
            }
        }
    }

    /**
     * Does nothing until an order has been loaded. It then reloads by orderId and reports failures
     * in errorText, while cancellation is rethrown so the coroutine can still be stopped.
     */
    fun refresh() {
        viewModelScope.launch {
            val current = state.value
            current.order ?: return@launch
            try {
                val order = orderDao.findByUuid(orderId) ?: return@launch
                val document = resolveOrderSheet(order)
                // Copies from state.value rather than from current, so edits made while the reload
                // was suspended are kept.
                state.value = state.value.copy(order = order, document = document)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                state.value = state.value.copy(errorText = e.message.orEmpty())
            }
        }
    }

    fun setLoading(landscape: Boolean) {
        state.value = state.value.copy(isLandscape = landscape)
    }

    fun setSignerName(name: String) {
        // Each draft setter clears errorText, so an old error disappears as soon as the user
        // changes the input.
        state.value = state.value.copy(signerName = name, errorText = "")
    }

    fun setStrokes(strokes: List<Stroke>) {
        state.value = state.value.copy(strokes = strokes, errorText = "")
    }

    fun setConsent(consent: Boolean) {
        state.value = state.value.copy(consentGiven = consent, errorText = "")
    }

    fun clearStrokes() {
        state.value = state.value.copy(strokes = emptyList(), errorText = "")
    }

    /**
     * „Unterschrift übernehmen“: speichert Bild, Unterschriftszeile, neu geschriebenen Beleg und
     * Auftragsstatus. Ohne geladenen Auftrag oder während eines Speichervorgangs geschieht nichts.
     */
    fun save() {
        val current = state.value
        val order = current.order ?: return
        if (current.isBusy) return
        // The job receives the snapshot taken above, so edits made after this call do not reach
        // this save.
        viewModelScope.launch { SignatureSaveJob(this@SignatureViewModel, order, current).run() }
    }

    /** Letzte bekannte Position des Geräts, oder null ohne Berechtigung oder Standort. */
    internal fun loadLastKnownCoordinates(): geo.GeoCoordinates? = locationProvider.currentCoordinates()

    companion object
}
