/*
 * Routes a changed form value to the CompanyViewModel, with `field` choosing the target. Field 0
 * expects an image Uri and starts a logo upload in the view model's coroutine scope. Field 18
 * sends a Boolean as a SettingsUpdate, and every other field sends a String as a
 * StringValueUpdater with a fixed code. Arguments are cast without checks, so a value of the wrong
 * type throws.
 */
package app.logo

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.branding.CompanyViewModel
import app.branding.LogoUploadAction
import app.pin.SettingsUpdate
import app.settings.StringValueUpdater
import kotlinx.coroutines.launch

class ValueChangeHandler(
    private val viewModel: CompanyViewModel,
    private val field: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        when (field) {
            0 -> {
                val uri = arg as Uri?
                if (uri != null) {
                    viewModel.viewModelScope.launch { LogoUploadAction(viewModel, uri).execute() }
                }
            }
            // Field numbers and the codes sent do not follow the same order. For example, field 8
            // sends 19 while field 9 sends 18, so each pair must be kept as is.
            1 -> viewModel.onEvent(StringValueUpdater(arg as String, 12))
            2 -> viewModel.onEvent(StringValueUpdater(arg as String, 10))
            3 -> viewModel.onEvent(StringValueUpdater(arg as String, 11))
            4 -> viewModel.onEvent(StringValueUpdater(arg as String, 13))
            5 -> viewModel.onEvent(StringValueUpdater(arg as String, 14))
            6 -> viewModel.onEvent(StringValueUpdater(arg as String, 15))
            7 -> viewModel.onEvent(StringValueUpdater(arg as String, 16))
            8 -> viewModel.onEvent(StringValueUpdater(arg as String, 19))
            9 -> viewModel.onEvent(StringValueUpdater(arg as String, 18))
            10 -> viewModel.onEvent(StringValueUpdater(arg as String, 17))
            11 -> viewModel.onEvent(StringValueUpdater(arg as String, 22))
            12 -> viewModel.onEvent(StringValueUpdater(arg as String, 20))
            13 -> viewModel.onEvent(StringValueUpdater(arg as String, 23))
            14 -> viewModel.onEvent(StringValueUpdater(arg as String, 24))
            15 -> viewModel.onEvent(StringValueUpdater(arg as String, 26))
            16 -> viewModel.onEvent(StringValueUpdater(arg as String, 25))
            17 -> viewModel.onEvent(StringValueUpdater(arg as String, 21))
            18 -> viewModel.onEvent(SettingsUpdate(arg as Boolean, 6))
            // Field 19 sends 28. Any field above 19 or below 0 reaches the last branch and sends
            // 27.
            19 -> viewModel.onEvent(StringValueUpdater(arg as String, 28))
            else -> viewModel.onEvent(StringValueUpdater(arg as String, 27))
        }
    }
}
