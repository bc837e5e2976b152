/*
 * Writes a single form field's edit into the user held in formState.selectedUser. invoke casts its
 * argument to a String, copies the current UserEntity with one property replaced, and stores the
 * copy back into selectedUser.value. fieldIndex is fixed at construction and chooses the property:
 * 0 is the display name, 1 the role, 2 the employee prefix and 3 the email; any other value,
 * negative ones included, sets the phone. With no user selected, null is written back, so the edit
 * is discarded.
 */
package app.ui.forms

import app.users.UsersViewModel
import de.norvoto.pro.core.database.entity.UserEntity
import de.norvoto.pro.core.database.model.UserRole
import java.util.Locale

class UserFieldUpdater(@JvmField val formState: UsersViewModel, @JvmField val fieldIndex: Int) : Function1<Any?, Any>, functions.Function1 {
    override fun invoke(p1: Any?): Any {
        when (fieldIndex) {
            0 -> {
                // A null or non-String argument makes this cast throw, here and in each of the
                // other branches.
                val newValue = p1 as String
                val selectedUser = formState.selectedUser
                val current = selectedUser.value as UserEntity?
                selectedUser.value = (if (current != null) current.copy(displayName = newValue) else null)
                return Unit
            }

            // If two roles share a label, firstOrNull returns the one that comes earlier in
            // UserRole.entries.
            1 -> {
                val option = p1 as String
                // Unknown labels fall back to the technician role
                val role: UserRole =
                    UserRole.entries.firstOrNull { UserRole.displayName(it) == option }
                        ?: UserRole.TECHNICIAN
                val selectedUser = formState.selectedUser
                val current = selectedUser.value as UserEntity?
                selectedUser.value = (
                    if (current != null) current.copy(
                        role = role,
                    ) else null
                )
                return Unit
            }

            // Locale.ROOT makes upper-casing the same whatever the device language is, so "ki"
            // becomes "KI" instead of following Turkish dotted-I rules.
            2 -> {
                val newValue = p1 as String
                val selectedUser = formState.selectedUser
                val current = selectedUser.value as UserEntity?
                selectedUser.value = (
                    if (current != null) current.copy(
                        employeePrefix = newValue.uppercase(Locale.ROOT),
                    ) else null
                )
                return Unit
            }

            3 -> {
                val newValue = p1 as String
                val selectedUser = formState.selectedUser
                val current = selectedUser.value as UserEntity?
                selectedUser.value = (
                    if (current != null) current.copy(
                        email = newValue,
                    ) else null
                )
                return Unit
            }

            else -> {
                val newValue = p1 as String
                val selectedUser = formState.selectedUser
                val current = selectedUser.value as UserEntity?
                selectedUser.value = (
                    if (current != null) current.copy(
                        phone = newValue,
                    ) else null
                )
                return Unit
            }
        }
    }
}
