/*
 * Each branch reads its four arguments by position and reuses the three constructor fields
 * differently. With switchId 0, items is a list of SetupStep, arg is the click callback and extra
 * is detail text, and the branch draws one step: a column holding a clickable row and an optional
 * detail line. Any other switchId treats arg as a Boolean state and extra as a state holding a
 * list. It resolves an entry and passes it with items to r4_2.a. Both branches return G_2.a.
 */
package app.progress

import F1.l_2
import F2.r4_2
import Y.k_2
import Y.o0_2
import Y.v_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.U0
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2
import app.steps.SetupStep
import app.coroutines.intrinsics.G_2
import kotlin.jvm.internal.Lambda
import v5.p

/** Zwei zusammengelegte Composable-Lambdas mit vier Argumenten; switchId wählt den Zweig. */
class ProgressLambda(
    val items: Any,
    val arg: Any,
    val extra: Any,
    val switchId: Int,
) : Lambda<Any?>(4), p {

    /**
     * Every argument and field arrives untyped and is cast where it is used, so the fields must
     * suit the branch that switchId selects, or the first cast that does not fit throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (switchId) {
            0 -> {
                // Eine Zeile der Schrittliste: Symbol, Titel, Untertitel, Pfeil und ggf. Detailtext.
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                // When the bits under mask 6 of changed are clear, dirty becomes changed combined
                // with 4 if g(itemScope) is true and with 2 otherwise. For example, changed 0 with
                // a true result gives 4.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as q_2).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // index is handled the same way in bits 0x30: 32 if e(index) is true, else 16. So
                // changed 0 with results true and then false gives dirty 4 or 16 = 20.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as q_2).e(index)) 32 else 16
                }
                // P() replaces building the row only when the bits under mask 0x93 equal 146
                // (0x80, 0x10 and 0x02 set, 0x01 clear) and C() returns true. Dirty 20 fails this
                // test, so the row is built.
                if ((dirty and 0x93) == 146 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    // index must lie within items, or get throws IndexOutOfBoundsException.
                    val step = (items as ArrayList<*>)[index] as SetupStep
                    val composerImpl = composer as q_2
                    // Each numbered U call is closed by a later q(false), and each Y call by a
                    // q(true), in reverse order of opening. Adding or removing a layout therefore
                    // means changing both ends together.
                    composerImpl.U(-1576580247)
                    val baseModifier = x0.n_2.a
                    val top = k_2.c
                    val start = x0.b_2.G

                    // Äußere Spalte
                    val columnPolicy = v_2.a(top, start, composerImpl, 0)
                    val columnHash = composerImpl.Q_3
                    val columnLocals = composerImpl.n()
                    val columnModifier = x0.a_2.d(composerImpl, baseModifier)
                    val nodeFactory = j_2.b
                    // After Y, m(nodeFactory) runs when P is true and h0() runs otherwise. Then
                    // the policy, locals, hash and modifier are written in that order, with the
                    // hash written only when P is true or L() differs. The row and the text column
                    // repeat this sequence.
                    composerImpl.Y()
                    if (composerImpl.P) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = j_2.f
                    d_2.U(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = j_2.e
                    d_2.U(composerImpl, columnLocals, setLocals)
                    val setHash = j_2.g
                    if (composerImpl.P || composerImpl.L() != columnHash) {
                        L5.f_2.r(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = j_2.d
                    d_2.U(composerImpl, columnModifier, setModifier)

                    // Anklickbare Zeile
                    val fullWidthModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    composerImpl.U(1062116778)
                    val onStepClick = arg as v5.k_2
                    val invalid = composerImpl.g(onStepClick) or composerImpl.g(step)
                    // The click lambda is read back from L(). It is rebuilt only when g reports
                    // true for onStepClick or step, or when the stored value equals m_2.a. e0
                    // stores the new lambda so that later passes reuse it.
                    var onClick = composerImpl.L()
                    if (invalid || onClick == m_2.a) {
                        onClick = StepClickLambda(onStepClick, 0, step)
                        composerImpl.e0(onClick)
                    }
                    val clickAction = onClick as v5.a_2
                    composerImpl.q(false)
                    val clickableModifier = androidx.compose.foundation.a_2.d(fullWidthModifier, false, null, clickAction, 7)
                    // 12 serves both as a padding value and as the row policy's spacing argument.
                    // 4 is the other padding value and also the last offset of the detail padding.
                    val largeSpacing = 12f
                    val smallSpacing = 4f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.i(clickableModifier, smallSpacing, largeSpacing)
                    val rowPolicy = A.d_2.g(largeSpacing, x0.b_2.E, composerImpl, 54)
                    val rowHash = composerImpl.Q_3
                    val rowLocals = composerImpl.n()
                    val rowModifier = x0.a_2.d(composerImpl, paddedModifier)
                    composerImpl.Y()
                    if (composerImpl.P) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    d_2.U(composerImpl, rowPolicy, setMeasurePolicy)
                    d_2.U(composerImpl, rowLocals, setLocals)
                    if (composerImpl.P || composerImpl.L() != rowHash) {
                        L5.f_2.r(rowHash, composerImpl, rowHash, setHash)
                    }
                    d_2.U(composerImpl, rowModifier, setModifier)
                    val rowScope = o0_2.a
                    val icon = step.icon
                    val iconModifier = androidx.compose.foundation.layout.c_2.m(baseModifier, 24f)
                    val colorSchemeLocal = s0_2.a
                    Y1_2.a(icon, null, iconModifier, (composerImpl.l(colorSchemeLocal) as q0_2).a, composerImpl, 432, 0)

                    // Textspalte mit Titel und Untertitel
                    val textColumnModifier = rowScope.b(baseModifier, 1.0f, true)
                    val textColumnPolicy = v_2.a(top, start, composerImpl, 0)
                    val textColumnHash = composerImpl.Q_3
                    val textColumnLocals = composerImpl.n()
                    val textColumnNodeModifier = x0.a_2.d(composerImpl, textColumnModifier)
                    composerImpl.Y()
                    if (composerImpl.P) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    d_2.U(composerImpl, textColumnPolicy, setMeasurePolicy)
                    d_2.U(composerImpl, textColumnLocals, setLocals)
                    if (composerImpl.P || composerImpl.L() != textColumnHash) {
                        L5.f_2.r(textColumnHash, composerImpl, textColumnHash, setHash)
                    }
                    d_2.U(composerImpl, textColumnNodeModifier, setModifier)
                    val typographyLocal = f4_2.a
                    val titleStyle = (composerImpl.l(typographyLocal) as e4_2).j
                    val titleWeight = f1.k_2.p
                    y3_2.b(step.title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                        196608, 0, 65502)
                    val subtitleStyle = (composerImpl.l(typographyLocal) as e4_2).l
                    val subtitleColor = (composerImpl.l(colorSchemeLocal) as q0_2).s
                    y3_2.b(step.subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0,
                        0, 65530)
                    composerImpl.q(true)
                    Y1_2.a(SetupStep.trailingIcon, null, null, (composerImpl.l(colorSchemeLocal) as q0_2).s, composerImpl, 54, 4)
                    composerImpl.q(true)

                    // Detailtext nur für den Detailschritt und nur, wenn er nicht leer ist
                    composerImpl.U(1062170686)
                    // Because && short-circuits, extra is cast to String only for the DETAIL
                    // instance, which is compared by identity. Callers whose steps never include
                    // DETAIL can pass any value as extra.
                    if (step === SetupStep.DETAIL && !L6.p.I(extra as String)) {
                        val detailStyle = (composerImpl.l(typographyLocal) as e4_2).l
                        val detailColor = (composerImpl.l(colorSchemeLocal) as q0_2).f
                        val detailModifier = androidx.compose.foundation.layout.b_2.k(baseModifier, 40f, 0.0f, 0.0f, smallSpacing, 6)
                        y3_2.b(extra as String, detailModifier, detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, detailStyle, composerImpl, 48, 0, 65528)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                    composerImpl.q(false)
                }
                return G_2.a
            }
            else -> {
                val contentScope = p1 as S.n_2
                var entry = p2 as l_2?
                val composer = p3 as n_2
                (p4 as Number).toInt()
                // Ohne gesetztes Flag wird der letzte sichtbare Eintrag genommen, der dem Ziel gleicht.
                if (!((arg as b0_2<Any?>).value as Boolean)) {
                    // The list is walked backwards from its end, so among equal items the last one
                    // is chosen. With visible [a, b, a] and entry equal to a, match is the element
                    // at index 2. If no item equals entry, match stays null.
                    val visibleEntries = (extra as U0<*>).value as List<*>
                    val iterator = visibleEntries.listIterator(visibleEntries.size)
                    var match: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (entry == candidate as l_2?) {
                            match = candidate
                            break
                        }
                    }
                    entry = match as l_2?
                }
                // A null entry, whether passed in or left by the search, draws nothing.
                if (entry != null) {
                    val content = t0.f_2.b(-1263531443, G1.l_2(entry, contentScope), composer)
                    r4_2.a(entry, items as u0.g_2, content, composer, 384)
                }
                return G_2.a
            }
        }
    }
}
