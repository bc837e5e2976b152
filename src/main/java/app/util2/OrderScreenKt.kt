/*
 * Renders the order detail screen in Compose and the smaller order views it uses. OrderScreen
 * collects the view model's state and time-transfer plan, lays the sections out in one scrolling
 * column, and sends edits back to view model methods. Four local values drive the screen itself:
 * two flags open the date and time dialogs, and two uuid strings select a delivery note and an
 * invoice. The sections receive plain values and callbacks and keep only their own text-field
 * state. Further overloads take a composer and change flags as extra arguments and forward to the
 * composables or to helper content classes.
 */
@file:JvmName("OrderScreenKt")

package app.util2

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import app.components.FormDivider
import app.components.LabeledValue
import app.ui.components.SectionCard
import app.components.StatusBadge
import app.device.rememberDictation
import app.device.rememberLocationRequest
import app.display.DisplayFormats
import app.format.Formats
import app.order.OrderDetailViewModel
import app.order.ui.TimeEntryLambda
import app.speech.DictationRequest
import app.timetracking.TimeTransferPlan
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.model.InvoiceStatus
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * Reads everything from the view model's state flow, so the screen holds no order data of its own.
 * The only inputs from outside are the navigation callbacks and the SavedStateHandle that carries
 * the scanner result back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderScreen(
  onBack: () -> Unit,
  onScanBarcode: () -> Unit,
  onSign: (String) -> Unit,
  savedStateHandle: SavedStateHandle,
  modifier: Modifier = Modifier,
  viewModel: OrderDetailViewModel = hiltViewModel(),
) {
  // Kept as a State object rather than delegated, so callbacks created here can read uiState.value
  // later and get the value current at that moment.
  val uiState = viewModel.state.collectAsState()
  // The order may be null. The save and sign buttons are then disabled, and the title falls back
  // to "Neuer Auftrag".
  val order = uiState.value.order
  val context = LocalContext.current
  // Returns a function that the sign button calls. Whatever position comes back is handed to
  // viewModel.onLocation.
  val requestLocation = rememberLocationRequest { viewModel.onLocation(it) }
  // These flags only open the two dialogs drawn after the Scaffold; each dialog's confirm or
  // dismiss sets its flag back to false.
  var showDatePicker by remember { mutableStateOf(false) }
  var showTimePicker by remember { mutableStateOf(false) }
  // These hold a uuid, and an empty string means nothing is selected. They use remember, not
  // rememberSaveable, so they reset when the composition is recreated.
  var selectedNote by remember { mutableStateOf("") }
  var selectedInvoice by remember { mutableStateOf("") }
  // The plan of unbilled time entries the view model keeps beside the screen state.
  val plan by viewModel.selections.collectAsState()
  // Result handed back by the barcode scanner screen
  val scannedCode by savedStateHandle.getStateFlow<String?>("barcode_result", null).collectAsState()
  // Keyed on the scanned value, so the effect reruns every time the value changes. Resetting the
  // key to null after handing the code over means a recomposition cannot deliver the same code
  // twice. For example, "123" arrives, the view model gets it, the key becomes null, and the rerun
  // with null does nothing.
  LaunchedEffect(scannedCode) {
    val code = scannedCode
    if (!code.isNullOrBlank()) {
      viewModel.onBarcodeScanned(code)
      savedStateHandle.set<String?>("barcode_result", null)
    }
  }
  // Each launcher is started from a button in OrderDataSection and reports its text to a different
  // view model method.
  val faultDictation = rememberDictation(DictationRequest("Bitte die Störung diktieren")) { viewModel.onFaultDictated(it) }
  // The callback reads uiState.value when the text arrives, so the view model gets the latest
  // state and not the one from when the launcher was created.
  val noteDictation = rememberDictation(DictationRequest("Bitte die Notiz diktieren")) { viewModel.onNoteDictated(uiState.value, it) }
  Scaffold(
    modifier = modifier.fillMaxSize(),
    topBar = {
      TopAppBar(
        title = { Text(order?.orderNumber?.takeIf { it.isNotBlank() } ?: "Neuer Auftrag") },
        navigationIcon = {
          IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
      )
    },
  ) { padding ->
    val state = uiState.value
    // A signed order locks every control that takes this flag. The scan button, creating delivery
    // notes and invoices, the invoice status buttons and the delete buttons do not take it.
    val enabled = !state.isSigned
    Column(
      modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // orEmpty turns a missing order into a blank number, which is what makes OrderHeader show
      // the number that will be issued.
      OrderHeader(
        order?.orderNumber.orEmpty(), state.nextNumber, state.status, state.priority, order?.scheduledAt,
        state.customerName, state.address, state.isSigned,
      )
      // Only one hint shows at a time; an error hides the success message.
      HintText(state.message, state.error)
      StatusSection(state.status, enabled, viewModel::onStatusChange)
      // The date and time buttons only flip the dialog flags; the chosen values reach the view
      // model from the dialogs at the end of this function.
      AppointmentSection(enabled, order?.scheduledAt, { showDatePicker = true }, { showTimePicker = true }, viewModel::onClearSchedule)
      CustomerSection(enabled, state.customerName, state.customers, viewModel::onCustomerSelected)
      ContactSection(
        enabled, state.street, state.city, state.postalCode, state.phone,
        viewModel::onStreetChange, viewModel::onCityChange, viewModel::onPostalCodeChange, viewModel::onPhoneChange,
      )
      // Navigation needs a street and calling needs a phone number. The scanner button has no
      // condition.
      OnSiteSection(
        state.street.isNotBlank(), state.phone.isNotBlank(),
        onNavigate = {
          val address = "${state.street}, ${state.postalCode} ${state.city}"
          context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
        },
        onCall = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(state.phone)))) },
        onScan = onScanBarcode,
      )
      // The two dictation lambdas start the launchers created above, and dictationMessage shows
      // the launchers' status under the fields.
      OrderDataSection(
        enabled, state.title, state.description, state.faultDescription, state.internalNotes,
        viewModel::onTitleChange, viewModel::onDescriptionChange, viewModel::onFaultChange, viewModel::onNoteChange,
        { faultDictation.launch() }, { noteDictation.launch() }, state.dictationMessage,
      )
      // Every add and edit callback receives the raw text from the fields; no parsing happens on
      // this screen.
      PositionsSection(
        enabled, state.positions, state.catalog, viewModel::onAddCatalogItem, viewModel::onAddHours,
        viewModel::onAddFreePosition, viewModel::onPositionChange, viewModel::onRemovePosition,
      )
      DiscountField(state.discountPercent, viewModel::onDiscountChange, enabled)
      // The totals arrive already formatted as strings, and showVat decides whether the VAT row
      // appears at all.
      TotalsSection(state.netTotal, state.vatTotal, state.grossTotal, state.showVat)
      // While busy is true, a progress bar sits above the document list.
      DocumentsSection(state.documents, state.signatures, enabled, state.busy, viewModel::openDocument, viewModel::shareDocument)
      // Saving issues the order number on the first save (the view model's sign() is the save).
      Button(onClick = viewModel::save, enabled = order != null && enabled, modifier = Modifier.fillMaxWidth()) { Text("Speichern") }
      // Time entries, delivery notes and invoices belong to a saved order.
      if (order != null && !state.isNew) {
        // The hours start from the plan's total seconds, so 5400 seconds shows as 1.5. The import
        // lambda ignores the hours argument and passes only the parsed rate and the default VAT
        // rate. Because imported is passed as false, the button depends only on enabled.
        TimeEntriesSection(plan, enabled, false, plan.totalSeconds / 3600.0) { _, rate ->
          TimeEntryLambda(viewModel, 1).invoke(Formats.parseDecimal(rate), state.defaultVatRate)
        }
        // Choosing a note just stores its uuid, which reveals the delete button below.
        DeliveryNoteSection(state.deliveryNotes, selectedNote, viewModel::createDeliveryNote) { selectedNote = it.uuid }
        // The delete button appears only while the stored uuid matches a note in the current list.
        // If that note leaves the list, the button disappears, although selectedNote keeps the old
        // uuid.
        state.deliveryNotes.firstOrNull { it.uuid == selectedNote }?.let { note ->
          TextButton(onClick = { viewModel.deleteDeliveryNote(note.uuid) }) { Text("Lieferschein löschen") }
        }
        // Unchecking clears the selection to an empty string. The "Öffnen" callback here only
        // selects the invoice, which shows the status and delete controls below.
        InvoiceSection(state.invoices, selectedInvoice, viewModel::createInvoice, { invoice, checked -> selectedInvoice = if (checked) invoice.uuid else "" }) { selectedInvoice = it.uuid }
        state.invoices.firstOrNull { it.uuid == selectedInvoice }?.let { invoice ->
          Text("Status: " + invoice.status.label)
          Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // There is one button per InvoiceStatus entry, in declaration order, and the button
            // for the current status is disabled.
            InvoiceStatus.entries.forEach { status ->
              TextButton(onClick = { viewModel.setInvoiceStatus(invoice.uuid, status) }, enabled = status != invoice.status) { Text(status.label) }
            }
          }
          TextButton(onClick = { viewModel.deleteInvoice(invoice.uuid) }) { Text("Rechnung löschen") }
        }
      }
      // The location request is started before onSign navigates away. Nothing here waits for the
      // location result.
      Button(
        onClick = {
          // Capture the position before the signature is taken
          requestLocation()
          order?.let { onSign(it.uuid) }
        },
        enabled = order != null && enabled,
        modifier = Modifier.fillMaxWidth(),
      ) { Text("Unterschreiben") }
    }
  }
  // The dialogs sit outside the Scaffold content and are drawn only while their flag is set. The
  // date picker starts on the scheduled date if there is one.
  if (showDatePicker) {
    ScheduleDateField(
      order?.scheduledAt?.toLocalDate(),
      { showDatePicker = false },
      { date ->
        viewModel.onScheduleDateChange(date)
        // The dialog's own confirm button also calls onDismiss afterwards, so the flag is cleared
        // twice; either call alone closes the dialog.
        showDatePicker = false
      },
    )
  }
  if (showTimePicker) {
    // With no scheduled time, TimePickerField falls back to its own default of 9:00.
    TimePickerField(
      order?.scheduledAt?.toLocalTime(),
      { showTimePicker = false },
      { time ->
        viewModel.onScheduleTimeChange(time)
        showTimePicker = false
      },
    )
  }
}

/**
 * Draws three equal-width buttons, each weighted 1f. Only navigation and calling can be disabled,
 * and the caller decides that.
 */
@Composable
fun OnSiteSection(canNavigate: Boolean, canCall: Boolean, onNavigate: () -> Unit, onCall: () -> Unit, onScan: () -> Unit) {
  SectionCard(title = "Vor Ort", description = "Navigation, Telefon und Barcode-Scanner.") {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
      OutlinedButton(onClick = onNavigate, enabled = canNavigate, modifier = Modifier.weight(1f)) { Text("Navigation") }
      OutlinedButton(onClick = onCall, enabled = canCall, modifier = Modifier.weight(1f)) { Text("Anrufen") }
      OutlinedButton(onClick = onScan, modifier = Modifier.weight(1f)) { Text("Scannen") }
    }
  }
}

/**
 * Four text fields, each forwarding its text unchanged to its own callback. Nothing is validated
 * or trimmed here.
 */
@Composable
fun ContactSection(
  enabled: Boolean, street: String, city: String, postalCode: String, phone: String, onStreetChange: (String) -> Unit,
  onCityChange: (String) -> Unit, onPostalCodeChange: (String) -> Unit, onPhoneChange: (String) -> Unit
) {
  SectionCard(title = "Anschrift und Kontakt", description = "Für die Navigation und für den Rückruf.") {
    AppTextField("Straße und Hausnummer", street, onStreetChange, enabled = enabled)
    AppTextField("Ort", city, onCityChange, enabled = enabled)
    AppTextField("Postleitzahl", postalCode, onPostalCodeChange, enabled = enabled)
    AppTextField("Rückrufnummer", phone, onPhoneChange, enabled = enabled)
  }
}

/**
 * Shows a dropdown of customers. The expanded flag lives inside the card content, so each card
 * keeps its own open state.
 */
@Composable
fun CustomerSection(
  enabled: Boolean, selectedName: String, customers: List<CustomerEntity>, onSelect: (CustomerEntity) -> Unit,
) {
  SectionCard(title = "Kunde", description = "Die Anschrift wird beim Speichern in den Auftrag übernommen.") {
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
      OutlinedButton(
        onClick = { expanded = true },
        enabled = enabled && customers.isNotEmpty(),
        modifier = Modifier.fillMaxWidth(),
      ) {
        // With no name selected, the button shows the prompt text instead.
        Text(selectedName.ifBlank { "Kunde wählen" })
      }
      DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        customers.forEach { customer ->
          DropdownMenuItem(text = { Text(customer.companyName) }, onClick = {
            expanded = false
            onSelect(customer)
          })
        }
      }
    }
  }
}

/**
 * Shows the order text fields with a dictation button after the fault and the note fields. The
 * status line appears only when the status text is not blank.
 */
@Composable
fun OrderDataSection(
  enabled: Boolean, title: String, description: String, fault: String, note: String, onTitleChange: (String) -> Unit,
  onDescriptionChange: (String) -> Unit, onFaultChange: (String) -> Unit, onNoteChange: (String) -> Unit,
  onDictateFault: () -> Unit,
  onDictateNote: () -> Unit,
  dictationStatus: String?,
) {
  SectionCard(title = "Auftragsdaten", description = "Titel, Beschreibung, Störung und Notiz.") {
    AppTextField("Auftragstitel", title, onTitleChange, enabled = enabled)
    AppTextField("Beschreibung", description, onDescriptionChange, enabled = enabled)
    AppTextField("Gemeldete Störung", fault, onFaultChange, enabled = enabled)
    TextButton(onClick = onDictateFault, enabled = enabled) { Text("Störung diktieren") }
    AppTextField("Interne Notiz", note, onNoteChange, enabled = enabled)
    TextButton(onClick = onDictateNote, enabled = enabled) { Text("Notiz diktieren") }
    if (!dictationStatus.isNullOrBlank()) {
      Text(dictationStatus, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
  }
}

/**
 * Material's date picker works with UTC midnight in epoch milliseconds. Converting both ways with
 * UTC keeps the same calendar day whatever the device zone is; a local zone could shift the date
 * by one day.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleDateField(date: LocalDate?, onDismiss: () -> Unit, onConfirm: (LocalDate) -> Unit) {
  val zone = ZoneOffset.UTC
  // A null date gives null millis, so the picker opens with nothing selected.
  val selectedMillis = date?.atStartOfDay(zone)?.toInstant()?.toEpochMilli()
  val pickerState = rememberDatePickerState(initialSelectedDateMillis = selectedMillis)
  DatePickerDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(onClick = {
        pickerState.selectedDateMillis?.let { millis ->
          onConfirm(Instant.ofEpochMilli(millis).atZone(zone).toLocalDate())
        }
        onDismiss()
      }) { Text("Übernehmen") }
    },
    dismissButton = { TextButton(onClick = onDismiss) { Text("Abbrechen") } },
  ) {
    DatePicker(state = pickerState)
  }
}

/**
 * Lists the delivery notes with radio buttons. The selection is the uuid passed in, so this
 * composable keeps no selection of its own.
 */
@Composable
fun DeliveryNoteSection(
  deliveryNotes: List<DeliveryNoteEntity>, selectedUuid: String, onCreate: () -> Unit, onSelect: (DeliveryNoteEntity) -> Unit,
) {
  SectionCard(
    title = "Lieferschein",
    description = "Die Positionen werden als Momentaufnahme übernommen.",
    action = { TextButton(onClick = onCreate) { Text("Lieferschein erstellen") } },
  ) {
    // The "none yet" hint replaces the list only when it is empty. The create action in the card
    // header is always available.
    if (deliveryNotes.isEmpty()) {
      Text("Noch kein Lieferschein", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    deliveryNotes.forEach { deliveryNote ->
      Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = deliveryNote.uuid == selectedUuid, onClick = { onSelect(deliveryNote) })
        Text(deliveryNote.deliveryNoteNumber)
      }
    }
  }
}

/**
 * The text is remembered without a key, so value is formatted only once. Later changes to value do
 * not replace what the user has typed, and every keystroke goes to onChange as raw text.
 */
@Composable
fun DiscountField(value: Double, onChange: (String) -> Unit, enabled: Boolean) {
  var text by remember { mutableStateOf(Formats.formatNumber(value)) }
  AppTextField(
    "Rabatt auf die Auftragssumme", text, {
      text = it
      onChange(it)
    },
    supportingText = "Wird auf die Zwischensumme der Positionen gerechnet.", suffix = "%", enabled = enabled,
  )
}

/**
 * Shows one document row: a bold title, a line of metadata and an open button.
 */
@Composable
fun DocumentItem(entity: DocumentEntity, onClick: () -> Unit) {
  Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Column(Modifier.weight(1f)) {
        val title = entity.title
        Text(
          if (title.isBlank()) entity.documentType.label else title,
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.bodyLarge,
        )
        val meta = buildString {
          append(Formats.formatDateTime(entity.createdAt))
          append(" - ")
          append(Formats.formatFileSize(entity.sizeBytes))
          // The version is appended only above 1. A document with version 3 ends with " - Fassung
          // 3", and a first version shows only the date and size.
          if (entity.version > 1) {
            append(" - Fassung ")
            append(entity.version)
          }
        }
        Text(meta, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
      }
      TextButton(onClick = onClick) { Text("Öffnen") }
    }
  }
}

/**
 * Draws the documents first and the signatures after them; each empty list gets its own hint.
 */
@Composable
fun DocumentsSection(
  documents: List<DocumentEntity>, signatures: List<SignatureEntity>, enabled: Boolean, busy: Boolean,
  onOpenDocument: (DocumentEntity) -> Unit,
  onShareDocument: (DocumentEntity) -> Unit,
) {
  SectionCard(
    title = "Belege und Unterschriften",
    description = "Die erzeugten PDF-Dateien und die bereits geleisteten Unterschriften.",
  ) {
    if (busy) {
      LinearProgressIndicator(Modifier.fillMaxWidth())
    }
    if (documents.isEmpty()) {
      Text("Noch keine Belege", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    documents.forEach { document ->
      DocumentItem(document) { onOpenDocument(document) }
      // The share button is hidden, not disabled, when enabled is false. Opening a document stays
      // possible.
      if (enabled) {
        TextButton(onClick = { onShareDocument(document) }) { Text("Teilen") }
      }
    }
    if (signatures.isEmpty()) {
      Text("Noch keine Unterschriften", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    signatures.forEach { signature ->
      SignatureItem(signature)
    }
  }
}

/**
 * Builds the card title and description from the number. A blank number shows "Neuer Auftrag" plus
 * the number that will be issued, so with nextNumber "X" the text ends in "Nummer X vergeben."
 */
@Composable
fun OrderHeader(
  orderNumber: String, nextNumber: String, status: OrderStatus, priority: OrderPriority, scheduled: LocalDateTime?,
  customerName: String, address: String, signed: Boolean,
) {
  SectionCard(
    title = if (!orderNumber.isBlank()) orderNumber else "Neuer Auftrag",
    description = if (!orderNumber.isBlank()) "Auftragsnummer aus dem Nummernkreis"
    else "Beim Anlegen wird die Nummer " + nextNumber + " vergeben.",
    action = { StatusBadge(status.label) },
  ) {
    LabeledValue("Priorität", priority.label, null)
    LabeledValue("Termin", scheduled?.format(DisplayFormats.dateTime) ?: "Kein Termin", null)
    // The customer and address rows appear only when they have text; the priority and appointment
    // rows always show.
    if (customerName.isNotBlank()) {
      LabeledValue("Kunde", customerName, null)
    }
    if (address.isNotBlank()) {
      Text(address, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    if (signed) {
      StatusBadge("Unterschrieben")
    }
  }
}

/**
 * Lists the invoices with checkboxes. A row is checked when its uuid equals selectedUuid, so at
 * most one shows as checked.
 */
@Composable
fun InvoiceSection(
  invoices: List<InvoiceEntity>, selectedUuid: String, onCreate: () -> Unit,
  onSelect: (InvoiceEntity, Boolean) -> Unit,
  onOpen: (InvoiceEntity) -> Unit,
) {
  SectionCard(
    title = "Rechnung",
    description = "Die Positionen werden als Momentaufnahme übernommen.",
    action = { TextButton(onClick = onCreate) { Text("Rechnung erstellen") } },
  ) {
    if (invoices.isEmpty()) {
      Text("Noch keine Rechnung", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    invoices.forEach { invoice ->
      Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The new checked state is passed on, so the caller can tell selecting apart from
        // clearing.
        Checkbox(checked = invoice.uuid == selectedUuid, onCheckedChange = { checked -> onSelect(invoice, checked) })
        Text(invoice.invoiceNumber, Modifier.weight(1f))
        TextButton(onClick = { onOpen(invoice) }) { Text("Öffnen") }
      }
    }
  }
}

/**
 * When both strings are blank, nothing is drawn.
 */
@Composable
fun HintText(message: String, error: String) {
  when {
    !error.isBlank() -> Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    !message.isBlank() -> Text(message, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
    else -> Unit
  }
}

/**
 * Nine remembered text states back the three add forms. Their defaults are quantity 1, hours 1,
 * rate 95, unit "Stk", price 0 and VAT 19, and they are not cleared after an add.
 */
@Composable
fun PositionsSection(
  enabled: Boolean, positions: List<OrderPositionEntity>, catalog: List<ArticleEntity>,
  onAddCatalogItem: (ArticleEntity, String) -> Unit,
  onAddHours: (String, String) -> Unit,
  onAddFreePosition: (String, String, String, String, String) -> Unit,
  onPositionChange: (OrderPositionEntity, String, String) -> Unit,
  onRemovePosition: (OrderPositionEntity) -> Unit,
) {
  var catalogSearch by remember { mutableStateOf("") }
  var catalogQuantity by remember { mutableStateOf("1") }
  var hours by remember { mutableStateOf("1") }
  var hourlyRate by remember { mutableStateOf("95") }
  var freeName by remember { mutableStateOf("") }
  var freeQuantity by remember { mutableStateOf("1") }
  var freeUnit by remember { mutableStateOf("Stk") }
  var freePrice by remember { mutableStateOf("0") }
  var freeVat by remember { mutableStateOf("19") }
  SectionCard(
    title = "Positionen",
    description = positions.size.toString() + " Position(en) - die Summen werden automatisch berechnet.",
  ) {
    // Existing positions come first. Each one's edit and remove callbacks are bound to that
    // position before they reach PositionItem.
    positions.forEach { position ->
      PositionItem(
        position, enabled,
        { quantity, discount -> onPositionChange(position, quantity, discount) },
        { onRemovePosition(position) },
      )
    }
    // When editing is disabled, all three add forms are hidden rather than greyed out.
    if (enabled) {
      AppTextField("Material suchen", catalogSearch, { catalogSearch = it })
      AppTextField("Menge", catalogQuantity, { catalogQuantity = it })
      if (catalogSearch.isNotBlank()) {
        // Matching is a case-insensitive substring test on the name, so "kab" finds "Kabel". The
        // list stays empty until something is typed.
        catalog.filter { it.name.contains(catalogSearch, ignoreCase = true) }.forEach { item ->
          TextButton(onClick = { onAddCatalogItem(item, catalogQuantity) }) { Text(item.name) }
        }
      }
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AppTextField("Stunden", hours, { hours = it }, Modifier.weight(1f))
        AppTextField("Stundensatz", hourlyRate, { hourlyRate = it }, Modifier.weight(1f))
      }
      // Both texts go out unparsed; turning them into a position is left to the callback.
      TextButton(onClick = { onAddHours(hours, hourlyRate) }) { Text("Arbeitszeit hinzufügen") }
      AppTextField("Bezeichnung", freeName, { freeName = it })
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AppTextField("Menge", freeQuantity, { freeQuantity = it }, Modifier.weight(1f))
        AppTextField("Einheit", freeUnit, { freeUnit = it }, Modifier.weight(1f))
      }
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AppTextField("Preis", freePrice, { freePrice = it }, Modifier.weight(1f))
        AppTextField("MwSt", freeVat, { freeVat = it }, Modifier.weight(1f), suffix = "%")
      }
      // A free position needs a name. The other fields are sent as they stand, defaults included.
      TextButton(
        onClick = { onAddFreePosition(freeName, freeQuantity, freeUnit, freePrice, freeVat) },
        enabled = freeName.isNotBlank(),
      ) { Text("Position hinzufügen") }
    }
  }
}

/**
 * Shows the appointment with a date button and a time button. The remove action exists only while
 * a date and time are set.
 */
@Composable
fun AppointmentSection(enabled: Boolean, scheduled: LocalDateTime?, onPickDate: () -> Unit, onPickTime: () -> Unit, onClear: () -> Unit) {
  SectionCard(
    title = "Termin",
    description = "Wann wird der Auftrag bearbeitet?",
    action = {
      if (scheduled != null) {
        TextButton(onClick = onClear, enabled = enabled) { Text("Entfernen") }
      }
    },
  ) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
      OutlinedButton(onClick = onPickDate, enabled = enabled, modifier = Modifier.weight(1f)) {
        // Uses toString, so the date shows in ISO form and the time as hours and minutes when its
        // seconds are zero.
        Text(scheduled?.toLocalDate()?.toString() ?: "Datum wählen")
      }
      OutlinedButton(onClick = onPickTime, enabled = enabled, modifier = Modifier.weight(1f)) {
        Text(scheduled?.toLocalTime()?.toString() ?: "Uhrzeit wählen")
      }
    }
  }
}

/**
 * Shows one signature with its signer, role, time and, where available, the position.
 */
@Composable
fun SignatureItem(entity: SignatureEntity) {
  val position = DisplayFormats.coordinates(entity.latitude, entity.longitude)
  Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(entity.signerName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
      StatusBadge(entity.signerRole.label)
    }
    Text(
      Formats.formatDateTime(entity.signedAt),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodySmall,
    )
    // A blank coordinate text hides the position line.
    if (!position.isBlank()) {
      Text(
        "Position: " + position,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
      )
    }
    // The consent note needs both the flag and a non-blank consent text.
    if (entity.dsGvoConsentGiven && !entity.dsGvoConsentText.isBlank()) {
      Text(
        "Einwilligung zur elektronischen Verarbeitung liegt vor.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
      )
    }
  }
}

/**
 * Draws one radio button per OrderStatus entry, in declaration order. Selecting an entry only
 * calls back; the checked state comes from status.
 */
@Composable
fun StatusSection(status: OrderStatus, enabled: Boolean, onStatusChange: (OrderStatus) -> Unit) {
  SectionCard(title = "Status", description = "Der Stand der Arbeit am Auftrag.") {
    OrderStatus.entries.forEach { option ->
      Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = option == status, onClick = { onStatusChange(option) }, enabled = enabled)
        Text(option.label)
      }
    }
  }
}

/**
 * With no time given, the picker opens at 9:00 in 24-hour mode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerField(time: LocalTime?, onDismiss: () -> Unit, onConfirm: (LocalTime) -> Unit) {
  val hour = time?.hour ?: 9
  val minute = time?.minute ?: 0
  val pickerState = rememberTimePickerState(initialHour = hour, initialMinute = minute, is24Hour = true)
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(onClick = {
        onConfirm(LocalTime.of(pickerState.hour, pickerState.minute))
        onDismiss()
      }) { Text("Übernehmen") }
    },
    dismissButton = { TextButton(onClick = onDismiss) { Text("Abbrechen") } },
    text = { TimePicker(state = pickerState) },
  )
}

/**
 * The hours text is keyed on hours, so a new total from the plan replaces what was typed. The rate
 * is not keyed and keeps the user's text, starting at 95.
 */
@Composable
fun TimeEntriesSection(plan: TimeTransferPlan, enabled: Boolean, imported: Boolean, hours: Double, onImport: (String, String) -> Unit) {
  var hourlyRate by remember { mutableStateOf("95") }
  var hoursText by remember(hours) { mutableStateOf(Formats.formatNumber(hours)) }
  SectionCard(
    title = "Zeiten aus der Zeiterfassung",
    description = "Aus jeder abrechenbaren Kategorie wird genau eine Position.",
  ) {
    // The plan is shown through its toString.
    Text(plan.toString(), style = MaterialTheme.typography.bodySmall)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      AppTextField("Stunden", hoursText, { hoursText = it }, Modifier.weight(1f), enabled = enabled)
      AppTextField("Stundensatz", hourlyRate, { hourlyRate = it }, Modifier.weight(1f), enabled = enabled)
    }
    // Both texts go to onImport unparsed, and the button stays disabled once imported is true.
    TextButton(onClick = { onImport(hoursText, hourlyRate) }, enabled = enabled && !imported) { Text("Übernehmen") }
  }
}

/**
 * The three sums are shown as passed in; the VAT row is hidden unless showVat is set.
 */
@Composable
fun TotalsSection(net: String, vat: String, gross: String, showVat: Boolean) {
  SectionCard(title = "Summen") {
    LabeledValue("Netto", net, null)
    if (showVat) {
      LabeledValue("MwSt", vat, null)
    }
    LabeledValue("Brutto", gross, null)
  }
}

/**
 * Shows one position with editable quantity and discount and its net and gross totals.
 */
@Composable
fun PositionItem(entity: OrderPositionEntity, enabled: Boolean, onChange: (String, String) -> Unit, onRemove: () -> Unit) {
  // The list above has no key(), so a slot can show a different position after a removal. Keying
  // remember on the uuid makes that slot rebuild its texts from the new entity.
  var quantity by remember(entity.uuid) { mutableStateOf(Formats.formatNumber(entity.quantity)) }
  var discount by remember(entity.uuid) { mutableStateOf(Formats.formatNumber(entity.discountPercent)) }
  Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(entity.name, Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
      IconButton(onClick = onRemove, enabled = enabled) { Icon(Icons.Outlined.Delete, contentDescription = null) }
    }
    if (!entity.description.isBlank()) {
      Text(entity.description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.Top,
    ) {
      // Each edit sends both current texts, so the callback always receives a quantity together
      // with a discount.
      AppTextField("Menge", quantity, {
        quantity = it
        onChange(it, discount)
      }, Modifier.weight(1f), suffix = entity.unit, enabled = enabled)
      AppTextField("Rabatt", discount, {
        discount = it
        onChange(quantity, it)
      }, Modifier.weight(1f), suffix = "%", enabled = enabled)
    }
    // The totals come from the entity, not from the typed text, so they change only once new data
    // arrives.
    LabeledValue(
      "Netto / Brutto",
      Formats.formatMoney(entity.netTotal) + " / " + Formats.formatMoney(entity.grossTotal),
      null,
    )
    FormDivider()
  }
}

/** [HintText] in the compiled form ComposableSwitchLambda (case 23) restarts. */
fun HintText(message: String, error: String, composer: androidx.compose.runtime.n_2?, changed: Int) = HintText(message, error)

/** [DocumentItem] in the compiled form ComposableSwitchLambda (case 24) restarts. */
fun DocumentItem(entity: DocumentEntity, onClick: Function0<*>?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    DocumentItem(entity) { onClick?.invoke() }

// The sections in the compiled form their restart holders in app.order.ui (and app.orders.ui.DateLambda) call:
// the same arguments, then (composer, changed[, changed1]).
fun DiscountField(value: Double, onChange: (String) -> Any?, enabled: Boolean, composer: androidx.compose.runtime.n_2?, changed: Int) =
    restartGroup(composer, 1318386571, { DiscountField(value, { onChange(it) }, enabled) }) {
      // onChange is used as it is when it already has the DestinationListener type, and otherwise
      // it is wrapped in LoweredCallback. The change flags are passed along.
      app.order.ui.AmountContent(value, onChange as? app.functions.DestinationListener ?: LoweredCallback(onChange), enabled, changed)
    }

/**
 * The composer must not be null, because the !! below throws before anything is drawn.
 */
fun ContactSection(
  enabled: Boolean, street: String, city: String, postalCode: String, phone: String, onStreetChange: (String) -> Any?,
  onCityChange: (String) -> Any?, onPostalCodeChange: (String) -> Any?, onPhoneChange: (String) -> Any?, composer: androidx.compose.runtime.n_2?, changed: Int,
) {
  // The compiled body: the card's fields are AddressFieldsContent, the restart holder FieldGroupContent.
  val c = composer!!.startRestartGroup(-1460457420)
  // The same wrapper instances go to both the card content and the update scope, so a rerun
  // receives the same callbacks.
  val street1 = LoweredCallback(onStreetChange); val city1 = LoweredCallback(onCityChange)
  val postalCode1 = LoweredCallback(onPostalCodeChange); val phone1 = LoweredCallback(onPhoneChange)
  SectionCard("Anschrift und Kontakt", null, "Für die Navigation und für den Rückruf.", null,
    app.order.ui.AddressFieldsContent(street, street1, enabled, postalCode, postalCode1, city, city1, phone, phone1), c, 6, 10)
  // endRestartGroup returns a scope only when one is needed. Registering FieldGroupContent there
  // reruns this card with the same arguments.
  c.endRestartGroup()?.updateScope(
    app.order.ui.FieldGroupContent(enabled, street, city, postalCode, phone, street1, city1, postalCode1, phone1, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
}

/**
 * The composer and both change flags are ignored. The callbacks are only wrapped so that they
 * return Unit.
 */
fun OrderDataSection(
  enabled: Boolean, title: String, description: String, fault: String, note: String, onTitleChange: (String) -> Any?,
  onDescriptionChange: (String) -> Any?, onFaultChange: (String) -> Any?, onNoteChange: (String) -> Any?, onDictateFault: () -> Any?,
  onDictateNote: () -> Any?, dictationStatus: String?, composer: androidx.compose.runtime.n_2?, changed: Int, changed1: Int,
) = OrderDataSection(
  enabled, title, description, fault, note, { onTitleChange(it) }, { onDescriptionChange(it) }, { onFaultChange(it) }, { onNoteChange(it) },
  { onDictateFault() }, { onDictateNote() }, dictationStatus,
)

/** The compiled form: the dialog's picker is DatePickerDialogContent, its confirm button DialogLambda, the restart holder DateLambda. */
@OptIn(ExperimentalMaterial3Api::class)
fun ScheduleDateField(date: LocalDate?, onDismiss: () -> Any?, onConfirm: (LocalDate) -> Any?, composer: androidx.compose.runtime.n_2?, changed: Int) =
  restartGroup(composer, 1539063475, {
    // Uses the same UTC-midnight conversion as the composable version, so a date shows on the same
    // day in both.
    val state = rememberDatePickerState(date?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()) as androidx.compose.material3.w1_2
    // One dismiss wrapper is shared by the confirm lambda and the cancel button.
    val dismiss = LoweredCallback(onDismiss)
    DatePickerDialog(
      onDismissRequest = { onDismiss() },
      confirmButton = { app.orders.ui.DialogLambda(state, LoweredCallback(onConfirm), dismiss, 1)(androidx.compose.runtime.currentComposer, 0) },
      dismissButton = {
        androidx.compose.material3.V2_2.g(dismiss, null, false, null, null, null, null, null, null,
          app.order.ui.ActionSlots.ComposableAction27, androidx.compose.runtime.currentComposer, 805306368, 510)
      },
    ) { app.orders.ui.DatePickerDialogContent(state, 1)(this as Y.y_2, androidx.compose.runtime.currentComposer, 0) }
  }) { app.orders.ui.DateLambda(date, LoweredCallback(onDismiss), LoweredCallback(onConfirm), changed, 1) }

/** The compiled form (ScanContentLambda, SectionContent): the sign buttons by role, the signatures and the documents (WorkOrderSections). */
fun DocumentsSection(
  documents: List<DocumentEntity>, signatures: List<SignatureEntity>, unsaved: Boolean, signed: Boolean,
  onSign: Function1<*, *>, onOpenDocument: Function1<*, *>, composer: androidx.compose.runtime.n_2?, changed: Int,
) = SectionCard(title = "Belege und Unterschriften", description = "Die erzeugten PDF-Dateien und die bereits geleisteten Unterschriften.") {
  // This version takes unsaved and signed flags and a sign callback instead of the enabled, busy
  // and share inputs. It hands them with both lists to WorkOrderSections; the composer and changed
  // are unused.
  app.order.ui.WorkOrderSections(unsaved, signed, signatures, documents, onSign, onOpenDocument)(androidx.compose.runtime.currentComposer, 0)
}

fun OrderHeader(
  orderNumber: String, nextNumber: String, status: OrderStatus, priority: OrderPriority, scheduled: LocalDateTime?,
  customerName: String, address: String, signed: Boolean, composer: androidx.compose.runtime.n_2?, changed: Int,
) = restartGroup(composer, -1958212349, { OrderHeader(orderNumber, nextNumber, status, priority, scheduled, customerName, address, signed) }) {
  app.order.ui.OrderFormContent(orderNumber, nextNumber, status, priority, scheduled, customerName, address, signed, changed)
}

/**
 * The compiled form the first commit's OrderSectionItem calls: the positions, then the forms for an
 * article of [articleNames], work time and a free-text position (OrderPositionsContent) in the card.
 */
fun PositionsSection(
  enabled: Boolean, positions: List<*>, articleNames: List<*>, onAddArticle: Any?, onAddWorkTime: Any?, onAddFreeText: Any?,
  onPositionEdited: Any?, onRemove: Any?, composer: androidx.compose.runtime.n_2? = androidx.compose.runtime.currentComposer, changed: Int = 0,
) = restartGroup(composer, -1236046512, {
  // The form texts: article, its quantity, hours, hourly rate, name, quantity, unit, price, VAT rate.
  val s = listOf("", "1", "1", "95", "", "1", "Stk", "0", "19").map { remember { mutableStateOf<Any?>(it) } as androidx.compose.runtime.b0_2<Any?> }
  // The nine states are in the order the comment above lists them. Positions and article names of
  // other types are dropped by the filters, and the hard casts throw a ClassCastException on
  // callbacks of another type.
  SectionCard("Positionen", null, positions.size.toString() + " Position(en) - die Summen werden automatisch berechnet.", null,
    app.order.ui.OrderPositionsContent(
      positions.filterIsInstance<OrderPositionEntity>(), ArrayList(articleNames.filterIsInstance<String>()), enabled,
      onAddArticle as Function2<*, *, *>, onAddWorkTime as Function2<*, *, *>, onAddFreeText as? v5.q_2 ?: LoweredCallback(onAddFreeText),
      onPositionEdited as? v5.o_2 ?: LoweredCallback(onPositionEdited), onRemove as Function1<*, *>, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8],
    ), composer, 6, 10)
}) {
  // This lambda wraps every callback in LoweredCallback and passes all of them with changed.
  app.order.ui.OrderFormContent(enabled, positions, ArrayList(articleNames), LoweredCallback(onAddArticle), LoweredCallback(onAddWorkTime),
    LoweredCallback(onAddFreeText), LoweredCallback(onPositionEdited), LoweredCallback(onRemove), changed)
}

/** The compiled form the first commit's OrderSectionItem calls: the open time entries by category with the typed hourly and VAT rate (WorkOrderSections). */
fun TimeEntriesSection(
  transferPlan: TimeTransferPlan, isNew: Boolean, isSignedOrShipped: Boolean, defaultVatRate: Double, onAction: Any?,
  composer: androidx.compose.runtime.n_2? = androidx.compose.runtime.currentComposer, changed: Int = 0,
) = restartGroup(composer, 1766287035, {
  // The rate text starts at 95. The VAT text is keyed on defaultVatRate, so a new default replaces
  // it.
  val rate = remember { mutableStateOf<Any?>("95") }
  val vat = remember(defaultVatRate) { mutableStateOf<Any?>(Formats.formatNumber(defaultVatRate)) }
  SectionCard(title = "Zeiten aus der Zeiterfassung", description = "Aus jeder abrechenbaren Kategorie wird genau eine Position.") {
    // A callback that already has the expected type is passed through, and anything else is
    // wrapped.
    app.order.ui.WorkOrderSections(transferPlan, isNew, isSignedOrShipped, vat, onAction as? v5.n_2 ?: LoweredCallback(onAction), rate)(androidx.compose.runtime.currentComposer, 0)
  }
}) {
  app.order.ui.ItemContent(transferPlan, isNew, isSignedOrShipped, defaultVatRate, onAction as? app.functions.Function2 ?: LoweredCallback(onAction), changed)
}

/**
 * These forwards ignore the composer and changed, and only adapt the callbacks so that they return
 * Unit.
 */
fun StatusSection(status: OrderStatus, enabled: Boolean, onStatusChange: (OrderStatus) -> Any?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    StatusSection(status, enabled) { onStatusChange(it) }

fun SignatureItem(entity: SignatureEntity, composer: androidx.compose.runtime.n_2?, changed: Int) = SignatureItem(entity)

/** [PositionItem] in the compiled form OrderPositionsContent calls: quantity and discount go on parsed. */
fun PositionItem(
  entity: OrderPositionEntity, enabled: Boolean, onChange: Function2<*, *, *>, onRemove: Function0<*>, composer: androidx.compose.runtime.n_2?, changed: Int,
) = PositionItem(entity, enabled, { q, d -> (onChange as Function2<Any?, Any?, Any?>)(Formats.parseDecimal(q), Formats.parseDecimal(d)) }, { onRemove() })

// The compiled forms SyncSettingsLambda, DispatchingContent and ComposableBridge call: the same
// arguments, then (composer, changed).
fun TotalsSection(net: String, vat: String, gross: String, showVat: Boolean, composer: androidx.compose.runtime.n_2?, changed: Int) =
    TotalsSection(net, vat, gross, showVat)

/**
 * Entries that are not CustomerEntity are dropped before the menu is built.
 */
fun CustomerSection(
  enabled: Boolean, selectedName: String, customers: List<*>, onSelect: Function1<Any?, *>, composer: androidx.compose.runtime.n_2?, changed: Int,
) = CustomerSection(enabled, selectedName, customers.filterIsInstance<CustomerEntity>()) { onSelect(it) }

/**
 * Despite its lowercase name, this calls AppointmentSection with the same values.
 */
fun appointmentSection(
  enabled: Boolean, scheduled: LocalDateTime?, onPickDate: Function0<*>, onPickTime: Function0<*>, onClear: Function0<*>,
  composer: androidx.compose.runtime.n_2?, changed: Int,
) = AppointmentSection(enabled, scheduled, { onPickDate() }, { onPickTime() }, { onClear() })

/** A list of orders: the heading, "Neuer Auftrag" and one card per order (number, title, status). */
@Composable
fun OrderList(orders: List<de.norvoto.pro.core.database.entity.OrderEntity>, title: String, onNewOrder: () -> Unit, onOpenOrder: (de.norvoto.pro.core.database.entity.OrderEntity) -> Unit) {
  // Shows a list of orders under a heading with a "Neuer Auftrag" button. Each order is an
  // outlined button that opens that order.
  Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Text(title, style = MaterialTheme.typography.titleMedium)
    Button(onClick = onNewOrder) { Text("Neuer Auftrag") }
    orders.forEach { order ->
      OutlinedButton(onClick = { onOpenOrder(order) }, modifier = Modifier.fillMaxWidth()) {
        // A blank number shows "Ohne Nummer", so a row reads like "Ohne Nummer - title (status)".
        Text(order.orderNumber.ifBlank { "Ohne Nummer" } + " - " + order.title + " (" + order.status.label + ")")
      }
    }
  }
}

/**
 * Elements that are not OrderEntity are dropped from the list.
 */
fun OrderList(orders: List<*>, text: String, onAction: Function0<*>, onSelect: Function1<Any?, *>, composer: androidx.compose.runtime.n_2?, changed: Int) =
    OrderList(orders.filterIsInstance<de.norvoto.pro.core.database.entity.OrderEntity>(), text, { onAction() }) { onSelect(it) }

fun TimePickerField(time: LocalTime?, onDismiss: v5.a_2, onConfirm: v5.k_2, composer: androidx.compose.runtime.n_2?, changed: Int) =
    TimePickerField(time, { onDismiss() }, { onConfirm(it) })

/**
 * A null modifier becomes Modifier. The view model is passed in explicitly, so the hiltViewModel
 * default is not used. onSign is cast without a check and receives the order's uuid.
 */
@Suppress("UNCHECKED_CAST")
fun OrderScreen(onBack: Function0<*>, onScanBarcode: Function0<*>, onSign: Function1<*, *>, savedStateHandle: SavedStateHandle,
    modifier: Modifier?, viewModel: OrderDetailViewModel, composer: androidx.compose.runtime.n_2?, changed: Int) =
    OrderScreen({ onBack() }, { onScanBarcode() }, { (onSign as (Any?) -> Any?)(it) }, savedStateHandle, modifier ?: Modifier, viewModel)
