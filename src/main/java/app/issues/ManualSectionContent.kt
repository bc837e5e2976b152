/*
 * Draws screen fragments as a composable lambda whose branch is chosen by slotType: 0 a question
 * heading, 1 a chapter heading with summary, 2 import buttons with a hint, 3 a label, 4 a date
 * action button, and any other value a status section. content and extra are untyped and each
 * branch casts them to the types it needs, so a slotType that does not match its arguments fails
 * with ClassCastException while composing. The secondary constructors fix slotType and argument
 * order for the status and date cases. Every branch may skip drawing first, each U group is closed
 * by q(false), and each node started with Y is closed by q(true) in nesting order.
 */
package app.issues

import app.channel.HelpBlockViews

import G2.f8_2
import G2.g8_2

import app.help.HelpChapter
import app.help.HelpQuestion

import Y.L_2
import Y.o0_2
import Y.v_2

import androidx.compose.material3.T2_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2

import app.signature.ui.StatusSection
import app.timesheet.ui.ActionButtonContent

import de.norvoto.pro.core.database.model.OrderStatus

import java.time.LocalDateTime

import app.forms3.ImportScreenContents

import app.order.ui.ActionSlots

// Renders one of several composable rows, selected by slotType
class ManualSectionContent(
    val slotType: Int,
    val content: Any?,
    val extra: Any?,
    val expanded: Boolean,
) : (Any?, Any?) -> Any? {

    /**
     * Status form: slotType 5, which lands in the else branch, with the status as content and the
     * listener as extra.
     */
    constructor(status: OrderStatus, listener: (OrderStatus) -> Unit, expanded: Boolean) :
            this(5, status, listener, expanded)

    /**
     * Date form: slotType 4; the listener becomes content and the date becomes extra, the reverse
     * of the parameter order.
     */
    constructor(date: LocalDateTime, listener: () -> Unit, expanded: Boolean) :
            this(4, listener, date, expanded)

    /**
     * General form for click-driven slots; the caller picks slotType and what extra holds, a
     * HelpQuestion for 0, a HelpChapter for 1 or an optional second action for 2.
     */
    constructor(onClick: () -> Unit, expanded: Boolean, extra: Any?, slotType: Int) :
            this(slotType, onClick, extra, expanded)

    /**
     * state must be an n_2 and changed a Number; every branch returns Unit. Each branch skips all
     * drawing when the low two bits of changed are 2 and C() is true, calling P() instead: changed
     * 6 gives 6 and 3 = 2 and may skip, while changed 7 gives 3 and always draws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, changed: Any?): Any? {
        // Base modifier that every branch either extends or passes on unchanged.
        val modifier = x0.n_2.a

        when (slotType) {
            // region Question heading row
            0 -> {
                val composer = state as androidx.compose.runtime.n_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }

                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val q = composer as androidx.compose.runtime.q_2
                // Group opened here is closed by q(false) right after the click wrapper is
                // resolved.
                q.U(1351451714)
                val onClick = content as () -> Unit
                val clickChanged = q.g(onClick)
                var remembered = q.L()
                // A new ActionWrapper is made only when g reports a changed onClick or L returns
                // the m_2.a sentinel on first use; otherwise the stored wrapper is reused, so
                // recomposing with the same onClick keeps the same wrapper instance.
                if (clickChanged || remembered === androidx.compose.runtime.m_2.a) {
                    remembered = ActionWrapper(onClick, 0)
                    q.e0(remembered)
                }
                val clickAction = remembered as () -> Unit
                q.q(false)
                // The whole full-width row takes the click, not just the title or the icon.
                val clickableModifier = androidx.compose.foundation.a_2.d(rowModifier, false, null, clickAction, 7)
                val verticalAlignment = x0.b_2.E
                val spacing = 8f
                // Row with 8f between its children and vertical alignment x0.b_2.E.
                val rowPolicy = A.d_2.g(spacing, verticalAlignment, q, 54)
                // The hash is read before Y starts the node and is compared with L below to decide
                // whether L5.f_2.r must run.
                val rowHash = q.Q_3
                val rowLocals = q.n()
                val rowMaterialized = x0.a_2.d(q, clickableModifier)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                q.Y()

                // P selects between m with the node factory and h0; the measure policy, locals,
                // hash and modifier are applied after this in either case.
                if (q.P) {
                    q.m(nodeFactory)
                } else {
                    q.h0()
                }

                val setMeasurePolicy = androidx.compose.ui.node.j_2.f
                androidx.compose.runtime.d_2.U(q, rowPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.j_2.e
                androidx.compose.runtime.d_2.U(q, rowLocals, setLocals)
                val setHash = androidx.compose.ui.node.j_2.g

                // L5.f_2.r runs only when P is set or the stored value differs from the hash, so
                // an unchanged row does not repeat the hash update.
                if (q.P || q.L() != rowHash) {
                    L5.f_2.r(rowHash, q, rowHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.j_2.d
                androidx.compose.runtime.d_2.U(q, rowMaterialized, setModifier)

                // extra must be a HelpQuestion for slot 0.
                val question = extra as HelpQuestion
                val title = question.title
                val titleStyle = (q.l(f4_2.a) as e4_2).h
                // Title uses the h style of the typography and a weighted modifier from o0_2.a.b,
                // so the icon follows it in the same row.
                y3_2.b(
                    title,
                    o0_2.a.b(modifier, 1.0f, true),
                    0L,
                    0L,
                    null,
                    f1.k_2.q,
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
                    titleStyle,
                    q,
                    196608,
                    0,
                    65500
                )

                // Icon and its description both follow expanded: f8_2 with Schließen when open,
                // g8_2 with Öffnen when closed; the tint is the s color of the scheme.
                Y1_2.a(
                    if (expanded) f8_2.a() else g8_2.a(),
                    if (expanded) "Schließen" else "Öffnen",
                    null,
                    (q.l(s0_2.a) as q0_2).s,
                    q,
                    0,
                    4
                )
                // Closes the row before the expanded body, so the body is placed below the row as
                // a sibling rather than inside it.
                q.q(true)

                // Collapsed questions emit only the row; expanded ones add a column with 8f
                // spacing holding one HelpBlock per block in list order. An empty blocks list
                // still emits the column, just without children.
                if (expanded) {
                    val columnPolicy = v_2.a(Y.h(spacing), x0.b_2.G, q, 6)
                    val columnHash = q.Q_3
                    val columnLocals = q.n()
                    val columnMaterialized = x0.a_2.d(q, modifier)
                    q.Y()

                    if (q.P) {
                        q.m(nodeFactory)
                    } else {
                        q.h0()
                    }

                    androidx.compose.runtime.d_2.U(q, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d_2.U(q, columnLocals, setLocals)

                    if (q.P || q.L() != columnHash) {
                        L5.f_2.r(columnHash, q, columnHash, setHash)
                    }

                    androidx.compose.runtime.d_2.U(q, columnMaterialized, setModifier)
                    // Group around the block loop, closed by q(false) before q(true) closes the
                    // column.
                    q.U(-1619586908)

                    for (block in question.blocks) {
                        HelpBlockViews.HelpBlock(block, null, q, 0)
                    }
                    q.q(false)
                    q.q(true)
                }

                return Unit
            }
            // endregion

            // region Chapter heading row
            1 -> {
                // Same skip check as slot 0.
                val composer = state as androidx.compose.runtime.n_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }

                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val q = composer as androidx.compose.runtime.q_2
                // Same remembered-click pattern as slot 0, with its own group key and
                // ActionWrapper argument 1.
                q.U(-1346177943)
                val onClick = content as () -> Unit
                val clickChanged = q.g(onClick)
                var remembered = q.L()
                if (clickChanged || remembered === androidx.compose.runtime.m_2.a) {
                    remembered = ActionWrapper(onClick, 1)
                    q.e0(remembered)
                }
                val clickAction = remembered as () -> Unit
                q.q(false)
                val clickableModifier = androidx.compose.foundation.a_2.d(rowModifier, false, null, clickAction, 7)
                val verticalAlignment = x0.b_2.E
                val spacing = 8f
                val rowPolicy = A.d_2.g(spacing, verticalAlignment, q, 54)
                val rowHash = q.Q_3
                val rowLocals = q.n()
                val rowMaterialized = x0.a_2.d(q, clickableModifier)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                q.Y()

                if (q.P) {
                    q.m(nodeFactory)
                } else {
                    q.h0()
                }

                val setMeasurePolicy = androidx.compose.ui.node.j_2.f
                androidx.compose.runtime.d_2.U(q, rowPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.j_2.e
                androidx.compose.runtime.d_2.U(q, rowLocals, setLocals)
                val setHash = androidx.compose.ui.node.j_2.g

                if (q.P || q.L() != rowHash) {
                    L5.f_2.r(rowHash, q, rowHash, setHash)
                }

                val setModifier = androidx.compose.ui.node.j_2.d
                androidx.compose.runtime.d_2.U(q, rowMaterialized, setModifier)

                // Text column nested inside the row: title and summary are stacked in it, while
                // the icon stays beside it in the row.
                val textColumnModifier = o0_2.a.b(modifier, 1.0f, true)
                val verticalArrangement = Y.k_2.c
                val horizontalAlignment = x0.b_2.G
                val textColumnPolicy = v_2.a(verticalArrangement, horizontalAlignment, q, 0)
                val textColumnHash = q.Q_3
                val textColumnLocals = q.n()
                val textColumnMaterialized = x0.a_2.d(q, textColumnModifier)
                q.Y()

                if (q.P) {
                    q.m(nodeFactory)
                } else {
                    q.h0()
                }

                androidx.compose.runtime.d_2.U(q, textColumnPolicy, setMeasurePolicy)
                androidx.compose.runtime.d_2.U(q, textColumnLocals, setLocals)

                if (q.P || q.L() != textColumnHash) {
                    L5.f_2.r(textColumnHash, q, textColumnHash, setHash)
                }

                androidx.compose.runtime.d_2.U(q, textColumnMaterialized, setModifier)
                // extra must be a HelpChapter for slot 1.
                val chapter = extra as HelpChapter
                val title = chapter.title
                val typography = f4_2.a
                val titleStyle = (q.l(typography) as e4_2).h
                y3_2.b(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    f1.k_2.q,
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
                    titleStyle,
                    q,
                    196608,
                    0,
                    65502
                )

                // Summary uses the l text style and the s color, the same color the icon uses.
                val summaryStyle = (q.l(typography) as e4_2).l
                val colorScheme = s0_2.a
                val mutedColor = (q.l(colorScheme) as q0_2).s

                y3_2.b(
                    chapter.summary,
                    null,
                    mutedColor,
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
                    summaryStyle,
                    q,
                    0,
                    0,
                    65530
                )

                // Closes the text column; the next q(true) closes the row, so the icon must be
                // emitted between these two calls.
                q.q(true)

                Y1_2.a(
                    if (expanded) f8_2.a() else g8_2.a(),
                    if (expanded) "Schließen" else "Öffnen",
                    null,
                    (q.l(colorScheme) as q0_2).s,
                    q,
                    0,
                    4
                )
                q.q(true)

                // Expanded body mirrors slot 0, reusing horizontalAlignment x0.b_2.G and 8f
                // spacing for the chapter blocks.
                if (expanded) {
                    val blockColumnPolicy = v_2.a(Y.h(spacing), horizontalAlignment, q, 6)
                    val blockColumnHash = q.Q_3
                    val blockColumnLocals = q.n()
                    val blockColumnMaterialized = x0.a_2.d(q, modifier)
                    q.Y()

                    if (q.P) {
                        q.m(nodeFactory)
                    } else {
                        q.h0()
                    }

                    androidx.compose.runtime.d_2.U(q, blockColumnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d_2.U(q, blockColumnLocals, setLocals)

                    if (q.P || q.L() != blockColumnHash) {
                        L5.f_2.r(blockColumnHash, q, blockColumnHash, setHash)
                    }
                    androidx.compose.runtime.d_2.U(q, blockColumnMaterialized, setModifier)

                    q.U(2009284491)

                    for (block in chapter.blocks) {
                        HelpBlockViews.HelpBlock(block, null, q, 0)
                    }
                    q.q(false)
                    q.q(true)
                }

                return Unit
            }
            // endregion

            // region Import actions with hint
            2 -> {
                val composer = state as androidx.compose.runtime.n_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }

                // The primary button gets the negation of expanded as its third argument, while
                // ActionButtonContent receives expanded itself.
                val notExpanded = !expanded
                val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val buttonContent = t0.f_2.b(210526122, ActionButtonContent(expanded, 2), composer)
                // content must be a () -> Unit; it is the primary button action.
                V2_2.b(content as () -> Unit, fillWidth, notExpanded, null, null, null, null, null, null, buttonContent, composer, 805306416, 504)
                val q = composer as androidx.compose.runtime.q_2
                q.U(-717397430)

                // Only when expanded is a T2_2 element, built on a b_2.k modifier, placed between
                // the primary button and the optional secondary one.
                if (expanded) {
                    T2_2.a(
                        androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                        0L,
                        0.0f,
                        0L,
                        0,
                        q,
                        6,
                        30
                    )
                }
                q.q(false)

                q.U(-717393541)
                // extra is optional here; null leaves out the secondary button, but its group is
                // still opened and closed, so the group structure is the same either way.
                val secondaryAction = extra as (() -> Unit)?

                if (secondaryAction != null) {
                    V2_2.f(secondaryAction, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null, null, null, null, null, ImportScreenContents.secondaryButtonContent, q, 805306416, 508)
                }

                q.q(false)
                // The hint text below is emitted in every case, after the buttons.
                val hintStyle = (q.l(f4_2.a) as e4_2).l
                y3_2.b(
                    "Du musst die Spalten nicht vorbereiten: Beim nächsten Schritt ordnest du die Spalten der Datei den Feldern der App zu. Fehlerhafte Zeilen werden einzeln gemeldet und nicht importiert.",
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
                    hintStyle,
                    q,
                    6,
                    0,
                    65530
                )
                return Unit
            }
            // endregion

            // region Label
            3 -> {
                val composer = state as androidx.compose.runtime.n_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }

                // The primary text is only used while expanded and not blank
                var body: String? = null
                if (expanded) {
                    body = content as String?
                }
                // Falls back to extra when collapsed or when content is null or blank. Expanded
                // with content A and extra B shows A; expanded with blank content and extra B
                // shows B; collapsed shows B; if both are null or blank nothing is emitted.
                if (body == null || body.isBlank()) {
                    body = extra as String?
                }
                if (body != null && !body.isBlank()) {
                    val color: Long
                    // Color depends only on expanded, not on which text won: expanded uses w_2
                    // even when the text fell back to extra, collapsed uses s. Each choice sits in
                    // its own group key.
                    if (expanded) {
                        val q = composer as androidx.compose.runtime.q_2
                        q.U(1135741645)
                        color = (q.l(s0_2.a) as q0_2).w_2
                        q.q(false)
                    } else {
                        val q = composer as androidx.compose.runtime.q_2
                        q.U(1135834242)
                        color = (q.l(s0_2.a) as q0_2).s
                        q.q(false)
                    }

                    y3_2.b(body, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                }

                return Unit
            }
            // endregion

            // region Date Row
            4 -> {
                val composer = state as androidx.compose.runtime.n_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }

                // extra must be a LocalDateTime or null; null emits nothing, and otherwise the
                // date serves only as the condition and is not passed on.
                val localDateTime = extra as LocalDateTime?
                if (localDateTime != null) {
                    val buttonContent = ActionSlots.ComposableAction11
                    // content is the button action; expanded is passed as the third V2_2.g
                    // argument and the button content is the fixed ActionSlots.ComposableAction11.
                    V2_2.g(content as () -> Unit, null, expanded, null, null, null, null, null, null, buttonContent, composer, 805306368, 506)
                }
                return Unit
            }
            // endregion

            // region Status Row
            else -> {
                // Reached for slotType 5 from the status constructor and for any value outside 0
                // to 4, so in all those cases content must be an OrderStatus and extra a listener.
                val composer = state as androidx.compose.runtime.n_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }

                val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val spacing = 8f
                // Horizontal and vertical gaps are both 8f.
                val horizontalSpacing = Y.h(spacing)
                val verticalSpacing = Y.h(spacing)
                val status = content as OrderStatus
                val onStatusChange = extra as (OrderStatus) -> Unit

                // The listener is wrapped in a v5.k_2 lambda that casts its argument back to
                // OrderStatus before calling onStatusChange; StatusSection also receives expanded
                // and the current status.
                L_2.a(fillWidth, horizontalSpacing, verticalSpacing, 0, 0, null, t0.f_2.b(-1489752328, StatusSection(expanded, v5.k_2 { onStatusChange(it as OrderStatus) }, 2, status), composer), composer, 1573302)
                return Unit
            }
            // endregion
        }
    }
}
