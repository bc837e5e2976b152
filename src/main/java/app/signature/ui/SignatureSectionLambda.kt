/*
 * Renders the inner content of each signature-form section, and the value of kind picks the
 * section: the role choice, the printed name, the pad-mode choice, the drawing pad with its clear
 * button, or the consent checkbox. Every branch reads the latest SignatureUiState from
 * state.value. Callbacks target viewModel, either as references naming setSignerName, setStrokes,
 * clearStrokes or setConsent, or as small action lambdas. Each callback goes through one composer
 * pattern: U(key), check i(...), read L(), rebuild it and store it with e0 when something changed
 * or L() returned the m_2.a marker, then q(false). Kinds 0 and 2 also build a row node by hand
 * around their chips.
 */
package app.signature.ui

import actions.BoundActionLambda
import actions.ItemLabelLambda

import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.h0_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

import binding.NullaryViewModelReference

import composable.ComposableLambdas

import composeutil.CompositeKeyHashes

import de.norvoto.pro.core.database.model.SignatureRole

import forms.FormFields

import layout.RowPolicies
import layout.Spacing

import reference.UnaryViewModelReference

import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

import app.signature.SignatureUiState
import app.signature.SignatureViewModel

// Inhalte der Abschnitte des Unterschriftsformulars; welcher Abschnitt gezeigt wird, legt kind fest.
class SignatureSectionLambda(val viewModel: SignatureViewModel, val state: b0_2<*>, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * This body takes no scope argument. changedArg is masked with 3, and only the value 2
     * together with C() returning true leads to P() and an early return.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as n_2
                // Überspringen, wenn sich nichts geändert hat
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Spacing(8f), Alignments.ROW_VERTICAL_ALIGNMENT, composer, 6)
                val impl = composer as q_2
                val keyHash = impl.Q_3
                val localMap = impl.n()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                // The whole sequence runs from Y() to the q(true) near the end. In between, P
                // decides whether m(nodeFactory) or h0() runs. Then the row policy, the local map
                // from n(), the key hash and the materialized modifier are passed to d_2.U with
                // their j_2 setters, all before any chip is emitted.
                val nodeFactory = androidx.compose.ui.node.j_2.b
                // Zeilen-Knoten anlegen bzw. wiederverwenden und Policy, Locals und Modifier setzen
                impl.Y()
                if (impl.P) {
                    impl.m(nodeFactory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.d_2.U(composer, rowPolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composer, localMap, androidx.compose.ui.node.j_2.e)
                val setKeyHash = androidx.compose.ui.node.j_2.g
                // The key-hash setter runs only when P is true or L() differs from Q_3, so an
                // unchanged hash on a reused node is not written again.
                if (impl.P || impl.L() != keyHash) {
                    CompositeKeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
                impl.U(281181440)
                // The loop emits one chip per SignatureRole entry, in declaration order. selected
                // is true only for the entry equal to the current role, so at most one chip is
                // marked.
                for (role in SignatureRole.entries) {
                    val selected = (state.value as SignatureUiState).role == role
                    impl.U(-2084795963)
                    // The click lambda is rebuilt when either viewModel or this role reports a
                    // change. The U(-2084795963) and q(false) pair is repeated around this lookup
                    // in every iteration.
                    val changed = impl.i(viewModel) or impl.g(role)
                    var onClick = impl.L()
                    if (changed || onClick === m_2.a) {
                        onClick = BoundActionLambda(viewModel, 14, role)
                        impl.e0(onClick)
                    }
                    impl.q(false)
                    h0_2.c(selected, onClick as Function0<*>, ComposableLambdas.remember(-2092159861, ItemLabelLambda(role, 7), composer), null, false, null, null, null,
                            null, null, null, null, composer, 384, 0, 4088)
                }
                // This q(false) matches the U(281181440) opened before the loop, and q(true) then
                // matches the Y() above. Calls added here must keep that nesting.
                impl.q(false)
                impl.q(true)
                // Only SignatureRole.CUSTOMER gets the customer hint, and every other role falls
                // to the technician text.
                val roleHint = if ((state.value as SignatureUiState).role == SignatureRole.CUSTOMER)
                    "Der Kunde best\u00e4tigt mit seiner Unterschrift den Empfang der Leistung und die elektronische Verarbeitung seiner Daten."
                else
                    "Der Techniker best\u00e4tigt mit seiner Unterschrift die Richtigkeit der angegebenen Arbeiten."
                val style = (impl.l(f4_2.a) as e4_2).l
                y3_2.b(roleHint, null, (impl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65530)
                return Unit
            }
            1 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                val signerName = (state.value as SignatureUiState).signerName
                val impl = composer as q_2
                impl.U(465972324)
                val changed = impl.i(viewModel)
                var onNameChange = impl.L()
                // The earlier setSignerName reference is kept unless i(viewModel) reports a change
                // or L() returned m_2.a. role is not part of this check, because the reference
                // does not use it.
                if (changed || onNameChange === m_2.a) {
                    onNameChange = UnaryViewModelReference(1, viewModel, SignatureViewModel::class.java, "setSignerName", "setSignerName(Ljava/lang/String;)V", 0, 16)
                    impl.e0(onNameChange)
                }
                impl.q(false)
                // The second text passed to textField is chosen from role the same way as the
                // section-0 hint: CUSTOMER gets the customer wording, and any other role gets the
                // technician wording.
                FormFields.textField("Name", signerName, onNameChange as Function1<*, *>, null, null,
                        if ((state.value as SignatureUiState).role == SignatureRole.CUSTOMER) "Vor- und Nachname des Kunden"
                        else "Vor- und Nachname des Technikers", false, 0, false, 0, false, null, impl, 6, 0, 4056)
                return Unit
            }
            2 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                val rowPolicy = RowPolicies.rowMeasurePolicy(Spacing(4f), Alignments.ROW_VERTICAL_ALIGNMENT, composer, 6)
                val impl = composer as q_2
                val keyHash = impl.Q_3
                val localMap = impl.n()
                val materialized = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                impl.Y()
                if (impl.P) {
                    impl.m(nodeFactory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.d_2.U(composer, rowPolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composer, localMap, androidx.compose.ui.node.j_2.e)
                val setKeyHash = androidx.compose.ui.node.j_2.g
                if (impl.P || impl.L() != keyHash) {
                    CompositeKeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
                // Both chips depend on one Boolean. padMode false selects the first chip, which
                // uses querLabel, and padMode true selects the second, which uses lockedLabel, so
                // exactly one of them is selected.
                val firstSelected = !(state.value as SignatureUiState).padMode
                impl.U(281251404)
                // Each chip has its own U key (281251404 and 281259947) and its own L()/e0 lookup.
                // PadModeClickLambda receives 0 for the first chip and 1 for the second.
                val firstChanged = impl.i(viewModel)
                var onFirstClick = impl.L()
                if (firstChanged || onFirstClick === m_2.a) {
                    onFirstClick = PadModeClickLambda(viewModel, 0)
                    impl.e0(onFirstClick)
                }
                impl.q(false)
                h0_2.c(firstSelected, onFirstClick as Function0<*>, LabelComposables.querLabel, null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088)
                val secondSelected = (state.value as SignatureUiState).padMode
                impl.U(281259947)
                val secondChanged = impl.i(viewModel)
                var onSecondClick = impl.L()
                if (secondChanged || onSecondClick === m_2.a) {
                    onSecondClick = PadModeClickLambda(viewModel, 1)
                    impl.e0(onSecondClick)
                }
                impl.q(false)
                h0_2.c(secondSelected, onSecondClick as Function0<*>, LabelComposables.lockedLabel, null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088)
                // This q(true) matches the Y() of this branch and comes after both chips are
                // emitted.
                impl.q(true)
                return Unit
            }
            3 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                val padMode = (state.value as SignatureUiState).padMode
                val strokes = (state.value as SignatureUiState).strokes
                val impl = composer as q_2
                impl.U(466017953)
                val strokesChanged = impl.i(viewModel)
                var onStrokesChange = impl.L()
                if (strokesChanged || onStrokesChange === m_2.a) {
                    val reference = UnaryViewModelReference(1, viewModel, SignatureViewModel::class.java, "setStrokes", "setStrokes(Ljava/util/List;)V", 0, 17)
                    impl.e0(reference)
                    onStrokesChange = reference
                }
                impl.q(false)
                // The pad receives padMode, the strokes list from state, and the setStrokes
                // reference as its callback, so any stroke list passed to that callback is routed
                // to viewModel.setStrokes.
                SignaturePad(padMode, strokes, onStrokesChange as Function1<*, *>, impl, 0)
                impl.U(466021635)
                val clearChanged = impl.i(viewModel)
                var onClear = impl.L()
                if (clearChanged || onClear === m_2.a) {
                    // The clearStrokes reference follows the same reuse rule as setStrokes, under
                    // its own key 466021635.
                    onClear = NullaryViewModelReference(0, viewModel, SignatureViewModel::class.java, "clearStrokes", "clearStrokes()V", 0, 6)
                    impl.e0(onClear)
                }
                impl.q(false)
                // hasStrokes reads state.value again instead of reusing strokes. An empty list
                // gives false and a disabled clear button, and one stroke or more gives true.
                val hasStrokes = !(state.value as SignatureUiState).strokes.isEmpty()
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0f)
                V2_2.f(onClear as Function0<*>, buttonModifier, hasStrokes, null, null, null, null, null, null, LabelComposables.clearFieldLabel, impl, 805306416, 504)
                val style = (impl.l(f4_2.a) as e4_2).l
                y3_2.b("Die Unterschrift wird als Bild gespeichert und kommt in den Beleg. Danach kannst du sie nicht mehr \u00e4ndern.",
                        null, (impl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, impl, 6, 0, 65530)
                return Unit
            }
            else -> {
                // This branch is reached for kind 4 and for any kind outside 0 to 3, and that
                // covers the kind-4 body that SignatureItemsLambda passes for its privacy section.
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as q_2
                    if (skipComposer.C()) {
                        skipComposer.P()
                        return Unit
                    }
                }
                val consent = (state.value as SignatureUiState).consent
                val impl = composer as q_2
                impl.U(466068833)
                val changed = impl.i(viewModel)
                var onConsentChange = impl.L()
                // The checkbox shows consent from state and reports changes through the setConsent
                // reference. That reference is rebuilt only when i(viewModel) reports a change or
                // L() returned the m_2.a marker.
                if (changed || onConsentChange === m_2.a) {
                    onConsentChange = UnaryViewModelReference(1, viewModel, SignatureViewModel::class.java, "setConsent", "setConsent(Z)V", 0, 18)
                    impl.e0(onConsentChange)
                }
                impl.q(false)
                FormFields.consentCheckbox(consent, onConsentChange as Function1<*, *>, null,
                        "Ich habe die Leistungen erhalten und stimme zu, dass die Auftragsdaten und meine Unterschrift f\u00fcr die Abwicklung des Auftrags elektronisch verarbeitet werden.",
                        false, impl, 24582)
                return Unit
            }
        }
    }
}
