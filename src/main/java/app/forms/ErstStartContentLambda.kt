package app.forms

import app.channel.ActionButton
import app.coroutines.intrinsics.G_2
import app.functions.FocusHandlerSet

/**
 * The first-start item of the start list: the card "Erst mal ausprobieren?" with the buttons for
 * the demo (kind 0) and for the setup (kind 1). The choice is stored before its callback runs.
 */
internal class ErstStartContentLambda(
  @JvmField public val handler: StartViewModel,
  @JvmField public val onPrimaryClick: () -> Any?,
  @JvmField public val onSecondaryClick: () -> Any?,
  @JvmField public val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
    val demo = SetUsageModeAction(handler, done(onPrimaryClick), 0) as () -> Unit
    val setup = SetUsageModeAction(handler, done(onSecondaryClick), 1) as () -> Unit
    // The card (DashboardScreensKt.ActionButton) draws the question and the two buttons.
    ActionButton(demo, setup, composer as androidx.compose.runtime.n_2, 0)
    return G_2.a
  }

  private fun done(callback: () -> Any?): FocusHandlerSet = object : FocusHandlerSet {
    override fun invoke(): Any = callback() ?: Unit
  }
}
