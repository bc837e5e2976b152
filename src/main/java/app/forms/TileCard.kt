/*
 * Draws one Tile as a column holding its icon, tinted with tint, and a text with two styles. The
 * column node is emitted step by step through the composer: it is started with Y(), created or
 * reused, and given its measure policy, locals, composite key and modifier. Then the icon and the
 * text are added, and q(true) ends the node.
 */
package app.forms

import H2.Y2_2
import Y.v_2
import a1.B_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.coroutines.intrinsics.G_2
import v5.o_2

internal class TileCardComposable(
  @JvmField public val tile: Tile,
  @JvmField public val tint: Long,
) : o_2 {
  override operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
    val composerParam = composer as n_2
    val flags = (changed as Number).toInt()
    // Same skip rule as the other content lambdas: bit 0x10 set and bit 0x01 clear, plus C().
    if ((flags and 0x11) == 16 && (composerParam as q_2).C()) {
      (composerParam as q_2).P()
    } else {
      val modifier = x0.n_2.a
      // Only the column gets this padding; the icon below uses the unpadded base modifier.
      val paddedModifier = androidx.compose.foundation.layout.b_2.i(modifier, 14, 12)
      val arrangement = Y.k_2.a
      val measurePolicy = v_2.a(Y.h(6), x0.b_2.G, composerParam, 6)
      val composerImpl = composerParam as q_2
      val compositeKey = composerImpl.Q_3
      val localMap = composerImpl.n()
      val materializedModifier = x0.a_2.d(composerParam, paddedModifier)
      val nodeFactory = androidx.compose.ui.node.j_2.b
      // Emit the column node, then apply measure policy, locals and modifier to it.
      composerImpl.Y()
      if (composerImpl.P) {
        composerImpl.m(nodeFactory)
      } else {
        composerImpl.h0()
      }
      androidx.compose.runtime.d_2.U(composerParam, measurePolicy, androidx.compose.ui.node.j_2.f)
      androidx.compose.runtime.d_2.U(composerParam, localMap, androidx.compose.ui.node.j_2.e)
      val setCompositeKey = androidx.compose.ui.node.j_2.g
      // The key is written only when P is set or when L() differs from it.
      if (composerImpl.P || composerImpl.L() != compositeKey) {
        L5.f_2.r(compositeKey, composerImpl, compositeKey, setCompositeKey)
      }
      androidx.compose.runtime.d_2.U(composerParam, materializedModifier, androidx.compose.ui.node.j_2.d)
      Y1_2.a(tile.icon, null, androidx.compose.foundation.layout.c_2.m(modifier, 22), tint, composerParam, 432, 0)
      // Value in a larger weighted style, then the label in a smaller one.
      val builder = a1.c_2()
      val weight = f1.k_2.r
      val valueSize = Y2_2.b(19)
      val valueStyle = builder.e(B_2(0L, valueSize, weight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529))
      // The finally block makes d always receive the index returned by e, even if c throws, so
      // every e is matched by a d.
      try {
        builder.c(tile.primary)
      } finally {
        builder.d(valueStyle)
      }
      // A single space keeps the value and the label in one text, each with its own style.
      builder.c(" ")
      val labelStyle = builder.e(B_2(0L, Y2_2.b(13), null, null, null, null, null, 0L, null, null, null, 0L, null, null,
          65533))
      try {
        builder.c(tile.secondary)
      } finally {
        builder.d(labelStyle)
      }
      val text = builder.f()
      val typographyLocal = f4_2.a
      val currentComposer = composerParam as q_2
      // The text style is read as field k from the value at f4_2.a, and the color as field q from
      // the value at s0_2.a.
      val textStyle = (currentComposer.l(typographyLocal) as e4_2).k
      y3_2.c(text, null, (currentComposer.l(s0_2.a) as q0_2).q, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
          null, textStyle, composerParam, 0, 3120, 120826)
      composerImpl.q(true)
    }
    return G_2.a
  }
}
