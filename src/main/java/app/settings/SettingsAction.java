/*
 * Runs one settings command, picked by id, against a DeviceSettingsViewModel: save settings, reset
 * them, validate and save a new admin PIN, or remove the PIN. Saving, resetting and removing start
 * a coroutine job and return at once; only the PIN path checks its input first.
 */
package app.settings;

import app.coroutines.intrinsics.UnitValue;
import app.pin.AdminPinRemover;
import app.pin.DeviceSettingsViewModel;
import app.pin.ResetSettingsJob;
import app.pin.SaveAdminPinCoroutine;
import app.pin.SaveDeviceSettingsJob;

import app.coroutines.CoroutineBuildersKt;

import androidx.lifecycle.S_2;

import app.functions.Function0;

public final class SettingsAction implements Function0 {
    public final int id;
    public final DeviceSettingsViewModel viewModel;

    /**
     * The view model comes first and the id second, the reverse of the field order.
     */
    public SettingsAction(DeviceSettingsViewModel deviceSettingsViewModel, int i) {
        this.id = i;
        this.viewModel = deviceSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                DeviceSettingsViewModel deviceSettingsViewModel = this.viewModel;
                CoroutineBuildersKt.launch(S_2.i(deviceSettingsViewModel), null, null, new SaveDeviceSettingsJob(deviceSettingsViewModel, null), 3);
                break;
            case 1:
                DeviceSettingsViewModel deviceSettingsViewModel2 = this.viewModel;
                CoroutineBuildersKt.launch(S_2.i(deviceSettingsViewModel2), null, null, new ResetSettingsJob(deviceSettingsViewModel2, null), 3);
                break;
            case 2:
                DeviceSettingsViewModel deviceSettingsViewModel3 = this.viewModel;
                String str = (String) deviceSettingsViewModel3.pin.getValue();
                String str2 = (String) deviceSettingsViewModel3.pinConfirmation.getValue();
                // Length is checked before equality, so a three-character PIN gets the length
                // error even when both entries match. "1234" against "1243" gets the mismatch
                // message, and only equal entries of four or more characters start
                // SaveAdminPinCoroutine with the PIN.
                if (str.length() < 4) {
                    deviceSettingsViewModel3.pinError.updateState(null, "Die Admin-PIN muss mindestens 4 Ziffern haben.");
                } else if (str.equals(str2)) {
                    CoroutineBuildersKt.launch(S_2.i(deviceSettingsViewModel3), null, null, new SaveAdminPinCoroutine(deviceSettingsViewModel3, str, null), 3);
                } else {
                    deviceSettingsViewModel3.pinError.updateState(null, "Die beiden PINs stimmen nicht überein.");
                }
                break;
            // Any id other than 0, 1 or 2 removes the admin PIN.
            default:
                DeviceSettingsViewModel deviceSettingsViewModel4 = this.viewModel;
                CoroutineBuildersKt.launch(S_2.i(deviceSettingsViewModel4), null, null, new AdminPinRemover(deviceSettingsViewModel4, null), 3);
                break;
        }
        return UnitValue.instance;
    }
}
