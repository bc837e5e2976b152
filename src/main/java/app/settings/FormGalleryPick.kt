package app.settings

import androidx.compose.runtime.MutableState
import app.formular.FormViewModel

/**
 * The gallery pick of a form photo field, as the form page (app.forms2.FormPageContent) builds it:
 * kind 3 of the first commit's SignatureScreenActions.kt. That file merges callbacks of the
 * settings, signature, sync and provisioning screens and stays out of the build; this class stands
 * for it under the same name with only the member the form page calls.
 */
class SignatureScreenActions(
    private val pendingField: MutableState<Any?>,
    private val launcher: c.h,
    private val formViewModel: FormViewModel,
) : v5.k_2 {

    /** Invoked with the field id: the id is kept as pending, then the image picker opens. */
    override fun invoke(o: Any?): Any {
        pendingField.value = o as String
        // A failed launch leaves nothing pending.
        if (runCatching { launcher.launch("image/*") }.isFailure) {
            pendingField.value = null
            formViewModel.setText("Die Galerie konnte nicht geöffnet werden.")
        }
        return Unit
    }
}
