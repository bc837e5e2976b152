/*
 * Draws the inside of a dialog or export button. Variants 0 to 2 show only a label; variant 3 adds
 * a lazily built value cached in the static v_2.a; 4 adds r_2.a(); and any other value adds
 * V7_2.a() before its label. The companion holds one ready instance for each variant from 0 to 5.
 * invoke runs the same changed-flag check as the other content classes and returns Unit either
 * way.
 */
package app.timesheet.ui

import E0.S_2
import E0.w
import G2.V7_2
import H2.r_2
import H2.v_2
import K0.B_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

/**
 * Content of the time dialog and export buttons; [variant] selects which label (and icon) is drawn.
 */
class DialogButtonContent(val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as n_2
        val changed = (o2 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.C()) {
                composerImpl.P()
                // Returning here skips the whole when block, so no label or icon call runs on a
                // skipped pass.
                return Unit
            }
        }
        when (variant) {
            0 -> {
                y3_2.b("Zeit übernehmen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070)
            }
            1 -> {
                y3_2.b("Zeit löschen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070)
            }
            2 -> {
                y3_2.b("Zeit behalten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070)
            }
            3 -> {
                // Build the "today" icon once and cache it
                var todayIcon = v_2.a
                if (todayIcon == null) {
                    // The builder receives exactly one path, filled with S_2(w.b), before b()
                    // produces the value that gets cached.
                    val builder = K0.d_2("Filled.Today", false)
                    val fillType = B_2.a
                    val fill = S_2(w.b)
                    val path = K0.f_2(0, false)
                    // The coordinate calls form one outline in the order given, so reordering or
                    // dropping any of them changes the drawn shape. Each e() call ends one of the
                    // three groups.
                    path.p(19f, 3f)
                    path.m(-1f)
                    path.n(18f, 1f)
                    path.m(-2f)
                    path.v(2f)
                    path.n(8f, 3f)
                    path.n(8f, 1f)
                    path.n(6f, 1f)
                    path.v(2f)
                    path.n(5f, 3f)
                    path.h(-1.11f, 0f, -1.99f, 0.9f, -1.99f, 2f)
                    path.n(3f, 19f)
                    path.h(0f, 1.1f, 0.89f, 2f, 2f, 2f)
                    path.m(14f)
                    path.h(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    path.n(21f, 5f)
                    path.h(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    path.e()
                    path.p(19f, 19f)
                    path.n(5f, 19f)
                    path.n(5f, 8f)
                    path.m(14f)
                    path.v(11f)
                    path.e()
                    path.p(7f, 10f)
                    path.m(5f)
                    path.v(5f)
                    path.n(7f, 15f)
                    path.e()
                    K0.d_2.a(builder, path.b, fill)
                    todayIcon = builder.b()
                    v_2.a = todayIcon
                }
                // Variants 3, 4 and the default all pass the same b_2.k modifier with 4f to the
                // Y1_2.a call, unlike the 8f and 2f values used in ActionButtonContent.
                Y1_2.a(todayIcon, null, androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0f, 0f, 4f, 0f, 11), 0L,
                    composer, 432, 8)
                y3_2.b("Zu heute springen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070)
            }
            4 -> {
                Y1_2.a(r_2.a(), null, androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0f, 0f, 4f, 0f, 11),
                    0L, composer, 432, 8)
                y3_2.b("Als CSV exportieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070)
            }
            else -> {
                // Any variant above 4 or below 0 shows the PDF label; EXPORT_PDF is the instance
                // that uses 5.
                Y1_2.a(V7_2.a(), null, androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0f, 0f, 4f, 0f, 11),
                    0L, composer, 432, 8)
                y3_2.b("Als PDF exportieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070)
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val ACCEPT = DialogButtonContent(0)

        @JvmField
        val CLEAR = DialogButtonContent(1)

        @JvmField
        val KEEP = DialogButtonContent(2)

        @JvmField
        val JUMP_TO_TODAY = DialogButtonContent(3)

        @JvmField
        val EXPORT_CSV = DialogButtonContent(4)

        @JvmField
        val EXPORT_PDF = DialogButtonContent(5)
    }
}
