/*
 * Binds three per-user actions to one UsersViewModel and UserEntity as no-argument callbacks
 * chosen by kind. Kind 0 makes the user the selected one, with loading false and message cleared.
 * Kind 1 launches SetUserActiveCoroutine, and any other kind launches RemoveUserCoroutine. Both
 * coroutines start in the scope from S_2.i(viewModel), and invoke does not wait for them.
 */
package app.ui.forms;

import coroutines.CoroutineBuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.S_2;

import app.coroutines.intrinsics.UnitValue;

import app.users.RemoveUserCoroutine;
import app.users.SetUserActiveCoroutine;
import app.users.UsersViewModel;

import de.norvoto.pro.core.database.entity.UserEntity;

import functions.FocusHandlerSet;

public final class UserStateLambda implements FocusHandlerSet {
    public final int kind;
    public final UsersViewModel viewModel;
    public final UserEntity user;

    public UserStateLambda(UsersViewModel usersViewModel, UserEntity userEntity, int i) {
        this.kind = i;
        this.viewModel = usersViewModel;
        this.user = userEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Open an existing user for editing
                UsersViewModel usersViewModel = this.viewModel;
                UserEntity userEntity = this.user;
                MutableStateFlow selectedUser = usersViewModel.selectedUser;
                selectedUser.getClass();
                selectedUser.setValue(userEntity);
                MutableStateFlow loading = usersViewModel.loading;
                loading.getClass();
                loading.setValue(Boolean.FALSE);
                MutableStateFlow message = usersViewModel.message;
                message.getClass();
                message.setValue("");
                return UnitValue.INSTANCE;
            case 1:
                // The new state is the negation of the captured user's isActive(): an active user
                // yields false and an inactive one true. The value comes from the entity captured
                // at construction, not a fresh read.
                CoroutineBuildersKt.launch(S_2.i(this.viewModel), null, null, new SetUserActiveCoroutine(this.viewModel, this.user, !this.user.isActive(), null), 3);
                return UnitValue.INSTANCE;
            default:
                // Every kind other than 0 and 1 removes the captured user.
                CoroutineBuildersKt.launch(S_2.i(this.viewModel), null, null, new RemoveUserCoroutine(this.viewModel, this.user, null), 3);
                return UnitValue.INSTANCE;
        }
    }
}
