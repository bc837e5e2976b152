/*
 * Runs one UI action chosen by an integer mode. It uses three untyped slots, primary, secondary
 * and tertiary, plus a shared MutableState, and the meaning of each changes per mode and is
 * recovered by unchecked casts inside invoke. The secondary constructors fix the mode or reorder
 * arguments for particular call sites: the order-detail one selects mode 4 and the statistics one
 * mode 2. Each branch reads state.value when invoke runs, so it sees the latest UI input rather
 * than the value at construction. Arguments of the wrong type only surface as a ClassCastException
 * at invocation.
 */
package app.forms2

import android.content.Context
import app.channel.openUri
import app.collections.FileShare
import app.format.Formats
import app.issues.ManualShareAction
import app.model.AddressTarget
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import app.formular.FormViewModel
import app.formular.FormularUiState
import app.model.IntentResult
import app.report.ExportFile
import app.report.StatisticsUiState
import app.timesheet.TimesheetViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.TimeCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.net.URLEncoder

/**
 * Fuehrt eine von mehreren UI-Aktionen aus; welche, bestimmt [mode].
 */
@Suppress("UNCHECKED_CAST")
class FormActionRunner : Function0<Unit> {
    private val mode: Int
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val state: MutableState<Any?>

    constructor(mode: Int, state: MutableState<Any?>, primary: Any?, secondary: Any?, tertiary: Any?) {
        this.mode = mode
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.state = state
    }

    constructor(context: Context, order: OrderEntity?, viewModel: OrderDetailViewModel, state: MutableState<Any?>) :
        this(4, state, order, viewModel, context)

    /**
     * Same fields as the primary constructor, with primary first and mode last; here the tertiary
     * slot must be a MutableState.
     */
    constructor(primary: Any?, state: MutableState<Any?>, secondary: Any?, tertiary: MutableState<Any?>, mode: Int) :
        this(mode, state, primary, secondary, tertiary)

    constructor(
        share: (File, String, String, String) -> Any?,
        export: ExportFile,
        state: MutableState<Any?>,
        statisticsState: MutableState<Any?>,
    ) : this(2, state, share, export, statisticsState)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 shares the form PDF; state must hold a FormularUiState and tertiary a
                // Context.
                val file = File((state.value as FormularUiState).pdfPath)
                if (!file.exists()) {
                    (primary as FormViewModel).showMessage("Die PDF-Datei wurde nicht gefunden.")
                } else {
                    val definition = (state.value as FormularUiState).activeDefinition
                    // The title falls back to "Formular" when there is no active definition or its
                    // name is null or blank.
                    var title = "Formular"
                    if (definition != null) {
                        val name = definition.name
                        if (name != null && !name.isBlank()) {
                            title = name
                        }
                    }
                    val intent = FileShare.createShareIntent(
                        tertiary as Context,
                        file,
                        "application/pdf",
                        title,
                        "Formular als PDF teilen",
                    )
                    (secondary as c.h).a(intent)
                }
            }
            1 -> {
                val action = tertiary as ManualShareAction
                val share = secondary as (File, String, String, String) -> Any?
                (primary as CoroutineScope).launch {
                    action.share()
                }
            }
            2 -> {
                state.value = ""
                val export = secondary as ExportFile
                val file = File(export.path)
                // The title is "Statistik " followed by the label of the selected period, read
                // from the statistics state in tertiary.
                val title = "Statistik " + ((tertiary as MutableState<*>).value as StatisticsUiState).period.label
                (primary as (File, String, String, String) -> Any?)(file, export.mimeType, title, "Statistik teilen")
            }
            3 -> {
                // Minutes come from text input, and non-numeric or empty text becomes 0; for
                // example, "45" gives 45 and "4x" gives 0.
                val minutes = (state.value as String).toIntOrNull() ?: 0
                val category = (secondary as MutableState<*>).value as TimeCategory
                val noteState = tertiary as MutableState<Any?>
                val note = noteState.value as String
                val viewModel = primary as TimesheetViewModel
                viewModel.viewModelScope.launch {
                    viewModel.saveManualEntry(minutes, category, note)
                }
                // The minutes and note inputs are cleared only for a positive entry, so zero or
                // unparsable input stays visible in the fields.
                if (minutes > 0) {
                    state.value = ""
                    noteState.value = ""
                }
            }
            4 -> {
                // A null order gives empty strings for every address part.
                val order = primary as OrderEntity?
                val street = order?.street ?: ""
                val postalCode = order?.postalCode ?: ""
                val city = order?.city ?: ""
                val country = order?.country ?: ""
                val customerName = (state.value as OrderDetailUiState).customer?.name ?: ""
                val target = AddressTarget(street, postalCode, city, country, customerName)
                val context = tertiary as Context
                val result: IntentResult = if (target.format().isBlank()) {
                    IntentResult(false, "F\u00fcr diesen Auftrag ist keine Adresse hinterlegt.")
                } else {
                    val address = target.format()
                    val name = customerName.trim()
                    // Example: name "A" and address "B C" are joined to "A, B C", which encodes to
                    // "A%2C+B+C", and the replacements below turn that into "A,%20B%20C".
                    val query = URLEncoder.encode(
                        if (!name.isBlank()) name + ", " + address else address,
                        Charsets.UTF_8.name(),
                    )
                    // Leerzeichen als %20, Kommas und Doppelpunkte unkodiert im geo:-Link.
                    openUri(
                        context,
                        "geo:0,0?q=" + query.replace("+", "%20").replace("%2C", ",").replace("%3A", ":"),
                    )
                }
                // Only a failure is reported back, by copying its message into the order detail
                // state.
                if (!result.success) {
                    (secondary as OrderDetailViewModel).state.update { it.copy(message = result.message) }
                }
            }
            else -> {
                val value = state.value as String
                // A blank selection falls back to the first option in secondary; an empty list
                // there throws NoSuchElementException.
                val selection = if (value.isBlank()) (secondary as ArrayList<String>).first() else value
                // The amount comes from the text in tertiary via Formats.parseDecimal and is
                // passed as a Double? to the callback in primary.
                val amount = Formats.parseDecimal((tertiary as MutableState<*>).value as String)
                (primary as (String, Double?) -> Any?)(selection, amount)
            }
        }
    }
}
