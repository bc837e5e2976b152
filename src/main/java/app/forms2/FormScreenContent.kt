/*
 * Draws one of three sections of the forms screen as a composable body that is called with a
 * composer and a flags number, with kind choosing the section. Kind 0 draws an import panel whose
 * text field and import button share textState, which must then hold a String. Kind 1 lists
 * submissions, and any other kind lists form definitions; both read a FormularUiState from the
 * same textState. Click handlers are action objects built once and handed to q.e0. They are
 * rebuilt only when q.i reports the view model or the row's entity, or when q.L() returns the
 * empty sentinel. Each definition row binds kinds 0, 1 and 2 of FormDefinitionAction to its three
 * buttons.
 */
package app.forms2

import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import app.ui.forms.DeferredAction
import app.ui.forms.StateWriter
import app.util2.AppTextField
import app.format.Formats
import app.forms3.StatusChip
import app.formular.FormViewModel
import app.formular.FormularUiState
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import java.text.DecimalFormat

/**
 * Called with the composer as parent and a Number as flags. Every branch returns Unit, so the
 * result carries no data.
 */
class FormScreenContent : (Any?, Any?) -> Any? {
    val kind: Int
    /**
     * Read as a String when kind is 0 and as a FormularUiState for every other kind. A state
     * holding the other type makes invoke throw ClassCastException.
     */
    val textState: b0_2<Any?>
    val viewModel: FormViewModel

    constructor(kind: Int, viewModel: FormViewModel, textState: b0_2<Any?>) {
        this.kind = kind
        this.textState = textState
        this.viewModel = viewModel
    }

    /**
     * Same as the three-argument constructor with kind 0, so an instance built this way always
     * draws the import panel.
     */
    constructor(viewModel: FormViewModel, textState: b0_2<Any?>) {
        this.kind = 0
        this.viewModel = viewModel
        this.textState = textState
    }

    // kind 0: import panel, 1: latest submissions, else: list of form definitions
    override fun invoke(parent: Any?, flags: Any?): Any? {
        // empty is compared by identity with what q.L() returns. A match forces a new handler
        // object to be built and passed to q.e0 instead of reusing the returned one.
        val empty = androidx.compose.runtime.m_2.a
        val modifier = x0.n_2.a
        val viewModel = this.viewModel
        val state = textState
        when (kind) {
            0 -> {
                val composer = parent as androidx.compose.runtime.n_2
                // When the low two bits of flags equal 2 and q.C() returns true, q.P() is called
                // and the branch returns without drawing anything. Any other flags value goes on
                // to draw the panel. The two list branches start with the same check.
                if (((flags as Number).toInt() and 3) == 2) {
                    val q = composer as androidx.compose.runtime.q_2
                    if (q.C()) {
                        q.P()
                        return Unit
                    }
                }
                val q = composer as androidx.compose.runtime.q_2
                q.U(734863367)
                // The FormActionLambda built with code 3 is replaced only when q.i(viewModel) is
                // true or the returned object is empty. Otherwise the object from q.L() is reused
                // as the button's click handler.
                val changed = q.i(viewModel)
                var o2 = q.L()
                if (changed || o2 === empty) {
                    o2 = FormActionLambda(viewModel, 3)
                    q.e0(o2)
                }
                val onClick = o2 as () -> Unit
                q.q(false)
                V2_2.f(
                    onClick,
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    FormFieldSingletons.lambda8,
                    q,
                    805306416,
                    508
                )
                // The field shows the state's value as read during this call, so it reflects the
                // latest text each time invoke runs.
                val value = state.value as String
                q.U(734873344)
                var o3 = q.L()
                // Unlike the other handlers, this StateWriter is rebuilt only when the slot
                // returns empty and not when viewModel differs. It captures only the state and the
                // code 8, not the view model.
                if (o3 === empty) {
                    o3 = StateWriter(state, 8)
                    q.e0(o3)
                }
                val onValueChange = o3 as (String) -> Unit
                q.q(false)
                AppTextField.render(
                    "Inhalt einer Formulardatei",
                    value,
                    onValueChange,
                    null,
                    "Den Inhalt der exportierten Datei hier einf\u00fcgen und dann importieren.",
                    null,
                    false,
                    4,
                    false,
                    0,
                    false,
                    null,
                    q,
                    14180742,
                    0,
                    3880
                )
                // Recomputed on every call from the current text. The import button is enabled
                // only when the text has at least one non-whitespace character: "  " disables it,
                // while " a " enables it.
                val enabled = !(state.value as String).isBlank()
                val modifier1 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                q.U(734881137)
                val changed2 = q.i(viewModel)
                var o5 = q.L()
                if (changed2 || o5 === empty) {
                    // FormImportAction kind 0 reads the text itself when clicked and launches
                    // ImportFormsAction. The handler therefore does not need rebuilding as the
                    // text changes, only for a new viewModel or an empty slot.
                    o5 = FormImportAction(0, viewModel, state)
                    q.e0(o5)
                }
                val onImport = o5 as () -> Unit
                q.q(false)
                V2_2.b(
                    onImport,
                    modifier1,
                    enabled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    FormFieldSingletons.lambda9,
                    q,
                    805306416,
                    504
                )
                return Unit
            }

            1 -> {
                val composer = parent as androidx.compose.runtime.n_2
                if (((flags as Number).toInt() and 3) == 2) {
                    val q = composer as androidx.compose.runtime.q_2
                    if (q.C()) {
                        q.P()
                        return Unit
                    }
                }
                // textState must hold a FormularUiState here. Its submissions list is passed,
                // together with 10, to kotlin.collections.m_2.e0, and one row is drawn for each
                // entry of the list that returns.
                val submissions = (state.value as FormularUiState).submissions
                for (entity in kotlin.collections.m_2.e0(10, submissions) as List<FormSubmissionEntity>) {
                    val rowModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        0.0f,
                        4,
                        1
                    )
                    val arrangement = Y.k_2.a
                    val measurePolicy = Y.v_2.a(Y.h(2), x0.b_2.G, composer, 6)
                    val q1 = composer as androidx.compose.runtime.q_2
                    val compositeKeyHash = q1.Q_3
                    val compositionLocals = q1.n()
                    val composed = x0.a_2.d(composer, rowModifier)
                    val factory = androidx.compose.ui.node.j_2.b
                    q1.Y()
                    if (q1.P) {
                        q1.m(factory)
                    } else {
                        q1.h0()
                    }
                    androidx.compose.runtime.d_2.U(composer, measurePolicy, androidx.compose.ui.node.j_2.f)
                    androidx.compose.runtime.d_2.U(composer, compositionLocals, androidx.compose.ui.node.j_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j_2.g
                    // The key-hash setter is called through L5.f_2.r only when q1.P is true or
                    // q1.L() returns something other than the compositeKeyHash read at the start
                    // of this row.
                    if (q1.P || q1.L() != compositeKeyHash) {
                        L5.f_2.r(
                            compositeKeyHash,
                            q1,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.d_2.U(composer, composed, androidx.compose.ui.node.j_2.d)
                    // A title that is empty or only whitespace is shown as "Ohne Titel". For
                    // example, "  " becomes "Ohne Titel", while " A " is shown unchanged with its
                    // spaces.
                    var title: String = entity.title
                    if (title.isBlank()) {
                        title = "Ohne Titel"
                    }
                    val typography = f4_2.a
                    val q4 = composer as androidx.compose.runtime.q_2
                    val titleStyle = (q4.l(typography) as e4_2).k
                    y3_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        f1.k_2.p,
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
                        composer,
                        196608,
                        0,
                        65502
                    )
                    // The summary counts the entries of the submission's values map and appends
                    // Formats.formatEpochDateTime of filledAt. A submission with 4 values reads "4
                    // Angaben - " followed by that formatted time.
                    val size = entity.values.size
                    val currencyFormat: DecimalFormat = Formats.currencyFormat
                    val summary =
                        size.toString() + " Angaben - " + Formats.formatEpochDateTime(entity.filledAt)
                    val subtitleStyle = (q4.l(typography) as e4_2).l
                    y3_2.b(
                        summary,
                        null,
                        (q4.l(s0_2.a) as q0_2).s,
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
                        subtitleStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    q1.U(-2118196584)
                    // Kotlin's or on Booleans does not short-circuit, so both q1.i calls run on
                    // every pass. The DeferredAction built with code 8 and this row's entity is
                    // replaced when either call is true or the slot returns empty.
                    val changed = q1.i(viewModel) or q1.i(entity)
                    var o2 = q1.L()
                    if (changed || o2 === empty) {
                        o2 = DeferredAction(viewModel, 8, entity)
                        q1.e0(o2)
                    }
                    val onEntity = o2 as () -> Unit
                    q1.q(false)
                    V2_2.g(
                        onEntity,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        FormFieldSingletons.lambda10,
                        composer,
                        805306368,
                        510
                    )
                    q1.q(true)
                }
                return Unit
            }

            else -> {
                val composer = parent as androidx.compose.runtime.n_2
                if ((3 and (flags as Number).toInt()) == 2) {
                    val q = composer as androidx.compose.runtime.q_2
                    if (q.C()) {
                        q.P()
                        return Unit
                    }
                }
                // With an empty definitions list, a single hint text is drawn instead of rows. It
                // uses the scheme's s color, the same color as the row summaries.
                if ((state.value as FormularUiState).definitions.isEmpty()) {
                    val q = composer as androidx.compose.runtime.q_2
                    q.U(1292469187)
                    val titleStyle = (q.l(f4_2.a) as e4_2).k
                    y3_2.b(
                        "Noch keine Vorlage angelegt. Tippe auf \"Neue Vorlage\", um eine Checkliste anzulegen.",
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
                        titleStyle,
                        q,
                        6,
                        0,
                        65530
                    )
                    q.q(false)
                } else {
                    val q = composer as androidx.compose.runtime.q_2
                    q.U(1292874760)
                    val definitions =
                        (state.value as FormularUiState).definitions as List<FormDefinitionEntity>
                    // Each definition yields one row. Name and summary are emitted between the
                    // second q.Y() and q.q(true), and the status chip and the three buttons come
                    // after that call, inside the outer row.
                    for (entity in definitions) {
                        val rowModifier = androidx.compose.foundation.layout.b_2.j(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            0.0f,
                            6,
                            1
                        )
                        val alignment = x0.b_2.E
                        val arrangement = Y.k_2.a
                        val rowPolicy = A.d_2.g(8, alignment, q, 54)
                        val currentLocals = q.Q_3
                        val compositionLocals = q.n()
                        val composed = x0.a_2.d(q, rowModifier)
                        val factory = androidx.compose.ui.node.j_2.b
                        q.Y()
                        if (q.P) {
                            q.m(factory)
                        } else {
                            q.h0()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.j_2.f
                        androidx.compose.runtime.d_2.U(q, rowPolicy, setMeasurePolicy)
                        val setCompositionLocals = androidx.compose.ui.node.j_2.e
                        androidx.compose.runtime.d_2.U(q, compositionLocals, setCompositionLocals)
                        val setCompositeKeyHash = androidx.compose.ui.node.j_2.g
                        if (q.P || q.L() != currentLocals) {
                            L5.f_2.r(
                                currentLocals,
                                q,
                                currentLocals,
                                setCompositeKeyHash
                            )
                        }
                        val setModifier = androidx.compose.ui.node.j_2.d
                        androidx.compose.runtime.d_2.U(q, composed, setModifier)
                        val weighted = Y.o0_2.a.b(modifier, 1.0f, true)
                        val columnPolicy = Y.v_2.a(Y.k_2.c, x0.b_2.G, q, 0)
                        val currentLocals2 = q.Q_3
                        val compositionLocals2 = q.n()
                        val composed2 = x0.a_2.d(q, weighted)
                        q.Y()
                        if (q.P) {
                            q.m(factory)
                        } else {
                            q.h0()
                        }
                        androidx.compose.runtime.d_2.U(q, columnPolicy, setMeasurePolicy)
                        androidx.compose.runtime.d_2.U(q, compositionLocals2, setCompositionLocals)
                        if (q.P || q.L() != currentLocals2) {
                            L5.f_2.r(
                                currentLocals2,
                                q,
                                currentLocals2,
                                setCompositeKeyHash
                            )
                        }
                        androidx.compose.runtime.d_2.U(q, composed2, setModifier)
                        // A blank name is shown as "Ohne Namen", the same rule as for submission
                        // titles.
                        var name: String = entity.name
                        if (name.isBlank()) {
                            name = "Ohne Namen"
                        }
                        val typography = f4_2.a
                        val nameStyle = (q.l(typography) as e4_2).j
                        y3_2.b(
                            name,
                            null,
                            0L,
                            0L,
                            null,
                            f1.k_2.p,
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
                            nameStyle,
                            q,
                            196608,
                            0,
                            65502
                        )
                        // For example, version 3 with 5 fields reads "Version 3 - 5 Felder". The
                        // count includes fields of every type, while FormDefinitionAction kind 1
                        // seeds values only for fields whose type reports storesValue.
                        val summary =
                            "Version " + entity.version + " - " + entity.fields.size + " Felder"
                        val subtitleStyle = (q.l(typography) as e4_2).l
                        val colorScheme = s0_2.a
                        y3_2.b(
                            summary,
                            null,
                            (q.l(colorScheme) as q0_2).s,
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
                            subtitleStyle,
                            q,
                            0,
                            0,
                            65530
                        )
                        q.q(true)
                        // Label and both colors depend only on isActive. Active rows read h and i
                        // from the color scheme and show "Aktiv"; inactive rows read r and s and
                        // show "Inaktiv". Each choice is made inside its own q.U block with a
                        // distinct key, closed by q.q(false).
                        val statusText = if (entity.isActive) "Aktiv" else "Inaktiv"
                        val statusColor: Long
                        if (entity.isActive) {
                            q.U(-1253382421)
                            statusColor = (q.l(colorScheme) as q0_2).h
                            q.q(false)
                        } else {
                            q.U(-1253269457)
                            statusColor = (q.l(colorScheme) as q0_2).r
                            q.q(false)
                        }
                        val containerColor: Long
                        if (entity.isActive) {
                            q.U(-1253096663)
                            containerColor = (q.l(colorScheme) as q0_2).i
                            q.q(false)
                        } else {
                            q.U(-1252981715)
                            containerColor = (q.l(colorScheme) as q0_2).s
                            q.q(false)
                        }
                        StatusChip.render(statusText, null, statusColor, containerColor, q, 0, 2)
                        q.U(-2118623093)
                        // As for submission rows, both q.i calls always run. The edit, fill and
                        // delete buttons each keep a separate FormDefinitionAction bound to this
                        // entity, rebuilt when either call is true or the slot is empty.
                        val changed = q.i(viewModel) or q.i(entity)
                        var o2 = q.L()
                        if (changed || o2 === empty) {
                            // Kind 0 copies this definition into the editor draft, clears the
                            // message and sets isNew to false.
                            o2 = FormDefinitionAction(viewModel, entity, 0)
                            q.e0(o2)
                        }
                        val onEdit = o2 as () -> Unit
                        q.q(false)
                        V2_2.g(
                            onEdit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            FormFieldSingletons.lambda2,
                            q,
                            805306368,
                            510
                        )
                        q.U(-2118617899)
                        val changed2 = q.i(viewModel) or q.i(entity)
                        var o5 = q.L()
                        if (changed2 || o5 === empty) {
                            // Kind 1 makes this definition active, seeds default values for its
                            // value-storing fields and empties the signature paths, the PDF path
                            // and both image states.
                            o5 = FormDefinitionAction(viewModel, entity, 1)
                            q.e0(o5)
                        }
                        val onFill = o5 as () -> Unit
                        q.q(false)
                        V2_2.g(
                            onFill,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            FormFieldSingletons.lambda3,
                            q,
                            805306368,
                            510
                        )
                        q.U(-2118612693)
                        val changed3 = q.i(viewModel) or q.i(entity)
                        var o6 = q.L()
                        if (changed3 || o6 === empty) {
                            // Kind 2 takes FormDefinitionAction's else branch, which launches
                            // MarkDefinitionDeletedAction for this entity in viewModelScope.
                            o6 = FormDefinitionAction(viewModel, entity, 2)
                            q.e0(o6)
                        }
                        val onDelete = o6 as () -> Unit
                        q.q(false)
                        V2_2.g(
                            onDelete,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            FormFieldSingletons.lambda4,
                            q,
                            805306368,
                            510
                        )
                        q.q(true)
                    }
                    q.q(false)
                }
                return Unit
            }
        }
    }
}
