/*
 * Drives the order import screen through one FieldHolder that both launched jobs also write to.
 * openFile reads and previews a sheet, setMapping stores column choices, and check validates the
 * required columns before starting parsing. importOrders turns the plan held in lastResult into
 * orders, and reset clears both the plan and the field state. searchText carries the messages
 * about creating the template.
 */
package app.order

import app.database.dao.OrderDao
import app.database.dao.CustomerDao
import app.database.dao.ArticleDao
import app.spreadsheet.UriDocumentReader
import app.spreadsheet.ImportExportService
import app.numbering.DocumentNumberService
import app.security.DeviceStore
import app.fields.FieldHolder
import app.importer.OrderFields
import app.importer.PlannedOrder
import app.importer.OrderImportPlan
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.model.Ids
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.net.Uri
import app.importer.ColumnMapping
import app.importer.ImportFieldDefinition
import app.importer.ImportStep
import app.spreadsheet.ExcelTemplate
import java.io.File
import kotlinx.coroutines.launch

class OrderImportService (
    internal val orderDao: OrderDao,
    private val customerDao: CustomerDao,
    articleDao: ArticleDao,
    val fileReader: UriDocumentReader,
    val templateProvider: ImportExportService,
    internal val documentNumberService: DocumentNumberService,
    internal val deviceIdentity: DeviceStore
) : ViewModel() {

    /**
     * The single state holder that every step reads. ImportFileJob and OrderImportJob show
     * loading, previews, errors and results through it.
     */
    val state = FieldHolder(OrderFields.orderFields)

    /**
     * While this is null, importOrders does nothing, and reset sets it back to null.
     */
    internal val lastResult = MutableStateFlow<OrderImportPlan?>(null)
    @JvmField val statusFlow = state.state


    /**
     * Despite its name, this holds template messages, written by setTemplateMessage and
     * createTemplate, and searchResults is its read-only view.
     */
    val searchText = MutableStateFlow("")
    @JvmField val searchResults: StateFlow<String> = searchText.asStateFlow()

    // Die Namen, unter denen Import-Schritte und Rückrufe denselben Zustand lesen.
    val importFlow get() = state
    val mappingState get() = state
    val templateService get() = templateProvider
    val message get() = searchText

    fun openFile(uri: Uri) {
        viewModelScope.launch(block = ImportFileJob(this@OrderImportService, uri))
    }

    fun setMapping(mapping: ColumnMapping) = state.setMapping(mapping)

    /** Prüft alle Zeilen mit der gewählten Zuordnung; ohne Pflichtspalte nur ein Hinweis. */
    fun check() {
        val flow = state.state.value
        // Without a loaded sheet, check returns silently and shows no message.
        val sheet = flow.sheet ?: return
        val missing = flow.mapping.findUnmappedRequired(OrderFields.orderFields as List<ImportFieldDefinition>)
        if (missing.isNotEmpty()) {
            // Missing fields are joined by label with ", ", so two unmapped fields A and B give
            // "…: A, B", and no parsing starts.
            state.showError("Bitte ordne zuerst eine Spalte zu: " + missing.joinToString { it.label })
            return
        }
        viewModelScope.launch(block = parseOrdersCoroutine(this, sheet))
    }

    fun importOrders() {
        val plan = lastResult.value ?: return
        viewModelScope.launch(block = OrderImportJob(this, plan))
    }

    fun backToMapping() = state.goTo(ImportStep.MAPPING)

    fun backToPreview() = state.goTo(ImportStep.CHECK)

    fun reset() {
        // The plan is cleared first, so importOrders cannot reuse a plan from an earlier file.
        lastResult.value = null
        state.reset()
    }

    fun setTemplateMessage(text: String) {
        searchText.value = text
    }

    /** Schreibt die Mustervorlage FieldService-Tagesauftrag-Vorlage.xlsx in den Export-Ordner. */
    suspend fun createTemplate(): File? = runCatching {
        // An exception while resolving the export directory or writing the file becomes a message
        // in searchText and a null result. On success, the message names the file.
        val file = File(templateProvider.storage.exportDirectory(), "FieldService-Tagesauftrag-Vorlage.xlsx")
        ExcelTemplate.write(file, templateProvider.excelTemplate::writeOrderTemplate)
        file
    }.onFailure { searchText.value = "Die Mustervorlage konnte nicht erzeugt werden: " + (it.message ?: "") }
        .onSuccess { searchText.value = "Die Vorlage wurde gespeichert: ${it.name}" }
        .getOrNull()

    /**
     * Returns the customer matching the row (exact name first, then a single search hit),
     * or creates a new one; the flag tells whether a customer was created.
     */
    internal suspend fun findOrCreateCustomer(
        query: PlannedOrder,
        now: Long,
        col: String
    ): Pair<CustomerEntity?, Boolean> {
        // The company name stands in when the customer name is blank, and with both blank no
        // customer is looked up or created.
        val customerName = query.customerName.ifBlank { query.companyName }
        if (customerName.isBlank()) return null to false
        val existing = customerDao.findByExactName(customerName)
        if (existing != null) return existing to false
        val matches =
            customerDao.searchByName(customerName)
        // A search hit is used only when it is unique, so zero or several hits lead to a new
        // customer.
        if (matches.size == 1) return matches.first() to false

        // The new customer gets an empty customer number, the same name fallback as the lookup,
        // and the device id passed in as col.
        val created = CustomerEntity(
            uuid = Ids.newUuid(),
            customerNumber = "",
            name = query.customerName.ifBlank { query.companyName },
            companyName = query.companyName,
            street = query.street,
            postalCode = query.postalCode,
            city = query.city,
            phone = query.phone,
            email = query.email,
            createdAt = now,
            updatedAt = now,
            originDeviceId = col
        )
        customerDao.upsert(created)
        return created to true
    }
}
