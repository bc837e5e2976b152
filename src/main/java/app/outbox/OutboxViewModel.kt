package app.outbox

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccessSession
import app.channel.ReportTextUtils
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
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OutboxViewModel(
    private val outboxDao: OutboxDao,
    private val smtpConfigDao: SmtpConfigDao,
    private val documentDao: DocumentDao,
    private val companyDao: CompanyDao,
    private val orderDao: OrderDao,
    private val customerDao: CustomerDao,
    private val userSession: AccessSession,
    private val smtpMailer: MailSender,
    private val cryptoManager: KeystoreCipher,
    private val fileStorage: FileStorage,
    private val deviceIdentity: DeviceStore,
    private val context: Context
) : ViewModel() {

    /**
     * Drafts start as null, and the update functions leave a null draft unchanged.
     */
    private val _outboxState = MutableStateFlow(EditorState(null, "", "", emptyList()))
    private val _smtpConfigState = MutableStateFlow(SmtpEditorState(null, "", "", false, ""))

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
        // These destructurings must follow the Pair and Triple order built in the inner combines
        // above.
        val (outbox, pending, failed) = outboxData
        // The observed SMTP config is dropped here; the SMTP editor state supplies the SMTP values
        // instead.
        val (docs, _) = external
        val (orgEntities, session) = org
        val (orders, customers, company) = orgEntities
        VersandUiState(
            outboxEntries = outbox,
            pendingCount = pending,
            failedCount = failed,
            draft = editor.draft,
            draftRecipient = editor.recipient,
            validationMessage = editor.message,
            attachmentIds = editor.attachmentIds,
            smtpDraft = smtpEditor.draft,
            smtpConfigId = smtpEditor.configId,
            smtpMessage = smtpEditor.message,
            smtpPasswordConfigured = smtpEditor.passwordConfigured,
            documents = docs,
            orders = orders,
            customers = customers,
            companyName = company?.companyName,
            currentUserName = session.currentUserName
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        VersandUiState(
            emptyList(), 0, 0, 0, false, "", "", emptyList(), null, emptyList(), emptyList(), "", "",
            emptyList(), "", emptyList(), "", "", null, "", "", false, "", null, null, "", ""
        )
    )

    init {
        viewModelScope.launch {
            val config = smtpConfigDao.observeSmtpConfig().first()
            // Only the first emitted config is copied into the draft, so later database changes
            // never overwrite edits in progress. The uiState combine ignores the observed SMTP
            // config, so this draft is what the screen shows.
            _smtpConfigState.value = _smtpConfigState.value.copy(draft = config)
        }
    }

    suspend fun renderMailText(entry: OutboxEntryEntity, orderId: String): String {
        val fields = collectFieldsForOrder(orderId)
        // Subject and body are joined with a newline so one scan covers the placeholders in both.
        val text = buildString {
            append(entry.subject)
            append("\n")
            append(entry.bodyText)
        }
        return ReportTextUtils.findBlankPlaceholders(text, fields)
    }

    suspend fun collectFieldsForOrder(orderId: String): Map<String, String> {
        // A blank orderId skips the lookup. The fields are then built without an order or
        // customer, so no customer name or order number is set.
        val order = if (orderId.isBlank()) null else orderDao.findByUuid(orderId)
        val customer = order?.customerId?.let { customerDao.findById(it) }
        val company = companyDao.findCompany()

        // The order and customer are passed as lists of at most one element. buildDocumentFields
        // matches them by uuid again.
        return buildDocumentFields(
            orderId = orderId,
            companyName = company?.companyName.orEmpty(),
            technicianName = userSession.accessState.value.currentUserName,
            orders = listOfNotNull(order),
            customers = listOfNotNull(customer)
        )
    }

    fun updateOutboxState(transform: (OutboxEntryEntity) -> OutboxEntryEntity) {
        val state = _outboxState.value
        _outboxState.value = state.copy(draft = state.draft?.let(transform))
    }

    fun updateSmtpConfigState(transform: (SmtpConfigEntity) -> SmtpConfigEntity) {
        // Any SMTP edit clears the SMTP message. Outbox edits keep their validation message.
        _smtpConfigState.value = _smtpConfigState.value.copy(draft = _smtpConfigState.value.draft?.let(transform), message = "")
    }

    companion object {
        fun resolveCustomerName(order: OrderEntity, customers: List<CustomerEntity>): String {
            // Without a customerId, or with no matching uuid in the list, the result is an empty
            // string.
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
            val order = orders.firstOrNull { it.uuid == orderId }
            val customer = order?.customerId?.let { id -> customers.firstOrNull { it.uuid == id } }
            // This uses the same rule as resolveCustomerName. A null name gives an empty string
            // rather than the company name.
            val customerName = customer?.let { found -> found.name?.let { if (it.isBlank()) found.companyName else it } }.orEmpty()
            val orderNumber = order?.orderNumber.orEmpty()
            // This is the date the fields are built, not a date taken from the order.
            val date = Formats.formatDate(LocalDate.now())

            // The keys are the placeholder names the mail text uses, so renaming one breaks
            // matching in existing texts.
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
