package app.users

import de.norvoto.pro.core.database.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The users screen's jobs as its compiled callbacks (app.ui.forms) launch them: each runs the
// view model's own step. The continuation argument of the compiled form is not needed.

/** "Speichern": UsersViewModel.saveUser. */
class SaveUserCoroutine(private val viewModel: UsersViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveUser()
}

/** "Sperren"/"Freigeben": UsersViewModel.setUserActive. */
class SetUserActiveCoroutine(
    private val viewModel: UsersViewModel, private val user: UserEntity, private val active: Boolean, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setUserActive(user, active)
}

/** "Entfernen": UsersViewModel.removeUser. */
class RemoveUserCoroutine(private val viewModel: UsersViewModel, private val user: UserEntity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeUser(user)
}
