/*
 * Turns four upstream values into one screen state, for either a report screen or a mail outbox
 * screen, chosen by caseId. The report path reads the filter, export progress and current
 * settings, and asks the owning ReportViewModel which user the statistics apply to. The outbox
 * path merges entries, orders, the editor draft and the SMTP editor. From these it derives order
 * choices, placeholder and attachment-size warnings and an attachment summary, all as German UI
 * text.
 */
package app.provisioning.ui

import androidx.lifecycle.ViewModel
import app.channel.ReportTextUtils
import app.mail.MailOrderOption
import app.mail.MailOrderRef
import app.outbox.DatabaseState
import app.outbox.EditorState
import app.outbox.OutboxViewModel
import app.outbox.SmtpEditorState
import app.outbox.VersandUiState
import app.report.EvaluationData
import app.report.ExportState
import app.report.FilterState
import app.report.ReportViewModel
import app.report.StatisticsUiState
import app.util.OrderComparator
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.database.model.UserRole

class MailSettingsFlowCollector(private val caseId: Int, private val owner: ViewModel) {
    /**
     * caseId 1 takes the report path and any other value takes the outbox path. The unchecked
     * casts throw if the four values or the owner's type don't match the chosen case.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value: Any?, value2: Any?, value3: Any?, value4: Any?): Any = when (caseId) { 1 -> reportState(value as EvaluationData, value2 as FilterState, value3 as ExportState, value4 as Pair<DeviceSettingsEntity?, List<*>>); else -> outboxState(value as DatabaseState, value2 as DatabaseState, value3 as EditorState, value4 as SmtpEditorState) }

    private fun reportState(evaluation: EvaluationData, filter: FilterState, exportState: ExportState, formAnswer: Pair<DeviceSettingsEntity?, List<*>>): StatisticsUiState {
        val currentUser = formAnswer.first
        val employees = formAnswer.second
        // Without a settings entity the role falls back to ADMIN, so isAdmin in the resulting
        // state is then true.
        val role = currentUser?.role ?: UserRole.ADMIN
        val effectiveUserId = (owner as ReportViewModel).resolveUserId(filter, role, currentUser?.currentUserId)
        return StatisticsUiState(filter.period, filter.granularity, effectiveUserId, filter.status, filter.customRange, employees, evaluation.result, filter.message, role == UserRole.ADMIN, exportState.isExporting, exportState.file, exportState.message)
    }

    private fun outboxState(databaseState: DatabaseState, value2: DatabaseState, editor: EditorState, smtpEditorState: SmtpEditorState): VersandUiState {
        val outboxViewModel = owner as OutboxViewModel
        val outboxEntries = databaseState.entries
        val textTemplates = databaseState.documents
        val orders = value2.orders
        val customers = value2.customers
        val companyName = value2.companyName
        val technicianName = value2.technicianName
        val selectedOrderId = editor.orderId
        val documentValues = OutboxViewModel.buildDocumentFields(selectedOrderId, companyName, technicianName, orders, customers)
        val selectedOrder = orders.firstOrNull { it.uuid == selectedOrderId }
        // Subject and body are joined with a newline and checked together against documentValues.
        // With no draft there is nothing to check, so the list is empty.
        val unfilledTags = editor.draft?.let { ReportTextUtils.findBlankPlaceholders(it.subject + "\n" + it.bodyText, documentValues) } ?: emptyList()
        // Only the sent count is computed here. The waiting and failed counts are taken ready-made
        // from databaseState.
        val sentCount = outboxEntries.count { it.status == OutboxStatus.SENT }
        val config = databaseState.smtpConfig
        val orderOptions = orders.map { order -> MailOrderRef(order.uuid, order.orderNumber, OutboxViewModel.resolveCustomerName(order, customers)) }
        val orderChoices = buildList {
            // The empty id comes first, so an editor without an order still matches a choice.
            add(MailOrderOption("", "Kein Auftrag"))
            orderOptions.forEach { order ->
                val sample = order.orderNumber.ifBlank { "ohne Nummer" }
                // For order number "A-17" with customer "Kunde" the caption is "A-17 - Kunde".
                // With a blank number and no customer it is just "ohne Nummer".
                val caption = if (order.customerName.isBlank()) sample else "$sample - ${order.customerName}"
                add(MailOrderOption(order.orderId, caption))
            }
        }
        // This label uses the same format as the choices. It is empty when no order's uuid equals
        // selectedOrderId, which includes the empty "Kein Auftrag" id.
        val orderSelectionLabel = selectedOrder?.let { order ->
            val documentLabel = order.orderNumber.ifBlank { "ohne Nummer" }
            val customerLabel = OutboxViewModel.resolveCustomerName(order, customers)
            if (customerLabel.isBlank()) documentLabel else "$documentLabel - $customerLabel"
        } ?: ""
        // Each tag is wrapped in braces. For example, ["name", "datum"] gives "...: {name},
        // {datum}."
        val missingWarning = if (unfilledTags.isEmpty()) "" else "Diese Angaben fehlen noch in der Vorlage: " +
            unfilledTags.joinToString(", ", transform = { "{$it}" }) +
            "."
        val selectedFiles = editor.attachments
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. Only files strictly larger are listed,
        // so a file of exactly that size causes no warning.
        val hugePieces = selectedFiles.filter { it.sizeBytes > 10L * 1024L * 1024L }.sortedWith(OrderComparator(10))
        val sizeWarning = if (hugePieces.isEmpty()) "" else "Diese Anhänge sind größer als 10 MB: " +
            hugePieces.joinToString(", ", transform = { it.name }) +
            ". Viele E-Mail-Anbieter nehmen keine so großen Dateien an. Bitte verkleinere den Film oder nutze die Sicherungsfunktion."
        // For example, two files of 1,000 and 2,000 bytes give "2 Anhänge, " followed by
        // formatByteSize(3000). One file uses the singular "Anhang".
        val attachmentSummary = if (selectedFiles.isEmpty()) "" else "${selectedFiles.size} ${if (selectedFiles.size == 1) "Anhang" else "Anhänge"}, ${ReportTextUtils.formatByteSize(selectedFiles.sumOf { it.sizeBytes })}"
        // SMTP counts as configured only when the config has a non-blank host. With no config, the
        // host and sender become empty strings and the last-test time and result stay null.
        return VersandUiState(
            outboxEntries,
            databaseState.waitingCount,
            databaseState.failedCount,
            sentCount,
            config?.host?.isNotBlank() == true,
            config?.host.orEmpty(),
            config?.fromAddress.orEmpty(),
            textTemplates,
            editor.draft,
            orders,
            orderChoices,
            selectedOrderId,
            orderSelectionLabel,
            unfilledTags,
            missingWarning,
            selectedFiles,
            sizeWarning,
            attachmentSummary,
            smtpEditorState.draft,
            smtpEditorState.password,
            smtpEditorState.testRecipient,
            smtpEditorState.isBusy,
            smtpEditorState.message,
            config?.lastTestAt,
            config?.lastTestSuccess,
            config?.lastTestMessage.orEmpty(),
            editor.message
        )
    }
}
