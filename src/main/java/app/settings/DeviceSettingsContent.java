/*
 * Composable body for the device section of settings: it shows editable name and employee-prefix
 * fields, a role dropdown and a device-id field, all read from one DeviceSettingsEntity. The
 * composer keeps each field's change handler between passes and rebuilds it only when needed. The
 * three editable fields get SettingsChangeHandler objects holding the view model with ids 1, 2 and
 * 3.
 */
package app.settings;

import app.export.sheets.SheetLambda;
import app.pin.DeviceSettingsViewModel;
import app.util2.AppTextField;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q_2;

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity;
import de.norvoto.pro.core.database.model.UserRole;

import app.coroutines.intrinsics.UnitValue;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.o_2;

import app.functions.DestinationListener;
import app.functions.Function2;

public final class DeviceSettingsContent implements Function2 {
    /**
     * Read on every invoke, so showing a different entity needs a new DeviceSettingsContent.
     */
    public final DeviceSettingsEntity deviceSettings;
    /**
     * Given to the change handlers and checked on each pass to decide whether they are rebuilt.
     */
    public final DeviceSettingsViewModel viewModel;

    public DeviceSettingsContent(DeviceSettingsEntity deviceSettingsEntity, DeviceSettingsViewModel deviceSettingsViewModel) {
        this.deviceSettings = deviceSettingsEntity;
        this.viewModel = deviceSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        n_2 composer = (n_2) obj;
        // Nothing to redraw when the composer lets this group be skipped.
        if ((((Number) changed).intValue() & 3) == 2) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.C()) {
                composerImpl.P();
                return UnitValue.instance;
            }
        }
        DeviceSettingsEntity deviceSettingsEntity = this.deviceSettings;
        String deviceName = deviceSettingsEntity.getDeviceName();
        q_2 composerImpl = (q_2) composer;
        composerImpl.U(-1890910088);
        boolean nameHandlerStale = composerImpl.i(this.viewModel);
        Object onNameChange = composerImpl.L();
        W_2 empty = m_2.a;
        // A new handler is made only when nameHandlerStale is true or the stored slot still holds
        // the empty marker, as on the first pass; otherwise the handler from the last pass is
        // reused, so the text field does not get a new callback on each recomposition.
        if (nameHandlerStale || onNameChange == empty) {
            onNameChange = new SettingsChangeHandler(this.viewModel, 1);
            composerImpl.e0(onNameChange);
        }
        composerImpl.q(false);
        AppTextField.textField("Gerätename", deviceName, (DestinationListener) onNameChange, null, "Erscheint in der Liste der gekoppelten Geräte.", "z. B. Chef-Tablet", false, 0, false, 0, false, null, composerImpl, 221190, 0, 4040);
        String employeePrefix = deviceSettingsEntity.getEmployeePrefix();
        composerImpl.U(-1890898628);
        boolean prefixHandlerStale = composerImpl.i(this.viewModel);
        Object onPrefixChange = composerImpl.L();
        // Same reuse rule as the name handler, with id 2 for the prefix.
        if (prefixHandlerStale || onPrefixChange == empty) {
            onPrefixChange = new SettingsChangeHandler(this.viewModel, 2);
            composerImpl.e0(onPrefixChange);
        }
        composerImpl.q(false);
        AppTextField.textField("Kürzel des Mitarbeiters", employeePrefix, (DestinationListener) onPrefixChange, null, "Wird in den Nummernkreisen als {PREFIX} eingesetzt, z. B. MA01.", "MA01", false, 0, false, 0, false, null, composerImpl, 221190, 0, 4040);
        // The dropdown options are the display names of every UserRole in getEntries() order; the
        // current role is shown by its display name, so it matches one of these strings.
        Iterable entries = UserRole.getEntries();
        ArrayList arrayList = new ArrayList(o_2.o(entries, 10));
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            arrayList.add(UserRole.Companion.displayName((UserRole) it.next()));
        }
        String displayName = UserRole.Companion.displayName(deviceSettingsEntity.getRole());
        composerImpl.U(-1890883963);
        boolean roleHandlerStale = composerImpl.i(this.viewModel);
        Object onRoleChange = composerImpl.L();
        if (roleHandlerStale || onRoleChange == empty) {
            onRoleChange = new SettingsChangeHandler(this.viewModel, 3);
            composerImpl.e0(onRoleChange);
        }
        composerImpl.q(false);
        AppTextField.dropdown("Rolle auf diesem Gerät", arrayList, displayName, (DestinationListener) onRoleChange, null, null, false, composerImpl, 6, 112);
        String deviceId = deviceSettingsEntity.getDeviceId();
        composerImpl.U(-1890871680);
        Object onDeviceIdChange = composerImpl.L();
        // Unlike the others, this handler does not depend on the view model, so it is built once
        // on the first pass and kept afterwards.
        if (onDeviceIdChange == empty) {
            onDeviceIdChange = new SheetLambda(15);
            composerImpl.e0(onDeviceIdChange);
        }
        composerImpl.q(false);
        AppTextField.textField("Gerätekennung", deviceId, (DestinationListener) onDeviceIdChange, null, "Wird beim ersten Start erzeugt und darf nicht geändert werden.", null, false, 0, false, 0, false, null, composerImpl, 100688262, 0, 3816);
        return UnitValue.instance;
    }
}
