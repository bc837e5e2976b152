/*
 * Backs a form editor that edits form definitions, fills them in, turns filled forms into
 * submissions and writes them out as PDF reports. All editor data lives in one MutableStateFlow,
 * uiState, and every mutator replaces its value with a modified copy. The public state flow merges
 * uiState with the definitions, submissions and orders observed from the DAOs into one screen
 * state. buildSubmission copies the current signature paths into the value map under prefixed
 * keys. generatePdf reads them back by that prefix to lay out signature blocks before the report
 * is written to the documents folder.
 */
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
import app.files.MediaAttachmentFactory as MediaStore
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
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.annotation.SignaturePoint
import app.annotation.SignatureStroke
import app.annotation.StrokeExporter
import androidx.compose.ui.geometry.Offset
import form.item.FormValueCodec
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

/**
 * Takes every collaborator through the constructor. context is used only for its contentResolver
 * when a picked bundle file is read.
 */
class FormViewModel(
    val context: Context,
    val formDao: FormDao,
    private val orderDao: OrderDao,
    private val userDao: UserDao,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val companyDao: CompanyDao,
    private val documentBuilder: PdfReportWriter,
    @JvmField val fileStorage: FileStore,
    private val mediaLibrary: MediaStore,
    @JvmField val deviceIdentity: DeviceKeyStore
) : ViewModel() {
    /**
     * Shared editor state read by state, by the init collector and by every mutator below. Several
     * writers read uiState.value and assign a copy, while saveSignature uses update.
     */
    @JvmField val uiState = MutableStateFlow(EditorState(null, null, emptyMap(), emptyMap(), "", "", "", false))
    /**
     * Field key to the absolute path of an existing file, filled by loadFormSignatureImage and
     * exposed as formValues.
     */
    private val signatureMap = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Copy of the editor's signature paths without blank entries, kept current by the collector
     * started in init and exposed as formSignatureImages.
     */
    private val signatureImageMap = MutableStateFlow<Map<String, String>>(emptyMap())

    init {
        viewModelScope.launch { refreshFillerName() }
        viewModelScope.launch {
            // Each uiState emission rebuilds the whole map, so a path that becomes blank
            // disappears from formSignatureImages on the next emission.
            uiState.collect { editor ->
                signatureImageMap.value = editor.signaturePaths.filterValues { !it.isBlank() }
            }
        }
    }

    /**
     * Each inner combine waits until both of its sources have emitted, so the screen sees
     * initialValue until every DAO flow and uiState have produced a value. WhileSubscribed(5_000)
     * keeps the upstream flows alive for five seconds after the last collector leaves.
     */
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
        // The editor list shows draft fields in sortOrder. Progress counts only fields of the
        // active definition whose type has storesValue set.
        val fields = editor.draft?.fields.orEmpty().sortedBy { it.sortOrder }
        val fillFields = editor.activeDefinition?.fields.orEmpty().filter { it.type.storesValue }
        // Progress takes three arguments: fields filled, the number of entries returned by
        // FormValueCodec.validateRequired, and the total. For example, four value fields where two
        // have text and one has only a signature path give a first argument of 3 and a total of 4.
        FormularUiState(
            definitions,
            definitionCount,
            submissionCount,
            editor.draft,
            fields,
            submissions,
            editor.activeDefinition,
            editor.values,
            editor.signaturePaths,
            editor.activeDefinition?.let { buildItems(it, editor.values, "", editor.signaturePaths) }.orEmpty(),
            FormProgress(
                fillFields.count { !editor.values[it.id].isNullOrBlank() || !editor.signaturePaths[it.id].isNullOrBlank() },
                FormValueCodec.validateRequired(fillFields, editor.values).size,
                fillFields.size
            ),
            orders,
            editor.fillerName,
            editor.pdfPath,
            editor.message,
            editor.isNew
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

    /**
     * Adding the pair replaces any earlier value for the same id. For example, {a=1} set with
     * ("a","2") becomes {a=2}.
     */
    fun setFormValue(fieldId: String, value: String) {
        val current = uiState.value
        uiState.value = current.copy(values = current.values + (fieldId to value))
    }

    fun setStatusText(text: String) {
        uiState.value = uiState.value.copy(message = text)
    }

    /**
     * Reads the path from the editor values, not from signaturePaths. A blank value removes the
     * key, and a key already present returns early without checking its file again.
     */
    fun loadFormSignatureImage(key: String) {
        val value = uiState.value.values[key]?.trim().orEmpty()
        if (value.isBlank()) {
            signatureMap.update { images -> images - key }
            return
        }
        if (signatureMap.value.containsKey(key)) {
            return
        }
        viewModelScope.launch {
            // The file check runs on the IO dispatcher. The key is added only when the path names
            // a regular file, and nothing is recorded otherwise.
            val file = withContext(Dispatchers.IO) { File(value).takeIf { it.isFile } }
            if (file != null) {
                signatureMap.update { images -> images + (key to file.absolutePath) }
            }
        }
    }

    /**
     * Moves the field within the draft's fields sorted by sortOrder, clamping the target index.
     * For example, [A,B,C] with A and delta 2 gives [B,C,A], and delta 9 also lands at index 2.
     * renumberSortOrder then rewrites the order values.
     */
    fun moveDefinitionField(field: FormField, delta: Int) {
        val selectedDefinition = uiState.value.draft ?: return
        val fields = selectedDefinition.fields.sortedBy { it.sortOrder }
        val index = fields.indexOfFirst { it.id == field.id }
        if (index < 0) return
        val newIndex = (index + delta).coerceIn(0, fields.lastIndex)
        if (newIndex == index) return
        val reordered = fields.toMutableList().apply {
            add(newIndex, removeAt(index))
        }
        val renumbered = renumberSortOrder(reordered)
        uiState.value = uiState.value.copy(
            draft = uiState.value.draft?.copy(fields = renumbered)
        )
    }

    /**
     * Builds the entity without saving it. The same now value fills all three timestamp arguments,
     * and blank user ids and customers become null.
     */
    suspend fun buildSubmission(
        definition: FormDefinitionEntity,
        customer: String?,
        data: Map<String, String>,
        now: Long
    ): FormSubmissionEntity {
        val settings = deviceSettingsDao.getDeviceSettings()
        val userUuid = settings?.currentUserId?.takeUnless { it.isBlank() }
        val userName = loadUserName()
        val signaturePaths = uiState.value.signaturePaths
        val submissionUuid = Ids.newUuid()
        // Signatures are stored under prefixed keys next to the regular field values
        val normalData = data.filterKeys { !it.startsWith("__unterschrift__:") }.toMutableMap()
        signaturePaths.filterValues { !it.isBlank() }.forEach { (fieldKey, path) ->
            normalData["__unterschrift__:" + fieldKey] = path
        }
        val deviceUuid = deviceIdentity.getDeviceUuid()
        // Picks the path of the lowest-sortOrder SIGNATURE field that has a non-blank path, or
        // null when none has one.
        val firstSignaturePath = definition.fields
            .sortedBy { it.sortOrder }
            .firstOrNull { field -> field.type == FormFieldType.SIGNATURE && signaturePaths[field.id].isNullOrBlank().not() }
            ?.let { field -> signaturePaths[field.id] }
        return FormSubmissionEntity(
            submissionUuid,
            definition.uuid,
            customer?.takeUnless { it.isBlank() },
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

    /**
     * Loads the optional order and the company settings, builds header rows and content blocks,
     * writes the PDF, and then puts the file name and path into uiState.
     */
    suspend fun generatePdf(
        definition: FormDefinitionEntity,
        submission: FormSubmissionEntity,
        orderId: String?
    ) {
        // A null orderId skips the lookup. An id with no matching order also leaves the order rows
        // and recipient lines out.
        val order = if (orderId == null) null else orderDao.getOrder(orderId)
        val settings = companyDao.getCompanySettings()
        val blocks = ArrayList<DocumentBlock>()
        val headerRows = buildList {
            add("Formular" to definition.name)
            add("Fassung" to "Version ${definition.version}")
            if (order != null) {
                add("Auftrag" to order.orderNumber)
                add("Termin" to Formats.formatDate(order.scheduledAt?.toLocalDate()))
            }
            add("Ausgef\u00fcllt von" to submission.filledByName)
            add("Ausgef\u00fcllt am" to Formats.formatDateTime(submission.filledAt))
        }
        blocks.add(KeyValueTable(headerRows))
        val filledAtText = Formats.formatDateTime(submission.filledAt)
        // Strips the prefix and drops blank paths. For example, {"__unterschrift__:s1"=/a.png,
        // "__unterschrift__:s2"=""} gives {s1=/a.png}.
        var signatures: Map<String, String> = submission.values
            .filterKeys { it.startsWith("__unterschrift__:") }
            .mapKeys { it.key.removePrefix("__unterschrift__:") }
            .filterValues { !it.isBlank() }
        // When the definition has no SIGNATURE field, the fallback also yields an empty map.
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
        // Uses the same buildItems as the live preview in state, here with the stored values and
        // the filled-at text as timestamp.
        val items = buildItems(definition, submission.values, filledAtText, signatures)
        // The when has no else branch, so each item type needs its own branch. A value with a unit
        // is shown as "value unit", for example "12" and "kg" become "12 kg".
        blocks.addAll(items.map { item ->
            when (item) {
                is HeadingItem -> Heading(item.text)
                is TextItem -> Paragraph(item.text)
                is SpacerItem -> Spacer(item.height)
                is ValueItem -> KeyValueTable(
                    listOf(item.label to if (item.unit.isBlank()) item.value else "${item.value} ${item.unit}")
                )
                is ImageItem -> ImageBlock(item.path, item.caption)
                is SignatureItem -> SignatureBlock(item.path, item.name, item.timestamp)
            }
        })
        // A stored signature path is added as a closing block only when the definition has no
        // SIGNATURE field, because otherwise buildItems already placed the signatures.
        if (definition.fields.none { it.type == FormFieldType.SIGNATURE }) {
            if (!submission.signaturePath.isNullOrBlank()) {
                blocks.add(Spacer(12))
                blocks.add(
                    SignatureBlock(
                        submission.signaturePath.orEmpty(),
                        submission.filledByName,
                        Formats.formatDateTime(submission.filledAt)
                    )
                )
            }
        }
        val document = PdfDocumentContent(
            title = definition.name,
            subtitle = order?.let { "Auftrag ${it.orderNumber}" } ?: "Ausgef\u00fclltes Formular",
            companyLines = PdfReportWriter.companyHeaderLines(settings),
            recipientLines = if (order != null) {
                PdfReportWriter.orderHeaderLines(order)
            } else {
                emptyList()
            },
            blocks = blocks,
            footerText = PdfReportWriter.footerText(settings),
            accentColor = PdfReportWriter.accentColor(settings),
            logoPath = PdfReportWriter.logoPath(settings),
        )
        // The documents folder is created if needed, and createUniqueFile picks the target file
        // from the base name and extension.
        val directory = File(fileStorage.getAppSpecificStorageDir(), "documents")
        directory.mkdirs()
        val exportFile = FileStore.createUniqueFile(
            directory = directory,
            baseName = "Formular ${definition.name}",
            extension = "pdf"
        )
        // Writing runs on the IO dispatcher. If writePdf throws, the exception reaches the caller
        // and uiState keeps its old message and pdfPath.
        val file = withContext(Dispatchers.IO) {
            documentBuilder.writePdf(document, exportFile)
            exportFile
        }
        uiState.value = uiState.value.copy(
            message = "Das PDF wurde erzeugt: ${file.name}",
            pdfPath = file.absolutePath
        )
    }

    /**
     * Returns an empty string when there are no settings, the user id is null or blank, the user
     * flow emits nothing, or the user has no displayName. Only the first emission is taken.
     */
    suspend fun loadUserName(): String {
        val settings = deviceSettingsDao.getDeviceSettings() ?: return ""
        val userUuid = settings.currentUserId ?: return ""
        if (userUuid.isBlank()) return ""
        val user = userDao.observeUserByUuid(userUuid).firstOrNull()
        return user?.displayName ?: ""
    }

    /**
     * The transform runs only when a draft exists; without one, draft stays null.
     */
    fun updateSelectedDefinition(transform: (FormDefinitionEntity) -> FormDefinitionEntity) {
        val current = uiState.value
        uiState.value = current.copy(draft = current.draft?.let(transform))
    }

    /**
     * Every field whose id matches is transformed, and the rest are kept unchanged in their order.
     */
    fun updateDefinitionField(fieldId: String, transform: (FormField) -> FormField) {
        updateSelectedDefinition { definition ->
            definition.copy(fields = definition.fields.map { if (it.id == fieldId) transform(it) else it })
        }
    }

    /** Photo previews (at most 1600 px) and signature images, by field id. */
    val photoPreviews = MutableStateFlow<Map<String, Bitmap>>(emptyMap())
    val attachedImages = MutableStateFlow<Map<String, Bitmap>>(emptyMap())
    /**
     * Raw strokes per field as lists of points, recorded by saveSignature after the PNG is
     * written.
     */
    val signatureStrokes = MutableStateFlow<Map<String, List<List<Offset>>>>(emptyMap())

    /**
     * setText and showMessage only forward to setStatusText.
     */
    fun setText(text: String) = setStatusText(text)

    fun showMessage(text: String) = setStatusText(text)

    /**
     * setFieldValue and updateValue only forward to setFormValue.
     */
    fun setFieldValue(fieldId: String, value: String) = setFormValue(fieldId, value)

    fun updateValue(fieldId: String, value: String) = setFormValue(fieldId, value)

    fun updateFieldState(fieldId: String, transform: (FormField) -> Any?) = updateDefinitionField(fieldId) { transform(it) as FormField }

    fun updateFields(transform: (List<FormField>) -> List<FormField>) =
        updateSelectedDefinition { it.copy(fields = transform(it.fields)) }

    /**
     * These setters change the draft through updateSelectedDefinition and do nothing while no
     * draft is loaded.
     */
    fun setName(name: String) = updateSelectedDefinition { it.copy(name = name) }

    fun setDescription(description: String) = updateSelectedDefinition { it.copy(description = description) }

    fun setActive(active: Boolean) = updateSelectedDefinition { it.copy(isActive = active) }

    fun save() {
        // The SaveFormDefinitionAction object itself is passed as the coroutine block, so it runs
        // in viewModelScope.
        viewModelScope.launch(block = SaveFormDefinitionAction(this, null))
    }

    /** Loads the preview of the photo stored for [fieldId]. */
    fun loadDefinition(fieldId: String) {
        // The photo path is read from the editor values. A blank path returns without loading, and
        // nothing here checks that the file exists.
        val path = uiState.value.values[fieldId]?.trim().orEmpty()
        if (path.isBlank()) return
        viewModelScope.launch { AttachFieldImageAction(this@FormViewModel, path, fieldId)() }
    }

    suspend fun loadFieldImageBitmap(path: String): Bitmap? {
        // ImageLoader writes its result into this state holder, and whatever it holds after load
        // returns is the result, or null if nothing was set.
        val holder = androidx.compose.runtime.mutableStateOf<Bitmap?>(null)
        app.forms2.ImageLoader(holder, path).load()
        return holder.value
    }

    /**
     * Returns null when the file cannot be decoded as an image.
     */
    fun readImageBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    suspend fun importPhoto(fieldId: String, uri: Uri) = attachPhoto(fieldId, uri)

    /** A gallery pick for a photo field (pending field id), or a form bundle file when nothing is pending. */
    fun onContentPicked(pendingFieldId: String?, uri: Uri?) {
        // A null uri, as from a cancelled pick, is ignored.
        if (uri == null) return
        viewModelScope.launch {
            if (!pendingFieldId.isNullOrBlank()) {
                importPhoto(pendingFieldId, uri)
            } else {
                val content = withContext(Dispatchers.IO) {
                    // The whole file is read into memory and decoded as UTF-8. Any exception, or a
                    // null stream, turns into null.
                    runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() } }.getOrNull()
                }
                if (content == null) setText("Die Datei konnte nicht gelesen werden.") else ImportFormsAction(this@FormViewModel, content)()
            }
        }
    }

    fun onPictureTaken(success: Boolean) {
        // A successful capture needs no action here.
        if (!success) setText("Die Aufnahme ist fehlgeschlagen. Bitte erneut versuchen.")
    }

    fun clearPhotoFile(path: String) {
        // Only files inside the app's storage are deleted.
        val file = File(path)
        // The check compares absolute path strings by prefix, and the result of delete is ignored.
        if (file.absolutePath.startsWith(fileStorage.getAppSpecificStorageDir().absolutePath)) file.delete()
    }

    /** Draws the strokes into a PNG, stores its path for the field and loads its preview. */
    suspend fun saveSignature(fieldId: String, strokes: List<*>) {
        // The cast is unchecked, so each element must be a list of Offset points.
        @Suppress("UNCHECKED_CAST")
        val lines = strokes as List<List<Offset>>
        val directory = File(fileStorage.getAppSpecificStorageDir(), "signatures").apply { mkdirs() }
        val file = withContext(Dispatchers.IO) {
            // The file name carries the field id and the current time in milliseconds. A null
            // result means rendering failed and is handled below.
            StrokeExporter.renderStrokesToFile(
                File(directory, "Formular-Unterschrift-$fieldId-${System.currentTimeMillis()}.png"),
                lines.map { line -> SignatureStroke(line.map { SignaturePoint(it.x, it.y) }) },
            )
        }
        if (file == null) {
            setText("Die Unterschrift konnte nicht gespeichert werden.")
            return
        }
        // The signer's name becomes the field value, with "Unbekannt" when no user name is found.
        // The PNG path goes into signaturePaths.
        val signer = loadUserName().ifBlank { "Unbekannt" }
        // update applies all three changes in one atomic step on uiState.
        uiState.update {
            it.copy(
                values = it.values + (fieldId to signer),
                signaturePaths = it.signaturePaths + (fieldId to file.absolutePath),
                message = "Die Unterschrift wurde \u00fcbernommen.",
            )
        }
        signatureStrokes.update { it + (fieldId to lines) }
        // Loads the new PNG as the field's image once the state holds its path.
        AttachImageAction(this, file.absolutePath, fieldId)()
    }

    /** Writes the bundle to the export folder and returns the file name. */
    fun writeFormExport(json: String): String {
        // The file goes into the export directory under a name chosen by createUniqueFile. Only
        // that name, not the full path, is returned.
        val file = FileStore.createUniqueFile(fileStorage.exportDirectory(), "Formularvorlagen", "json")
        file.writeText(json)
        return file.name
    }
}
