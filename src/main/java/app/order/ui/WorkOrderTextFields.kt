/*
 * Draws the work-order text form as a two-argument function: fields for the title, the work
 * description and the fault description, a row with the primary action button, a note field, a row
 * with the secondary action button, and an error text when one is set. Every field and both
 * buttons share the single enabled flag, and each text field reports edits through its own
 * callback. Both rows are built by the same node-setup sequence on the composer, and the second
 * row reuses the setters taken while building the first.
 */
package app.order.ui

import Y.l0_2

import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.h0_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2

import app.util2.AppTextField

/**
 * Every value is fixed at construction, so showing different text needs a new instance; the change
 * callbacks and action callbacks are handed straight to the fields and buttons, without any cached
 * wrapper.
 */
class WorkOrderTextFields(
    @JvmField val title: String,
    @JvmField val onTitleChange: Function1<*, *>,
    @JvmField val enabled: Boolean,
    @JvmField val description: String,
    @JvmField val onDescriptionChange: Function1<*, *>,
    @JvmField val fault: String,
    @JvmField val onFaultChange: Function1<*, *>,
    @JvmField val note: String,
    @JvmField val onNoteChange: Function1<*, *>,
    @JvmField val errorText: String,
    @JvmField val onPrimaryAction: Function0<*>,
    @JvmField val onSecondaryAction: Function0<*>,
) : Function2<Any?, Any?, Any?> {
    /**
     * Expects a composer as the first argument and a Number as the second, and returns Unit on
     * both paths.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?
    ): Any? {
        val composer = arg1 as androidx.compose.runtime.n_2
        // The whole body is skipped, and only P() is called, when the low two bits of the flag
        // equal 2 and C() returns true. For example, a flag of 6 is checked because 6 and 3 = 2,
        // while 7 always draws.
        if (((arg2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.q_2).C()) {
            (composer as androidx.compose.runtime.q_2).P()
        } else {
            // The first three fields differ in their hint text and in the number passed after the
            // first false argument (0, 2 and 3); the title and fault fields have hints and the
            // description field has none.
            AppTextField.textField(
                "Titel",
                title,
                onTitleChange,
                null,
                "Kurzbezeichnung, z. B. \"Heizung wartet\"",
                null,
                false,
                0,
                enabled,
                0,
                false,
                null,
                composer,
                24582,
                0,
                3816,
            )
            AppTextField.textField(
                "Arbeitsbeschreibung",
                description,
                onDescriptionChange,
                null,
                null,
                null,
                false,
                2,
                enabled,
                0,
                false,
                null,
                composer,
                14155782,
                0,
                3640,
            )
            AppTextField.textField(
                "Störungsbeschreibung",
                fault,
                onFaultChange,
                null,
                "Was ist defekt? Der Techniker kann den Text auch diktieren.",
                null,
                false,
                3,
                enabled,
                0,
                false,
                null,
                composer,
                14180358,
                0,
                3624,
            )
            val companion = x0.n_2.a
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
            val spacing = 8f
            val spacedBy = Y.h(spacing)
            val alignment = x0.b_2.D
            // Row with the primary action: node creation, measure policy, locals and modifier
            val row1Policy =
                l0_2.b(
                    spacedBy,
                    alignment,
                    composer,
                    6,
                )
            val row1Composer = composer as androidx.compose.runtime.q_2
            val row1KeyHash = row1Composer.Q_3
            val row1Locals = row1Composer.n()
            val row1Modifier = x0.a_2.d(composer, fillMaxWidth)
            val nodeFactory = androidx.compose.ui.node.j_2.b
            // Row setup order: Y(), then m(nodeFactory) if P is true or h0() otherwise, then the
            // policy, locals, key hash and modifier. q(true) after the button closes the row, so
            // the button must be drawn between the two.
            row1Composer.Y()
            if (row1Composer.P) {
                row1Composer.m(nodeFactory)
            } else {
                row1Composer.h0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.j_2.f
            androidx.compose.runtime.d_2.U(composer, row1Policy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.j_2.e
            androidx.compose.runtime.d_2.U(composer, row1Locals, setLocals)
            val setKeyHash = androidx.compose.ui.node.j_2.g
            // The key hash is written only when P is true or when L() returns a different value.
            if (row1Composer.P || row1Composer.L() != row1KeyHash) {
                L5.f_2.r(row1KeyHash, row1Composer, row1KeyHash, setKeyHash)
            }
            val row1UpdateBlock = androidx.compose.ui.node.j_2.d
            androidx.compose.runtime.d_2.U(composer, row1Modifier, row1UpdateBlock)
            val buttonStyle1 = ButtonStyleDefaults.primaryActionLabel
            val buttonStyle2 = ButtonStyleDefaults.primaryActionIcon
            // onPrimaryAction is passed directly, and the button is disabled whenever enabled is
            // false.
            h0_2.a(
                onPrimaryAction,
                buttonStyle1,
                null,
                enabled,
                buttonStyle2,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                24624,
                0,
            )
            row1Composer.q(true)
            // The note field sits between the two action rows, so the secondary row is drawn after
            // it.
            AppTextField.textField(
                "Notiz",
                note,
                onNoteChange,
                null,
                "Eigene Notizen zum Auftrag.",
                null,
                false,
                2,
                enabled,
                0,
                false,
                null,
                composer,
                14180358,
                0,
                3624,
            )

            // Row with the secondary action
            val row3A0 = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
            val row3Policy =
                l0_2.b(
                    Y.h(spacing),
                    alignment,
                    composer,
                    6,
                )
            // Repeats the first row's setup on the same composer, reusing nodeFactory and the
            // setters read for the first row; only the policy, locals, key hash and modifier are
            // taken fresh.
            val row3KeyHash = row1Composer.Q_3
            val row3Locals = row1Composer.n()
            val row3Modifier = x0.a_2.d(composer, row3A0)
            row1Composer.Y()
            if (row1Composer.P) {
                row1Composer.m(nodeFactory)
            } else {
                row1Composer.h0()
            }
            androidx.compose.runtime.d_2.U(composer, row3Policy, setMeasurePolicy)
            androidx.compose.runtime.d_2.U(composer, row3Locals, setLocals)
            if (row1Composer.P || row1Composer.L() != row3KeyHash) {
                L5.f_2.r(row3KeyHash, row1Composer, row3KeyHash, setKeyHash)
            }
            androidx.compose.runtime.d_2.U(composer, row3Modifier, row1UpdateBlock)
            val buttonStyle3 = ButtonStyleDefaults.secondaryActionLabel
            val buttonStyle4 = ButtonStyleDefaults.secondaryActionIcon
            h0_2.a(
                onSecondaryAction,
                buttonStyle3,
                null,
                enabled,
                buttonStyle4,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                24624,
                0,
            )
            row1Composer.q(true)
            // Blank text, whether empty or only whitespace such as "  ", hides the error line
            // completely; any other text is drawn as given below the secondary row.
            val errorText = errorText
            if (!errorText.isBlank()) {
                val typographyLocal = f4_2.a
                val textComposer = composer as androidx.compose.runtime.q_2
                val bodyMedium = (textComposer.l(typographyLocal) as e4_2).l
                y3_2.b(
                    errorText,
                    null,
                    (textComposer.l(s0_2.a) as q0_2).s,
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
                    bodyMedium,
                    composer,
                    0,
                    0,
                    65530,
                )
            }
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit
    }
}
