/*
 * Maps a label chosen in the report's filter chips back to the enum entry with the same label and
 * writes it into the ReportViewModel's filterState. Each handler is a (String) -> Unit, so it can
 * be passed straight in as a chip callback. Every update copies the current filter value and
 * replaces only its own field and the message. The period and granularity handlers ignore labels
 * that match nothing, while the status handler clears its filter instead.
 */
package app.orders.ui

import app.report.ReportViewModel
import app.statistics.DateRangePreset
import app.statistics.ReportGranularity
import de.norvoto.pro.core.database.model.OrderStatus

/**
 * Filter chips write the entry matching the selected label into the report filter state.
 */
internal class FilterLabelHandler(private val reportViewModel: ReportViewModel) : (String) -> Unit {
    override fun invoke(label: String) {
        // Matching compares exact label text, and the first entry wins if two share a label; an
        // unknown label leaves the state untouched.
        DateRangePreset.entries.firstOrNull { it.label == label }?.let { preset ->
            val filterState = reportViewModel.filterState
            // Choosing CUSTOM shows a hint to enter the range below and leaves customRange as it
            // was; any other preset clears the message.
            filterState.value = filterState.value.copy(
                period = preset,
                message = if (preset == DateRangePreset.CUSTOM) "Bitte den Zeitraum unten eingeben und übernehmen." else ""
            )
        }
    }
}

internal class GranularityLabelHandler(private val reportViewModel: ReportViewModel) : (String) -> Unit {
    override fun invoke(label: String) {
        // As with presets, an unmatched label does nothing, so a stale message survives.
        ReportGranularity.entries.firstOrNull { it.label == label }?.let { granularity ->
            val filterState = reportViewModel.filterState
            filterState.value = filterState.value.copy(
                granularity = granularity,
                message = ""
            )
        }
    }
}

internal class StatusLabelHandler(private val reportViewModel: ReportViewModel) : (String) -> Unit {
    override fun invoke(label: String) {
        // A label without a matching status clears the status filter.
        val status = OrderStatus.entries.firstOrNull { it.label == label }
        val filterState = reportViewModel.filterState
        // Unlike the other handlers, this always writes, so status can become null.
        filterState.value = filterState.value.copy(
            status = status,
            message = ""
        )
    }
}
