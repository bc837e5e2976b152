/*
 * Draws the edit form for one captured UserEntity: a name field, a role dropdown, a prefix field,
 * an email field and a phone field, in that order. Each input reads its value from the entity and
 * writes back through a UserFieldUpdater on the view model. The updater kinds 0 to 4 follow the
 * same field order. The updaters are cached in the composer, so the same instance is reused across
 * recompositions until composerImpl.i(viewModel) reports true.
 */
package app.ui.forms;

import app.util2.AppTextField;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.UnitValue;

import app.users.UsersViewModel;

import de.norvoto.pro.core.database.entity.UserEntity;
import de.norvoto.pro.core.database.model.UserRole;

import functions.Function1;
import functions.Function2;

import java.util.ArrayList;

import kotlin.collections.o_2;

public final class UserDetailsContent implements Function2 {
    public final UserEntity user;
    public final UsersViewModel viewModel;

    public UserDetailsContent(UserEntity userEntity, UsersViewModel usersViewModel) {
        this.user = userEntity;
        this.viewModel = usersViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        // Skip recomposition when nothing changed
        if ((((Number) changedArg).intValue() & 3) == 2) {
            q_2 skippingComposer = (q_2) composer;
            if (skippingComposer.C()) {
                skippingComposer.P();
                return UnitValue.INSTANCE;
            }
        }
        UserEntity userEntity = this.user;
        String displayName = userEntity.getDisplayName();
        q_2 composerImpl = (q_2) composer;
        // U and q(false) bracket a remember block. The callback stored in the slot read by L() is
        // reused unless i(usersViewModel) is true or the slot holds m_2.a. In either of those
        // cases a new UserFieldUpdater is built and saved with e0. The same pattern repeats for
        // each field, each with its own constant.
        composerImpl.U(552198603);
        UsersViewModel usersViewModel = this.viewModel;
        boolean nameChanged = composerImpl.i(usersViewModel);
        Object nameCallback = composerImpl.L();
        W_2 empty = androidx.compose.runtime.m_2.a;
        if (nameChanged || nameCallback == empty) {
            nameCallback = new UserFieldUpdater(usersViewModel, 0);
            composerImpl.e0(nameCallback);
        }
        Function1 onNameChange = (Function1) nameCallback;
        composerImpl.q(false);
        // Every value shown comes from the final user field, so this instance always displays the
        // entity it was built with; a newer entity needs a new UserDetailsContent.
        AppTextField.Field("Name", displayName, onNameChange, null, "Zum Beispiel Max Mustermann", null, false, 0, false, 0, false, null, composerImpl, 24582, 0, 4072);
        Iterable<UserRole> entries = UserRole.getEntries();
        // The dropdown works on display strings. roleNames holds the displayName of every
        // UserRole, in getEntries() order, and the current role goes through the same displayName,
        // so it equals one of the list entries.
        ArrayList roleNames = new ArrayList(o_2.o(entries, 10));
        for (UserRole userRole : entries) {
            roleNames.add(UserRole.Companion.displayName(userRole));
        }
        String roleName = UserRole.Companion.displayName(userEntity.getRole());
        composerImpl.U(552211168);
        boolean roleChanged = composerImpl.i(usersViewModel);
        Object roleCallback = composerImpl.L();
        if (roleChanged || roleCallback == empty) {
            roleCallback = new UserFieldUpdater(usersViewModel, 1);
            composerImpl.e0(roleCallback);
        }
        composerImpl.q(false);
        AppTextField.Dropdown("Rolle", roleNames, roleName, (Function1) roleCallback, null, "Der Chef darf alle Einstellungen ändern.", false, composerImpl, 196614, 80);
        String employeePrefix = userEntity.getEmployeePrefix();
        composerImpl.U(552228218);
        boolean prefixChanged = composerImpl.i(usersViewModel);
        Object prefixCallback = composerImpl.L();
        if (prefixChanged || prefixCallback == empty) {
            prefixCallback = new UserFieldUpdater(usersViewModel, 2);
            composerImpl.e0(prefixCallback);
        }
        Function1 onPrefixChange = (Function1) prefixCallback;
        composerImpl.q(false);
        // The prefix shown is the stored getEmployeePrefix() value; updater kind 2 handles edits
        // to it.
        AppTextField.Field("Kürzel für Nummernkreise", employeePrefix, onPrefixChange, null, "Zum Beispiel MA01. Wird in Auftragsnummern eingesetzt.", null, false, 0, false, 0, false, null, composerImpl, 24582, 0, 4072);
        String email = userEntity.getEmail();
        composerImpl.U(552238693);
        boolean emailChanged = composerImpl.i(usersViewModel);
        Object emailCallback = composerImpl.L();
        if (emailChanged || emailCallback == empty) {
            emailCallback = new UserFieldUpdater(usersViewModel, 3);
            composerImpl.e0(emailCallback);
        }
        Function1 onEmailChange = (Function1) emailCallback;
        composerImpl.q(false);
        // Email and phone pass different numeric options (6 and 4) and different flag values from
        // the name and prefix fields. AppTextField receives them unchanged.
        AppTextField.Field("E-Mail", email, onEmailChange, null, null, null, false, 0, false, 6, false, null, composerImpl, 805306374, 0, 3576);
        String phone = userEntity.getPhone();
        composerImpl.U(552248581);
        boolean phoneChanged = composerImpl.i(usersViewModel);
        Object phoneCallback = composerImpl.L();
        if (phoneChanged || phoneCallback == empty) {
            phoneCallback = new UserFieldUpdater(usersViewModel, 4);
            composerImpl.e0(phoneCallback);
        }
        Function1 onPhoneChange = (Function1) phoneCallback;
        composerImpl.q(false);
        AppTextField.Field("Telefon", phone, onPhoneChange, null, null, null, false, 0, false, 4, false, null, composerImpl, 805306374, 0, 3576);
        // All output happens through composerImpl; the caller only gets UnitValue back.
        return UnitValue.INSTANCE;
    }
}
