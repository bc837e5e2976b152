/*
 * Composes one of three sections of a backup screen, chosen by variant: 0 wires createJsonBackup
 * and a JSON file picker, 1 edits the media filter and drives preview, archive, share and upload,
 * and any other value picks a restore file and shows its plan. Every displayed value is read from
 * state.value cast to BackupUiState. Every action goes to the BackupViewModel, or to a
 * PickFileAction built over the navigator. Each callback is cached in the composer: it is rebuilt
 * only when i flags the captured object or L returns the m_2.a marker, then stored with e0 between
 * a U call and q(false).
 */
package app.backup.ui

import app.backup.BackupUiState
import app.backup.BackupViewModel
import app.format.Formats
import app.ui.info.InfoRows
import app.ui.screens.PickFileAction
import app.util2.AppTextField
import de.norvoto.pro.core.database.model.MediaType
import Y.l0_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

/**
 * Instances act as the composable body itself: the composer calls invoke with itself and a change
 * mask, and the fields fixed at construction decide which section appears.
 */
class ExportScreenContent(
    private val viewModel: BackupViewModel,
    private val navigator: c.h,
    private val state: b0_2<*>,
    private val variant: Int,
) : Function2<n_2, Int, Unit> {

    /**
     * Fixes variant at 2, which matches neither 0 nor 1, so instances built this way always
     * compose the restore section.
     */
    constructor(
        navigator: c.h,
        state: b0_2<*>,
        viewModel: BackupViewModel,
    ) : this(viewModel, navigator, state, 2)

    /**
     * Reads state.value afresh at each use rather than once, so one pass can see several reads of
     * the same state object; each read is cast to BackupUiState, and a value of another type would
     * throw ClassCastException.
     */
    override fun invoke(composer: n_2, changed: Int) {
        val __composer = composer as q_2
        // Only the low two bits of changed are tested: when they equal 2 and C() returns true, P()
        // is called and nothing else in this pass runs, so no callbacks are rebuilt and no state
        // is read.
        if ((changed and 3) == 2 && __composer.C()) {
            __composer.P()
            return
        }
        // The variant selects which section of the backup screen is composed.
        when (variant) {
            // Variant 0 composes two actions and a note that the file holds no photos or videos
            // and can be opened in a text program.
            0 -> {
                __composer.U(1853763956)
                val viewModelChanged = __composer.i(viewModel)
                var onCreateJsonBackup = __composer.L()
                // A fresh method reference is made only on this path; otherwise the object
                // returned by L is reused and cast to () -> Unit at the call below.
                if (viewModelChanged || onCreateJsonBackup === m_2.a) {
                    onCreateJsonBackup = viewModel::createJsonBackup
                    __composer.e0(onCreateJsonBackup)
                }
                __composer.q(false)
                // The action is enabled only while isBusy is false, so a second backup cannot be
                // started from here while one is running.
                val jsonEnabled = !(state.value as BackupUiState).isBusy
                val jsonModifier = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                V2_2.b(
                    onCreateJsonBackup as () -> Unit, jsonModifier, jsonEnabled,
                    null, null, null, null, null, null,
                    BackupButtonLabels.createJsonBackupLabel, __composer, 805306416, 504,
                )
                val pickEnabled = !(state.value as BackupUiState).isBusy
                val pickModifier = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                __composer.U(1853778639)
                val navigatorChanged = __composer.i(navigator)
                var onPickJson = __composer.L()
                if (navigatorChanged || onPickJson === m_2.a) {
                    // The number 6 is passed with the navigator to PickFileAction; the restore
                    // section passes 8 and the media section 7, so each section gets its own
                    // action from the same class.
                    onPickJson = PickFileAction(navigator, 6)
                    __composer.e0(onPickJson)
                }
                __composer.q(false)
                V2_2.f(
                    onPickJson as () -> Unit, pickModifier, pickEnabled,
                    null, null, null, null, null, null,
                    BackupButtonLabels.jsonLauncherLabel, __composer, 805306416, 504,
                )
                // The text style is taken from f4_2.a through the composer and the color from
                // s0_2.a, so both follow whatever values those locals hold at this point of the
                // tree.
                val bodyStyle = (__composer.l(f4_2.a) as e4_2).l
                y3_2.b(
                    "Die Datei enthält keine Fotos und keine Videos und kann notfalls auch mit einem Textprogramm geöffnet werden.",
                    null, (__composer.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, __composer, 6, 0, 65530,
                )
            }
            1 -> {
                // Variant 1 shows the current filter text as stored in state, so what is displayed
                // is whatever the view model last stored, not necessarily what was typed.
                val mediaFrom = (state.value as BackupUiState).mediaFromText
                __composer.U(1853858064)
                val fromChanged = __composer.i(viewModel)
                var onMediaFromChange = __composer.L()
                if (fromChanged || onMediaFromChange === m_2.a) {
                    onMediaFromChange = viewModel::setMediaFrom
                    __composer.e0(onMediaFromChange)
                }
                __composer.q(false)
                // The date fields take free text; the hints say the format is TT.MM.JJJJ and that
                // an empty field means an open start or end, so the view model receives raw
                // strings through setMediaFrom and setMediaTo.
                AppTextField.textField(
                    "Zeitraum von", mediaFrom, onMediaFromChange as (String) -> Unit, null,
                    "Format TT.MM.JJJJ - leer lassen für keinen Anfang.", "01.11.2026", false, 0, false, 0,
                    false, null, __composer, 221190, 0, 4040,
                )
                val mediaTo = (state.value as BackupUiState).mediaToText
                __composer.U(1853867822)
                val toChanged = __composer.i(viewModel)
                var onMediaToChange = __composer.L()
                if (toChanged || onMediaToChange === m_2.a) {
                    onMediaToChange = viewModel::setMediaTo
                    __composer.e0(onMediaToChange)
                }
                __composer.q(false)
                AppTextField.textField(
                    "Zeitraum bis", mediaTo, onMediaToChange as (String) -> Unit, null,
                    "Format TT.MM.JJJJ - leer lassen für kein Ende.", "30.11.2026", false, 0, false, 0,
                    false, null, __composer, 221190, 0, 4040,
                )
                // An empty order number is described in the hint as selecting all orders.
                val orderNumber = (state.value as BackupUiState).mediaOrderNumber
                __composer.U(1853877623)
                val orderChanged = __composer.i(viewModel)
                var onOrderNumberChange = __composer.L()
                if (orderChanged || onOrderNumberChange === m_2.a) {
                    onOrderNumberChange = viewModel::setMediaOrderNumber
                    __composer.e0(onOrderNumberChange)
                }
                __composer.q(false)
                AppTextField.textField(
                    "Auftragsnummer", orderNumber, onOrderNumberChange as (String) -> Unit, null,
                    "Leer lassen für alle Aufträge.", "RE-2026-0001", false, 0, false, 0,
                    false, null, __composer, 221190, 0, 4040,
                )
                // A null mediaType means no restriction and is shown as photos and videos; as an
                // expression, this when must cover every case, and it names only null, PHOTO and
                // VIDEO.
                val mediaTypeLabel = when ((state.value as BackupUiState).mediaType) {
                    null -> "Fotos und Videos"
                    MediaType.PHOTO -> "Nur Fotos"
                    MediaType.VIDEO -> "Nur Videos"
                }
                __composer.U(1853889015)
                val typeChanged = __composer.i(viewModel)
                var onMediaTypeSelect = __composer.L()
                if (typeChanged || onMediaTypeSelect === m_2.a) {
                    // The selection callback is a ViewModelAction built with index 3 rather than a
                    // method reference; it receives the chosen label string from selectField.
                    onMediaTypeSelect = ViewModelAction(viewModel, 3)
                    __composer.e0(onMediaTypeSelect)
                }
                __composer.q(false)
                AppTextField.selectField(
                    "Art der Medien", mediaTypeLabels, mediaTypeLabel, onMediaTypeSelect as (String) -> Unit,
                    null, null, false, __composer, 6, 112,
                )
                // Preview runs previewMediaSelection; its result comes back only through
                // mediaSelection in state, which the block below reads.
                __composer.U(1853893209)
                val previewChanged = __composer.i(viewModel)
                var onPreview = __composer.L()
                if (previewChanged || onPreview === m_2.a) {
                    onPreview = viewModel::previewMediaSelection
                    __composer.e0(onPreview)
                }
                __composer.q(false)
                val previewEnabled = !(state.value as BackupUiState).isBusy
                val previewModifier = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                V2_2.f(
                    onPreview as () -> Unit, previewModifier, previewEnabled,
                    null, null, null, null, null, null,
                    BackupButtonLabels.previewMediaLabel, __composer, 805306416, 504,
                )
                // Nothing is shown for the selection until a preview has stored a non-null
                // mediaSelection; after the if, q(false) runs on both paths, so the U call opened
                // just before it is always closed.
                val mediaSelection = (state.value as BackupUiState).mediaSelection
                __composer.U(1853901163)
                if (mediaSelection != null) {
                    val files = mediaSelection.items
                    // For an empty list the summary says no files are selected. Otherwise it is
                    // the count plus the formatted total: for three files of 100, 200 and 300
                    // bytes, totalBytes is 600 and the text is "3 Dateien, " followed by
                    // Formats.formatSize(600).
                    val summary = if (files.isEmpty()) {
                        "Keine Dateien ausgewählt"
                    } else {
                        // A single file takes the singular form "1 Datei"; every other count takes
                        // "Dateien".
                        val fileCount = if (files.size == 1) "1 Datei" else "${files.size} Dateien"
                        var totalBytes = 0L
                        for (file in files) {
                            totalBytes += file.sizeBytes
                        }
                        fileCount + ", " + Formats.formatSize(totalBytes)
                    }
                    InfoRows.infoRow("Auswahl", summary, null, __composer, 6)
                    __composer.U(1853906078)
                    // Same condition as isEmpty above, so an empty selection shows both the
                    // summary row and this hint asking the user to check the period or order
                    // number.
                    if (files.size == 0) {
                        val hintStyle = (__composer.l(f4_2.a) as e4_2).l
                        y3_2.b(
                            "Zu dieser Auswahl gibt es keine Dateien. Bitte den Zeitraum oder die Auftragsnummer prüfen.",
                            null, (__composer.l(s0_2.a) as q0_2).w_2, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, hintStyle, __composer, 6, 0, 65530,
                        )
                    }
                    __composer.q(false)
                }
                __composer.q(false)
                __composer.U(1853920118)
                val archiveChanged = __composer.i(viewModel)
                var onCreateArchive = __composer.L()
                if (archiveChanged || onCreateArchive === m_2.a) {
                    // Creating the archive is a separate step from the preview; the call does not
                    // require mediaSelection to be set.
                    onCreateArchive = viewModel::createMediaArchive
                    __composer.e0(onCreateArchive)
                }
                __composer.q(false)
                val archiveEnabled = !(state.value as BackupUiState).isBusy
                val archiveModifier = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                V2_2.b(
                    onCreateArchive as () -> Unit, archiveModifier, archiveEnabled,
                    null, null, null, null, null, null,
                    BackupButtonLabels.createMediaArchiveLabel, __composer, 805306416, 504,
                )
                // The picker for the media section is built with 7 and is rebuilt only when the
                // navigator changes, not the view model.
                val launcherEnabled = !(state.value as BackupUiState).isBusy
                val launcherModifier = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                __composer.U(1853934830)
                val navigatorChanged = __composer.i(navigator)
                var onPickMedia = __composer.L()
                if (navigatorChanged || onPickMedia === m_2.a) {
                    onPickMedia = PickFileAction(navigator, 7)
                    __composer.e0(onPickMedia)
                }
                __composer.q(false)
                V2_2.f(
                    onPickMedia as () -> Unit, launcherModifier, launcherEnabled,
                    null, null, null, null, null, null,
                    BackupButtonLabels.mediaLauncherLabel, __composer, 805306416, 504,
                )
                __composer.U(1853944277)
                val shareChanged = __composer.i(viewModel)
                var onShareArchive = __composer.L()
                if (shareChanged || onShareArchive === m_2.a) {
                    onShareArchive = viewModel::shareMediaArchive
                    __composer.e0(onShareArchive)
                }
                __composer.q(false)
                // Sharing is enabled on busy state alone; unlike upload below, it does not depend
                // on the WebDAV settings.
                val shareEnabled = !(state.value as BackupUiState).isBusy
                val shareModifier = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                V2_2.f(
                    onShareArchive as () -> Unit, shareModifier, shareEnabled,
                    null, null, null, null, null, null,
                    BackupButtonLabels.shareMediaArchiveLabel, __composer, 805306416, 504,
                )
                __composer.U(1853952855)
                val uploadChanged = __composer.i(viewModel)
                var onUpload = __composer.L()
                if (uploadChanged || onUpload === m_2.a) {
                    onUpload = viewModel::uploadMediaToWebDav
                    __composer.e0(onUpload)
                }
                __composer.q(false)
                // Upload is only possible when WebDAV is set up.
                val uploadEnabled = !(state.value as BackupUiState).isBusy &&
                    (state.value as BackupUiState).webDav.isReady
                // The upload flag reads state.value twice, once for isBusy and once for
                // webDav.isReady, and both must hold.
                val uploadModifier = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                V2_2.f(
                    onUpload as () -> Unit, uploadModifier, uploadEnabled,
                    null, null, null, null, null, null,
                    BackupButtonLabels.uploadMediaLabel, __composer, 805306416, 504,
                )
                val bodyStyle = (__composer.l(f4_2.a) as e4_2).l
                // The note says archive entries are grouped by order number; the grouping itself
                // happens outside this class.
                y3_2.b(
                    "Die Dateien werden im Archiv nach Auftragsnummern sortiert. So findet das Büro \"RE-2026-0001\" sofort.",
                    null, (__composer.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, __composer, 6, 0, 65530,
                )
            }
            else -> {
                // The restore section always offers the file picker. The plan details appear only
                // after restorePlan in state is non-null.
                val enabled = !(state.value as BackupUiState).isBusy
                val width = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                __composer.U(1854169833)
                val navigatorChanged = __composer.i(navigator)
                var launchRestore = __composer.L()
                if (navigatorChanged || launchRestore === m_2.a) {
                    launchRestore = PickFileAction(navigator, 8)
                    __composer.e0(launchRestore)
                }
                __composer.q(false)
                V2_2.f(
                    launchRestore as () -> Unit, width, enabled,
                    null, null, null, null, null, null,
                    BackupButtonLabels.pickRestoreFileLabel, __composer, 805306416, 504,
                )
                val plan = (state.value as BackupUiState).restorePlan
                if (plan != null) {
                    // When canRestore is false, the preview states that nothing can be restored.
                    // Otherwise it counts rows and tables: with rowCount 5, two restorable tables
                    // and one unknown table it reads "5 Datensätze in 2 Tabellen werden
                    // wiederhergestellt. 1 Tabelle(n) gibt es in dieser App-Version nicht mehr."
                    val preview = if (!plan.canRestore) {
                        "Diese Sicherung enthält keine Datensätze, die zurückgespielt werden können."
                    } else {
                        val rowCount = plan.rowCount
                        val rows = if (rowCount == 1) "1 Datensatz" else "$rowCount Datensätze"
                        val roomTables = plan.restorableTables
                        var base = rows + " in " +
                            (if (roomTables.size == 1) "1 Tabelle" else "${roomTables.size} Tabellen") +
                            " werden wiederhergestellt"
                        // Unknown tables only add a count to the text; the rows still counted are
                        // those from rowCount and restorableTables.
                        val unknownTables = plan.unknownTables
                        if (!unknownTables.isEmpty()) {
                            base = base + ". " + unknownTables.size + " Tabelle(n) gibt es in dieser App-Version nicht mehr."
                        }
                        base
                    }
                    // restoreSourceName is passed as it stands from state.
                    InfoRows.infoRow("Sicherung", (state.value as BackupUiState).restoreSourceName, null, __composer, 6)
                    InfoRows.infoRow("Vorausschau", preview, null, __composer, 6)
                    // Row holding the restore and discard buttons.
                    val rowPolicy = l0_2.b(Y.h(8), x0.b_2.D, __composer, 6)
                    // The compound key hash and the local map are captured before Y() starts the
                    // group, then written into it below.
                    val compoundKeyHash = __composer.Q_3
                    val localMap = __composer.n()
                    val rowModifier = x0.a_2.d(__composer, x0.n_2.a)
                    val nodeFactory = androidx.compose.ui.node.j_2.b
                    // The structure is chosen by the P flag: m is called with nodeFactory when P
                    // is true, and h0 otherwise. The same three d_2.U writes follow in both cases.
                    __composer.Y()
                    if (__composer.P) {
                        __composer.m(nodeFactory)
                    } else {
                        __composer.h0()
                    }
                    androidx.compose.runtime.d_2.U(__composer, rowPolicy, androidx.compose.ui.node.j_2.f)
                    androidx.compose.runtime.d_2.U(__composer, localMap, androidx.compose.ui.node.j_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j_2.g
                    // The key hash is written again only when P is set or the value from L differs
                    // from compoundKeyHash, so unchanged passes skip this call.
                    if (__composer.P || __composer.L() != compoundKeyHash) {
                        L5.f_2.r(compoundKeyHash, __composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(__composer, rowModifier, androidx.compose.ui.node.j_2.d)
                    __composer.U(-683839050)
                    // `or` on Booleans does not short-circuit, so g(state) is evaluated even when
                    // i(viewModel) already reports a change. The action is rebuilt when either the
                    // view model or the state object differs, because ViewModelStateAction
                    // captures both.
                    val restoreChanged = __composer.i(viewModel) or __composer.g(state)
                    var onRestore = __composer.L()
                    if (restoreChanged || onRestore === m_2.a) {
                        onRestore = ViewModelStateAction(viewModel, state, 0)
                        __composer.e0(onRestore)
                    }
                    __composer.q(false)
                    // Restore needs three things at once: not busy, a plan that canRestore, and a
                    // non-null restoreUri in state. A plan alone, without a chosen source, keeps
                    // it disabled.
                    V2_2.b(
                        onRestore as () -> Unit, null,
                        !(state.value as BackupUiState).isBusy && plan.canRestore &&
                            (state.value as BackupUiState).restoreUri != null,
                        null, null, null, null, null, null,
                        BackupButtonLabels.restoreLabel, __composer, 805306368, 506,
                    )
                    __composer.U(-683829422)
                    val clearChanged = __composer.i(viewModel)
                    var onClearPlan = __composer.L()
                    if (clearChanged || onClearPlan === m_2.a) {
                        // clearRestorePlan is cached on the view model alone; it does not capture
                        // state, so state changes do not rebuild it.
                        onClearPlan = viewModel::clearRestorePlan
                        __composer.e0(onClearPlan)
                    }
                    __composer.q(false)
                    V2_2.g(
                        onClearPlan as () -> Unit, null, false,
                        null, null, null, null, null, null,
                        BackupButtonLabels.clearRestorePlanLabel, __composer, 805306368, 510,
                    )
                    // q(true) closes the group opened by Y(), after both calls inside it, so the
                    // note below is composed outside that group.
                    __composer.q(true)
                    val bodyStyle = (__composer.l(f4_2.a) as e4_2).l
                    // The note tells the user a backup of the current data is made automatically
                    // before restoring; this screen only states that, and the backup itself is
                    // done elsewhere.
                    y3_2.b(
                        "Vor dem Zurückspielen wird automatisch eine Sicherung des aktuellen Standes angelegt.",
                        null, (__composer.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, bodyStyle, __composer, 6, 0, 65530,
                    )
                }
            }
        }
    }
}
