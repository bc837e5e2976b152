/*
 * Builds one screen of an import flow, chosen by the ordinal of fieldState.step. An optional label
 * and a step indicator always come first. Ordinal 0 then shows the start step; 1 shows the header,
 * sheet overview, mapping table and a mapping button; 2 shows the summary, issues and a row of two
 * review buttons; 3 shows the summary, issues and two result buttons. The callbacks are only
 * passed on: onThirdAction reaches the header in steps 1 and 2 and the primary result button in
 * step 3.
 */
package app.forms3

import app.importer.ImportFlowState
import app.importui.ImportSections
import app.importui.StepSections

import Y.o0_2

import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2

/**
 * Callable that takes a q_2 and an Int flag word. fieldState's step, busy flag, summary and issues
 * are read on each invoke, so every pass reflects their values at that moment.
 */
class FormFieldContent(
    val label: String,
    val fieldState: ImportFlowState,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    val onThirdAction: () -> Unit,
    val fields: List<*>,
    val onFieldSelected: (Any?) -> Unit,
    val onAction: () -> Unit,
    val onClear: () -> Unit,
    val onExtra: () -> Unit,
    val onReset: () -> Unit
) : Function2<q_2, Int, Unit> {
    override fun invoke(p1: q_2, p2: Int) {
        val modifier = p1
        val step = p2
        // With the low two bits equal to 2, the body runs only when C() is false, and P() is
        // called otherwise. Any other value, such as 0, always runs the body.
        if ((step and 3) != 2 || !modifier.C()) {
            // This U/q(false) pair is emitted whether or not the label is blank, so the group
            // sequence is the same in both cases.
            modifier.U(-559873327)
            if (!label.isBlank()) {
                val style = (modifier.l(f4_2.a) as e4_2).k
                val color = (modifier.l(s0_2.a) as q0_2).a
                y3_2.b(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, modifier, 0, 0, 65530)
            }
            modifier.q(false)
            StepSections.stepIndicator(fieldState.step, modifier, 0)
            val currentStep = fieldState.step
            val isLoading = fieldState.isBusy
            // Ordinals 0 to 3 each open a group with their own key and close it before leaving.
            // Any higher ordinal closes the group it opened and then throws
            // NoWhenBranchMatchedException.
            when (currentStep.ordinal) {
                0 -> {
                    modifier.U(-175879722)
                    StepSections.startStep(isLoading, onFirstAction, onSecondAction, modifier, 0)
                    modifier.q(false)
                }
                1 -> {
                    modifier.U(-175617710)
                    StepSections.header(fieldState, onThirdAction, modifier, 0)
                    StepSections.sheetOverview(fieldState, modifier, 0)
                    // A null sheet gives the mapping table an empty header list instead of
                    // failing.
                    ImportSections.mappingTable(fields, fieldState.sheet?.headers ?: emptyList<Any?>(), fieldState.mapping, onFieldSelected, null, null, null, modifier, 0)
                    // The mapping button is enabled only when no required field is left unmapped
                    // and nothing is busy. A single unmapped required field, or isBusy true,
                    // disables it.
                    val isEnabled = fieldState.mapping.findUnmappedRequired(fields as List<app.importer.ImportField>).isEmpty() && !isLoading
                    val fillModifier = c_2.c(x0.n_2.a, 1f)
                    val buttonStyle = ImportButtonContents.mappingButton
                    V2_2.b(onAction, fillModifier, isEnabled, null, null, null, null, null, null, buttonStyle, modifier, 805306416, 504)
                    modifier.q(false)
                }
                2 -> {
                    modifier.U(-174910817)
                    StepSections.header(fieldState, onThirdAction, modifier, 0)
                    val summary = fieldState.summary
                    // The summary group is opened and closed even when summary is null, so the
                    // card's absence leaves the surrounding groups unchanged.
                    modifier.U(-559829391)
                    if (summary != null) {
                        ImportSections.summaryCard(summary, null, null, modifier, 0)
                    }
                    modifier.q(false)
                    ImportSections.assignmentList(fieldState.issues, null, null, modifier, 0)

                    // Row holding the two action buttons, emitted as a layout node
                    val rowModifier = c_2.c(x0.n_2.a, 1f)
                    val rowPolicy = A.d_2.g(12, x0.b_2.D, modifier, 6)
                    val compoundKey = modifier.Q_3
                    val localMap = modifier.n()
                    val materializedModifier = x0.a_2.d(modifier, rowModifier)
                    val nodeFactory = j_2.b
                    // On the P path the row node is created through nodeFactory; otherwise h0() is
                    // called. Its policy, local map, compound key and modifier are then applied
                    // through d_2.U and L5.f_2.r.
                    modifier.Y()
                    if (modifier.P) {
                        modifier.m(nodeFactory)
                    } else {
                        modifier.h0()
                    }
                    d_2.U(modifier, rowPolicy, j_2.f)
                    d_2.U(modifier, localMap, j_2.e)
                    val setCompoundKey = j_2.g
                    // The compound key is applied only on the P path or when L() holds a different
                    // key.
                    if (modifier.P || modifier.L() != compoundKey) {
                        L5.f_2.r(compoundKey, modifier, compoundKey, setCompoundKey)
                    }
                    d_2.U(modifier, materializedModifier, j_2.d)

                    val secondaryWeight = o0_2.a.b(x0.n_2.a, 1f, true)
                    V2_2.f(onClear, secondaryWeight, false, null, null, null, null, null, null, ImportButtonContents.reviewSecondaryButton, modifier, 805306368, 508)
                    // A null summary counts as zero imported, so continuing needs at least one
                    // imported item and no busy state. With imported = 0 the button is disabled.
                    val canContinue = !isLoading && (summary?.imported ?: 0) > 0
                    val primaryWeight = o0_2.a.b(x0.n_2.a, 1f, true)
                    V2_2.b(onExtra, primaryWeight, canContinue, null, null, null, null, null, null, ImportButtonContents.reviewPrimaryButton, modifier, 805306368, 504)
                    // q(true) ends the row node before q(false) ends this branch's group, matching
                    // the order in which they were opened.
                    modifier.q(true)
                    modifier.q(false)
                }
                3 -> {
                    modifier.U(-173884035)
                    val summary2 = fieldState.summary
                    modifier.U(-559798191)
                    if (summary2 != null) {
                        ImportSections.summaryCard(summary2, null, null, modifier, 0)
                    }
                    modifier.q(false)
                    ImportSections.assignmentList(fieldState.issues, null, null, modifier, 0)

                    // Row holding the two action buttons, emitted as a layout node
                    val rowModifier2 = c_2.c(x0.n_2.a, 1f)
                    val rowPolicy2 = A.d_2.g(12, x0.b_2.D, modifier, 6)
                    val compoundKey2 = modifier.Q_3
                    val localMap2 = modifier.n()
                    val materializedModifier2 = x0.a_2.d(modifier, rowModifier2)
                    val nodeFactory2 = j_2.b
                    modifier.Y()
                    if (modifier.P) {
                        modifier.m(nodeFactory2)
                    } else {
                        modifier.h0()
                    }
                    d_2.U(modifier, rowPolicy2, j_2.f)
                    d_2.U(modifier, localMap2, j_2.e)
                    val setCompoundKey2 = j_2.g
                    if (modifier.P || modifier.L() != compoundKey2) {
                        L5.f_2.r(compoundKey2, modifier, compoundKey2, setCompoundKey2)
                    }
                    d_2.U(modifier, materializedModifier2, j_2.d)

                    val secondaryWeight2 = o0_2.a.b(x0.n_2.a, 1f, true)
                    V2_2.f(onReset, secondaryWeight2, false, null, null, null, null, null, null, ImportButtonContents.resultSecondaryButton, modifier, 805306368, 508)
                    val primaryWeight2 = o0_2.a.b(x0.n_2.a, 1f, true)
                    // Both result buttons get false as their third argument, unlike the review
                    // row, where the primary button receives canContinue.
                    V2_2.b(onThirdAction, primaryWeight2, false, null, null, null, null, null, null, ImportButtonContents.resultPrimaryButton, modifier, 805306368, 508)
                    modifier.q(true)
                    modifier.q(false)
                }
                else -> {
                    modifier.U(-559861969)
                    modifier.q(false)
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            modifier.P()
        }
    }
}
