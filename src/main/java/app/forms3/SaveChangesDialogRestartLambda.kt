/*
 * Keeps every argument of one SaveChangesDialog call so the composition can run that same call
 * again as a (composer, flags) function. The incoming flags are ignored, and the kept changed and
 * defaults values are used instead.
 */
package app.forms3

import androidx.compose.runtime.n_2
import app.util2.ConfirmSaveDialogKt

/** Restart of ConfirmSaveDialogKt.SaveChangesDialog: composes it again with the kept arguments (changed with bit 0 set). */
class SaveChangesDialogRestartLambda(
    private val title: String,
    private val message: String,
    private val modifier: x0.q_2,
    private val onSave: v5.a_2?,
    private val saveEnabled: Boolean,
    private val saveLabel: String,
    private val label: String,
    private val extraText: String,
    private val content: t0.a_2,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The composer arrives untyped and is cast to n_2, so any other value throws
        // ClassCastException here.
        ConfirmSaveDialogKt.SaveChangesDialog(
            title, message, modifier, onSave, saveEnabled, saveLabel, label, extraText, content,
            composer as n_2, androidx.compose.runtime.d_2.Y(changed or 1), defaults,
        )
        // Unit is returned because the function type declares Any? as its result.
        return Unit
    }
}
