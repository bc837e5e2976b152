/*
 * Draws the export screen from top to bottom: a row of selectable chips (one per DocumentSource
 * entry), a navigation row with onStart and onEnd around the title, an onExport button, the two
 * time totals, a row with the onToggle and onSecondToggle buttons, and a closing hint text. All
 * state comes in through the constructor; the class only reads it and forwards the callbacks. Each
 * of the three rows is built by the same sequence on the composer: read Q_3 and n(), call Y(),
 * then m() or h0(), then the d_2.U writes, and finally a closing q(true). Keep that order when
 * changing a row.
 */
package app.timesheet.ui

import F2.R6_2
import Y.l0_2
import Y.o0_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.h0_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q_2
import app.timetracking.DocumentSource
import components.InfoComponents
import lambdas.IndexedAction
import lambdas.IndexedContent
import v5.k_2

/**
 * Content of the export screen: category chips, period navigation, totals and the export buttons.
 */
class ExportContent(
    val onExport: () -> Any?,
    val totalTime: String,
    val billableTime: String,
    val selectedCategory: DocumentSource,
    val onCategorySelected: k_2,
    val onStart: () -> Any?,
    val title: String,
    val onEnd: () -> Any?,
    val onToggle: () -> Any?,
    val checked: Boolean,
    val onSecondToggle: () -> Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.n_2
        // The skip check uses o1 masked with 3. A value of 2 allows skipping when C() is true,
        // while 0, 1 or 3 always draw.
        if (((o1 as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            (composer as q_2).P()
        } else {
            val modifier = x0.n_2.a
            // Only the chip row is built from this modifier; the navigation row, the button row
            // and the hint all start again from the plain modifier.
            val scrollModifier = androidx.compose.foundation.layout.b_2.j(
                R6_2.a(modifier, R6_2.b(composer)), 0f, 4f, 1
            )
            val arrangement = Y.k_2.a
            val spacing = 8f
            val spacedBy = Y.h(spacing)
            val startAlignment = x0.b_2.D
            val chipRowPolicy = l0_2.b(spacedBy, startAlignment, composer, 6)
            val composerImpl = composer as q_2
            val chipRowKey = composerImpl.Q_3
            val chipRowLocals = composerImpl.n()
            val chipRowModifier = x0.a_2.d(composer, scrollModifier)
            val nodeFactory = androidx.compose.ui.node.j_2.b
            composerImpl.Y()
            if (composerImpl.P) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.d_2.U(composer, chipRowPolicy, androidx.compose.ui.node.j_2.f)
            androidx.compose.runtime.d_2.U(composer, chipRowLocals, androidx.compose.ui.node.j_2.e)
            val chipRowKeyUpdate = androidx.compose.ui.node.j_2.g
            // f_2.r runs only on a new node or when the stored value L() differs from chipRowKey,
            // so an unchanged key causes no update.
            if (composerImpl.P || composerImpl.L() != chipRowKey) {
                L5.f_2.r(chipRowKey, composerImpl, chipRowKey, chipRowKeyUpdate)
            }
            androidx.compose.runtime.d_2.U(composer, chipRowModifier, androidx.compose.ui.node.j_2.d)
            // One chip per category
            composerImpl.U(-1365406448)
            for (category in DocumentSource.entries) {
                // Exactly one chip is marked selected: the entry equal to selectedCategory.
                val selected = selectedCategory == category
                composerImpl.U(1005898523)
                val onCategorySelected = this.onCategorySelected
                val changed = composerImpl.g(onCategorySelected) or composerImpl.g(category)
                // The stored click handler is reused across passes. It is rebuilt only when
                // onCategorySelected or category changed, or when nothing was stored yet (m_2.a),
                // and e0 stores the new one, so each chip keeps a stable handler.
                var onClick = composerImpl.L()
                if (changed || onClick === m_2.a) {
                    onClick = IndexedAction(onCategorySelected, 16, category)
                    composerImpl.e0(onClick)
                }
                val onChipClick = onClick as () -> Any?
                composerImpl.q(false)
                h0_2.c(selected, onChipClick, t0.f_2.b(-265377832, IndexedContent(category, 9), composer), null,
                    false, null, null, null, null, null, null, null, composer, 384, 0, 4088)
            }
            // q(false) ends the group opened by U(-1365406448) before the loop, and q(true) ends
            // the chip row.
            composerImpl.q(false)
            composerImpl.q(true)

            // Period navigation: back button, title, forward button
            val navigationModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
            val centerAlignment = x0.b_2.E
            // Unlike the other rows, this one uses Y.k_2.g with center alignment and flag 54,
            // rather than 8f spacing with start alignment and flag 6.
            val navigationPolicy = l0_2.b(Y.k_2.g, centerAlignment, composer, 54)
            val navigationKey = composerImpl.Q_3
            val navigationLocals = composerImpl.n()
            val navigationRowModifier = x0.a_2.d(composer, navigationModifier)
            val rowNodeFactory = androidx.compose.ui.node.j_2.b
            composerImpl.Y()
            if (composerImpl.P) {
                composerImpl.m(rowNodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.j_2.f
            androidx.compose.runtime.d_2.U(composer, navigationPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.j_2.e
            androidx.compose.runtime.d_2.U(composer, navigationLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.j_2.g
            if (composerImpl.P || composerImpl.L() != navigationKey) {
                L5.f_2.r(navigationKey, composerImpl, navigationKey, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.j_2.d
            androidx.compose.runtime.d_2.U(composer, navigationRowModifier, setModifier)
            V2_2.e(onStart, null, false, null, null, ExportComposables.previousButtonContent, composer, 196608, 30)
            val typographyLocal = f4_2.a
            // The title reads style h from the typography local and weight f1.k_2.q, so its look
            // follows the theme.
            val titleStyle = (composerImpl.l(typographyLocal) as e4_2).h
            val titleWeight = f1.k_2.q
            y3_2.b(title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65502)
            V2_2.e(onEnd, null, false, null, null, ExportComposables.nextButtonContent, composer, 196608, 30)
            composerImpl.q(true)

            // onExport is wired to the button drawn with todayButtonContent, which sits between
            // the navigation row and the totals.
            V2_2.g(onExport, null, false, null, null, null, null, null, null,
                ExportComposables.todayButtonContent, composer, 805306368, 510)
            // totalTime and billableTime are shown exactly as passed in; no formatting happens
            // here.
            InfoComponents.LabeledValue("Gesamtzeit im Zeitraum", totalTime, null, composer, 6)
            InfoComponents.LabeledValue("Davon abrechenbar", billableTime, null, composer, 6)

            // Export buttons side by side
            val buttonRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
            val buttonPolicy = l0_2.b(Y.h(spacing), startAlignment, composer, 6)
            val buttonKey = composerImpl.Q_3
            val buttonLocals = composerImpl.n()
            val buttonModifier = x0.a_2.d(composer, buttonRowModifier)
            composerImpl.Y()
            if (composerImpl.P) {
                composerImpl.m(rowNodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.d_2.U(composer, buttonPolicy, setMeasurePolicy)
            androidx.compose.runtime.d_2.U(composer, buttonLocals, setLocals)
            if (composerImpl.P || composerImpl.L() != buttonKey) {
                L5.f_2.r(buttonKey, composerImpl, buttonKey, setKeyHash)
            }
            androidx.compose.runtime.d_2.U(composer, buttonModifier, setModifier)
            val rowScope = o0_2.a
            val csvModifier = rowScope.b(modifier, 1f, true)
            // Both buttons get identical rowScope.b(modifier, 1f, true) modifiers and share the
            // single checked flag, so they are always in the same state. Only the callback and the
            // content differ, CSV versus PDF.
            V2_2.f(onToggle, csvModifier, checked, null, null, null, null, null, null,
                ExportComposables.csvButtonContent, composer, 805306368, 504)
            val pdfModifier = rowScope.b(modifier, 1f, true)
            V2_2.f(onSecondToggle, pdfModifier, checked, null, null, null, null, null, null,
                ExportComposables.pdfButtonContent, composer, 805306368, 504)
            composerImpl.q(true)

            val hintStyle = (composerImpl.l(typographyLocal) as e4_2).l
            val hintColor = (composerImpl.l(s0_2.a) as q0_2).s
            // The hint takes style l and color s from the theme locals, reuses spacing (8f) as its
            // b_2.k value, and comes after the button row has closed.
            y3_2.b(
                "Die Datei wird im app-internen Exportordner abgelegt und kann von dort geteilt werden. Der Dateiname nennt den Zeitraum, den du oben gewählt hast. CSV ist eine einfache Texttabelle, die Excel sofort öffnen kann.",
                androidx.compose.foundation.layout.b_2.k(modifier, 0f, spacing, 0f, 0f, 13), hintColor, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528
            )
        }
        return Unit
    }
}
