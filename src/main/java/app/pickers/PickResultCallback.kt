package app.pickers

import android.net.Uri

/**
 * Result callback of a picker launcher (RememberLaunchersKt.rememberFilePicker): a picked Uri goes
 * to [onPicked]; a cancelled pick (null) is dropped. [kind] 2 is the document picker.
 */
class PickResultCallback(
    @JvmField val kind: Int,
    @JvmField val onPicked: (Uri) -> Unit,
) : (Any?) -> Any?, v5.k_2 {
    override fun invoke(result: Any?): Any? {
        if (result is Uri) onPicked(result)
        return Unit
    }
}
