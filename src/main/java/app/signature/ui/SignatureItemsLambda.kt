/*
 * Builds the five list items of the signature form, and the value of kind picks the item: one of
 * four titled sections from FormSections.section, or the save button for any other kind. The
 * section kinds wrap SignatureSectionLambda bodies that share the same viewModel and state, mapped
 * as 0→0, 1→1, 2→2 and 3, and 3→4. Each body is passed through ComposableLambdas.remember under a
 * fixed key. The save branch reuses the save() reference it gets from L() unless i(viewModel)
 * reports a change, and it enables the button from the current SignatureUiState.
 */
package app.signature.ui

import androidx.compose.material3.V2_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

import binding.NullaryViewModelReference

import app.forms3.FormSections

import composable.ComposableLambdas

import content.StateContentLambda

import ui.EmptyModifier

import app.signature.SignatureUiState
import app.signature.SignatureViewModel

// Listeneinträge des Unterschriftsformulars; welcher Eintrag gezeigt wird, legt kind fest.
class SignatureItemsLambda(val viewModel: SignatureViewModel, val state: b0_2<*>, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * itemScope is not read. Each branch first applies the masked changed test, and when it holds
     * and C() is true, P() runs and the branch returns Unit without emitting its section.
     */
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                // Überspringen, wenn sich nichts geändert hat
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                FormSections.section("Wer unterschreibt?", null, "Beide Unterschriften werden auf dem Beleg vermerkt.", null,
                        ComposableLambdas.remember(1627394109, SignatureSectionLambda(viewModel, state, 0), composer), composer, 24966, 10)
                return Unit
            }
            1 -> {
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                FormSections.section("Name in Druckschrift", null, "So steht der Name unter der Unterschrift.", null,
                        ComposableLambdas.remember(1877495388, SignatureSectionLambda(viewModel, state, 1), composer), composer, 24966, 10)
                return Unit
            }
            2 -> {
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                // This section passes two bodies where the others pass one: SignatureSectionLambda
                // kind 2 goes into the slot the others fill with null, and kind 3 is the main
                // content. It also passes 28038 and 2 in place of 24966 and 10.
                FormSections.section("Unterschrift", null, "Bitte in das wei\u00dfe Feld schreiben.",
                        ComposableLambdas.remember(-2082561158, SignatureSectionLambda(viewModel, state, 2), composer),
                        ComposableLambdas.remember(2127596667, SignatureSectionLambda(viewModel, state, 3), composer),
                        composer, 28038, 2)
                return Unit
            }
            3 -> {
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                FormSections.section("Datenschutz", null, "F\u00fcr die elektronische Verarbeitung der Unterschrift.", null,
                        ComposableLambdas.remember(-542791046, SignatureSectionLambda(viewModel, state, 4), composer), composer, 24966, 10)
                return Unit
            }
            else -> {
                // This branch is reached for kind 4 and for any value outside 0 to 3, so kind 7
                // also yields the save button.
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                val impl = composer as q_2
                // Between U(-917294692) and q(false), the code reads the stored value with L(). A
                // new reference naming save() on viewModel is built and handed to e0 only when
                // i(viewModel) is true or L() returned the m_2.a marker; otherwise the earlier
                // object is reused as onSave.
                impl.U(-917294692)
                val viewModelChanged = impl.i(viewModel)
                var onSave = impl.L()
                if (viewModelChanged || onSave === m_2.a) {
                    val reference = NullaryViewModelReference(0, viewModel, SignatureViewModel::class.java, "save", "save()V", 0, 8)
                    impl.e0(reference)
                    onSave = reference
                }
                impl.q(false)
                // The button is enabled only while saving is false, so saving = true gives enabled
                // = false and the button cannot start another save until the state changes.
                val enabled = !(state.value as SignatureUiState).saving
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0f)
                // onSave is cast to Function0, and both the stored reference and a freshly built
                // one must satisfy that cast. The button label comes from
                // StateContentLambda(state, 12), remembered under its own key.
                V2_2.b(onSave as Function0<*>, buttonModifier, enabled, null, null, null, null, null, null,
                        ComposableLambdas.remember(295257199, StateContentLambda(state, 12), impl), impl, 805306416, 504)
                return Unit
            }
        }
    }
}
