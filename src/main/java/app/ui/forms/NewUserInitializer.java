/*
 * Bundles two user-list actions for one UsersViewModel as no-argument callbacks, picked by kind.
 * Kind 0 starts SaveUserCoroutine in the scope from S_2.i(viewModel) and returns at once without
 * waiting for it. Any other kind writes a new blank technician UserEntity into selectedUser and
 * resets loading and message on the same view model.
 */
package app.ui.forms;

import coroutines.CoroutineBuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.S_2;

import app.coroutines.intrinsics.UnitValue;

import app.users.SaveUserCoroutine;
import app.users.UsersViewModel;

import de.norvoto.pro.core.database.entity.UserEntity;
import de.norvoto.pro.core.database.model.Ids;
import de.norvoto.pro.core.database.model.UserRole;

import functions.FocusHandlerSet;

public final class NewUserInitializer implements FocusHandlerSet {
    public final int kind;
    public final UsersViewModel viewModel;

    public NewUserInitializer(UsersViewModel usersViewModel, int i) {
        this.kind = i;
        this.viewModel = usersViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UsersViewModel usersViewModel = this.viewModel;
                CoroutineBuildersKt.launch(S_2.i(usersViewModel), null, null, new SaveUserCoroutine(usersViewModel, null), 3);
                return UnitValue.INSTANCE;
            default:
                // Start editing a fresh, empty technician entry
                UsersViewModel usersViewModel2 = this.viewModel;
                // The time is read once and passed to both time slots, so the two values are
                // identical. The device id comes from the view model's deviceIdentity.
                long currentTimeMillis = System.currentTimeMillis();
                UserEntity userEntity = new UserEntity(Ids.INSTANCE.newUuid(), "", UserRole.TECHNICIAN, "", null, null, "", "", true, false, null, null, currentTimeMillis, currentTimeMillis, usersViewModel2.deviceIdentity.getDeviceId(), false);
                MutableStateFlow selectedUser = usersViewModel2.selectedUser;
                selectedUser.getClass();
                selectedUser.setValue(userEntity);
                MutableStateFlow loading = usersViewModel2.loading;
                loading.getClass();
                // loading is set to TRUE here, whereas opening an existing user in UserStateLambda
                // sets it to FALSE.
                loading.setValue(Boolean.TRUE);
                MutableStateFlow message = usersViewModel2.message;
                message.getClass();
                message.setValue("");
                return UnitValue.INSTANCE;
        }
    }
}
