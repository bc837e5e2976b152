/*
 * Implements many single-argument callbacks in one function object: kind picks the branch and
 * captured holds the value that branch closes over. Some branches run side effects on view models
 * or controllers and return Unit; others work as state transformers that take an entity or UI
 * state and return a modified copy, as used with update-style functions. Each branch casts
 * captured and the argument to its own types, so a kind paired with the wrong objects throws
 * ClassCastException.
 */
package app.ui.screens

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.articles.importer.ArticleImportViewModel
import app.backup.BackupUiState
import app.forms2.SortOrderComparator as OrderComparator
import app.outbox.OutboxViewModel as CompanyFormViewModel
import app.company.form.SmtpSecurityUpdater
import app.formular.FieldChanged
import app.messages.MessageController
import app.order.ImportFileJob
import app.order.OrderDetailUiState
import app.order.OrderImportService as OrderImportViewModel
import app.refresh.Refresher
import app.sync.settings.DeviceSyncViewModel as SettingsViewModel
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.SmtpSecurity
import de.norvoto.pro.core.database.model.UserRole
import java.io.File
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import serialization.internal.SerialDescriptorImpl
import serialization.internal.ObjectSerializer
import serialization.internal.PluginGeneratedSerialDescriptor
import serialization.internal.TripleSerializer
import serialization.internal.SerializersModuleCollector

/** Single-argument callbacks sharing one class; [kind] selects the behaviour, [captured] is its captured value. */
@Suppress("UNCHECKED_CAST")
class DispatchingAction(private val captured: Any?, private val kind: Int) : (Any?) -> Any?, v5.DestinationListener, v5.k_2 {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val text = arg as String
            val viewModel = captured as MediaCaptureViewModel
            // The caption goes to the most recent attachment; with none, the text is dropped.
            val attachment = viewModel.state.value.lastAttachment
            if (attachment != null) {
                viewModel.updateCaption(attachment, text)
            }
            Unit
        }
        1 -> {
            val segment = arg as String
            // URLEncoder encodes spaces as plus, which this swaps for %20, so "a b" becomes
            // "a%20b"; a literal plus was already encoded as %2B and is not affected.
            URLEncoder.encode(segment, "UTF-8").replace("+", "%20", false)
        }
        2 -> (arg as DeviceSettingsEntity).copy(role = captured as UserRole)
        3 -> (captured as FieldChanged).field
        // sortedWith returns a new list, so the captured ArrayList keeps its order.
        4 -> (arg as FormDefinitionEntity).copy(
            fields = (captured as ArrayList<FormField>).sortedWith(OrderComparator(5))
        )
        5 -> {
            (captured as () -> Unit)()
            Unit
        }
        6 -> (arg as CompanyEntity).copy(logoPath = (captured as File).absolutePath)
        7 -> {
            val enabled = arg as Boolean
            val viewModel = captured as SettingsViewModel
            viewModel.setAutoSyncEnabled(enabled)
            // Turning auto sync on also triggers an immediate sync; turning it off only stores the
            // setting.
            if (enabled) {
                viewModel.syncNow()
            }
            Unit
        }
        8 -> {
            val label = arg as String
            // A label that matches no SmtpSecurity entry leaves the configuration unchanged.
            val security = SmtpSecurity.entries.firstOrNull { it.label == label }
            if (security != null) {
                (captured as CompanyFormViewModel).updateSmtpConfigState(SmtpSecurityUpdater(security, 1))
            }
            Unit
        }
        9 -> {
            val result = arg as ActivityResult
            // Any result code other than RESULT_OK, including a cancelled share sheet, shows the
            // cancel message.
            val message = if (result.resultCode == Activity.RESULT_OK) "Die Datei wurde geteilt." else "Das Teilen wurde abgebrochen."
            (captured as MessageController).show(message)
            Unit
        }
        // True when the date is on or before the captured date: with both equal, isAfter is false,
        // so the result is true.
        10 -> !(arg as LocalDate).isAfter(captured as LocalDate)
        // Kinds 11 to 15 pass the captured serialization object and the argument to helpers on
        // these classes and return their result.
        11 -> SerialDescriptorImpl.b(captured as SerialDescriptorImpl, arg as Int)
        12 -> ObjectSerializer.a(captured as ObjectSerializer<*>, arg as ClassSerialDescriptorBuilder)
        13 -> PluginGeneratedSerialDescriptor.a(captured as PluginGeneratedSerialDescriptor, arg as Int)
        14 -> TripleSerializer.a(captured as TripleSerializer<*, *, *>, arg as ClassSerialDescriptorBuilder)
        15 -> SerializersModuleCollector.DefaultImpls.a(captured as KSerializer<*>, arg as List<*>)
        16 -> {
            (captured as Refresher).refresh()
            Unit
        }
        17 -> {
            val uri = arg as Uri
            val viewModel = captured as ArticleImportViewModel
            viewModel.onFilePicked(uri)
            Unit
        }
        18 -> {
            var current = arg as OrderDetailUiState
            val order = current.order
            // Without a loaded order the state is returned unchanged.
            if (order != null) {
                val customer = captured as CustomerEntity?
                current = current.copy(
                    order = if (customer == null) {
                        // Clearing the customer removes only the link; the address and contact
                        // fields keep their previous values.
                        order.copy(customerId = null)
                    } else {
                        // Choosing a customer overwrites the order's address and contact details
                        // with the customer's.
                        order.copy(
                            customerId = customer.uuid,
                            street = customer.street,
                            postalCode = customer.postalCode,
                            city = customer.city,
                            contactPhone = customer.phone,
                            contactEmail = customer.email
                        )
                    },
                    customer = customer
                )
            }
            current
        }
        19 -> (arg as OrderEntity).copy(scheduledAt = captured as LocalDateTime?)
        20 -> (arg as OrderEntity).copy(status = captured as OrderStatus)
        21 -> (arg as OrderEntity).copy(priority = captured as OrderPriority)
        22 -> {
            val document = arg as DocumentEntity
            val file = File(document.filePath)
            val mimeType = document.mimeType
            val title = document.title
            // A blank title, such as one of only spaces, falls back to the file name.
            val shareTitle = if (title.isBlank()) document.fileName else title
            (captured as (File, String, String, String) -> Unit)(file, mimeType, shareTitle, "Beleg teilen")
            Unit
        }
        23 -> {
            val uri = arg as Uri
            val viewModel = captured as OrderImportViewModel
            // The import runs in the view model's scope, so it continues after the picker result
            // callback returns and is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { ImportFileJob(viewModel, uri)(this) }
            Unit
        }
        else -> {
            // The fallback kind stores the backup form into the device settings, with surrounding
            // whitespace removed from the mail recipient.
            val form = captured as BackupUiState
            (arg as DeviceSettingsEntity).copy(
                backupMailRecipient = form.mailRecipient.trim(),
                backupReminderEnabled = form.reminderEnabled
            )
        }
    }
}
