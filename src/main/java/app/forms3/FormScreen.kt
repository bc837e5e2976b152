/*
 * Builds the body of a form screen from the inner padding, composer and change flags. It derives a
 * modifier from the padding and remembers a SaveFormContent built from its eight fields. It then
 * hands that content to LazyColumns.lazyColumn with 16f padding on all sides and 12f spacing.
 */
package app.forms3

import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.compose.state.ButtonStyleDefaults
import layout.InnerPadding
import layout.PaddingValues
import layout.SpacingHolder
import widgets.LazyColumns

class FormScreen(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val headline: String,
    @JvmField val hint: String,
    @JvmField val saveLabel: String,
    @JvmField val content: t0.a_2,
    @JvmField val onSave: Function0<*>?,
    @JvmField val hasFile: Boolean,
) : Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val innerPadding = p1 as InnerPadding
        val composer = p2 as n_2
        val changed = (p3 as Number).toInt()
        // If bits 0x6 of changed are empty, the flags gain 0x4 when g(innerPadding) is true and
        // 0x2 otherwise. For example, changed = 0x10 with g false gives 0x12, which masked by 0x13
        // equals 18 and allows the P() path, while changed = 0 gives 0x2 and composes.
        val modifiedChanged = changed or (if ((changed and 0x6) == 0) if ((composer as q_2).g(innerPadding)) 0x4 else 0x2 else changed)
        if ((modifiedChanged and 0x13) == 18 && (composer as q_2).C()) {
            composer.P()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b, innerPadding)
            val padding = 16f
            val contentPadding = PaddingValues(padding, padding, padding, padding)
            val spacing = SpacingHolder(12f)
            val composerImpl = composer as q_2
            composerImpl.U(1453080768)
            // The list content is recreated only when one of its inputs changed.
            val invalid = composerImpl.g(title) or composerImpl.g(subtitle) or composerImpl.g(headline) or
                    composerImpl.g(hint) or composerImpl.g(content) or composerImpl.g(onSave) or
                    composerImpl.h(hasFile) or composerImpl.g(saveLabel)
            var listContent = composerImpl.L()
            // The value from L() is reused unless an input changed or it equals the m_2.a marker;
            // in either of those cases a new SaveFormContent is built and passed to e0.
            if (invalid || listContent == androidx.compose.runtime.m_2.a) {
                listContent = SaveFormContent(
                    title,
                    subtitle,
                    headline,
                    hint,
                    saveLabel,
                    content,
                    onSave,
                    hasFile,
                )
                composerImpl.e0(listContent)
            }
            val scope = listContent as Function1<*, *>
            composerImpl.q(false)
            LazyColumns.lazyColumn(modifier, null, contentPadding, false, spacing, null, null, false, scope,
                    composerImpl, 24960)
        }
        return Unit
    }
}
