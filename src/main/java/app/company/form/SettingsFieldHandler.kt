/*
 * Acts as a single-value callback (Any?) -> Unit that routes a form input to the onboarding
 * ViewModel, chosen by the integer kind given at construction. Kind 0 starts a logo import in
 * viewModelScope. Kinds 1 to 6 send updates through onSmtpFieldChange. Kinds 7 to 21, and every
 * other kind, go through onFieldChange. The field number passed to EntityFieldSetter often differs
 * from kind, so the kind and the field number cannot be swapped.
 */
package app.company.form

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.branding2.ImportLogo
import app.branding2.OnboardingViewModel
import app.logo.EntityFieldSetter
import app.pin.SettingsUpdate
import de.norvoto.pro.core.database.model.SmtpSecurity
import kotlinx.coroutines.launch

/** Reicht eine Eingabe je nach Feld an das ViewModel weiter. */
internal class SettingsFieldHandler(
    val viewModel: OnboardingViewModel,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Every branch casts value to the type its kind expects. A value of the wrong type throws
     * ClassCastException. A null value throws in every branch except kind 0, because those
     * branches cast to a non-nullable type.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null Uri, such as from a cancelled picker, is ignored, and no import starts.
                val uri = value as Uri?
                if (uri != null) {
                    // The import runs in a coroutine, so invoke returns before importLogo
                    // finishes. A new ImportLogo is created for each call.
                    viewModel.viewModelScope.launch { ImportLogo(viewModel).importLogo(uri) }
                }
            }
            1 -> {
                viewModel.onSmtpFieldChange(EntityFieldSetter(value as String, 3))
            }
            2 -> {
                viewModel.onSmtpFieldChange(EntityFieldSetter(value as String, 4))
            }
            3 -> {
                val label = value as String
                // Sicherheitsstufe anhand ihres Anzeigetexts bestimmen
                val security = SmtpSecurity.entries.first { it.label == label }
                viewModel.onSmtpFieldChange(SmtpSecurityUpdater(security, 0))
            }
            4 -> {
                viewModel.onSmtpFieldChange(EntityFieldSetter(value as String, 2))
            }
            5 -> {
                viewModel.onSmtpFieldChange(EntityFieldSetter(value as String, 6))
            }
            6 -> {
                viewModel.onSmtpFieldChange(EntityFieldSetter(value as String, 5))
            }
            7 -> {
                // For example, kind 7 with "abc" passes EntityFieldSetter("abc", 8) to
                // onFieldChange.
                viewModel.onFieldChange(EntityFieldSetter(value as String, 8))
            }
            8 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 9))
            }
            9 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 7))
            }
            10 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 12))
            }
            11 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 10))
            }
            12 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 11))
            }
            13 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 13))
            }
            14 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 14))
            }
            15 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 15))
            }
            16 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 16))
            }
            17 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 18))
            }
            18 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 17))
            }
            19 -> {
                // This is the only branch that expects a Boolean, and it wraps the value in
                // SettingsUpdate with 7.
                viewModel.onFieldChange(SettingsUpdate(value as Boolean, 7))
            }
            20 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 20))
            }
            21 -> {
                viewModel.onFieldChange(EntityFieldSetter(value as String, 21))
            }
            else -> {
                // Covers kind 22 and above as well as negative kinds, and sends the value as field
                // 19.
                viewModel.onFieldChange(EntityFieldSetter(value as String, 19))
            }
        }
    }
}
