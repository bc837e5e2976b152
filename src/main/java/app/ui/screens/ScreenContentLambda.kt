/*
 * Supplies the composable bodies for a set of screens as one function object: the integer kind
 * picks the body, and the shared state holder supplies the value that body reads. Each call to
 * invoke receives the composer and flag bits and returns early when the skip check passes.
 * Otherwise it reads state.value, casts it to the type that branch expects, and emits labels,
 * headers, sections, icons or a text field from it. Several branches nest further
 * SectionComposable bodies built over the same state holder, so one holder feeds both levels.
 */
package app.ui.screens

import G2.D8_2
import G2.b8_2
import G2.x8_2
import androidx.compose.material3.J2_2
import androidx.compose.material3.T2_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.demo.DemoUiState
import app.document.DokumentUiState
import app.format.Formats
import app.ui.forms.StateWriter
import app.guide.AnleitungUiState as GuideUiState
import app.order.OrderDetailUiState
import app.order.ui.OrderDetailParts
import app.provisioning.ui.ProvisioningUiState
import app.search.SearchFieldContent
import app.signature.SignatureUiState
import app.forms.StartUiState
import app.ui.components.Headers
import app.forms3.FormSections as Sections
import java.text.DecimalFormat
import app.ui.screens.SectionComposable as Element

/**
 * Content lambdas (button labels and list items) for several screens; [kind] selects
 * which content is emitted and [state] holds the value it reads.
 */
class ScreenContentLambda(
    @JvmField val state: b0_2<*>,
    @JvmField val kind: Int,
) : v5.o_2 {

    /**
     * Each branch casts state.value to its own type (MediaAnnotationUiState, StartUiState,
     * DemoUiState, Boolean, String and others), so a kind must only be paired with a holder of the
     * matching value type, or the cast throws ClassCastException; every path returns the same unit
     * object.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        // Read once, so the early skip returns and the final return hand back the same object.
        val unit = app.coroutines.intrinsics.G_2.a
        // Kinds 0 through 16 have their own branches; any other value, including a negative one,
        // falls to the else branch that shows the order hints.
        when (kind) {
            0 -> {
                val state = composer as n_2
                // Skip when the inputs are unchanged and the composer allows skipping.
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // Label text follows isSaved: a saved annotation state gives "Erneut speichern",
                // otherwise "Markierungen speichern".
                y3_2.b((this.state.value as MediaAnnotationUiState).let { st -> if (st.isSaved) "Erneut speichern" else "Markierungen speichern" }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, state, 0, 0, 131070)
            }
            1 -> {
                val y = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (y as q_2).C()) {
                    y.P()
                    return unit
                }
                // companyName is only shown once isCompanyConfigured is true; before that the
                // subtitle is a fixed hint pointing to the Mehr menu.
                Headers.header("Guten Tag", (this.state.value as StartUiState).let { st -> if (st.isCompanyConfigured) st.companyName else "Noch keine Firmendaten - im Menü „Mehr“ eintragen" }, null, null, y, 6)
            }
            2 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // The conditions are checked in order, so a running import wins over the count:
                // laeuft true with demoAuftraege 3 still reads "... werden eingespielt", while
                // laeuft false gives "neu einspielen" for 3 and "einspielen" for 0.
                y3_2.b((this.state.value as DemoUiState).let { st -> if (st.laeuft) "Beispieldaten werden eingespielt ..." else if (st.demoAuftraege > 0) "Beispieldaten neu einspielen" else "Beispieldaten einspielen" }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, state, 0, 0, 131070)
            }
            3 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // The heading depends on L6.p.I returning true for fehler; the section body is a
                // SectionComposable of kind 5 built over the same holder.
                Sections.section((this.state.value as DemoUiState).let { st -> if (L6.p.I(st.fehler)) "Die Beispieldaten sind eingespielt." else "Das hat nicht geklappt" }, null, null, null, t0.f_2.b(-1722069938, Element(this.state, 5), state), state, 24576, 14)
            }
            4 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // isBusy alone switches between the busy label and the idle label.
                y3_2.b(if ((this.state.value as DokumentUiState).isBusy) "Beleg wird erzeugt \u2026" else "Beleg erzeugen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, state, 0, 0, 131070)
            }
            5 -> {
                val boolean = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (boolean as q_2).C()) {
                    boolean.P()
                    return unit
                }
                // This kind expects a Boolean holder: true shows only the T2_2 element with an 18f
                // value, and false shows the D8_2 icon followed by the "Aufnehmen" label.
                val z: Boolean = this.state.value as Boolean
                // Each side calls U with its own number before its content and q(false) after it,
                // so the two alternatives are bracketed separately.
                if (z) {
                    (boolean as q_2).U(1532200882)
                    T2_2.a(androidx.compose.foundation.layout.c_2.m(x0.n_2.a, 18f), 0L, 2f, 0L, 0, boolean, 390, 26)
                    boolean.q(false)
                } else {
                    (boolean as q_2).U(1532439706)
                    Y1_2.a(D8_2.a(), null, null, 0L, boolean, 48, 12)
                    y3_2.b("Aufnehmen", androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 6f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, boolean, 54, 0, 131068)
                    boolean.q(false)
                }
            }
            6 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // Kinds 6 and 7 show the same "Nichts gefunden" heading but differ in the nested
                // body: SectionComposable kind 9 here, kind 10 in the next branch.
                Sections.section("Nichts gefunden", null, null, null, t0.f_2.b(972429166, Element(this.state, 9), state), state, 24582, 14)
            }
            7 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                Sections.section("Nichts gefunden", null, null, null, t0.f_2.b(1160706853, Element(this.state, 10), state), state, 24582, 14)
            }
            8 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // Kinds 8 and 9 both read ProvisioningUiState.isBusy but label different actions:
                // taking over a configuration versus creating the configuration file.
                y3_2.b(if ((this.state.value as ProvisioningUiState).isBusy) "Wird eingelesen ..." else "Konfiguration übernehmen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, state, 0, 0, 131070)
            }
            9 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                y3_2.b(if ((this.state.value as ProvisioningUiState).isBusy) "Wird erstellt ..." else "Konfigurationsdatei erstellen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, state, 0, 0, 131070)
            }
            10 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // errorText takes precedence: if L6.p.I is false for errorText, it is shown and
                // message is ignored. message is shown only when L6.p.I is true for errorText and
                // false for message. If it is true for both, only the U and q(false) calls run and
                // no text is emitted.
                if (!L6.p.I((this.state.value as SignatureUiState).errorText)) {
                    (state as q_2).U(1618823068)
                    val errorText: String = (this.state.value as SignatureUiState).errorText
                    val textStyle = (state.l(f4_2.a) as e4_2).k
                    // Error text takes its color from the w_2 field of the value looked up with
                    // s0_2.a, while the message below uses that value's a field; both use the k
                    // style read through f4_2.a.
                    y3_2.b(errorText, null, (state.l(s0_2.a) as q0_2).w_2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, state, 0, 0, 65530)
                    state.q(false)
                } else if (!L6.p.I((this.state.value as SignatureUiState).message)) {
                    (state as q_2).U(1619107772)
                    val message: String = (this.state.value as SignatureUiState).message
                    val textStyle = (state.l(f4_2.a) as e4_2).k
                    y3_2.b(message, null, (state.l(s0_2.a) as q0_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, state, 0, 0, 65530)
                    state.q(false)
                } else {
                    (state as q_2).U(1619347061)
                    state.q(false)
                }
            }
            11 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // Unlike the other sections, this one passes a subtitle and two nested bodies,
                // SectionComposable kinds 12 and 13, both over the same holder.
                Sections.section("Beleg", null, "Auf diesem Beleg wird unterschrieben.", t0.f_2.b(1462102301, Element(this.state, 12), state), t0.f_2.b(1377292830, Element(this.state, 13), state), state, 28038, 2)
            }
            12 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                Y1_2.a(b8_2.a(), null, androidx.compose.foundation.layout.c_2.m(x0.n_2.a, 18f), 0L, state, 432, 8)
                // Both labels start with two spaces and follow the b8_2 icon emitted on the
                // previous line; isSaving selects the in-progress wording.
                y3_2.b((this.state.value as SignatureUiState).let { st -> if (st.isSaving) "  Unterschrift wird gespeichert \u2026" else "  Unterschrift speichern" }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, state, 0, 0, 131070)
            }
            13 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // This kind expects a String holder; its value becomes the field's text.
                val value: String = this.state.value as String
                (state as q_2).U(1149559279)
                // Remembered value-change callback, created once per composition.
                var remembered: Any? = state.L()
                // When L() hands back the m_2.a object, a StateWriter over this same holder with
                // kind 17 is built and passed to e0. On later calls the stored object is reused,
                // so the text field keeps receiving the same callback instance.
                if (remembered === m_2.a) {
                    remembered = StateWriter(this.state as b0_2<Any?>, 17)
                    state.e0(remembered)
                }
                val onValueChange = remembered as v5.k_2
                state.q(false)
                // Label, placeholder and leading icon come from SearchFieldContent, and the
                // modifier is built by passing a 1.0f value to c_2.c.
                J2_2.b(value, onValueChange, androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f), false, false, null, SearchFieldContent.label, SearchFieldContent.placeholder, SearchFieldContent.leadingIcon, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, state, 114819504, 12582912, 0, 8257080)
            }
            14 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // laeuft drives both the icon and the label: running shows x8_2 with "Anleitung
                // anhalten", and paused shows H2.h with "Anleitung fortsetzen".
                Y1_2.a((this.state.value as GuideUiState).let { st -> if (st.laeuft) x8_2.a() else H2.h.a() }, null, null, 0L, state, 48, 12)
                y3_2.b((this.state.value as GuideUiState).let { st -> if (st.laeuft) "Anleitung anhalten" else "Anleitung fortsetzen" }, androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, state, 48, 0, 131068)
            }
            15 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                val currencyFormat: DecimalFormat = Formats.currencyFormat
                // A missing order makes all three totals fall back to 0.0 before formatting, so a
                // state with order == null still renders totals from three values formatted from
                // 0.0; showVat is passed through unchanged.
                OrderDetailParts.totals(Formats.formatDecimal((this.state.value as OrderDetailUiState).let { st -> st.order?.totalNet ?: 0.0 }), Formats.formatDecimal((this.state.value as OrderDetailUiState).let { st -> st.order?.totalVat ?: 0.0 }), Formats.formatDecimal((this.state.value as OrderDetailUiState).let { st -> st.order?.totalGross ?: 0.0 }), (this.state.value as OrderDetailUiState).showVat, state, 0)
            }
            16 -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // isNew picks create versus save wording, so a new order reads "Auftrag anlegen"
                // and an existing one "Auftrag speichern".
                y3_2.b((this.state.value as OrderDetailUiState).let { st -> if (st.isNew) "Auftrag anlegen" else "Auftrag speichern" }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, state, 0, 0, 131070)
            }
            else -> {
                val state = composer as n_2
                if (((flags as Number).toInt() and 17) == 16 && (state as q_2).C()) {
                    state.P()
                    return unit
                }
                // message and errorText are both passed to hintText without any check here, unlike
                // kind 10, which tests each one before showing it.
                OrderDetailParts.hintText((this.state.value as OrderDetailUiState).message, (this.state.value as OrderDetailUiState).errorText, state, 0)
            }
        }
        return unit
    }
}
