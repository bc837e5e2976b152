/*
 * A composable lambda whose branch is fixed at construction, reading shared state, the view model
 * and a launcher. The field named scrollBehavior holds whatever c.h it is given, and
 * SignatureScreen passes its launcher there with variant 1. Variant 0 nests a forms ScreenContent
 * built from the same three fields. The other branch receives inner padding as its receiver and
 * remembers a SignatureScreenActions lambda that supplies the list items.
 */
package app.signature.ui

import G2.V0_2
import Y.g0_2
import Y.h0_2
import app.settings.SignatureScreenActions
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import forms.ScreenContent as FormsScreenContent
import app.coroutines.intrinsics.G_2
import sections.Sections
import v5.k_2
import v5.o_2
import app.signature.SignatureViewModel

// Shared composable lambda; variant 0 renders the location section, any other the padded lazy column.
class ScreenContent(
    val uiState: b0_2<*>,
    val viewModel: SignatureViewModel,
    val scrollBehavior: c.h,
    val variant: Int
) : o_2 {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any {
        val unit = G_2.a
        when (variant) {
            0 -> {
                val content = composer as n_2
                val changedFlags = (changed as Number).toInt()
                // When the 0x11 group equals 16 and util.C() returns true, the section is skipped
                // and Unit returned.
                if ((changedFlags and 0x11) == 16) {
                    val util = content as q_2
                    if (util.C()) {
                        util.P()
                        return unit
                    }
                }
                // Title and description are fixed literals; only the nested forms content depends
                // on this lambda's fields.
                Sections.LabeledSection(
                    "Standort (optional)", null,
                    "Der Standort wird nur als zus\u00e4tzlicher Nachweis gespeichert.", null,
                    t0.f_2.b(-1917269350, FormsScreenContent(uiState, viewModel, scrollBehavior, 8), content),
                    content, 24966, 10
                )
                return unit
            }
            else -> {
                val innerPadding = receiver as g0_2
                val content = composer as n_2
                val changedFlags = (changed as Number).toInt()
                // The padding is compared only when the caller left bits 6 open, giving 4 or 2;
                // for example unchanged padding plus caller bit 0x10 yields dirty and 0x13 = 18,
                // which allows a skip.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((content as q_2).g(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x13) == 18) {
                    val util = content as q_2
                    if (util.C()) {
                        util.P()
                        return unit
                    }
                }
                // The list fills its parent and is inset by innerPadding, adds 16 of content
                // padding on every side and uses a vertical arrangement built from 12.
                val modifiersMatching: x0.q_2 = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.c_2.b, innerPadding
                )
                val f = 16f
                val contentPadding = h0_2(f, f, f, f)
                val contentPadding2: Y.b_2 = Y.k_2.a
                val verticalArrangement = Y.h(12)
                val util = content as q_2
                util.U(1998520401)
                // The items lambda is rebuilt only if the state holder, view model or launcher
                // changes; otherwise the remembered instance is reused.
                val invalid = util.g(uiState) or util.i(viewModel) or util.i(scrollBehavior)
                var cached = util.L()
                if (invalid || cached === m_2.a) {
                    cached = SignatureScreenActions(uiState, viewModel, scrollBehavior, 5)
                    util.e0(cached)
                }
                val lazyContent = cached as k_2
                util.q(false)
                V0_2.a(modifiersMatching, null, contentPadding, false, verticalArrangement, null, null, false, lazyContent, util, 24960)
                return unit
            }
        }
    }
}
