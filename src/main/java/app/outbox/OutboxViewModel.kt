/*
 * Backs the outbox and SMTP settings screens by merging DAO flows, the access session and two
 * mutable editor states into one VersandUiState, which stays active for five seconds after the
 * last subscriber leaves. Screen actions either change a draft in place through the two update
 * helpers or launch a suspend routine in viewModelScope. On creation the SMTP draft is seeded from
 * the first stored config, or from a fresh entity when none is stored. Placeholder checks build a
 * field map for one order and pass it to ReportTextUtils.findBlankPlaceholders together with the
 * draft's subject and body.
 */
package app.outbox

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccessSession
import app.auth.AreaType
import app.channel.ReportTextUtils
import app.provisioning.ui.MailSettingsFlowCollector
import app.outbox.applyTemplate as applyMailTemplate
import app.database.dao.CompanyDao
import app.database.dao.CustomerDao
import app.database.dao.DocumentDao
import app.database.dao.OrderDao
import app.database.dao.OutboxDao
import app.database.dao.SmtpConfigDao
import app.format.Formats
import app.mail2.MailSender
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.storage.FileStorage
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.SmtpSecurity
import de.norvoto.pro.core.database.entity.DocumentEntity
import app.mail.MailOrderOption
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Most dependencies are internal rather than private, so code in the same module outside this
 * class can use them; orderDao and customerDao are reachable only here.
 */
class OutboxViewModel(
    internal val outboxDao: OutboxDao,
    internal val smtpConfigDao: SmtpConfigDao,
    internal val documentDao: DocumentDao,
    internal val companyDao: CompanyDao,
    private val orderDao: OrderDao,
    private val customerDao: CustomerDao,
    internal val userSession: AccessSession,
    internal val smtpMailer: MailSender,
    internal val cryptoManager: KeystoreCipher,
    internal val fileStorage: FileStorage,
    internal val deviceIdentity: DeviceStore,
    internal val context: Context
) : ViewModel() {

    /**
     * Starts with no draft, so setRecipient and the other outbox setters change nothing until edit
     * or a new draft puts an entry in place.
     */
    private val _outboxState = MutableStateFlow(EditorState(null, "", "", emptyList()))
    /**
     * The SMTP draft also starts as null, so any SMTP setter called before the init coroutine has
     * stored a draft is dropped.
     */
    private val _smtpConfigState = MutableStateFlow(SmtpEditorState(null, "", "", false, ""))

    // The editor states under the names the extension functions and screens use.
    internal val outboxState get() = _outboxState
    internal val smtpConfigState get() = _smtpConfigState

    // Outbox and document/SMTP data, then orders/customers/company/session, merged with both editor states.
    val uiState: StateFlow<VersandUiState> = combine(
        combine(
            combine(
                outboxDao.observeAll(),
                outboxDao.observePendingCount(),
                outboxDao.observeFailedCount()
            ) { outbox, pending, failed ->
                Triple(outbox, pending, failed)
            },
            combine(
                documentDao.observeDocuments(),
                smtpConfigDao.observeSmtpConfig()
            ) { docs, smtp ->
                Pair(docs, smtp)
            }
        ) { outboxData, external ->
            Pair(outboxData, external)
        },
        combine(
            orderDao.observeActiveOrders(),
            customerDao.observeCustomers(),
            companyDao.observeCompany(),
            userSession.accessState
        ) { orders, customers, company, session ->
            Pair(Triple(orders, customers, company), session)
        },
        _outboxState,
        _smtpConfigState
    ) { settings, org, editor, smtpEditor ->
        val (outboxData, external) = settings
        // The pending and failed counts are narrowed with toInt before they go into DatabaseState.
        val (outbox, pending, failed) = outboxData
        // The observed SMTP config gives the server line and the last test; the SMTP editor state
        // supplies the values being edited.
        val (docs, smtp) = external
        val (orgEntities, session) = org
        val (orders, customers, company) = orgEntities
        // MailSettingsFlowCollector (case 0) maps both database states and the editors positionally.
        MailSettingsFlowCollector(0, this@OutboxViewModel).invoke(
            DatabaseState(outbox, pending.toInt(), failed.toInt(), docs, smtp),
            DatabaseState(orders = orders, customers = customers, companyName = company?.companyName.orEmpty(), technicianName = session.currentUserName),
            editor,
            smtpEditor
        ) as VersandUiState
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        VersandUiState(
            emptyList(), 0, 0, 0, false, "", "", emptyList(), null, emptyList(), emptyList(), "", "",
            emptyList(), "", emptyList(), "", "", null, "", "", false, "", null, null, "", ""
        )
    )

    /**
     * first() takes a single emission, so a config saved later does not replace the draft already
     * being edited.
     */
    init {
        viewModelScope.launch {
            val config = smtpConfigDao.observeSmtpConfig().first()
            _smtpConfigState.value = _smtpConfigState.value.copy(draft = config)
            // Without a stored config the editor starts from the defaults, so the server can be entered here.
            if (config == null) {
                // One timestamp is used for both createdAt and updatedAt, so a new entity has the
                // two values equal.
                val now = System.currentTimeMillis()
                _smtpConfigState.value = _smtpConfigState.value.copy(
                    draft = SmtpConfigEntity(uuid = Ids.newUuid(), createdAt = now, updatedAt = now, originDeviceId = deviceIdentity.deviceId())
                )
            }
        }
    }

    /**
     * Subject and body are joined with a newline and checked as one text against the fields of the
     * given order.
     */
    suspend fun renderMailText(entry: OutboxEntryEntity, orderId: String): List<String> {
        val fields = collectFieldsForOrder(orderId)
        val text = buildString {
            append(entry.subject)
            append("\n")
            append(entry.bodyText)
        }
        return ReportTextUtils.findBlankPlaceholders(text, fields)
    }

    suspend fun collectFieldsForOrder(orderId: String): Map<String, String> {
        // A blank id skips the lookup. An unknown id also gives a null order, which means no
        // customer is loaded either.
        val order = if (orderId.isBlank()) null else orderDao.findByUuid(orderId)
        val customer = order?.customerId?.let { customerDao.findById(it) }
        val company = companyDao.findCompany()

        // The orders list has at most one entry. buildDocumentFields matches it by uuid again, so
        // with a blank orderId no order-based field is filled.
        return buildDocumentFields(
            orderId = orderId,
            companyName = company?.companyName.orEmpty(),
            technicianName = userSession.accessState.value.currentUserName,
            orders = listOfNotNull(order),
            customers = listOfNotNull(customer)
        )
    }

    /**
     * With a null draft the transform does not run and the draft stays null. The result is cast
     * back to OutboxEntryEntity, so a transform that returns another type or null throws.
     */
    fun updateOutboxState(transform: (OutboxEntryEntity) -> Any?) {
        val state = _outboxState.value
        _outboxState.value = state.copy(draft = state.draft?.let { transform(it) as OutboxEntryEntity })
    }

    /**
     * Works like updateOutboxState, but it also clears the message, so any earlier save or test
     * result disappears as soon as a field is edited.
     */
    fun updateSmtpConfigState(transform: (SmtpConfigEntity) -> Any?) {
        _smtpConfigState.value = _smtpConfigState.value.copy(draft = _smtpConfigState.value.draft?.let { transform(it) as SmtpConfigEntity }, message = "")
    }

    // Die Aktionen der Bildschirme: jede startet ihren Ablauf im viewModelScope.
    fun newDraft() { viewModelScope.launch { createDraft() } }

    fun sendNow() { viewModelScope.launch { sendEmail() } }

    /**
     * Locking goes straight to the session for the SMTP area; nothing in this class's state
     * changes.
     */
    fun lockSmtp() = userSession.lockArea(AreaType.SMTP)

    /**
     * send is another name for sendNow and starts the same coroutine.
     */
    fun send() = sendNow()

    fun saveDraft() { viewModelScope.launch { sendEntry() } }

    fun applyTemplate() { viewModelScope.launch { applyMailTemplate() } }

    fun retry(entry: OutboxEntryEntity) { viewModelScope.launch { retrySend(entry) } }

    fun delete(entry: OutboxEntryEntity) { viewModelScope.launch { deleteEntry(entry) } }

    /** Öffnet einen Eintrag der Warteschlange als Entwurf, samt Auftrag und Anhängen. */
    fun edit(entry: OutboxEntryEntity) {
        // The draft is set at once so the fields appear immediately. The order id is loaded first
        // and the attachments after it, both inside one coroutine.
        outboxState.value = outboxState.value.copy(draft = entry, message = "")
        viewModelScope.launch {
            loadDraftOrderId(entry)
            loadAttachments(entry.attachmentPaths)
        }
    }

    /**
     * A null option stores an empty order id, which clears the order selection.
     */
    fun selectOrder(option: MailOrderOption?) {
        outboxState.value = outboxState.value.copy(orderId = option?.orderId.orEmpty(), message = "")
    }

    fun selectAttachment(document: DocumentEntity?) {
        // A null document is ignored; otherwise only the document's uuid is passed on.
        if (document != null) viewModelScope.launch { attachDocument(document.uuid) }
    }

    /**
     * Recipient, CC and the address-like SMTP fields are trimmed. Subject, body, templates and
     * sender name are kept exactly as typed.
     */
    fun setRecipient(value: String) = updateOutboxState { it.copy(recipient = value.trim()) }

    fun setCc(value: String) = updateOutboxState { it.copy(ccRecipient = value.trim()) }

    fun setSubject(value: String) = updateOutboxState { it.copy(subject = value) }

    fun setBody(value: String) = updateOutboxState { it.copy(bodyText = value) }

    fun setSmtpHost(value: String) = updateSmtpConfigState { it.copy(host = value.trim()) }

    fun setSmtpPort(value: Int) = updateSmtpConfigState { it.copy(port = value) }

    fun setSmtpSecurity(value: SmtpSecurity) = updateSmtpConfigState { it.copy(security = value) }

    fun setSmtpUsername(value: String) = updateSmtpConfigState { it.copy(username = value.trim()) }

    /**
     * The password is kept in the editor state rather than in the draft entity, and it is not
     * trimmed.
     */
    fun setSmtpPassword(value: String) {
        smtpConfigState.value = smtpConfigState.value.copy(password = value, message = "")
    }

    fun setSmtpSenderEmail(value: String) = updateSmtpConfigState { it.copy(fromAddress = value.trim()) }

    fun setSmtpSenderName(value: String) = updateSmtpConfigState { it.copy(senderName = value) }

    fun setSmtpOfficeRecipient(value: String) = updateSmtpConfigState { it.copy(officeRecipient = value.trim()) }

    fun setSmtpBccOffice(value: Boolean) = updateSmtpConfigState { it.copy(bccOffice = value) }

    fun setSmtpDefaultSubject(value: String) = updateSmtpConfigState { it.copy(subjectTemplate = value) }

    fun setSmtpOrderBody(value: String) = updateSmtpConfigState { it.copy(bodyTemplate = value) }

    /**
     * Unlike the other SMTP setters, changing the test recipient leaves the current message in
     * place.
     */
    fun setSmtpTestRecipient(value: String) {
        smtpConfigState.value = smtpConfigState.value.copy(testRecipient = value.trim())
    }

    fun saveSmtp() { viewModelScope.launch { saveSmtpConfig() } }

    fun sendSmtpTest() { viewModelScope.launch { sendTestEmail() } }

    companion object {
        /**
         * For example, a customer whose name is blank and whose companyName is "Nord" gives
         * "Nord". A null name, or a customer id that is not in the list, gives "".
         */
        fun resolveCustomerName(order: OrderEntity, customers: List<CustomerEntity>): String {
            val customer = order.customerId?.let { id -> customers.firstOrNull { it.uuid == id } }
            // A blank customer name falls back to the company name.
            return customer?.let { found -> found.name?.let { if (it.isBlank()) found.companyName else it } }.orEmpty()
        }

        /**
         * Builds the placeholder → value map passed to [ReportTextUtils.findBlankPlaceholders].
         */
        fun buildDocumentFields(
            orderId: String,
            companyName: String,
            technicianName: String,
            orders: List<OrderEntity>,
            customers: List<CustomerEntity>
        ): Map<String, String> {
            // If no order has this uuid, the customer name and the order number stay empty and are
            // not put in the map.
            val order = orders.firstOrNull { it.uuid == orderId }
            val customer = order?.customerId?.let { id -> customers.firstOrNull { it.uuid == id } }
            // This uses the same blank-name fallback as resolveCustomerName, applied to the
            // matched order's customer.
            val customerName = customer?.let { found -> found.name?.let { if (it.isBlank()) found.companyName else it } }.orEmpty()
            val orderNumber = order?.orderNumber.orEmpty()
            // The date is always today's date, formatted by Formats, and not a date taken from the
            // order.
            val date = Formats.formatDate(LocalDate.now())

            // buildMap keeps insertion order, so the German placeholder keys follow the order of
            // these calls. Each value goes through putIfNotBlank.
            return buildMap {
                ReportTextUtils.putIfNotBlank(this, "Kundenname", customerName)
                ReportTextUtils.putIfNotBlank(this, "Auftragsnummer", orderNumber)
                ReportTextUtils.putIfNotBlank(this, "Datum", date)
                ReportTextUtils.putIfNotBlank(this, "Techniker", technicianName)
                ReportTextUtils.putIfNotBlank(this, "Firma", companyName)
            }
        }
    }
}
