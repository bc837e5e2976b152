/*
 * Builds one of six pieces of scan-screen UI, chosen by variant, each called with a first
 * argument, a composer and an integer of change flags. Variants 0 to 4 take a value from the
 * foundation lazy package that is never used. They render, in order, a two-button row bound to a
 * ScanScreenModel, a lookup column, a search section, an info section and a documents section. Any
 * other variant builds the padded column with the camera scanner or its fallback, followed by the
 * manual-entry section. The three constructor fields are cast to different types in each branch,
 * so a caller must pair every variant with matching arguments or a ClassCastException follows.
 * Every path returns G_2.a.
 */
package app.forms

import Y.g0_2
import Y.v_2
import Y.x_2
import Y.y_2
import a1.K_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.U0
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import callbacks.ScanResultCallback
import app.ui.components.SectionCard
import cards.SectionInfoContent
import app.ui.screens.DispatchingAction as CallbackAdapter
import common.StateLabel
import controls.ControlButtons
import app.coroutines.intrinsics.G_2
import labels.LabelSingletons
import app.order.OrderDetailUiState as ListingState
import lookup.LookupModel
import lookup.LookupState
import manual.ManualEntryContent
import placeholders.PlaceholderSingletons
import app.util2.DocumentsSection
import scanner.CodeScanner
import search.SearchContent

/**
 * Composable content lambdas of the scan screen; [variant] selects which one runs.
 */
class ScanContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : v5.o_2 {

    /**
     * p1, p2 and p3 are untyped because the same signature serves all branches. Each branch casts
     * them itself, and p3 must always be a Number holding the change flags.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val modifierCompanion = x0.n_2.a
        val empty: W_2 = androidx.compose.runtime.m_2.a
        val unit = G_2.a
        // An unknown variant does not fail. It falls through to the scanner layout in the else
        // branch, so adding a new variant means adding a new case above it.
        when (variant) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                // The early return below happens only when bits 0x11 of the flags equal exactly 16
                // and C() returns true. For example, changed = 16 gives 16 and 0x11 = 16, while
                // changed = 17 gives 17 and so never returns early.
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((0x11 and changed) == 16) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return unit
                    }
                }
                // Each remembered callback follows the same pattern. A new object is built only
                // when the dependency checks return true or L() yields the empty marker. Otherwise
                // the object L() returned is reused, so its identity stays stable across passes.
                val composerImpl = composer as q_2
                composerImpl.U(192172497)
                val model = first as ScanScreenModel
                val modelChanged = composerImpl.i(model)
                val firstAction = second as v5.a_2
                val firstChanged = modelChanged or composerImpl.g(firstAction)
                var rememberedFirst = composerImpl.L()
                if (firstChanged || rememberedFirst === empty) {
                    rememberedFirst = ScanModelAction(model, firstAction, 0)
                    composerImpl.e0(rememberedFirst)
                }
                val onFirst = rememberedFirst as v5.a_2
                composerImpl.q(false)
                // The second group repeats the model check instead of reusing modelChanged,
                // because each U/q(false) pair checks its own dependencies. Both groups wrap the
                // same model, and the last argument 0 or 1 tells the two ScanModelAction instances
                // apart.
                composerImpl.U(192177529)
                val modelChangedAgain = composerImpl.i(model)
                val secondAction = third as v5.a_2
                val secondChanged = modelChangedAgain or composerImpl.g(secondAction)
                var rememberedSecond = composerImpl.L()
                if (secondChanged || rememberedSecond === empty) {
                    rememberedSecond = ScanModelAction(model, secondAction, 1)
                    composerImpl.e0(rememberedSecond)
                }
                val onSecond = rememberedSecond as v5.a_2
                composerImpl.q(false)
                // onFirst and onSecond are passed in this order, so swapping them swaps which
                // action each button triggers.
                ControlButtons.ButtonRow(onFirst, onSecond, composerImpl, 0)
                return unit
            }
            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return unit
                    }
                }
                val arrangementTop: Y.b_2 = Y.k_2.a
                // The column spacing here is 8, while the else branch uses 12.
                val columnPolicy: x_2 = v_2.a(Y.h(8), x0.b_2.G, composer, 6)
                val composerImpl = composer as q_2
                val keyHash = composerImpl.Q_3
                val localMap: m0_2 = composerImpl.n()
                val materialized: x0.q_2 = x0.a_2.d(composer, modifierCompanion)
                val nodeFactory: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.b
                // Start the column layout node
                composerImpl.Y()
                // When P is true a new node is created from nodeFactory. Otherwise h0() is called
                // instead. The following U calls apply the measure policy, the locals map and the
                // modifier to that node in either case.
                if (composerImpl.P) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.d_2.U(composer, columnPolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composer, localMap, androidx.compose.ui.node.j_2.e)
                val setKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j_2.g
                // The key hash is written only for a new node or when it differs from the value
                // L() returns, which avoids a redundant set on every pass.
                if (composerImpl.P || composerImpl.L() != keyHash) {
                    L5.f_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
                val lookupState = third as b0_2<Any?>
                // The lookup state is read twice, here and for count below, so both reads see the
                // value of the same pass.
                val enabled = !(lookupState.value as LookupState).busy
                val fullWidth: x0.q_2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                composerImpl.U(-1418860782)
                val model = first as LookupModel
                // Only the model is checked, because the LookupAction built here captures nothing
                // else. lookupState is read outside the remembered block, so a new state does not
                // rebuild the click handler.
                val modelChanged = composerImpl.i(model)
                var remembered = composerImpl.L()
                if (modelChanged || remembered === empty) {
                    remembered = LookupAction(model, 1)
                    composerImpl.e0(remembered)
                }
                val onClick = remembered as v5.a_2
                composerImpl.q(false)
                // The label lambda receives lookupState, so the text can follow state changes
                // without this branch recreating the button.
                V2_2.b(onClick, fullWidth, enabled, null, null, null, null, null, null,
                    t0.f_2.b(1038038865, StateLabel(lookupState, 2), composer),
                    composer, 805306416, 504)
                // This group is opened even when count is 0, so the group structure stays the same
                // whichever way the condition goes.
                composerImpl.U(-1418840457)
                // Second button only when there is something to show
                if ((lookupState.value as LookupState).count > 0) {
                    val secondWidth: x0.q_2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val secondLabel: t0.a_2 = LabelSingletons.secondButtonLabel
                    // The second button gets false as its third argument, while the first button
                    // gets the computed enabled flag. The second button's label comes from
                    // LabelSingletons and does not depend on state.
                    V2_2.f(second as v5.a_2, secondWidth, false, null, null, null, null, null, null, secondLabel,
                        composer, 805306416, 508)
                }
                composerImpl.q(false)
                // q(true) closes the column node started by Y() above. The earlier q(false) calls
                // close only the remembered-value groups.
                composerImpl.q(true)
                return unit
            }
            2 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return unit
                    }
                }
                val queryState = third as b0_2<Any?>
                val firstList = first as List<*>
                val secondList = second as List<*>
                // The German title means "Search". Both lists and the query state go to
                // SearchContent, which gets its own lambda key 2003011467.
                SectionCard.Section("Suchen", null, null, null,
                    t0.f_2.b(2003011467, SearchContent(firstList, secondList, queryState, 5), composer),
                    composer, 24582, 14)
                return unit
            }
            3 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return unit
                    }
                }
                val icon = third as K0.e_2
                val title = first as String
                val detail = second as String
                // Unlike variant 2, no title is passed here. The title and detail strings and the
                // icon are drawn inside SectionInfoContent instead.
                SectionCard.Section(null, null, null, null,
                    t0.f_2.b(1376618646, SectionInfoContent(title, detail, icon), composer),
                    composer, 24576, 15)
                return unit
            }
            4 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return unit
                    }
                }
                // All four values come from the same ListingState snapshot. Despite their local
                // names, they hold documents, signatures, isNew and isSignedOrShipped, in that
                // order.
                val resultState: U0<*> = third as b0_2<Any?>
                val primary = (resultState.value as ListingState).documents
                val secondary = (resultState.value as ListingState).signatures
                val ready = (resultState.value as ListingState).isNew
                val loading = (resultState.value as ListingState).isSignedOrShipped
                val composerImpl = composer as q_2
                composerImpl.U(982052774)
                val onPick = second as v5.p
                val pickChanged = composerImpl.g(onPick)
                var remembered = composerImpl.L()
                if (pickChanged || remembered === empty) {
                    // onPick is wrapped once in a CallbackAdapter tagged 22 and rebuilt only when
                    // g(onPick) returns true. first is passed to DocumentsSection as is, without
                    // remembering.
                    remembered = CallbackAdapter(onPick, 22)
                    composerImpl.e0(remembered)
                }
                val onSelect = remembered as v5.k_2
                composerImpl.q(false)
                DocumentsSection(primary, secondary, ready, loading, first as v5.k_2, onSelect, composerImpl, 0)
                return unit
            }
            else -> {
                val padding = p1 as g0_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                // When bits 6 of changed are clear, the padding is checked and 4 or 2 is ORed in.
                // For example, changed = 16 with g(padding) false becomes 18. Any value with bits
                // 6 already set is kept as is.
                val effectiveChanged = if ((changed and 6) == 0) {
                    changed or (if ((composer as q_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                // The mask 0x13 keeps bit 16 together with the two padding bits. So 18 and 0x13 =
                // 18 allows the early return, while 20, where the padding check is true, gives 20
                // and 0x13 = 16 and always recomposes.
                if ((effectiveChanged and 0x13) == 18) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return unit
                    }
                }
                // The incoming padding is applied first and then a further 16 is added, so content
                // never sits under the surrounding bars.
                val contentModifier: x0.q_2 = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b, padding), 16)
                val arrangementTop: Y.b_2 = Y.k_2.a
                val columnPolicy: x_2 = v_2.a(Y.h(12), x0.b_2.G, composer, 6)
                val composerImpl = composer as q_2
                val keyHash = composerImpl.Q_3
                val localMap: m0_2 = composerImpl.n()
                val materialized: x0.q_2 = x0.a_2.d(composer, contentModifier)
                val nodeFactory: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.b
                // Start the column layout node
                composerImpl.Y()
                if (composerImpl.P) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.d_2.U(composer, columnPolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composer, localMap, androidx.compose.ui.node.j_2.e)
                val setKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j_2.g
                if (composerImpl.P || composerImpl.L() != keyHash) {
                    L5.f_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
                // second is re-read as a Boolean on every pass. Flipping it switches between the
                // scanner group and the fallback group, which is why each one has its own U key.
                val cameraAllowed = (second as b0_2<*>).value as Boolean
                val onCode = first as v5.k_2
                if (cameraAllowed) {
                    composerImpl.U(-274552876)
                    val typographyLocal: V0_2 = f4_2.a
                    val localsComposer = composer as q_2
                    // The hint text below uses the typography style from f4_2.a and a color taken
                    // from the s0_2.a local. Both are read through the same composer cast.
                    val bodyStyle: K_2 = (localsComposer.l(typographyLocal) as e4_2).k
                    // The German text tells the user to hold the code inside the frame and says
                    // that the reading happens on the device without internet.
                    y3_2.b("Halte den Code in den Rahmen. Die Auswertung erfolgt auf dem Ger\u00e4t - ohne Internet.",
                        null, (localsComposer.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, bodyStyle, composer, 6, 0, 65530)
                    val scannerModifier: x0.q_2 = y_2.b(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f))
                    composerImpl.U(-1671408629)
                    val callbackChanged = composerImpl.g(onCode)
                    var remembered = composerImpl.L()
                    if (callbackChanged || remembered === empty) {
                        // onCode is wrapped once in a ScanResultCallback tagged 5. The same onCode
                        // is also passed directly to the manual-entry section below, so codes from
                        // the scanner and from manual entry reach one callback.
                        remembered = ScanResultCallback(5, onCode)
                        composerImpl.e0(remembered)
                    }
                    val onScanned = remembered as v5.k_2
                    composerImpl.q(false)
                    // The scanner takes the full width and has y_2.b applied on top of that. Its
                    // composable arguments are ordered differently from the other calls here: the
                    // composer comes before the callback and the modifier.
                    CodeScanner.ScannerView(0, composer, onScanned, scannerModifier)
                    composerImpl.q(false)
                } else {
                    composerImpl.U(-273975966)
                    // Without camera permission a fixed fallback section from
                    // PlaceholderSingletons takes the scanner's place. It needs no remembered
                    // callback.
                    SectionCard.Section(null, null, null, null, PlaceholderSingletons.fallbackContent, composer, 24576, 15)
                    composerImpl.q(false)
                }
                val manualState = third as b0_2<Any?>
                // The manual-entry section is always shown, whether or not the camera is allowed.
                // The German title means "Enter code by hand" and the subtitle says some labels
                // are too small or too reflective to scan.
                SectionCard.Section("Code von Hand eingeben", null,
                    "Manche Etiketten sind zu klein oder zu spiegelnd zum Scannen.", null,
                    t0.f_2.b(263245692, ManualEntryContent(onCode, 17, manualState), composer), composer, 24966, 10)
                // This closes the column opened by Y() in this branch and must stay after both the
                // scanner or fallback group and the manual section.
                composerImpl.q(true)
                return unit
            }
        }
    }
}
