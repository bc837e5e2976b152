/*
 * Gives a Compose screen a Hilt view-model factory built on the owner's default factory, found by
 * walking context wrappers to the hosting activity; owners without a default factory get null, and
 * a chain ending without an activity throws.
 */
package app.util2

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@Composable
fun rememberHiltViewModelFactory(
    owner: ViewModelStoreOwner,
): ViewModelProvider.Factory? {
    return if (owner is HasDefaultViewModelProviderFactory) {
        var context = LocalContext.current
        val delegateFactory = owner.defaultViewModelProviderFactory
        // Unwrap the context chain until the hosting activity is found
        while (context is ContextWrapper) {
            if (context is ComponentActivity) {
                return HiltViewModelFactory.createInternal(context, delegateFactory)
            }
            // A wrapper that is not the activity is peeled one layer; a non-wrapper context ends
            // the loop and reaches the exception.
            context = context.baseContext
        }
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory" +
                    " but instead found: $context"
        )
    } else null
}
