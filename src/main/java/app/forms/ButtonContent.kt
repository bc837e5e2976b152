/*
 * Renders a fixed German button label picked by variant: 0 shows the demo-start text, and any
 * other value shows the company-setup text. The two companion instances cover both cases. Each
 * branch either skips or emits the text, then returns G_2.a.
 */
package app.forms

import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.coroutines.intrinsics.G_2
import v5.o_2

internal class ButtonContent(
  @JvmField public val variant: Int,
) : o_2 {
  override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
    when (variant) {
      0 -> {
        val composerParam = composer as n_2
        // For example, changed = 16 gives 16 and 0x11 = 16, so skipping depends on C(); changed =
        // 2 gives 0, so the text is always emitted.
        val flags = (changed as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((flags and 0x11) == 16 && (composerParam as q_2).C()) {
          (composerParam as q_2).P()
        } else {
          y3_2.b("Demo starten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              null, composerParam, 6, 0, 131070)
        }
        return G_2.a
      }
      else -> {
        val composerParam = composer as n_2
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && (composerParam as q_2).C()) {
          (composerParam as q_2).P()
        } else {
          y3_2.b("Ich richte meine Firma ein", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null, null, composerParam, 6, 0, 131070)
        }
        return G_2.a
      }
    }
  }

  public companion object {
    @JvmField
    public val primaryButton: ButtonContent = ButtonContent(0)

    @JvmField
    public val outlinedButton: ButtonContent = ButtonContent(1)
  }
}
