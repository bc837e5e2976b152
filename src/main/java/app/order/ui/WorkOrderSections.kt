/*
 * Renders one of two order-screen sections, picked by which constructor built the object: a
 * signatures-and-documents section, or a time-transfer section that summarises a TimeTransferPlan
 * and collects an hourly rate and VAT before handing them to a transfer callback. Both
 * constructors fill the same untyped slots, so payload, documents, onAction and state each hold a
 * different kind of value per mode, and invoke casts them back according to mode. invoke is called
 * with a composer and a numeric flag, and each click handler it creates is stored in the composer
 * and reused until its inputs change. The saved and signed flags decide which hints appear and
 * which controls are enabled.
 */
package app.order.ui

import Y.l0_2
import Y.o0_2

import app.ui.forms.DeferredAction

import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2

import app.util2.AppTextField
import app.util2.DocumentItem
import app.util2.SignatureItem

import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.SignatureEntity

import app.format.Formats
import app.pairing.ConflictResolutionCallback
import sections.SectionComponents
import app.timetracking.TimeTransferGroup
import app.timetracking.TimeTransferPlan
import app.timetracking.TimeTransferPlanner
import app.channel.DurationUtils

/**
 * Works as a two-argument function object; invoke expects a composer as the first argument and a
 * Number as the second, and a value of any other type throws ClassCastException.
 */
class WorkOrderSections : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the signatures-and-documents branch; invoke sends every other value, including the
     * 1 set by the second constructor, to the time-transfer branch.
     */
    @JvmField
    val mode: Int

    /**
     * Holds the signature list in mode 0 and the TimeTransferPlan in mode 1.
     */
    @JvmField
    val payload: Any?

    @JvmField
    val saved: Boolean

    /**
     * With saved, decides what is enabled: in mode 0 a true signed disables both document buttons
     * and adds a notice, and in mode 1 either flag being true disables the rate field, the VAT
     * field and the transfer button.
     */
    @JvmField
    val signed: Boolean

    /**
     * Holds the document list in mode 0; in mode 1 it holds the VAT state, whose value is read as
     * a String.
     */
    @JvmField
    val documents: Any?

    @JvmField
    val onAction: Function<*>

    /**
     * Holds the open-document callback in mode 0 and the rate state in mode 1; onAction above
     * likewise holds the create-document callback in mode 0 and the two-argument transfer callback
     * in mode 1.
     */
    @JvmField
    val state: Any?

    constructor(
        saved: Boolean,
        signed: Boolean,
        signatures: List<*>,
        documents: List<*>,
        onCreateDocument: Function1<*, *>,
        onOpenDocument: Function1<*, *>,
    ) {
        // Each parameter goes into the slot that the mode-0 branch of invoke casts back, so moving
        // a value to another slot also means changing that cast.
        mode = 0
        this.saved = saved
        this.signed = signed
        payload = signatures
        this.documents = documents
        onAction = onCreateDocument
        state = onOpenDocument
    }

    constructor(
        plan: TimeTransferPlan,
        saved: Boolean,
        signed: Boolean,
        vatState: b0_2<*>,
        onTransfer: Function2<*, *, *>,
        rateState: b0_2<*>,
    ) {
        // The VAT state goes into documents and the rate state into state; invoke reads them back
        // from exactly these slots, so the two must not be swapped.
        mode = 1
        payload = plan
        this.saved = saved
        this.signed = signed
        documents = vatState
        onAction = onTransfer
        state = rateState
    }

    /**
     * All fields are copied into locals first, and then the method branches on mode; both branches
     * return Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val unit = Unit
        val action = onAction
        val modifier = x0.n_2.a
        val localDocuments = documents
        // Each cached-callback check compares the stored value against this one, and a match
        // causes a new callback to be built and stored.
        val empty = androidx.compose.runtime.m_2.a
        val localSaved = saved
        val localSigned = signed
        val localState = state
        val localPayload = payload
        when (mode) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                // When the low two bits of the flag equal 2 and C() returns true, only P() is
                // called and Unit is returned without drawing anything. For example, a flag of 6
                // gives 6 and 3 = 2 and is checked, while 7 gives 3 and always draws.
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return unit
                    }
                }
                // When saved is true, a hint asking the user to save the order before documents
                // can be created and signed takes the place of the button row; the signature and
                // document lists below are drawn in both cases.
                if (localSaved) {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    // Each U call in this method is closed by a q call later on the same path, and
                    // the saved and unsaved branches use different key numbers; these calls must
                    // stay balanced on every path.
                    composerImpl.U(-232542330)
                    val hintStyle = (composerImpl.l(f4_2.a) as e4_2).k
                    y3_2.b(
                        "Bitte den Auftrag zuerst speichern. Erst danach können Belege erzeugt und unterschrieben werden.",
                        null,
                        (composerImpl.l(s0_2.a) as q0_2).s,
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
                        composerImpl,
                        6,
                        0,
                        65530,
                    )
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    composerImpl.U(-232180963)
                    val rowModifier1 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // Row holding the two document buttons
                    val rowPolicy = l0_2.b(Y.h(8f), x0.b_2.D, composerImpl, 6)
                    val keyHash = composerImpl.Q_3
                    val locals = composerImpl.n()
                    val rowModifier2 = x0.a_2.d(composerImpl, rowModifier1)
                    val nodeFactory = androidx.compose.ui.node.j_2.b
                    // Node setup for the row: Y(), then m(nodeFactory) when P is true or h0()
                    // otherwise, then the measure policy, locals, key hash and modifier writes.
                    // q(true) after the second button closes the row, so both buttons must be
                    // drawn between these two points.
                    composerImpl.Y()
                    if (composerImpl.P) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.d_2.U(composerImpl, rowPolicy, androidx.compose.ui.node.j_2.f)
                    androidx.compose.runtime.d_2.U(composerImpl, locals, androidx.compose.ui.node.j_2.e)
                    val setKeyHash = androidx.compose.ui.node.j_2.g
                    // The key hash is written only when P is true or the value returned by L()
                    // differs from it.
                    if (composerImpl.P || composerImpl.L() != keyHash) {
                        L5.f_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(composerImpl, rowModifier2, androidx.compose.ui.node.j_2.d)
                    val rowScope = o0_2.a
                    // Both buttons share this flag, so a signed order disables document creation
                    // completely.
                    val buttonsEnabled = !localSigned
                    val firstButtonModifier = rowScope.b(modifier, 1.0f, true)
                    composerImpl.U(-225264963)
                    // Both buttons wrap the same onCreateDocument callback and differ only in the
                    // number passed to ConflictResolutionCallback: 3 for the first button and 4
                    // for the second.
                    val onCreateDocument = action as Function1<Any?, Any?>
                    val firstChanged = composerImpl.g(onCreateDocument)
                    var firstCallback = composerImpl.L()
                    // The wrapper is rebuilt and stored when g reports that onCreateDocument
                    // changed or when the stored value equals empty; otherwise the stored wrapper
                    // is reused, so the button gets the same object on each call.
                    if (firstChanged || firstCallback == empty) {
                        firstCallback = ConflictResolutionCallback(3, onCreateDocument)
                        composerImpl.e0(firstCallback)
                    }
                    val firstAction = firstCallback as Function0<*>
                    composerImpl.q(false)
                    V2_2.f(
                        firstAction,
                        firstButtonModifier,
                        buttonsEnabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ButtonStyleDefaults.startButtonContent,
                        composerImpl,
                        805306368,
                        504,
                    )
                    val secondButtonModifier = rowScope.b(modifier, 1.0f, true)
                    composerImpl.U(-225249121)
                    val secondChanged = composerImpl.g(onCreateDocument)
                    var secondCallback = composerImpl.L()
                    // Follows the same caching rule as the first button, keyed on the same
                    // callback but inside its own group.
                    if (secondChanged || secondCallback == empty) {
                        secondCallback = ConflictResolutionCallback(4, onCreateDocument)
                        composerImpl.e0(secondCallback)
                    }
                    val secondAction = secondCallback as Function0<*>
                    composerImpl.q(false)
                    V2_2.f(
                        secondAction,
                        secondButtonModifier,
                        buttonsEnabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ButtonStyleDefaults.endButtonContent,
                        composerImpl,
                        805306368,
                        504,
                    )
                    // Closes the row opened above, so the signed notice that follows sits below
                    // the row rather than inside it.
                    composerImpl.q(true)
                    // The notice saying that the order is signed, and that signatures and
                    // documents can no longer be changed, appears only when signed is true.
                    if (localSigned) {
                        val signedStyle = (composerImpl.l(f4_2.a) as e4_2).l
                        y3_2.b(
                            "Der Auftrag ist unterschrieben. Unterschriften und Belege können deshalb nicht mehr geändert werden.",
                            null,
                            (composerImpl.l(s0_2.a) as q0_2).j,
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
                            signedStyle,
                            composerImpl,
                            6,
                            0,
                            65530,
                        )
                    }
                    composerImpl.q(false)
                }
                // The signatures header and list are drawn whether or not saved is true.
                SectionComponents.sectionHeader(
                    "Unterschriften",
                    null,
                    composer,
                    6,
                    2,
                )
                // payload is cast to List and each element to SignatureEntity; an element of any
                // other type throws ClassCastException during invoke.
                val signatures = localPayload as List<*>
                // When the list is empty, a hint that nothing has been signed yet is shown and no
                // SignatureItem is drawn.
                if (signatures.isEmpty()) {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    composerImpl.U(-230605636)
                    val hintStyle = (composerImpl.l(f4_2.a) as e4_2).k
                    y3_2.b(
                        "Es wurde noch nicht unterschrieben.",
                        null,
                        (composerImpl.l(s0_2.a) as q0_2).s,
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
                        composerImpl,
                        6,
                        0,
                        65530,
                    )
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    composerImpl.U(-230370842)
                    // Signatures are drawn in list order, one SignatureItem each.
                    for (value in signatures) {
                        val signature = value as SignatureEntity
                        SignatureItem(signature, composerImpl, 0)
                    }
                    composerImpl.q(false)
                }
                SectionComponents.sectionHeader(
                    "Belege",
                    null,
                    composer,
                    6,
                    2,
                )
                // In mode 0 documents is cast to List, and each element must be a DocumentEntity.
                val documentList = localDocuments as List<*>
                // With no documents, a hint says that none has been created yet and that signing
                // creates an order slip automatically.
                if (documentList.isEmpty()) {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    composerImpl.U(-230163514)
                    val hintStyle = (composerImpl.l(f4_2.a) as e4_2).k
                    y3_2.b(
                        "Es wurde noch kein Beleg erzeugt. Beim Untersreiben wird automatisch ein Auftragschein erstellt.",
                        null,
                        (composerImpl.l(s0_2.a) as q0_2).s,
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
                        composerImpl,
                        6,
                        0,
                        65530,
                    )
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    composerImpl.U(-229845206)
                    for (value in documentList) {
                        val document = value as DocumentEntity
                        // Each document gets its own group, so every list item keeps its own
                        // cached open action.
                        composerImpl.U(-225191664)
                        val onOpenDocument = localState as Function1<*, *>
                        // The action is rebuilt when either the open callback or this document
                        // changes, so a replaced document gets a new action bound to it.
                        val changed = composerImpl.g(onOpenDocument) or composerImpl.g(document)
                        var openCallback = composerImpl.L()
                        if (changed || openCallback == empty) {
                            // DeferredAction captures onOpenDocument, the number 24 and the
                            // document, and DocumentItem receives it as its second argument.
                            openCallback = DeferredAction(onOpenDocument, 24, document)
                            composerImpl.e0(openCallback)
                        }
                        val openAction = openCallback as Function0<*>
                        composerImpl.q(false)
                        DocumentItem(document, openAction, composerImpl, 0)
                    }
                    composerImpl.q(false)
                }
                return unit
            }

            else -> {
                // Uses the same skip check as mode 0: low two bits equal to 2 and C() returning
                // true means only P() is called.
                val composer = arg1 as androidx.compose.runtime.n_2
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return unit
                    }
                }
                val plan = localPayload as TimeTransferPlan
                // Only offer the transfer when at least one group still has entries
                val hasOpenEntries = plan.groups.any { (it as TimeTransferGroup).entryUuids.isNotEmpty() }
                // If no group has entries, the code skips to the hint below, which says there are
                // no open times to transfer and that recorded times are in the time tracking, and
                // draws no fields or button.
                if (hasOpenEntries) {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    // Two nested groups open here: the inner one closes after the group loop and
                    // the outer one just before the early return.
                    composerImpl.U(2047577277)
                    composerImpl.U(1312976029)
                    // Draws one summary row per non-empty group. The label comes from
                    // TimeTransferPlanner.categoryLabels for the category, or from category.label
                    // when the map has no entry for it.
                    for (value in plan.nonEmptyGroups()) {
                        val transferGroup = value as TimeTransferGroup
                        val category = transferGroup.category
                        val label =
                            (TimeTransferPlanner.categoryLabels as Map<*, *>)[category] as String?
                                ?: category.label
                        // Hours are the seconds, passed through DurationUtils.orDefault with 0L,
                        // divided by 3600 and rounded to two decimals with round(x*100)/100. For
                        // example, 4000 s gives 1.111…, then 111.11, which rounds to 111, giving
                        // 1.11; that number is formatted, then followed by " Std." and the entry
                        // count.
                        SectionComponents.summaryRow(
                            label,
                            Formats.formatNumber(
                                Math.round(DurationUtils.orDefault(transferGroup.seconds, 0L) / 3600.0 * 100.0) / 100.0,
                            ) + " Std. (" + transferGroup.entryUuids.size + " Eintrag/Einträge)",
                            null,
                            composerImpl,
                            0,
                        )
                    }
                    composerImpl.q(false)
                    // A header with a null title separates the per-group rows from the total row.
                    SectionComponents.sectionHeader(
                        null,
                        null,
                        composerImpl,
                        0,
                        3,
                    )
                    // The total uses plan.totalSeconds with the same two-decimal rounding (9000 s
                    // gives 2.5) and is not added up from the rows above.
                    SectionComponents.summaryRow(
                        "Summe",
                        androidx.appcompat.widget.y_2.j(
                            Formats.formatNumber(
                                Math.round(DurationUtils.orDefault(plan.totalSeconds, 0L) / 3600.0 * 100.0) / 100.0,
                            ),
                            " Std.",
                        ),
                        null,
                        composerImpl,
                        6,
                    )
                    // The rate state's value is read as a String; a value of any other type throws
                    // ClassCastException.
                    val rateState = localState as b0_2<Any?>
                    val rateValueString = rateState.value as String
                    // The rate field, the VAT field and the transfer button all need saved and
                    // signed to be false.
                    val rateEnabled = !localSaved && !localSigned
                    composerImpl.U(1312995525)
                    var rateCallback = composerImpl.L()
                    // The rate handler is created only when the stored value equals empty; unlike
                    // the VAT handler, it is not rebuilt when a different rateState is passed
                    // later.
                    if (rateCallback == empty) {
                        rateCallback = StateSetterLambda(rateState, 1)
                        composerImpl.e0(rateCallback)
                    }
                    val onRateChange = rateCallback as Function1<*, *>
                    composerImpl.q(false)
                    AppTextField.suffixTextField(
                        "Stundensatz netto",
                        rateValueString,
                        onRateChange,
                        null,
                        "Wird auf alle übernommenen Positionen angewendet.",
                        "€",
                        rateEnabled,
                        composerImpl,
                        221574,
                        8,
                    )
                    // In this mode the VAT state comes from the documents slot.
                    val vatState = localDocuments as b0_2<Any?>
                    val vatValueString = vatState.value as String
                    composerImpl.U(1313005986)
                    val vatChanged = composerImpl.g(vatState)
                    var vatCallback = composerImpl.L()
                    // Rebuilt when g reports a change to vatState or when the stored value equals
                    // empty.
                    if (vatChanged || vatCallback == empty) {
                        vatCallback = StateSetterLambda(vatState, 2)
                        composerImpl.e0(vatCallback)
                    }
                    val onVatChange = vatCallback as Function1<*, *>
                    composerImpl.q(false)
                    AppTextField.suffixTextField(
                        "Umsatzsteuer",
                        vatValueString,
                        onVatChange,
                        null,
                        null,
                        "%",
                        !localSaved && !localSigned,
                        composerImpl,
                        196614,
                        24,
                    )
                    composerImpl.U(1313010280)
                    // When saved is true, a hint below the VAT field says the order must be saved
                    // before times can be transferred. The group around it is opened and closed
                    // whether or not the hint is shown.
                    if (localSaved) {
                        val hintStyle = (composerImpl.l(f4_2.a) as e4_2).l
                        y3_2.b(
                            "Bitte den Auftrag zuerst speichern. Erst danach können Zeiten übernommen werden.",
                            null,
                            (composerImpl.l(s0_2.a) as q0_2).s,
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
                            composerImpl,
                            6,
                            0,
                            65530,
                        )
                    }
                    composerImpl.q(false)
                    // The transfer button also needs at least one non-empty group, and
                    // nonEmptyGroups() is called again here instead of reusing the earlier check.
                    val transferEnabled = !localSaved && !localSigned && !plan.nonEmptyGroups().isEmpty()
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composerImpl.U(1313022610)
                    val onTransfer = action as Function2<*, *, *>
                    // The cached transfer action is keyed only on onTransfer and vatState;
                    // rateState is captured but does not cause a rebuild.
                    val transferChanged = composerImpl.g(onTransfer) or composerImpl.g(vatState)
                    var transferCallback = composerImpl.L()
                    if (transferChanged || transferCallback == empty) {
                        // PairingBusinessDataCallbacks captures onTransfer, both state holders and
                        // the number 1, and V2_2.b receives it as its first argument.
                        transferCallback = PairingBusinessDataCallbacks(onTransfer, rateState, vatState, 1)
                        composerImpl.e0(transferCallback)
                    }
                    val transferAction = transferCallback as Function0<*>
                    composerImpl.q(false)
                    V2_2.b(
                        transferAction,
                        buttonModifier,
                        transferEnabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ButtonStyleDefaults.transferButtonContent,
                        composerImpl,
                        805306416,
                        504,
                    )
                    // Closes the outer group opened at the start of this path, before returning.
                    composerImpl.q(false)
                    return unit
                }
                val composerImpl = composer as androidx.compose.runtime.q_2
                // On this path, with no open entries, the only thing drawn is a single hint text.
                composerImpl.U(2047189064)
                val hintStyle = (composerImpl.l(f4_2.a) as e4_2).k
                y3_2.b(
                    "Es gibt keine offenen Zeiten, die übernommen werden können. Erfasste Zeiten stehen in der Zeiterfassung.",
                    null,
                    (composerImpl.l(s0_2.a) as q0_2).s,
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
                    composerImpl,
                    6,
                    0,
                    65530,
                )
                composerImpl.q(false)
                return unit
            }
        }
    }
}
