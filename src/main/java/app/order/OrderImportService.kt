package app.order

import app.database.dao.EmptyMarker
import app.database.dao.CustomerDao
import app.database.dao.ArticleDao
import app.spreadsheet.UriDocumentReader
import app.spreadsheet.ImportExportService
import app.numbering.DocumentNumberService
import app.security.DeviceStore
import app.util.FieldHolder
import app.importer.OrderFields
import app.importer.PlannedOrder
import app.util2.BackupResult
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.model.Ids
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel

class OrderImportService (
    internal val orderDao: EmptyMarker,
    private val customerDao: CustomerDao,
    articleDao: ArticleDao,
    val fileReader: UriDocumentReader,
    val templateProvider: ImportExportService,
    internal val documentNumberService: DocumentNumberService,
    internal val deviceIdentity: DeviceStore
) : ViewModel() {

    val state = FieldHolder(OrderFields)

    private val lastResult = MutableStateFlow<BackupResult?>(null)
    val statusFlow = state.state


    val searchText = MutableStateFlow("")
    val searchResults: StateFlow<String> = searchText.asStateFlow()

    /**
     * Returns the customer matching the row (exact name first, then a single search hit),
     * or creates a new one; the flag tells whether a customer was created.
     */
    internal suspend fun findOrCreateCustomer(
        query: PlannedOrder,
        now: Long,
        col: String
    ): Pair<CustomerEntity?, Boolean> {
        // The company name is the fallback when the customer name is blank. If both are blank, no
        // customer is matched or created.
        val customerName = query.customerName.ifBlank { query.companyName }
        if (customerName.isBlank()) return null to false
        val existing = customerDao.findByExactName(customerName)
        if (existing != null) return existing to false
        val matches =
            customerDao.searchByName(customerName)
        // A search hit is used only when it is the single match. Zero or several hits create a new
        // customer rather than picking one.
        if (matches.size == 1) return matches.first() to false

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
            deviceId = col
        )
        // The customer is stored right away, independent of whether the caller later stores its
        // order.
        customerDao.upsert(created)
        return created to true
    }
}
