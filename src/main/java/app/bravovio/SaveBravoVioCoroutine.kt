package app.bravovio

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The save of the legal texts as a launched block (app.forms.DeferredAction kind 2): the view model saves every draft. */
class SaveBravoVioCoroutine(
    private val viewModel: BravoVioViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveBravoVio()
}
