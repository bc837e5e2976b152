/*
 * Emits the content of an open-from-file button: an icon built from vector path calls, followed by
 * the label text. The icon is constructed on the first call that finds h8_2.a null and is then
 * stored there, so later calls skip the path building. When the changed check at the top matches
 * and C() is true, nothing is emitted and composer.P() is called instead.
 */
package app.ui.consent

import E0.S_2
import E0.w

import G2.h8_2

import K0.B_2
import K0.d_2
import K0.f_2

import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

object OpenFileButton : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as n_2
        val changed = (changedArgument as Number).toInt()
        // Only bits 0x01 and 0x10 of changed are compared. For example, changed=16 gives 16 and
        // takes the P() branch when C() is true, while changed=17 gives 17 and emits the content.
        if ((changed and 0x11) == 16 && (composer as q_2).C()) {
            composer.P()
        } else {
            // The "Filled.FileOpen" icon is built once and cached
            var icon = h8_2.a
            if (icon == null) {
                val builder = d_2("Filled.FileOpen", false)
                val defaultValue = B_2.a
                val fill = S_2(w.b)
                val path = f_2(0, false)
                path.p(14.0f, 2.0f)
                path.l(6.0f)
                path.g(4.9f, 2.0f, 4.0f, 2.9f, 4.0f, 4.0f)
                path.v(16.0f)
                path.h(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
                path.l(15.0f)
                path.v(-8.0f)
                path.m(5.0f)
                path.u(8.0f)
                path.n(14.0f, 2.0f)
                // The path calls form three groups, each starting with p() and ending with e().
                path.e()
                path.p(13.0f, 9.0f)
                path.u(3.5f)
                path.n(18.5f, 9.0f)
                path.l(13.0f)
                path.e()
                path.p(17.0f, 21.66f)
                path.u(16.0f)
                path.m(5.66f)
                path.v(2.0f)
                path.m(-2.24f)
                path.o(2.95f, 2.95f)
                path.o(-1.41f, 1.41f)
                path.n(19.0f, 19.41f)
                path.o(0.0f, 2.24f)
                path.l(17.0f)
                path.e()
                // d_2.a receives the builder, path.b and the fill before builder.b() is called to
                // produce the icon stored below.
                d_2.a(builder, path.b, fill)
                icon = builder.b()
                h8_2.a = icon
            }
            Y1_2.a(
                icon,
                null,
                androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0.0f, 0.0f, 8f, 0.0f, 11),
                0L,
                composer,
                432,
                8
            )
            // The German label goes in as the text together with the composer, and every other
            // argument stays at zero, null or false.
            y3_2.b(
                "Aus Datei einlesen",
                null,
                0L,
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
                null,
                composer,
                6,
                0,
                131070
            )
        }
        return Unit
    }
}
