/*
 * Draws one screen section per instance, chosen by the index fixed at construction: invoke
 * switches on index, casts state.value to the UI state type that section reads, and emits text,
 * stat tiles, badges, lists and controls from it. Indices 0 to 13 and 15 are drawn inline, 14 and
 * 16 to 24 go to private render methods, and any other index draws the backup log. Every branch
 * first applies the same param2 and C() test and returns Unit without drawing when it passes. Each
 * q.U(key) is closed by one q.q(false) and each q.Y() block by one q.q(true) on the same path.
 */
package app.ui.screens

import androidx.compose.material3.I1_2
import androidx.compose.material3.J2_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2
import app.backup.BackupUiState
import app.backup.ui.mediaTypeLabels
import components.InfoComponents
import app.compose.ComposeNodeUpdater
import app.coroutines.intrinsics.UnitValue
import de.norvoto.pro.core.database.model.BackupStatus
import de.norvoto.pro.core.database.model.TimeCategory
import app.demo.DemoUiState
import app.document.DokumentUiState
import fonts.FontWeights
import app.format.Formats
import app.formular.FormularUiState
import app.ui.forms.StateWriter
import functions.NoArgFunction
import functions.OneArgFunction
import functions.TwoArgFunction
import app.guide.AnleitungUiState as GuideUiState
import icons.backupIcon
import icons.failureIcon
import icons.successIcon
import layout.Arrangements
import layout.ComposeNodeFactory
import layout.RowPolicies
import layout.RowScopeImpl
import layout.SpacedArrangement
import modifiers.Alignments
import modifiers.LayoutModifiers
import modifiers.ModifierMaterializer
import app.order.OrderListUiState
import app.outbox.VersandUiState
import app.util2.ScheduleIconKt.getScheduleIcon
import app.branding2.SetupUiState
import app.signature.SignatureUiState
import app.text.StringChecks
import app.timesheet.TimeTrackingUiState
import timesheetui.TimeActionItems
import app.util.MiscUtils
import app.channel.FormScreens
import widgets.SignatureViews

/**
 * Holds a state holder and a section index and draws that section when invoked with two arguments,
 * the first cast to both n_2 and q_2 and the second to Number; both fields are set once and read
 * on every call.
 */
class SectionComposable(
    @JvmField val state: b0_2<*>,
    @JvmField val index: Int,
) : TwoArgFunction {

    /**
     * Runs the branch for index and always returns UnitValue.instance, both after drawing and on
     * the early return.
     */
    override fun invoke(param1: Any?, param2: Any?): Any {
        // Used in the else branch as the receiver of weight(modifier, 1f, true) for the text
        // column beside each log icon.
        val rowScope = RowScopeImpl.instance
        // Compared by identity (===) with the value from q.L() in cases 0, 3 and 4; a match means
        // no stored object yet, so a new one is built and handed to q.e0.
        val empty = m_2.a
        // Base modifier that padding, width and weight calls below start from; it is reused
        // unchanged across branches.
        val modifier = LayoutModifiers.base
        val unitInstance = UnitValue.instance

        // The branch order has no effect on the result, since each index matches one branch only;
        // adding a section means a new number before the else branch, which otherwise catches it.
        when (index) {
            0 -> {
                // button with the remembered click action
                val c = param1 as n_2
                // Early return test repeated in every section: with param2 = 6, 6 and 3 is 2, so
                // C() is asked and, if true, P() runs and nothing is drawn; with param2 = 7 the
                // masked value is 3 and C() is never called because of the short-circuit.
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                val q = c as q_2
                // Opens a keyed group for the stored action; the key differs from the one in case
                // 3 (-433378993), and the matching q.q(false) follows right after the lookup.
                q.U(-329022794)
                // Whatever q.L() returns is reused as the action unless it is the empty sentinel,
                // so the ResetStateAction built on one pass is handed to V2_2.g on later passes
                // too.
                var focusHandlerSet = q.L()
                if (focusHandlerSet === empty) {
                    // The second argument, 1, is what distinguishes this action from the ones
                    // built for case 3 (3) and renderActionButton (14), all over the same state
                    // holder.
                    focusHandlerSet = ResetStateAction(state, 1)
                    q.e0(focusHandlerSet)
                }
                // The stored object must be a v5.a_2; an object of another type under this key
                // would make this cast throw.
                val k = focusHandlerSet as v5.a_2
                q.q(false)
                // Passes the stored action first and MainActionItems.placeholderItem as content;
                // case 3 and renderActionButton use the same call shape with only the action and
                // content changed.
                V2_2.g(
                    k,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    MainActionItems.placeholderItem,
                    q,
                    805306374,
                    510
                )
                return unitInstance
            }

            1 -> {
                // error text
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // Needs a MediaAnnotationUiState; the same state type is read by case 2, which
                // shows message instead of error.
                val text = (state.value as MediaAnnotationUiState).error
                // Applies b_2.h with 12 to the base modifier; case 2 builds the same modifier, so
                // both texts line up.
                val paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, 12)
                val q = c as q_2
                // The colour comes from field z of the q0_2 read through s0_2.a, while case 2 uses
                // field i; text source and colour field are the only differences between the two
                // branches.
                y3_2.b(
                    text,
                    paddedModifier,
                    (q.l(s0_2.a) as q0_2).z,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (q.l(f4_2.a) as e4_2).k,
                    c,
                    48,
                    0,
                    65528
                )
                return unitInstance
            }

            2 -> {
                // message text
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // Same layout as case 1 but reads message, so an empty message still draws an
                // empty text with the padding.
                val text = (state.value as MediaAnnotationUiState).message
                val paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, 12)
                val q = c as q_2
                y3_2.b(
                    text,
                    paddedModifier,
                    (q.l(s0_2.a) as q0_2).i,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (q.l(f4_2.a) as e4_2).k,
                    c,
                    48,
                    0,
                    65528
                )
                return unitInstance
            }

            3 -> {
                // button with the remembered click action
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                val q = c as q_2
                // Same stored-action pattern as case 0 with its own group key, so the two sections
                // keep separate stored actions even though both read the same state.
                q.U(-433378993)
                var focusHandlerSet = q.L()
                if (focusHandlerSet === empty) {
                    focusHandlerSet = ResetStateAction(state, 3)
                    q.e0(focusHandlerSet)
                }
                val k = focusHandlerSet as v5.a_2
                q.q(false)
                V2_2.g(
                    k,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    SecondaryActionItems.redoActionItem,
                    q,
                    805306374,
                    510
                )
                return unitInstance
            }

            4 -> {
                // text field that writes its input back into the state
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // This section treats state.value as the text itself, so the holder must carry a
                // String.
                val text = state.value as String
                val q = c as q_2
                q.U(-433410840)
                // Unlike cases 0 and 3, the result of q.g(state) also forces a new StateWriter, so
                // a different state holder gets a writer bound to it instead of the old one.
                val changed = q.g(state)
                var focusHandlerSet = q.L()
                if (changed || focusHandlerSet === empty) {
                    // The holder is cast to b0_2<Any?> so the writer can store values back into
                    // it; 3 is passed as the writer's second argument.
                    focusHandlerSet = StateWriter(state as b0_2<Any?>, 3)
                    q.e0(focusHandlerSet)
                }
                // The stored object must be a v5.k_2 here, not the v5.a_2 used by the button
                // sections.
                val k = focusHandlerSet as v5.k_2
                q.q(false)
                // Receives the current text and the writer, with
                // SecondaryActionItems.clearActionItem in the seventh position and true in the
                // eighteenth.
                J2_2.b(
                    text,
                    k,
                    null,
                    false,
                    false,
                    null,
                    SecondaryActionItems.clearActionItem,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    q,
                    1572864,
                    12582912,
                    0,
                    8257468
                )
                return unitInstance
            }

            5 -> {
                // error text, or the message when there is no error
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // Example: fehler = "Verbindung fehlt" shows that text; fehler = "" or blank shows
                // meldung instead, so the error always wins when it has content.
                val error = (state.value as DemoUiState).fehler
                val msg = if (StringChecks.isBlank(error)) {
                    (state.value as DemoUiState).meldung
                } else {
                    error
                }
                val q = c as q_2
                // Text style k of the e4_2 read through f4_2.a is used whether an error or a
                // message is shown.
                val style = (q.l(f4_2.a) as e4_2).k
                val color: Long
                // The same blank test on fehler is made again to pick the colour, so message and
                // colour always agree: field s for a message, field w_2 for an error, each in its
                // own keyed group.
                if (StringChecks.isBlank((state.value as DemoUiState).fehler)) {
                    q.U(-1033396800)
                    color = (q.l(s0_2.a) as q0_2).s
                    q.q(false)
                } else {
                    q.U(-1033286037)
                    color = (q.l(s0_2.a) as q0_2).w_2
                    q.q(false)
                }
                // No modifier is passed here, unlike cases 1 and 2, so this text has no extra
                // padding.
                y3_2.b(
                    msg,
                    null,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    c,
                    0,
                    0,
                    65530
                )
                return unitInstance
            }

            6 -> {
                // document, finalized and signature counts
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // c_2.c with 1f is applied to the base modifier for the row that holds the three
                // tiles.
                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
                val columnKeyword = Arrangements.horizontalStart
                // SpacedArrangement(12) sets the gap between the tiles; renderSenderSection and
                // renderBackupSummary build the same kind of policy with 8.
                val measurePolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(12), Alignments.rowVertical, c, 6)
                val q = c as q_2
                // q.Q_3 is read before q.Y() and later compared with q.L() to decide whether
                // updateCompositeKeyHash runs.
                val compositeKeyHashCode = q.Q_3
                val currentComposer = q.n()
                val realModifier = ModifierMaterializer.materialize(c, rowModifier)
                val attach = j_2.b
                // Starts the block that ends with q.q(true) after the third tile; q.m(attach) runs
                // when q.P is true, otherwise q.h0().
                q.Y()
                if (q.P) {
                    q.m(attach)
                } else {
                    q.h0()
                }
                // The three d_2.U calls pass the measure policy, the value of q.n() and the
                // materialized modifier with j_2.f, j_2.e and j_2.d; this same order appears in
                // every block in this class.
                d_2.U(c, measurePolicy, j_2.f)
                d_2.U(c, currentComposer, j_2.e)
                val setComposeUiNode = j_2.g
                // updateCompositeKeyHash runs only when q.P is true or q.L() differs from the hash
                // read at the start.
                if (q.P || q.L() != compositeKeyHashCode) {
                    ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHashCode, q, compositeKeyHashCode, setComposeUiNode)
                }
                d_2.U(c, realModifier, j_2.d)

                val format = Formats.currencyFormat
                // Every tile gets weight 1f with true from rowScope, so the three share the row
                // width equally; the value is the document count formatted by integerFormat.
                InfoComponents.StatTile(
                    "Dokumente",
                    Formats.integerFormat.format((state.value as DokumentUiState).documents.size),
                    rowScope.weight(modifier, 1f, true),
                    null,
                    c,
                    6,
                    8
                )

                // Counts documents whose isFinalized is true: with 5 documents of which 2 are
                // finalized the tiles show 5 and 2; an empty list shows 0 in both.
                val finalizedCount = (state.value as DokumentUiState).documents.count { it.isFinalized }
                InfoComponents.StatTile(
                    "Festgeschrieben",
                    Formats.integerFormat.format(finalizedCount),
                    rowScope.weight(modifier, 1f, true),
                    null,
                    c,
                    6,
                    8
                )

                // Uses the signatures list of DokumentUiState, which the caption below ties to the
                // currently selected document rather than to all documents.
                InfoComponents.StatTile(
                    "Unterschriften",
                    Formats.integerFormat.format((state.value as DokumentUiState).signatures.size),
                    rowScope.weight(modifier, 1f, true),
                    null,
                    c,
                    6,
                    8
                )

                // Closes the row block, so the caption that follows is drawn after the row and not
                // as a fourth tile.
                q.q(true)
                val style = (q.l(f4_2.a) as e4_2).l
                y3_2.b(
                    "Die Unterschriften zählen für das gerade gewählte Dokument.",
                    null,
                    (q.l(s0_2.a) as q0_2).s,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    c,
                    6,
                    0,
                    65530
                )
                return unitInstance
            }

            7 -> {
                // signature list, or a hint when there are none
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // An empty list shows the hint in one keyed group; a non-empty list draws one
                // SignatureCard per entry in another, each closed by q.q(false).
                val list = (state.value as DokumentUiState).signatures
                if (list.isEmpty()) {
                    val q = c as q_2
                    q.U(458149162)
                    val text = "Zu diesem Dokument liegt noch keine Unterschrift vor. Unterschriebene Belege gelten als abgeschlossen und werden nicht mehr geändert."
                    val style = (q.l(f4_2.a) as e4_2).k
                    val color = (q.l(s0_2.a) as q0_2).s
                    y3_2.b(
                        text,
                        null,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        q,
                        6,
                        0,
                        65530
                    )
                    q.q(false)
                } else {
                    val q = c as q_2
                    q.U(458556998)
                    // Reads signatures from state.value again instead of reusing list; both reads
                    // give the same list within one call.
                    for (signature in (state.value as DokumentUiState).signatures) {
                        SignatureViews.SignatureCard(signature, q, 0)
                    }
                    q.q(false)
                }
                return unitInstance
            }

            8 -> {
                // form preview, or a hint when no template is chosen
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // Same empty-or-list shape as case 7: no preview blocks shows the
                // choose-a-template hint, otherwise each block goes to
                // FormScreens.FormValueContent in order.
                val previewBlocks = (state.value as FormularUiState).previewBlocks
                if (previewBlocks.isEmpty()) {
                    val q = c as q_2
                    q.U(1303141712)
                    val text = "Wähle oben eine Vorlage zum Ausfüllen - dann erscheint hier die Vorschau."
                    val style = (q.l(f4_2.a) as e4_2).k
                    y3_2.b(
                        text,
                        null,
                        (q.l(s0_2.a) as q0_2).s,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        q,
                        6,
                        0,
                        65530
                    )
                    q.q(false)
                } else {
                    val q = c as q_2
                    q.U(1303464205)
                    for (block in (state.value as FormularUiState).previewBlocks) {
                        FormScreens.FormValueContent(block, q, 0)
                    }
                    q.q(false)
                }
                return unitInstance
            }

            9 -> {
                // no chapter matches the search word
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // The search word from state.value sits between the opening and closing quotes:
                // with "Rechnung" the text reports that no chapter exists for „Rechnung“.
                val msg = MiscUtils.concatThree(
                    "Zu dem Wort „",
                    state.value as String,
                    "“ gibt es kein Kapitel. Probiere ein anderes Wort, zum Beispiel „Backup“ oder „Unterschrift“."
                )
                val style = ((c as q_2).l(f4_2.a) as e4_2).k
                // Passes 0L for colour and null for modifier, so only the style k from f4_2.a is
                // set; case 10 uses the same call.
                y3_2.b(
                    msg,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    c,
                    0,
                    0,
                    65534
                )
                return unitInstance
            }

            10 -> {
                // no question matches the search word
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // Same shape as case 9 with a different tail, so the two sections differ only in
                // whether chapters or questions are named.
                val msg = MiscUtils.concatThree(
                    "Zu dem Wort „",
                    state.value as String,
                    "“ gibt es keine Frage. Schau in den Kapiteln nach — dort steht mehr."
                )
                val style = ((c as q_2).l(f4_2.a) as e4_2).k
                y3_2.b(
                    msg,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    c,
                    0,
                    0,
                    65534
                )
                return unitInstance
            }

            11 -> {
                // setup title with progress text
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // Column policy built from verticalTop and columnHorizontal for the title and the
                // progress line below it.
                val column = ComposeNodeFactory.columnMeasurePolicy(Arrangements.verticalTop, Alignments.columnHorizontal, c, 0)
                val q = c as q_2
                val compositeKeyHashCode = q.Q_3
                val currentComposer = q.n()
                val realModifier = ModifierMaterializer.materialize(c, modifier)
                val attach = j_2.b
                q.Y()
                if (q.P) {
                    q.m(attach)
                } else {
                    q.h0()
                }
                d_2.U(c, column, j_2.f)
                d_2.U(c, currentComposer, j_2.e)
                val setComposeUiNode = j_2.g
                if (q.P || q.L() != compositeKeyHashCode) {
                    ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHashCode, q, compositeKeyHashCode, setComposeUiNode)
                }
                d_2.U(c, realModifier, j_2.d)
                // Bold title with no style argument, unlike the progress line, which uses style l
                // and colour s.
                y3_2.b(
                    "Einrichtung",
                    null,
                    0L,
                    0L,
                    null,
                    FontWeights.bold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    c,
                    196614,
                    0,
                    131038
                )
                // stepLabel is shown as given; an empty label still draws an empty line under the
                // title.
                val progressText = (state.value as SetupUiState).stepLabel
                val style = (q.l(f4_2.a) as e4_2).l
                y3_2.b(
                    progressText,
                    null,
                    (q.l(s0_2.a) as q0_2).s,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    c,
                    0,
                    0,
                    65530
                )
                // Closes the column block opened by q.Y() above, after both texts.
                q.q(true)
                return unitInstance
            }

            12 -> {
                // order status badge, only when an order is present
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // Null when either order or its status is null; in that case nothing at all is
                // drawn for this section.
                val status = (state.value as SignatureUiState).order?.status
                if (status != null) {
                    InfoComponents.StatusBadge(status.label, null, 0L, 0L, c, 0, 14)
                }
                return unitInstance
            }

            13 -> {
                // order, document and existing signatures
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                val currentState = state.value as SignatureUiState
                // A missing order, a null number or a blank number all give "-": orderNumber =
                // "A-17" shows A-17, orderNumber = "  " shows -.
                val firstLabel: String = run {
                    val nr = currentState.order?.orderNumber
                    nr?.takeIf { !StringChecks.isBlank(it) } ?: "-"
                }
                InfoComponents.LabeledValue("Auftrag", firstLabel, null, c, 6)
                // A non-blank title wins; otherwise an existing document shows its fileName and a
                // missing document shows the text about a form being generated.
                val docLabel = run {
                    val title = currentState.document?.title
                    title?.takeIf { !StringChecks.isBlank(it) }
                        ?: currentState.document.let { document ->
                            if (document != null) document.fileName else "Es wird ein Auftragschein erzeugt."
                        }
                }
                InfoComponents.LabeledValue("Beleg", docLabel, null, c, 6)

                // The heading and the per-signature lines appear only when at least one signature
                // exists; with none, only the two labeled values above are drawn.
                if ((state.value as SignatureUiState).signatures.isNotEmpty()) {
                    val q = c as q_2
                    val style = (q.l(f4_2.a) as e4_2).l
                    y3_2.b(
                        "Bereits vorhandene Unterschriften:",
                        null,
                        (q.l(s0_2.a) as q0_2).s,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        c,
                        6,
                        0,
                        65530
                    )
                    for (sig in (state.value as SignatureUiState).signatures) {
                        // The signer role label becomes the label, and the value is built from the
                        // signer name and signedAt formatted by formatEpochDateTime.
                        val label = sig.signerRole.label
                        val arr = arrayOf(
                            sig.signerName,
                            Formats.formatEpochDateTime(sig.signedAt)
                        )
                        // The array goes through k_2.u before joinToString with " - ", so the
                        // value has the shape name - date.
                        InfoComponents.LabeledValue(
                            label,
                            kotlin.collections.k_2.u(arr).joinToString(" - "),
                            null,
                            c,
                            0
                        )
                    }
                }
                return unitInstance
            }

            14 -> {
                // Index 14 and indices 16 to 24 are handled by the private methods below with the
                // same two arguments; their results are returned unchanged.
                return renderSenderSection(param1, param2)
            }

            15 -> {
                // recorded time per category, categories without time are skipped
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // Categories are visited in TimeCategory.entries order, so the rows appear in
                // declaration order, not sorted by time.
                val categories = TimeCategory.entries
                for (category in categories) {
                    // A category missing from secondsByCategory counts as 0L and is therefore
                    // skipped by the test below.
                    val secondsObj = (state.value as TimeTrackingUiState).secondsByCategory[category] ?: 0L
                    val seconds = (secondsObj as Number).toLong()
                    val q = c as q_2
                    // The group is opened for every category, drawn or not, and closed by the
                    // q.q(false) at the end of each pass, so the pairing holds in both outcomes.
                    q.U(587392801)
                    // Only positive totals get a row: a category with 0 or a negative value draws
                    // nothing; with 3600 seconds for one category only that one row appears.
                    if (seconds > 0L) {
                        val catModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
                        // b_2.j is applied to the full-width modifier with 0.0f, 2 and 1 for each
                        // category row.
                        val roundedBackground = androidx.compose.foundation.layout.b_2.j(
                            catModifier,
                            0.0f,
                            2,
                            1
                        )
                        val rowKeyword = Arrangements.spaceBetween
                        // spaceBetween keeps the label at one end of the row and the duration at
                        // the other.
                        val measurePolicy = RowPolicies.rowMeasurePolicy(rowKeyword, Alignments.rowVertical, q, 6)
                        val hashCode = q.Q_3
                        val currentComposer = q.n()
                        val realModifier = ModifierMaterializer.materialize(q, roundedBackground)
                        val attach = j_2.b
                        q.Y()
                        if (q.P) {
                            q.m(attach)
                        } else {
                            q.h0()
                        }
                        d_2.U(q, measurePolicy, j_2.f)
                        d_2.U(q, currentComposer, j_2.e)
                        val setComposeUiNode = j_2.g
                        if (q.P || q.L() != hashCode) {
                            ComposeNodeUpdater.updateCompositeKeyHash(hashCode, q, hashCode, setComposeUiNode)
                        }
                        d_2.U(q, realModifier, j_2.d)
                        val label = category.label
                        val style = (q.l(f4_2.a) as e4_2).k
                        y3_2.b(
                            label,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            style,
                            q,
                            0,
                            0,
                            65534
                        )
                        // formatDuration turns the seconds into the shown text, drawn in medium
                        // weight.
                        val s = Formats.formatDuration(seconds)
                        val style2 = (q.l(f4_2.a) as e4_2).k
                        y3_2.b(
                            s,
                            null,
                            0L,
                            0L,
                            null,
                            FontWeights.medium,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            style2,
                            q,
                            196608,
                            0,
                            65502
                        )
                        // Closes the row block opened for this category before the group is closed
                        // below.
                        q.q(true)
                    }
                    q.q(false)
                }
                return unitInstance
            }

            16 -> {
                return renderBillableItems(param1, param2)
            }

            17 -> {
                return renderMessage(param1, param2)
            }

            18 -> {
                return renderActionButton(param1, param2)
            }

            19 -> {
                return renderPinHint(param1, param2)
            }

            20 -> {
                return renderToggle(param1, param2)
            }

            21 -> {
                return renderStepInstructions(param1, param2)
            }

            22 -> {
                return renderSpeechStatus(param1, param2)
            }

            23 -> {
                return renderTotal(param1, param2)
            }

            24 -> {
                return renderBackupSummary(param1, param2)
            }

            else -> {
                // backup log, newest 20 entries
                val c = param1 as n_2
                if (((param2 as Number).toInt() and 0x03) == 0x02 && (c as q_2).C()) {
                    c.P()
                    return unitInstance
                }
                // No logs shows the hint in one keyed group; otherwise at most 20 entries are
                // listed and, beyond that, a count line is added.
                val list = (state.value as BackupUiState).logs
                if (list.isEmpty()) {
                    val q = c as q_2
                    q.U(1646274604)
                    val text = "Noch kein Vorgang protokolliert. Sobald eine Sicherung erstellt oder eine Sicherung zurückgespielt wurde, steht der Vorgang hier."
                    val style = (q.l(f4_2.a) as e4_2).k
                    y3_2.b(
                        text,
                        null,
                        (q.l(s0_2.a) as q0_2).s,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        q,
                        6,
                        0,
                        65530
                    )
                    q.q(false)
                } else {
                    val q = c as q_2
                    q.U(1646756902)
                    // Two groups are opened here and closed by the q.q(false) after the loop and
                    // the one at the end of this branch.
                    q.U(1854237657)
                    // take(20) keeps the first 20 entries in list order; with 23 logs entries 21
                    // to 23 are not drawn, and with 5 logs all five are.
                    for (log in (state.value as BackupUiState).logs.take(20)) {
                        val cardModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
                        // b_2.j is applied to the full-width modifier with 0.0f, 4 and 1 for each
                        // log row.
                        val paddedModifier = androidx.compose.foundation.layout.b_2.j(
                            cardModifier,
                            0.0f,
                            4,
                            1
                        )

                        val topAlignment = Alignments.centeredVertical
                        // The outer row for each entry uses spacedRowMeasurePolicy with 8 and
                        // centeredVertical, holding the icon, the text column and the badge.
                        val measureColumn = MiscUtils.spacedRowMeasurePolicy(8, topAlignment, q, 54)
                        // Reassigned before the inner column so each of the two blocks compares
                        // q.L() with its own hash.
                        var layoutHelper = q.Q_3
                        val de = q.n()
                        val attachColumn = ModifierMaterializer.materialize(q, paddedModifier)
                        val nodeBuilder = j_2.b
                        q.Y()
                        if (q.P) {
                            q.m(nodeBuilder)
                        } else {
                            q.h0()
                        }
                        val setMeasurePolicy = j_2.f
                        d_2.U(q, measureColumn, setMeasurePolicy)
                        val setLocals = j_2.e
                        d_2.U(q, de, setLocals)
                        val composeUi = j_2.g
                        if (q.P || q.L() != layoutHelper) {
                            ComposeNodeUpdater.updateCompositeKeyHash(layoutHelper, q, layoutHelper, composeUi)
                        }
                        val setModifier = j_2.d
                        d_2.U(q, attachColumn, setModifier)

                        // Any status other than BackupStatus.SUCCESS gets the failure icon.
                        val iconRes1 = if (log.status == BackupStatus.SUCCESS) {
                            successIcon()
                        } else {
                            failureIcon()
                        }
                        // The icon is tinted with field a of the value returned by V2_2.j(q).
                        val targetIcon = V2_2.j(q)
                        Y1_2.a(
                            iconRes1,
                            null,
                            null,
                            targetIcon.a,
                            q,
                            48,
                            4
                        )

                        // weight 1f with true lets the text column take the width left by the icon
                        // and the badge.
                        val columnModifierValue = rowScope.weight(modifier, 1f, true)
                        val measureRow = ComposeNodeFactory.columnMeasurePolicy(Arrangements.verticalTop, Alignments.columnHorizontal, q, 0)
                        layoutHelper = q.Q_3
                        val de2 = q.n()
                        val attachRow = ModifierMaterializer.materialize(q, columnModifierValue)
                        q.Y()
                        // Reuses the same attach value and the setters stored for the outer row,
                        // in the same order.
                        if (q.P) {
                            q.m(nodeBuilder)
                        } else {
                            q.h0()
                        }
                        d_2.U(q, measureRow, setMeasurePolicy)
                        d_2.U(q, de2, setLocals)
                        if (q.P || q.L() != layoutHelper) {
                            ComposeNodeUpdater.updateCompositeKeyHash(layoutHelper, q, layoutHelper, composeUi)
                        }
                        d_2.U(q, attachRow, setModifier)

                        // a blank message falls back to the backup type
                        var contentText = log.message
                        if (StringChecks.isBlank(contentText)) {
                            contentText = log.backupType.label
                        }
                        // Style k from V2_2.k(q) in medium weight for the main line.
                        val typographyStyle = V2_2.k(q).k
                        val primaryWeight = FontWeights.medium
                        y3_2.b(
                            contentText,
                            null,
                            0L,
                            0L,
                            null,
                            primaryWeight,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            typographyStyle,
                            q,
                            196608,
                            0,
                            65502
                        )

                        // The supporting line always begins with the backup type label, so a blank
                        // message shows that label both as the main line and at the start of this
                        // line.
                        val supporting = log.backupType.label
                        val formattedDate = Formats.formatEpochDateTime(log.createdAt)
                        // fileName becomes null when blank and size becomes null for zero or
                        // negative byte counts; a 2048-byte file is passed to formatSize.
                        val fileName = log.fileName.takeUnless { StringChecks.isBlank(it) }
                        val size = log.sizeBytes.takeIf { it > 0L }?.let { Formats.formatSize(it) }

                        val i1 = arrayOf(supporting, formattedDate, fileName, size)
                        // The four values go through k_2.u before joining with " - ", in the order
                        // type, date, file name, size.
                        val contentSupporting = kotlin.collections.k_2.u(i1).joinToString(" - ")
                        val supportingStyle = V2_2.k(q).l
                        y3_2.b(
                            contentSupporting,
                            null,
                            V2_2.j(q).s,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            supportingStyle,
                            q,
                            0,
                            0,
                            65530
                        )

                        // Opens a group around the optional target line; it is closed by the
                        // q.q(false) below whether or not the line is drawn.
                        q.U(1239973758)
                        // Shown only for a non-blank targetDescription, built by y_2.e from "Ziel:
                        // " and the description.
                        if (!StringChecks.isBlank(log.targetDescription)) {
                            val target = androidx.camera.camera2.internal.y_2.e(
                                "Ziel: ",
                                log.targetDescription
                            )
                            val targetStyle = V2_2.k(q).l
                            y3_2.b(
                                target,
                                null,
                                V2_2.j(q).s,
                                0L,
                                null,
                                primaryWeight,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                targetStyle,
                                q,
                                196608,
                                0,
                                65498
                            )
                        }
                        q.q(false)
                        // Closes the inner text column, so the status badge below lands in the
                        // outer row.
                        q.q(true)

                        val statusLabel = log.status.label
                        val statusColor0: Long
                        // Success uses fields h and i of V2_2.j(q) for the two badge colours, any
                        // other status uses y and z; each colour choice has its own keyed group.
                        if (log.status == BackupStatus.SUCCESS) {
                            q.U(279691167)
                            statusColor0 = V2_2.j(q).h
                            q.q(false)
                        } else {
                            q.U(279804131)
                            statusColor0 = V2_2.j(q).y
                            q.q(false)
                        }

                        val statusColor1: Long
                        if (log.status == BackupStatus.SUCCESS) {
                            q.U(279991805)
                            statusColor1 = V2_2.j(q).i
                            q.q(false)
                        } else {
                            q.U(280106753)
                            statusColor1 = V2_2.j(q).z
                            q.q(false)
                        }

                        // Both colours are passed explicitly with 2 as the last argument, while
                        // case 12 passes 0L for both and 14.
                        InfoComponents.StatusBadge(
                            statusLabel,
                            null,
                            statusColor0,
                            statusColor1,
                            q,
                            0,
                            2
                        )

                        // Closes the outer row of this entry; each pass of the loop opens and
                        // closes both of its blocks.
                        q.q(true)
                    }
                    q.q(false)
                    // The count line appears only above 20 entries: with 35 logs, y_2.d receives
                    // 35 and the two fixed text parts, while the loop above has drawn only 20.
                    if ((state.value as BackupUiState).logs.size > 20) {
                        val overflowMsg = androidx.camera.camera2.internal.y_2.d(
                            (state.value as BackupUiState).logs.size,
                            "Es werden die 20 neuesten von ",
                            " Einträgen angezeigt."
                        )
                        val style1 = (q.l(f4_2.a) as e4_2).l
                        y3_2.b(
                            overflowMsg,
                            null,
                            (q.l(s0_2.a) as q0_2).s,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            style1,
                            q,
                            0,
                            0,
                            65530
                        )
                    }
                    q.q(false)
                }
                return unitInstance
            }
        }
    }

    /**
     * Draws the outbox counters for index 14 in a row and, below it, either the sender line or the
     * hint about a missing mail server.
     */
    private fun renderSenderSection(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        // The same argument is cast to n_2 for the calls that take a composer and to q_2 for the
        // direct calls; both casts must succeed.
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val modifier = LayoutModifiers.base
        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
        // SpacedArrangement(8) sets the gap between the three counter tiles.
        val spacedMeasurePolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(8), Alignments.rowVertical, paramComposer, 6)
        val compositeKeyHashCode = c.Q_3
        val currentComposer = c.n()
        val composedModifier = ModifierMaterializer.materialize(paramComposer, rowModifier)
        val attach = j_2.b
        c.Y()
        if (c.P) {
            c.m(attach)
        } else {
            c.h0()
        }
        d_2.U(paramComposer, spacedMeasurePolicy, j_2.f)
        d_2.U(paramComposer, currentComposer, j_2.e)
        val setComposeUiNode = j_2.g
        if (c.P || c.L() != compositeKeyHashCode) {
            ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHashCode, c, compositeKeyHashCode, setComposeUiNode)
        }
        d_2.U(paramComposer, composedModifier, j_2.d)

        val columnScope = RowScopeImpl.instance
        val uiState = state.value as VersandUiState
        // The three tiles show waiting, sent and failed counts, each with weight 1f so they share
        // the width equally.
        InfoComponents.StatTile(
            "Wartet",
            Formats.integerFormat.format(uiState.waitingCount),
            columnScope.weight(modifier, 1f, true),
            null,
            paramComposer,
            6,
            8
        )
        InfoComponents.StatTile(
            "Gesendet",
            Formats.integerFormat.format(uiState.sentCount),
            columnScope.weight(modifier, 1f, true),
            null,
            paramComposer,
            6,
            8
        )
        InfoComponents.StatTile(
            "Fehler",
            Formats.integerFormat.format(uiState.failedCount),
            columnScope.weight(modifier, 1f, true),
            null,
            paramComposer,
            6,
            8
        )
        // Closes the row after the third tile, so the following text is drawn below the counters.
        c.q(true)
        // Each outcome uses its own keyed group, closed by q.q(false) in the same branch.
        if (uiState.smtpConfigured) {
            c.U(-932926350)
            // A blank fromAddress falls back to host: with fromAddress empty and host mail.example
            // the line reads Absender: mail.example.
            val text = "Absender: " + run {
                val addr = uiState.fromAddress
                if (!StringChecks.isBlank(addr)) addr else uiState.host
            }
            val style = (c.l(f4_2.a) as e4_2).l
            y3_2.b(
                text,
                null,
                (c.l(s0_2.a) as q0_2).s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                paramComposer,
                0,
                0,
                65530
            )
            c.q(false)
        } else {
            c.U(-932644436)
            val text = "Ohne E-Mail-Server bleiben die Nachrichten in der Warteschlange. Die Daten trägst du im Abschnitt \"E-Mail-Server\" unten ein."
            val style = (c.l(f4_2.a) as e4_2).l
            y3_2.b(
                text,
                null,
                (c.l(s0_2.a) as q0_2).s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                paramComposer,
                6,
                0,
                65530
            )
            c.q(false)
        }
        return UnitValue.instance
    }

    /**
     * Lists one labeled value per daily summary for index 16; an empty list draws nothing after
     * the early-return test.
     */
    private fun renderBillableItems(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val uiState = state.value as TimeTrackingUiState
        // Unchecked cast of the list; elements that are not DailyTimeSummary fail only when the
        // loop reads them.
        val dailySummaries = uiState.dailySummaries as List<app.timetracking.DailyTimeSummary>
        for (summary in dailySummaries) {
            val text = Formats.formatDate(summary.date)
            // Example: totalSeconds 30600 and travelAndWorkSeconds 27000 produce both
            // formatDuration results, the second in parentheses after "abrechenbar".
            val supporting = Formats.formatDuration(summary.totalSeconds) +
                " (abrechenbar " +
                Formats.formatDuration(summary.travelAndWorkSeconds) + ")"
            // The formatted date is the label and the duration text is the value of each row.
            InfoComponents.LabeledValue(text, supporting, null, paramComposer, 0)
        }
        return UnitValue.instance
    }

    /**
     * Shows message of TimeTrackingUiState for index 17, coloured with field a of the q0_2 read
     * through s0_2.a.
     */
    private fun renderMessage(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val text = (state.value as TimeTrackingUiState).message
        val style = (c.l(f4_2.a) as e4_2).k
        y3_2.b(
            text,
            null,
            (c.l(s0_2.a) as q0_2).a,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            paramComposer,
            0,
            0,
            65530
        )
        return UnitValue.instance
    }

    /**
     * Draws the button for index 18 with the same stored-action pattern as cases 0 and 3, using
     * TimeActionItems.buttonContent as content.
     */
    private fun renderActionButton(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        c.U(1546185141)
        var cachedHandler = c.L()
        val noOp = m_2.a
        if (cachedHandler === noOp) {
            // Built with state and 14 only when q.L() returns the empty sentinel; otherwise the
            // stored object is reused.
            cachedHandler = ResetStateAction(state, 14)
            c.e0(cachedHandler)
        }
        // The stored object must be a v5.a_2 or this cast throws.
        val handler = cachedHandler as v5.a_2
        c.q(false)
        V2_2.g(
            handler,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            TimeActionItems.buttonContent,
            c,
            805306374,
            510
        )
        return UnitValue.instance
    }

    /**
     * For index 19 the state holds a String; a blank value shows the fixed text about the PIN in
     * the device settings, any other value is shown as is.
     */
    private fun renderPinHint(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val hint = state.value as String
        val displayText = if (StringChecks.isBlank(hint)) {
            "Die PIN ist im Geräteeinstellungen-Bereich gesetzt."
        } else {
            hint
        }
        // No style argument is passed, so this text uses whatever defaults y3_2.b applies for the
        // 131070 flags.
        y3_2.b(
            displayText,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            paramComposer,
            0,
            0,
            131070
        )
        return UnitValue.instance
    }

    /**
     * For index 20 the state must hold a Boolean, which is passed as the first argument of
     * I1_2.a.a together with the composer.
     */
    private fun renderToggle(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val checked = state.value as Boolean
        I1_2.a.a(checked, null, paramComposer, 0)
        return UnitValue.instance
    }

    /**
     * Draws a column for index 21 with the guide title and, only when a guide is set, a line with
     * step position and duration.
     */
    private fun renderStepInstructions(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val modifier = LayoutModifiers.base
        val boxMeasurePolicy = ComposeNodeFactory.columnMeasurePolicy(Arrangements.verticalTop, Alignments.columnHorizontal, paramComposer, 0)
        val compositeKeyHashCode = c.Q_3
        val currentComposer = c.n()
        val boxModifier = ModifierMaterializer.materialize(paramComposer, modifier)
        val attach = j_2.b
        c.Y()
        if (c.P) {
            c.m(attach)
        } else {
            c.h0()
        }
        d_2.U(paramComposer, boxMeasurePolicy, j_2.f)
        d_2.U(paramComposer, currentComposer, j_2.e)
        val setComposeUiNode = j_2.g
        if (c.P || c.L() != compositeKeyHashCode) {
            ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHashCode, c, compositeKeyHashCode, setComposeUiNode)
        }
        d_2.U(paramComposer, boxModifier, j_2.d)

        val titleGuide = (state.value as GuideUiState).anleitung
        // A null anleitung shows the fixed title "Anleitung" instead of a guide title.
        val text = if (titleGuide != null) titleGuide.title else "Anleitung"
        y3_2.b(
            text,
            null,
            0L,
            0L,
            null,
            FontWeights.bold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            paramComposer,
            196608,
            0,
            131038
        )

        val currentGuide = (state.value as GuideUiState).anleitung
        // The group is opened whether or not a guide exists and closed by the q.q(false) after the
        // let block.
        c.U(286792462)
        currentGuide?.let { guide ->
            val gs = state.value as GuideUiState
            val shownGuide = gs.anleitung
            // anleitung is read again here; within one call it is the same guide, so the
            // empty-string case does not occur inside this block.
            val stepInfo = if (shownGuide == null) {
                ""
            } else {
                // schrittIndex is zero-based, so index 0 with 5 steps passes 1 and 5 along with
                // "Schritt " and " von ".
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2.l(
                    gs.schrittIndex + 1,
                    shownGuide.steps.size,
                    "Schritt ",
                    " von "
                )
            }
            val totalSeconds = guide.durationSeconds
            // Integer division and remainder split the total: 125 seconds gives 2 and 5, 45 gives
            // 0 and 45, 120 gives 2 and 0.
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            // 45 seconds uses the seconds-only text, 120 the minutes-only text and 125 the
            // combined "2 Minuten 5 Sekunden"; 0 seconds takes the first branch with 0.
            val durationText = if (minutes == 0) {
                MiscUtils.concatIntString(seconds, " Sekunden")
            } else if (seconds == 0) {
                MiscUtils.concatIntString(minutes, " Minuten")
            } else {
                "$minutes Minuten $seconds Sekunden"
            }
            // The label is built by y_2.k from the step text, " · " and the duration text.
            val label = androidx.appcompat.widget.y_2.k(stepInfo, " · ", durationText)
            val style = (c.l(f4_2.a) as e4_2).l
            y3_2.b(
                label,
                null,
                (c.l(s0_2.a) as q0_2).s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                paramComposer,
                0,
                0,
                65530
            )
        }
        c.q(false)
        // Closes the column block after the optional second line, so both lines are in the same
        // column.
        c.q(true)
        return UnitValue.instance
    }

    /**
     * For index 22 shows the current step text and, when ton is false, a note that the device
     * cannot speak.
     */
    private fun renderSpeechStatus(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val step = (state.value as GuideUiState).schritt
        // A null step draws an empty text in style j instead of skipping the line.
        val stepText = step?.text ?: ""
        val typography = (c.l(f4_2.a) as e4_2).j
        y3_2.b(
            stepText,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            typography,
            paramComposer,
            0,
            0,
            65534
        )
        val guideState = state.value as GuideUiState
        // ton true draws only the step text; false adds the note below it in style l and colour s.
        if (!guideState.ton) {
            val text = "Dein Gerät kann nicht sprechen. Lies die Schritte einfach in Ruhe durch."
            val style = (c.l(f4_2.a) as e4_2).l
            y3_2.b(
                text,
                null,
                (c.l(s0_2.a) as q0_2).s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                paramComposer,
                6,
                0,
                65530
            )
        }
        return UnitValue.instance
    }

    /**
     * Draws the gross total row for index 23: a fixed label at one end and the formatted revenue
     * at the other.
     */
    private fun renderTotal(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val modifier = LayoutModifiers.base
        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
        val rowKeyword = Arrangements.spaceBetween
        // spaceBetween with a full-width modifier pushes the label and the amount to opposite
        // ends.
        val rowMeasurePolicy = RowPolicies.rowMeasurePolicy(rowKeyword, Alignments.rowVertical, paramComposer, 6)
        val compositeKeyHashCode = c.Q_3
        val currentComposer = c.n()
        val rowModifierApplied = ModifierMaterializer.materialize(paramComposer, rowModifier)
        val attach = j_2.b
        c.Y()
        if (c.P) {
            c.m(attach)
        } else {
            c.h0()
        }
        d_2.U(paramComposer, rowMeasurePolicy, j_2.f)
        d_2.U(paramComposer, currentComposer, j_2.e)
        val setComposeUiNode = j_2.g
        if (c.P || c.L() != compositeKeyHashCode) {
            ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHashCode, c, compositeKeyHashCode, setComposeUiNode)
        }
        d_2.U(paramComposer, rowModifierApplied, j_2.d)

        var style = (c.l(f4_2.a) as e4_2).k
        y3_2.b(
            "Summe brutto",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            paramComposer,
            6,
            0,
            65534
        )
        // totalRevenue of OrderListUiState is formatted by formatEuro.
        val total = Formats.formatEuro((state.value as OrderListUiState).totalRevenue)
        // The amount uses style h and bold weight, while the label uses style k.
        style = (c.l(f4_2.a) as e4_2).h
        y3_2.b(
            total,
            null,
            0L,
            0L,
            null,
            FontWeights.bold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            paramComposer,
            196608,
            0,
            65502
        )
        // Closes the row block after both texts.
        c.q(true)
        return UnitValue.instance
    }

    /**
     * Draws the backup summary for index 24: a row of two tiles, then two labeled values below it.
     */
    private fun renderBackupSummary(param1: Any?, param2: Any?): Any {
        val paramComposer = param1 as n_2
        val c = param1 as q_2
        if (((param2 as Number).toInt() and 0x03) == 0x02 && c.C()) {
            c.P()
            return UnitValue.instance
        }

        val columnKeyword = Arrangements.horizontalStart
        val modifier = LayoutModifiers.base
        // SpacedArrangement(8) sets the gap between the two tiles; no full-width modifier is
        // applied to this row.
        val rowMeasurePolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(8), Alignments.rowVertical, paramComposer, 6)
        val compositeKeyHashCode = c.Q_3
        val currentComposer = c.n()
        val rowModifier = ModifierMaterializer.materialize(paramComposer, modifier)
        val attach = j_2.b
        c.Y()
        if (c.P) {
            c.m(attach)
        } else {
            c.h0()
        }
        d_2.U(paramComposer, rowMeasurePolicy, j_2.f)
        d_2.U(paramComposer, currentComposer, j_2.e)
        val setComposeUiNode = j_2.g
        if (c.P || c.L() != compositeKeyHashCode) {
            ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHashCode, c, compositeKeyHashCode, setComposeUiNode)
        }
        d_2.U(paramComposer, rowModifier, j_2.d)

        val columnScope = RowScopeImpl.instance
        val mediaTypeMap = mediaTypeLabels
        // The backup count tile carries backupIcon() and 0 as last argument, unlike the 8 used by
        // the document and outbox tiles.
        InfoComponents.StatTile(
            "Sicherungen",
            Formats.integerFormat.format((state.value as BackupUiState).backups.size),
            columnScope.weight(modifier, 1f, true),
            backupIcon(),
            paramComposer,
            6,
            0
        )
        // A null lastSuccessAt shows "Noch keine" in the tile; a set value is shown by
        // formatEpochDate as a date only.
        val ts = (state.value as BackupUiState).lastSuccessAt
        InfoComponents.StatTile(
            "Letzte Sicherung",
            ts?.let { Formats.formatEpochDate(it) } ?: "Noch keine",
            columnScope.weight(modifier, 1f, true),
            getScheduleIcon(),
            paramComposer,
            6,
            0
        )
        // Closes the tile row, so the two labeled values are drawn below it.
        c.q(true)
        // The same timestamp is shown again with formatEpochDateTime, including the time, or "-"
        // when null.
        val tsDate = (state.value as BackupUiState).lastSuccessAt?.let { Formats.formatEpochDateTime(it) } ?: "-"
        InfoComponents.LabeledValue("Zuletzt erfolgreich gesichert", tsDate, null, paramComposer, 6)
        // The log count covers all entries, not the 20 that the log section lists at most.
        InfoComponents.LabeledValue(
            "Protokolleinträge",
            Formats.integerFormat.format((state.value as BackupUiState).logs.size),
            null,
            paramComposer,
            6
        )
        return UnitValue.instance
    }
}
