/*
 * Draws order-detail sections in Compose: a customer picker, plus delivery-note and invoice lists
 * that add a selection and its actions on top of DeliveryNoteSection and InvoiceSection. Each list
 * section keeps the chosen uuid in remembered local state and looks the entity up in the current
 * list on every recomposition. Because of that lookup, the action buttons disappear once the
 * chosen entry is no longer in the list. Actions pass only a uuid, and for invoices a status, to
 * the callbacks; nothing here changes an entity.
 */
package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SectionCard
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.model.InvoiceStatus

// The order sections in the form app.order.ui.OrderSectionItem calls them: by name, with ids and
// parsed numbers instead of entities and typed text. They draw through the sections above.

@Composable
fun CustomerSection(selectedCustomerName: String, customerNames: List<String>, onCustomerSelected: (String) -> Unit, editable: Boolean) {
  // The description text is fixed; the picker is the card's only content.
  SectionCard(title = "Kunde", description = "Die Anschrift wird beim Speichern in den Auftrag übernommen.") {
    // expanded is remembered inside the card's content and starts closed.
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
      // The button is disabled when editing is off or there are no names, so the menu never opens
      // empty.
      OutlinedButton(onClick = { expanded = true }, enabled = editable && customerNames.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
        // A blank selection shows the placeholder "Kunde wählen" instead.
        Text(selectedCustomerName.ifBlank { "Kunde wählen" })
      }
      DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        // Picking a name closes the menu and passes the name up unchanged. Nothing is stored here,
        // so the label changes only when the caller passes a new selectedCustomerName.
        customerNames.forEach { name ->
          DropdownMenuItem(text = { Text(name) }, onClick = {
            expanded = false
            onCustomerSelected(name)
          })
        }
      }
    }
  }
}

/** The delivery notes with the next number and deletion of the chosen one. */
@Composable
fun DeliveryNoteListSection(
  deliveryNotes: List<DeliveryNoteEntity>, nextDeliveryNoteNumber: String, onCreateDeliveryNote: () -> Unit, onDeleteDeliveryNote: (String) -> Unit,
) {
  // The selection starts empty, so no delete button shows until a note is chosen.
  var selected by remember { mutableStateOf("") }
  // The trailing lambda stores the tapped note's uuid; tapping again keeps it selected rather than
  // clearing it.
  DeliveryNoteSection(deliveryNotes, selected, onCreateDeliveryNote) { selected = it.uuid }
  if (nextDeliveryNoteNumber.isNotBlank()) Text("Nächste Lieferscheinnummer: $nextDeliveryNoteNumber")
  // The note is looked up by uuid on each recomposition. After a deletion drops it from
  // deliveryNotes, the button vanishes, although selected still holds the old uuid.
  deliveryNotes.firstOrNull { it.uuid == selected }?.let { note ->
    TextButton(onClick = { onDeleteDeliveryNote(note.uuid) }) { Text("Lieferschein löschen") }
  }
}

/** The invoices with the next number, status change and deletion of the chosen one. */
@Composable
fun InvoiceListSection(
  invoices: List<InvoiceEntity>, nextInvoiceNumber: String, onCreateInvoice: () -> Unit,
  onSetStatus: (String, InvoiceStatus) -> Unit, onDeleteInvoice: (String) -> Unit,
) {
  var selected by remember { mutableStateOf("") }
  // The checked callback sets the uuid when checked and clears it to "" when unchecked, while the
  // trailing tap callback always selects.
  InvoiceSection(invoices, selected, onCreateInvoice, { invoice, checked -> selected = if (checked) invoice.uuid else "" }) { selected = it.uuid }
  if (nextInvoiceNumber.isNotBlank()) Text("Nächste Rechnungsnummer: $nextInvoiceNumber")
  // Status and actions appear only while the chosen uuid matches an invoice in the current list.
  invoices.firstOrNull { it.uuid == selected }?.let { invoice ->
    Text("Status: " + invoice.status.label)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
      // There is one button per InvoiceStatus entry, in declaration order. The current status is
      // disabled, so with three statuses two can be pressed.
      InvoiceStatus.entries.forEach { status ->
        TextButton(onClick = { onSetStatus(invoice.uuid, status) }, enabled = status != invoice.status) { Text(status.label) }
      }
    }
    // Only the uuid is passed on. Once the invoice leaves the list, this whole block stops
    // drawing.
    TextButton(onClick = { onDeleteInvoice(invoice.uuid) }) { Text("Rechnung löschen") }
  }
}
