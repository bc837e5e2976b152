package app.document

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.DocumentDao
import app.database.dao.OrderDao
import app.database.dao.SignatureDao
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.DocumentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pdf.document.NetworkClient

/**
 * Belege eines Auftrags: erzeugen (Typ aus [documentType] für den gewählten Auftrag),
 * auflisten, festschreiben und löschen. Die Liste zeigt alle Belege des Geräts; die
 * Unterschriften gehören zum Auftrag des gewählten Belegs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DocumentViewModel(
    val dao: DocumentDao,
    signatureDao: SignatureDao,
    orderDao: OrderDao,
    val networkClient: NetworkClient,
) : ViewModel() {
    val selectedOrderUuid = MutableStateFlow<String?>(null)
    val selectedDocumentUuid = MutableStateFlow<String?>(null)
    val documentType = MutableStateFlow(DocumentType.ORDER_SHEET)
    val message = MutableStateFlow("")
    val isBusy = MutableStateFlow(false)
    val inputText = MutableStateFlow("")

    /** Der Auftrag, zu dem der nächste Beleg entsteht (Auswahl über die Auftragsnummer). */
    val createOrderId: MutableStateFlow<String?> get() = selectedOrderUuid

    val orders = orderDao.observeActiveOrders()
    val documents = dao.observeDocuments()
    val selectedOrder = combine(orders, selectedOrderUuid) { list, uuid -> UuidSearch(0, list, uuid).search() as OrderEntity? }
    val selectedDocument = combine(documents, selectedDocumentUuid) { list, uuid -> UuidSearch(1, list, uuid).search() as DocumentEntity? }
    private val signatures = selectedDocument.flatMapLatest { document ->
        document?.orderId?.let { signatureDao.observeSignaturesByOrderId(it) } ?: flowOf(emptyList())
    }

    /** Die Auswahl eines Belegs in der Liste. */
    inner class Selection {
        fun select(uuid: String?) {
            selectedDocumentUuid.value = uuid
        }
    }

    val selection = Selection()

    /**
     * Typed combine accepts at most five flows, so the selection-related flows are first merged
     * into DetailState.
     */
    val uiState: StateFlow<DokumentUiState> = combine(
        documents,
        orders,
        combine(
            selectedDocument,
            signatures,
            selectedOrder,
            documentType,
            combine(message, isBusy) { text, busy -> text to busy }
        ) { selected, signatureList, order, type, status ->
            DetailState(selected, signatureList, order, type, status.first, status.second)
        }
    ) { documentList, orderList, detail ->
        DokumentUiState(
            documentList,
            detail.signatures,
            detail.selected,
            orderList,
            detail.selectedOrder,
            detail.documentType,
            detail.message,
            detail.isBusy
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        DokumentUiState(emptyList(), emptyList<Any>(), null, emptyList(), null, DocumentType.ORDER_SHEET, "", false)
    )

    init {
        viewModelScope.launch { InitialSelectionAction(this@DocumentViewModel).execute() }
    }

    /** Erzeugt den Beleg des gewählten Typs für den gewählten Auftrag und wählt ihn aus. */
    fun generateDocument() {
        viewModelScope.launch { GenerateDocumentAction(this@DocumentViewModel).execute() }
    }

    /** „Festschreiben“: der Beleg kann danach nicht mehr geändert werden. */
    fun lockDocument(document: DocumentEntity) {
        viewModelScope.launch { LockDocumentAction(this@DocumentViewModel, document).execute() }
    }

    /** Löscht den Beleg (nur markiert). */
    fun deleteDocument(document: DocumentEntity) {
        viewModelScope.launch { DeleteDocumentAction(this@DocumentViewModel, document).execute() }
    }
}
