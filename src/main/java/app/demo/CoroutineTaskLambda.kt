/*
 * Maps a pair of values from combined flows into one result, using the mapping chosen by the index
 * fixed at construction. Each branch casts its untyped arguments to the types it expects, so a
 * mismatch between index and inputs fails with a ClassCastException when invoked. Some branches
 * just pair the inputs. Others build UI states: time tracked today, form editor state with a fill
 * summary, a filtered article list, or order details with a transfer plan.
 */
package app.demo

import app.articles.importer.ArticleUiState
import app.articles.importer.DraftState
import app.forms.ZeitDaten as TimeTrackingState
import app.formular.DatabaseState
import app.formular.EditorState
import app.formular.FormularUiState
import app.bravovio.RechtstexteUiState
import app.order.OrderDetailUiState
import app.timetracking.TimeTransferPlan
import app.timetracking.TimeZoneDates
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.LegalDocumentType
import form.item.FormProgress as ValidationSummary
import app.channel.buildItems as buildFormItems
import form.item.FormValueCodec.validateRequired as validateFields
import java.time.ZoneId

/** Shared two-argument flow transforms; [caseIndex] selects the mapping. */
internal class CoroutineTaskLambda(private val caseIndex: Int) {
    /**
     * Cases 0, 2, 5 and 6 return both inputs as a Pair. Any index not listed, negatives included,
     * goes to the else branch, which copies the order detail state with the given transfer plan.
     */
    suspend operator fun invoke(firstArg: Any?, secondArg: Any?): Any? = when (caseIndex) {
        0 -> Pair(firstArg as List<*>, secondArg as List<*>)
        1 -> {
            val entity = firstArg as TimeEntryEntity
            val entries = secondArg as List<TimeEntryEntity>
            val now = System.currentTimeMillis()
            val zone = ZoneId.systemDefault()
            // This is midnight of the current date in the system zone, in epoch milliseconds.
            // Entries started before it or after now are left out.
            val startOfDay = TimeZoneDates.toLocalDate(now, zone).atStartOfDay(zone).toInstant()
                .toEpochMilli()
            // Total seconds of the entries started today up to now
            val totalSeconds = entries
                .filter { it.startedAt >= startOfDay && it.startedAt <= now }
                .sumOf { it.durationSeconds.coerceAtLeast(0L) }
            // Negative durations are clamped to zero before summing, so durations of 120, -5 and
            // 30 seconds give 150.
            TimeTrackingState(entity, totalSeconds)
        }
        2 -> Pair(firstArg as String, secondArg as String)
        3 -> {
            val database = firstArg as DatabaseState
            val editor = secondArg as EditorState
            val draftDefinition = editor.activeDefinition
            val fields = draftDefinition?.fields ?: emptyList()
            val savedDefinition = editor.draft
            val savedFields = savedDefinition?.fields ?: emptyList()
            // Without an active definition there is nothing to render, so the item list is empty
            // while the rest of the state is still filled in.
            val items = if (draftDefinition != null) {
                buildFormItems(draftDefinition, editor.values, "", editor.signaturePaths)
            } else {
                emptyList()
            }
            val values = editor.values
            val valueFields = fields.filter { it.type.storesValue }
            // Only fields whose type stores a value are counted, and a value counts as filled when
            // it is present and not blank. For example, value fields holding "A", " " and nothing
            // give 1.
            val filledCount = valueFields.count { !values[it.id].isNullOrBlank() }
            // The summary takes the filled count, the number of results validateFields returns
            // over all fields (not just value fields), and the number of value fields.
            val summary = ValidationSummary(filledCount, validateFields(fields, values).size, valueFields.size)
            FormularUiState(
                database.definitions,
                database.definitionCount,
                database.submissionCount,
                savedDefinition,
                savedFields,
                database.submissions,
                draftDefinition,
                editor.values,
                editor.signaturePaths,
                items,
                summary,
                database.orders,
                editor.fillerName,
                editor.pdfPath,
                editor.message,
                editor.isNew,
            )
        }
        4 -> RechtstexteUiState(firstArg as Map<LegalDocumentType, LegalDocumentEntity>, secondArg as String)
        5 -> Pair(firstArg as DeviceSettingsEntity, secondArg as List<*>)
        6 -> Pair(firstArg as List<*>, secondArg as SmtpConfigEntity)
        7 -> {
            val articlesAndCount = firstArg as Pair<*, *>
            val draft = secondArg as DraftState
            var articles = articlesAndCount.first as List<ArticleEntity>
            // The total is passed on unchanged, so it does not shrink when the query narrows the
            // list.
            val totalCount = (articlesAndCount.second as Number).toInt()
            // A blank query keeps every article. Otherwise an article stays if its name, article
            // number or description contains the query, ignoring case.
            if (!draft.query.isBlank()) {
                articles = articles.filter { article ->
                    article.name.contains(draft.query, ignoreCase = true) ||
                        article.articleNumber.contains(draft.query, ignoreCase = true) ||
                        article.description.contains(draft.query, ignoreCase = true)
                }
            }
            ArticleUiState(articles, totalCount, draft.draft, draft.query, draft.message, draft.isNew)
        }
        else -> (firstArg as OrderDetailUiState).copy(transferPlan = secondArg as TimeTransferPlan)
    }
}
