/*
 * Supplies the content of the pairing and sync buttons as reusable function objects. Each instance
 * holds a kind number, and invoking it with a Compose composer emits either a label alone or an
 * icon followed by a label. The companion object creates one shared instance per kind, and its
 * second set of fields points at those same instances under other names. The link icon for kind 4
 * is built from vector path commands on first use and kept in a shared cache that later calls
 * read.
 */
package app.pairing

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.collections.LinkIcons
import app.collections.PersonAddIcons
import app.colorspace.Colors
import app.colorspace.SolidBrush
import app.layout.ButtonScope
import app.ui.LayoutModifiers
import app.util2.SyncIcons
import app.vector.ImageVectorBuilder
import app.vector.VectorDefaults
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2
import kotlin.jvm.functions.Function3

/**
 * kind is fixed at construction and chooses the button content on every invocation; only the
 * values 0 to 9 have their own branch.
 */
class PairingButtons(val kind: Int) : Function3<ButtonScope, Composer, Int, Unit> {
    private fun content(scope: ButtonScope, composer: Composer, changed: Int) {
        // Nichts neu zeichnen, wenn sich die Eingaben nicht geaendert haben
        if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            // Matching change flags alone are not enough: the content is only skipped when the
            // composer also reports skipping, otherwise it is emitted again as usual.
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // Kinds 0, 3 and 4 emit an icon before their label, the rest a label only; kind 10, and
        // any value outside 0 to 9, falls through to the manual merge label.
        when (kind) {
            0 -> {
                // All three icon branches pass the same modifier and trailing numbers, so the icon
                // buttons differ only in the vector they show.
                Y1_2.a(
                    PersonAddIcons.icon(),
                    null,
                    b_2.k(LayoutModifiers.empty, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                    0L,
                    composer,
                    432,
                    8
                )
                y3_2.b("Gerät koppeln", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            1 -> {
                y3_2.b("Kopplungsschlüssel aus der Anzeige entfernen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            2 -> {
                y3_2.b("Kopplungsschlüssel entfernen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            3 -> {
                Y1_2.a(
                    SyncIcons.getSyncIcon(),
                    null,
                    b_2.k(LayoutModifiers.empty, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                    0L,
                    composer,
                    432,
                    8
                )
                y3_2.b("Jetzt synchronisieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            4 -> {
                // Link-Symbol beim ersten Bedarf erzeugen und zwischenspeichern
                var icon = LinkIcons.cachedIcon
                // Null means no earlier call has built the icon yet, so the whole path is created
                // once and reused afterwards.
                if (icon == null) {
                    val builder = ImageVectorBuilder("Filled.Link", false)
                    val fillType = VectorDefaults.fillType
                    val brush = SolidBrush(Colors.iconColor)
                    // The first subpath starts at (3.9, 12); its relative curve by (3.1, -3.1)
                    // ends at (7, 8.9), and the horizontal step of 4 brings it to (11, 8.9) before
                    // it rises to (11, 7).
                    val pathBuilder = b0_2.f(3.9f, 12.0f)
                    pathBuilder.curveToRelative(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                    pathBuilder.horizontalLineToRelative(4.0f)
                    pathBuilder.lineTo(11.0f, 7.0f)
                    pathBuilder.lineTo(7.0f, 7.0f)
                    pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                    pathBuilder.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                    pathBuilder.horizontalLineToRelative(4.0f)
                    pathBuilder.verticalLineToRelative(-1.9f)
                    pathBuilder.lineTo(7.0f, 15.1f)
                    pathBuilder.curveToRelative(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f)
                    pathBuilder.close()
                    // The second subpath is a closed rectangle from (8, 13) to (16, 11), eight
                    // units wide and two high, lying between the two outer shapes.
                    pathBuilder.moveTo(8.0f, 13.0f)
                    pathBuilder.horizontalLineToRelative(8.0f)
                    pathBuilder.verticalLineToRelative(-2.0f)
                    pathBuilder.lineTo(8.0f, 11.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.close()
                    // The third subpath mirrors the first about x = 12: the first begins at x =
                    // 3.9, and this one's first curve, from (17, 8.9) by (3.1, 3.1), ends at
                    // (20.1, 12).
                    pathBuilder.moveTo(17.0f, 7.0f)
                    pathBuilder.horizontalLineToRelative(-4.0f)
                    pathBuilder.verticalLineToRelative(1.9f)
                    pathBuilder.horizontalLineToRelative(4.0f)
                    pathBuilder.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                    pathBuilder.reflectiveCurveToRelative(-1.39f, 3.1f, -3.1f, 3.1f)
                    pathBuilder.horizontalLineToRelative(-4.0f)
                    pathBuilder.lineTo(13.0f, 17.0f)
                    pathBuilder.horizontalLineToRelative(4.0f)
                    pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                    pathBuilder.reflectiveCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f)
                    pathBuilder.close()
                    // All three subpaths share one node list and one solid brush in
                    // Colors.iconColor, so they are added as a single filled path.
                    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brush)
                    icon = builder.build()
                    // Writing the built vector back to the cache is what makes the null check
                    // above pass only on the first call.
                    LinkIcons.cachedIcon = icon
                }
                Y1_2.a(icon, null, b_2.k(LayoutModifiers.empty, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer, 432, 8)
                y3_2.b("Kopplungsschlüssel speichern", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            5 -> {
                y3_2.b("Freigeben", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            6 -> {
                y3_2.b("Sperren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            7 -> {
                y3_2.b("Gerät entfernen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            8 -> {
                y3_2.b("Lokal behalten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            9 -> {
                y3_2.b("Master behalten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            else -> {
                y3_2.b("Manuell zusammenführen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
        }
    }

    /**
     * Invoking passes all three arguments straight to content, which does the skip check and the
     * drawing.
     */
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        content(scope, composer, changed)
    }

    companion object {
        /**
         * Each instance gets a distinct kind from 0 to 10, matching the branch order in content.
         */
        @JvmField val pairDevice = PairingButtons(0)
        @JvmField val hidePairingKey = PairingButtons(1)
        @JvmField val removePairingKey = PairingButtons(2)
        @JvmField val syncNow = PairingButtons(3)
        @JvmField val savePairingKey = PairingButtons(4)
        @JvmField val release = PairingButtons(5)
        @JvmField val block = PairingButtons(6)
        @JvmField val removeDevice = PairingButtons(7)
        @JvmField val keepLocal = PairingButtons(8)
        @JvmField val keepMaster = PairingButtons(9)
        @JvmField val mergeManually = PairingButtons(10)

        // The names the style holders (ButtonTextStyles, PairingTextStyles, DialogTextStyles) use.
        @JvmField val pairDeviceButton = pairDevice
        /**
         * This alias refers to hidePairingKey (kind 1), not to removePairingKey (kind 2), which is
         * removePairingKeyButton.
         */
        @JvmField val removePairingKeyTextButton = hidePairingKey
        @JvmField val removePairingKeyButton = removePairingKey
        @JvmField val syncButton = syncNow
        @JvmField val saveKeyButton = savePairingKey
        @JvmField val releaseButton = release
        @JvmField val blockButton = block
        @JvmField val removeDeviceButton = removeDevice
        @JvmField val keepLocalButton = keepLocal
        @JvmField val keepMasterButton = keepMaster
        @JvmField val mergeManuallyButton = mergeManually
    }
}
