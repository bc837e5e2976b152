/*
 * Renders one of eighteen fixed German backup labels, chosen by the integer variant each instance
 * carries. BackupButtons is itself a three-argument function object, so a shared companion
 * instance can be passed wherever such a lambda is expected, and each call receives a scope, a
 * composer and a change mask. invoke may return early based on the mask and the composer;
 * otherwise it branches on variant, and six of the variants call Y1_2 before handing their label
 * to y3_2. The value for variant 11 is built on first use and kept in the static field t8_2.a,
 * which later calls read.
 */
package app.backup.ui

import E0.S_2
import E0.w
import G2.F7_2
import G2.S7_2
import G2.n8_2
import G2.t8_2
import K0.B_2
import K0.d_2
import K0.e_2
import K0.f_2
import Y.n0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.coroutines.intrinsics.G_2
import v5.o_2

/**
 * The variant is fixed at construction and read only inside invoke. Values 0 through 16 each have
 * their own branch, and every other value, including the 17 used by SAVE_SETTINGS, falls to the
 * final else label.
 */
class BackupButtons(@JvmField val variant: Int) : (n0_2, n_2, Int) -> Unit {
    /**
     * The scope parameter is never read, so the result depends only on composer, changed and
     * variant.
     */
    override fun invoke(scope: n0_2, composer: n_2, changed: Int): Unit {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x11) == 16) {
            // Worked mask example: changed = 0x10 gives 0x10 and 0x11 = 16, so the composer is
            // consulted. changed = 0x11 gives 17 and changed = 0x01 gives 1, and both of those go
            // straight to rendering. A composer that is not a q_2 makes this cast throw
            // ClassCastException.
            val composerImpl = composer as q_2
            if (composerImpl.C()) {
                // When C() reports true, P() runs and invoke returns before the when block, so
                // neither Y1_2 nor y3_2 is called on that pass.
                composerImpl.P()
                return G_2.a
            }
        }
        // Variants 0, 3, 10, 11, 13 and 16 call Y1_2 and then y3_2. All other variants call only
        // y3_2 with their label.
        when (variant) {
            0 -> {
                // Every Y1_2 call uses the same arguments after the first: null, a b_2.k result on
                // x0.n_2.a with 8.0f as its third float, 0L, the composer, 432 and 8. Only the
                // first argument differs; F7_2.a() here is also used by variant 13.
                Y1_2.a(F7_2.a(),
                        null,
                        b_2.k(x0.n_2.a, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                        0L, composer, 432, 8)
                // Each y3_2 call passes the label first, then the composer after the run of
                // default values, then 6, 0, 131070. These trailing values are identical in every
                // branch, so adding a label means copying a branch and changing only the string.
                y3_2.b("Text-Sicherung erstellen",
                        null, 0L, 0L,
                        null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null,
                        composer,
                        6, 0, 131070)
            }
            1 -> y3_2.b("Dateien auf dem Server anzeigen",
                    null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0, 131070)
            2 -> y3_2.b("Sicherung herunterladen",
                    null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0, 131070)
            3 -> {
                // S7_2.a() is also passed by variant 16, so both buttons give Y1_2 the same first
                // argument.
                Y1_2.a(S7_2.a(),
                        null,
                        b_2.k(x0.n_2.a, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                        0L, composer, 432, 8)
                y3_2.b("Text-Sicherung auf den Server hochladen",
                        null, 0L,
                        0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
            }
            4 -> y3_2.b("Sicherungsdatei auswählen",
                    null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0, 131070)
            5 -> y3_2.b("Jetzt zurückspielen",
                    null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0, 131070)
            6 -> y3_2.b("Sicherungsvorschau abbrechen",
                    null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0, 131070)
            7 -> y3_2.b("Wiederherstellen",
                    null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0, 131070)
            8 -> y3_2.b("Vorschau ansehen",
                    null, 0L,
                    0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0,
                    131070)
            9 -> y3_2.b("Sicherung löschen",
                    null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0, 131070)
            10 -> {
                Y1_2.a(n8_2.a(),
                        null,
                        b_2.k(x0.n_2.a, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                        0L, composer, 432, 8)
                y3_2.b("Text-Sicherung in eine Datei schreiben",
                        null, 0L, 0L,
                        null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null,
                        composer,
                        6, 0, 131070)
            }
            11 -> {
                // Mail icon, built once and cached
                var mailIcon: e_2? = t8_2.a
                // If t8_2.a is still null, the value is built here and stored. Once it is stored,
                // later variant-11 calls skip straight to Y1_2 with the stored instance.
                if (mailIcon == null) {
                    // The builder is named "Filled.Mail". Its fill wraps w.b and is later paired
                    // with the finished path in d_2.a.
                    val builder = d_2("Filled.Mail", false)
                    val fillType = B_2.a
                    val fill = S_2(w.b)
                    val path = f_2(0, false)
                    // Envelope outline
                    path.p(20.0f, 4.0f)
                    path.n(4.0f, 4.0f)
                    path.h(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.n(2.0f, 18.0f)
                    path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.m(16.0f)
                    path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.n(22.0f, 6.0f)
                    path.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.e()
                    // After the first e(), a second group of calls, again ending in e(), is
                    // recorded into the same path object before path.b is handed over.
                    path.p(20.0f, 8.0f)
                    path.o(-8.0f, 5.0f)
                    path.o(-8.0f, -5.0f)
                    path.n(4.0f, 6.0f)
                    path.o(8.0f, 5.0f)
                    path.o(8.0f, -5.0f)
                    path.v(2.0f)
                    path.e()
                    d_2.a(builder, path.b, fill)
                    // builder.b() runs only after d_2.a has added path.b and fill, so the stored
                    // result includes that path data.
                    mailIcon = builder.b()
                    // This write-back is what makes the cache work. Without it, the path would be
                    // rebuilt on every variant-11 call.
                    t8_2.a = mailIcon
                }
                Y1_2.a(mailIcon,
                        null, b_2.k(x0.n_2.a, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                        0L, composer, 432, 8)
                y3_2.b("Sicherung jetzt per E-Mail senden",
                        null, 0L, 0L,
                        null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
            }
            12 -> y3_2.b("Auswahl anzeigen",
                    null, 0L,
                    0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0,
                    131070)
            13 -> {
                Y1_2.a(F7_2.a(),
                        null,
                        b_2.k(x0.n_2.a, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                        0L, composer, 432, 8)
                y3_2.b("Medien-Archiv erstellen",
                        null, 0L, 0L,
                        null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0,
                        131070)
            }
            14 -> y3_2.b("In einen Ordner auf dem Gerät speichern",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            15 -> y3_2.b("Weitergeben (E-Mail, Messenger, USB)",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            16 -> {
                Y1_2.a(S7_2.a(),
                        null,
                        b_2.k(x0.n_2.a, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                        0L, composer, 432, 8)
                y3_2.b("In den Ordner im Büro-Netz hochladen",
                        null, 0L,
                        0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
            }
            else -> y3_2.b("Einstellungen speichern",
                    null, 0L, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0, 131070)
        }
        return G_2.a
    }

    /**
     * There is one shared instance per variant, and each constant name mirrors the label its
     * variant shows. The class holds no other state, so each instance can be reused wherever that
     * content is needed.
     */
    companion object {
        @JvmField val CREATE_TEXT_BACKUP = BackupButtons(0)
        @JvmField val SHOW_SERVER_FILES = BackupButtons(1)
        @JvmField val DOWNLOAD_BACKUP = BackupButtons(2)
        @JvmField val UPLOAD_TEXT_BACKUP = BackupButtons(3)
        @JvmField val SELECT_BACKUP_FILE = BackupButtons(4)
        @JvmField val RESTORE_NOW = BackupButtons(5)
        @JvmField val CANCEL_BACKUP_PREVIEW = BackupButtons(6)
        @JvmField val RESTORE = BackupButtons(7)
        @JvmField val SHOW_PREVIEW = BackupButtons(8)
        @JvmField val DELETE_BACKUP = BackupButtons(9)
        @JvmField val WRITE_TEXT_BACKUP_TO_FILE = BackupButtons(10)
        @JvmField val SEND_BACKUP_BY_EMAIL = BackupButtons(11)
        @JvmField val SHOW_SELECTION = BackupButtons(12)
        @JvmField val CREATE_MEDIA_ARCHIVE = BackupButtons(13)
        @JvmField val SAVE_TO_DEVICE_FOLDER = BackupButtons(14)
        @JvmField val SHARE = BackupButtons(15)
        @JvmField val UPLOAD_TO_OFFICE_NETWORK = BackupButtons(16)
        /**
         * SAVE_SETTINGS relies on the else branch rather than a literal 17, so adding a branch for
         * 17 would change what this constant shows.
         */
        @JvmField val SAVE_SETTINGS = BackupButtons(17)
    }
}
