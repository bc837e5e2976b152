package app.forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier
import app.coroutines.intrinsics.G_2
import app.functions.FocusHandlerSet
import app.ui.screens.MediaCaptureContent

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
  override operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
    val demo = SetUsageModeAction(handler, done(onPrimaryClick), 0)
    val setup = SetUsageModeAction(handler, done(onSecondaryClick), 1)
    Card(modifier = Modifier.fillMaxWidth()) {
      MediaCaptureContent(demo, 2, setup)(null)
    }
    return G_2.a
  }

  private fun done(callback: () -> Any?): FocusHandlerSet = object : FocusHandlerSet {
    override fun invoke(): Any = callback() ?: Unit
  }
}
