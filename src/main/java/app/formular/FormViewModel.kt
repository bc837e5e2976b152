package app.formular

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.buildItems
import app.channel.renumberSortOrder
import app.database.dao.CompanyDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.FormDao
import app.database.dao.OrderDao
import app.database.dao.UserDao
import app.storage.FileStorage as FileStore
import app.format.Formats
import app.media.MediaStore
import app.security.DeviceStore as DeviceKeyStore
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.FormFieldType
import de.norvoto.pro.core.database.model.Ids
import form.item.FormProgress
import form.item.HeadingItem
import form.item.ImageItem
import form.item.SignatureItem
import form.item.SpacerItem
import form.item.TextItem
import form.item.ValueItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdf.document.DocumentBlock
import pdf.document.Heading
import pdf.document.ImageBlock
import pdf.document.KeyValueTable
import pdf.document.Paragraph
import pdf.document.PdfDocumentContent
import pdf.document.PdfReportWriter
import pdf.document.SignatureBlock
import pdf.document.Spacer

class FormEditorViewModel(
    private val context: Context,
    private val formDao: FormDao,
    private val orderDao: OrderDao,
    private val userDao: UserDao,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val companyDao: CompanyDao,
    private val documentBuilder: PdfReportWriter,
    private val fileStorage: FileStore,
    private val mediaLibrary: MediaStore,
    private val deviceIdentity: DeviceKeyStore
) : ViewModel() {
    private val uiState = MutableStateFlow(EditorState(null, null, emptyMap(), emptyMap(), "", "", "", false))
    private val signatureMap = MutableStateFlow<Map<String, String>>(emptyMap())
    private val signatureImageMap = MutableStateFlow<Map<String, String>>(emptyMap())

    init {
        viewModelScope.launch {
            // Mirrors every editor state change, keeping only non-blank signature paths.
            uiState.collect { editor ->
                signatureImageMap.value = editor.signaturePaths.filterValues { !it.isBlank() }
            }
        }
    }

    val state: StateFlow<FormularUiState> = combine(
        combine(
            combine(
                formDao.observeActiveDefinitions(),
                formDao.countActiveDefinitions()
            ) { definitions, definitionCount -> definitions to definitionCount },
            combine(
                formDao.observeSubmissions(),
                formDao.countSubmissions()
            ) { submissions, submissionCount -> submissions to submissionCount },
            orderDao.observeOrders()
        ) { definitionData, submissionData, orders -> Triple(definitionData, submissionData, orders) },
        uiState
    ) { (definitionData, submissionData, orders), editor ->
        val (definitions, definitionCount) = definitionData
        val (submissions, submissionCount) = submissionData
        // Sorted by sortOrder, so progress and the field list follow display order.
        val fields = editor.selectedDefinition?.fields.orEmpty().sortedBy { it.sortOrder }
        FormularUiState(
            definitions,
            definitionCount,
            submissionCount,
            editor.selectedDefinition,
            submissions,
            orders,
            editor.selectedOrder,
            editor.values,
            editor.signaturePaths,
            fields,
            FormProgress(
                fields.count { !editor.values[it.id].isNullOrBlank() },
                fields.count { it.type == FormFieldType.SIGNATURE },
                fields.size
            ),
            editor.selectedDefinition?.let { buildItems(it, editor.values, "", editor.signaturePaths) }.orEmpty(),
            editor.customer,
            editor.pdfPath,
            editor.message,
            editor.isSaving
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = FormularUiState(
            emptyList(), 0, 0, null, emptyList(), emptyList(), null, emptyMap(), emptyMap(), emptyList(),
            FormProgress(0, 0, 0), emptyList(), "", "", "", false
        )
    )

    val formValues: StateFlow<Map<String, String>> = signatureMap.asStateFlow()
    val formSignatureImages: StateFlow<Map<String, String>> = signatureImageMap.asStateFlow()

    fun setFormValue(fieldId: String, value: String) {
        val current = uiState.value
        // Setting a value for an existing field id replaces the previous value.
        uiState.value = current.copy(values = current.values + (fieldId to value))
    }

    fun setStatusText(text: String) {
        uiState.value = uiState.value.copy(message = text)
    }

    fun loadFormSignatureImage(key: String) {
        val value = uiState.value.values[key]?.trim().orEmpty()
        if (value.isBlank()) {
            // A blank or missing value clears any previously resolved entry for this key.
            signatureMap.update { images -> images - key }
            return
        }
        // A key that is already resolved is not checked against the file system again.
        if (signatureMap.value.containsKey(key)) {
            return
        }
        viewModelScope.launch {
            // The file check runs on the IO dispatcher. A path that is not a regular file adds no
            // entry.
            val file = withContext(Dispatchers.IO) { File(value).takeIf { it.isFile } }
            if (file != null) {
                signatureMap.update { images -> images + (key to file.absolutePath) }
            }
        }
    }

    fun moveDefinitionField(field: FormField, delta: Int) {
        val selectedDefinition = uiState.value.selectedDefinition ?: return
        val fields = selectedDefinition.fields.sortedBy { it.sortOrder }
        val index = fields.indexOfFirst { it.id == field.id }
        if (index < 0) return
        // Clamping keeps moves past either end inside the list. Moving the first field by -1 gives
        // 0, which equals index, so nothing changes.
        val newIndex = (index + delta).coerceIn(0, fields.lastIndex)
        if (newIndex == index) return
        val reordered = fields.toMutableList().apply {
            // Removing first shrinks the list, so inserting at newIndex lands the field exactly
            // there. Example: [a,b,c] with a moved by +1 becomes [b,c] and then [b,a,c].
            add(newIndex, removeAt(index))
        }
        // Fields are passed in their new display order.
        val renumbered = renumberSortOrder(reordered)
        uiState.value = uiState.value.copy(
            selectedDefinition = uiState.value.selectedDefinition?.copy(fields = renumbered)
        )
    }

    private suspend fun buildFormSubmission(
        definition: FormDefinitionEntity,
        customer: String,
        data: LinkedHashMap<String, String>,
        now: Long
    ): FormSubmissionEntity {
        val settings = deviceSettingsDao.getDeviceSettings()
        // A blank current user id is stored as null rather than as an empty string.
        val userUuid = settings?.currentUserId?.takeUnless { it.isBlank() }
        val userName = resolveCurrentUserName()
        val signaturePaths = uiState.value.signaturePaths
        val submissionUuid = Ids.newUuid()
        // Signatures are stored under prefixed keys next to the regular field values
        val normalData = data.filterKeys { !it.startsWith("__unterschrift__:") }.toMutableMap()
        signaturePaths.filterValues { !it.isBlank() }.forEach { (fieldKey, path) ->
            normalData["__unterschrift__:" + fieldKey] = path
        }
        val deviceUuid = deviceIdentity.getDeviceUuid()
        // Picks the signature field with the lowest sortOrder that has a non-blank path. Export
        // falls back to this single path when no prefixed keys are present.
        val firstSignaturePath = definition.fields
            .sortedBy { it.sortOrder }
            .firstOrNull { field -> field.type == FormFieldType.SIGNATURE && signaturePaths[field.id].isNullOrBlank().not() }
            ?.let { field -> signaturePaths[field.id] }
        return FormSubmissionEntity(
            submissionUuid,
            definition.uuid,
            customer,
            definition.name,
            normalData,
            userUuid,
            userName,
            now,
            firstSignaturePath,
            now,
            now,
            deviceUuid
        )
    }

    private suspend fun exportFormPdf(
        definition: FormDefinitionEntity,
        submission: FormSubmissionEntity,
        orderId: String?
    ) {
        // No lookup happens without an order id. The header rows and metadata also handle an order
        // that is not found.
        val order = if (orderId == null) null else orderDao.getOrder(orderId)
        val settings = companyDao.getCompanySettings()
        val blocks = ArrayList<DocumentBlock>()
        val headerRows = buildList {
            add("Formular" to definition.name)
            add("Fassung" to "Version ${definition.version}")
            if (order != null) {
                add("Auftrag" to order.orderNumber)
                add("Termin" to Formats.formatDate(order.scheduledAt))
            }
            add("Ausgef\u00fcllt von" to submission.filledByName)
            add("Ausgef\u00fcllt am" to Formats.formatDateTime(submission.filledAt))
        }
        blocks.add(KeyValueTable(headerRows))
        val filledAtText = Formats.formatDateTime(submission.filledAt)
        var signatures: Map<String, String> = submission.values
            .filterKeys { it.startsWith("__unterschrift__:") }
            .mapKeys { it.key.removePrefix("__unterschrift__:") }
            .filterValues { !it.isBlank() }
        // An empty map here can mean the submission has no prefixed keys, or that all of them were
        // blank.
        if (signatures.isEmpty()) {
            // Older submissions only carry a single signature path; assign it to the first signature field
            signatures = submission.signaturePath
                ?.takeUnless { it.isBlank() }
                ?.let { path ->
                    definition.fields
                        .filter { it.type == FormFieldType.SIGNATURE }
                        .minByOrNull { it.sortOrder }
                        ?.let { field -> mapOf(field.id to path) }
                }
                ?: emptyMap()
        }
        val items = buildItems(definition, submission.values, filledAtText, signatures)
        blocks.addAll(items.map { item ->
            when (item) {
                is HeadingItem -> Heading(item.text)
                is TextItem -> Paragraph(item.text)
                is SpacerItem -> Spacer(item.height)
                is ValueItem -> KeyValueTable(
                    listOf(item.label to if (item.unit.isBlank()) item.value else "${item.value} ${item.unit}")
                )
                is ImageItem -> ImageBlock(item.path, item.caption)
                is SignatureItem -> SignatureBlock(item.path, item.signerName, item.date)
            }
        })
        // buildItems already renders signature fields, so a standalone block is added only when
        // the definition has none. This keeps a signature from being printed twice.
        if (definition.fields.none { it.type == FormFieldType.SIGNATURE }) {
            if (!submission.signaturePath.isNullOrBlank()) {
                blocks.add(Spacer(12))
                blocks.add(
                    SignatureBlock(
                        submission.signaturePath,
                        submission.filledByName,
                        Formats.formatDateTime(submission.filledAt)
                    )
                )
            }
        }
        val document = PdfDocumentContent(
            title = definition.name,
            subtitle = order?.let { "Auftrag ${it.orderNumber}" } ?: "Ausgef\u00fclltes Formular",
            headerLines = PdfReportWriter.companyHeaderLines(settings),
            metadataLines = if (order != null) {
                PdfReportWriter.ticketHeaderLines(order)
            } else {
                emptyList()
            },
            blocks = blocks,
            footerText = PdfReportWriter.footerText(settings),
            accentColor = PdfReportWriter.accentColor(settings),
            logoPath = PdfReportWriter.logoPath(settings),
            signatureSpaceHeight = 128
        )
        val directory = File(fileStorage.getAppSpecificStorageDir(), "documents")
        // mkdirs is a no-op when the directory already exists.
        directory.mkdirs()
        val exportFile = FileStore.createUniqueFile(
            directory = directory,
            baseName = "Formular ${definition.name}",
            extension = "pdf"
        )
        // The PDF is written off the main thread. If writing throws, pdfPath and the message stay
        // unchanged.
        val file = withContext(Dispatchers.IO) {
            documentBuilder.writePdf(document, exportFile)
            exportFile
        }
        uiState.value = uiState.value.copy(
            message = "Das PDF wurde erzeugt: ${file.name}",
            pdfPath = file.absolutePath
        )
    }

    private suspend fun resolveCurrentUserName(): String {
        // Missing settings or no current user both give an empty name instead of failing.
        val settings = deviceSettingsDao.getDeviceSettings() ?: return ""
        val userUuid = settings.currentUserId ?: return ""
        if (userUuid.isBlank()) return ""
        // Only the first emission of the user flow is read. A missing user yields an empty name.
        val user = userDao.observeUserByUuid(userUuid).firstOrNull()
        return user?.displayName ?: ""
    }

    fun updateSelectedDefinition(transform: (FormDefinitionEntity) -> FormDefinitionEntity) {
        val current = uiState.value
        // Does nothing when no definition is selected.
        uiState.value = current.copy(selectedDefinition = current.selectedDefinition?.let(transform))
    }

    fun updateDefinitionField(fieldId: String, transform: (FormField) -> FormField) {
        updateSelectedDefinition { definition ->
            definition.copy(fields = definition.fields.map { if (it.id == fieldId) transform(it) else it })
        }
    }
}
