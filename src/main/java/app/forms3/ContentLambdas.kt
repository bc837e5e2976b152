/*
 * Groups three composable bodies that take a composer and change flags behind one Function2 chosen
 * by index. Index 0 passes the icon from HelpIcons to Y1_2.a, and index 1 passes an admin PIN
 * title to y3_2.b. Every other index sets up a layout node with a measure policy from
 * RowPolicies.rowPolicy, then adds a cached lightbulb vector icon and a label after that setup.
 * The companion holds one shared instance for each index 0 to 2.
 */
package app.forms3

import androidx.compose.material3.Y1_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2
import app.colorspace.Colors
import app.colorspace.SolidBrush
import layout.RowPolicies
import layout.SpacingHolder
import app.compose.ComposeNodeUpdater
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import vector.ImageVectorBuilder
import widgets.HelpIcons
import widgets.LightbulbIcons

class ContentLambdas(@JvmField val index: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (index) {
            0 -> {
                val composer = p1 as n_2
                val changed = (p2 as Number).toInt()
                // This is the skip test for two-argument bodies, where mask 0x3 must give 2:
                // changed = 2 or 6 lets the C() check decide whether only P() runs, while changed
                // = 1 or 3 always goes on to the content.
                if ((changed and 0x3) == 2 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    Y1_2.a(HelpIcons.getHelpIcon(), null, null, 0L, composer, 48, 12)
                }
            }
            1 -> {
                val composer = p1 as n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) == 2 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Admin-PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070)
                }
            }
            else -> {
                val composer = p1 as n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) == 2 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    // The measure policy, composite key, local map and materialized modifier are
                    // all read before Y(), then handed to d_2.U together with the matching j_2
                    // fields in the steps below.
                    val verticalAlignment = Alignments.rowVertical
                    val spacing = SpacingHolder(8f)
                    val modifier = BaseModifier.INSTANCE
                    val measurePolicy = RowPolicies.rowPolicy(spacing, verticalAlignment, composer, 54)
                    val composerImpl = composer as q_2
                    val compositeKey = composerImpl.Q_3
                    val localMap = composerImpl.n()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.j_2.b
                    composerImpl.Y()
                    // When composerImpl.P is true the node factory goes to m; otherwise h0() is
                    // called and the factory is not used.
                    if (composerImpl.P) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.d_2.U(composer, measurePolicy, androidx.compose.ui.node.j_2.f)
                    androidx.compose.runtime.d_2.U(composer, localMap, androidx.compose.ui.node.j_2.e)
                    val setKey = androidx.compose.ui.node.j_2.g
                    // updateKey runs only when P is true or the value from L() differs from
                    // compositeKey; a stored key that matches skips it.
                    if (composerImpl.P || composerImpl.L() != compositeKey) {
                        ComposeNodeUpdater.updateKey(compositeKey, composerImpl, compositeKey, setKey)
                    }
                    androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
                    // The lightbulb icon is built once and cached.
                    var lightbulb = LightbulbIcons.cache
                    // The vector has two closed subpaths, one starting at (9, 21) and one at (12,
                    // 2), both filled with the Colors.defaultFill brush under the name
                    // Filled.Lightbulb.
                    if (lightbulb == null) {
                        val builder = ImageVectorBuilder("Filled.Lightbulb", false)
                        val brush = SolidBrush(Colors.defaultFill)
                        val path = b0_2.f(9.0f, 21.0f)
                        path.relativeCurveTo(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
                        path.relativeHorizontalLineTo(4.0f)
                        path.relativeCurveTo(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
                        path.relativeVerticalLineTo(-1.0f)
                        path.lineTo(9.0f, 20.0f)
                        path.relativeVerticalLineTo(1.0f)
                        path.close()
                        path.moveTo(12.0f, 2.0f)
                        path.curveTo(8.1f, 2.0f, 5.0f, 5.1f, 5.0f, 9.0f)
                        path.relativeCurveTo(0.0f, 2.4f, 1.2f, 4.5f, 3.0f, 5.7f)
                        path.lineTo(8.0f, 17.0f)
                        path.relativeCurveTo(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
                        path.relativeHorizontalLineTo(6.0f)
                        path.relativeCurveTo(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
                        path.relativeVerticalLineTo(-2.3f)
                        path.relativeCurveTo(1.8f, -1.3f, 3.0f, -3.4f, 3.0f, -5.7f)
                        path.relativeCurveTo(0.0f, -3.9f, -3.1f, -7.0f, -7.0f, -7.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, brush)
                        lightbulb = builder.build()
                        LightbulbIcons.cache = lightbulb
                    }
                    // The icon gets a modifier from c_2.m with 22f and its colour from the a field
                    // of the q0_2 found by s0_2.a, and the label call follows it within the same
                    // node setup.
                    val iconModifier = androidx.compose.foundation.layout.c_2.m(modifier, 22f)
                    val colors = s0_2.a
                    Y1_2.a(lightbulb, null, iconModifier, ((composer as q_2).l(colors) as q0_2).a, composer, 432, 0)
                    y3_2.b("Hier geht es um", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070)
                    // q(true) is the last call of this branch, after both child calls, matching
                    // the Y() made before the node writes.
                    composerImpl.q(true)
                }
            }
        }
        return Unit
    }
    /**
     * These are named instances for indexes 0, 1 and 2; an instance built directly with any other
     * index also runs the lightbulb branch.
     */
    companion object {
        @JvmField
        val ICON_CONTENT = ContentLambdas(0)
        @JvmField
        val ADMIN_PIN_TITLE = ContentLambdas(1)
        @JvmField
        val HINT_CONTENT = ContentLambdas(2)
    }
}
