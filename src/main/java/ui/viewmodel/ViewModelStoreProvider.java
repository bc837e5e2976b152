/*
 * Resolves the ViewModelStoreOwner for the current composition, reading the composition local
 * first and asking S_2.g with the current View only when that lookup yields null.
 */
package ui.viewmodel;

import android.view.View;

import androidx.compose.runtime.A_2;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelStoreProvider {
    public static final A_2 localViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.local;

    // Returns the provided owner, falling back to the one found from the current view.
    public static ViewModelStoreOwner currentViewModelStoreOwner(n_2 composer) {
        ViewModelStoreOwner owner;
        q_2 activeComposer = (q_2) composer;
        // Each V call is closed by a q(false) on the same path; the inner pair runs only when the
        // fallback is taken.
        activeComposer.V(-584162872);
        owner = (ViewModelStoreOwner) activeComposer.l(localViewModelStoreOwner);
        if (owner == null) {
            activeComposer.V(1382572291);
            owner = S_2.g((View) activeComposer.l(AndroidCompositionLocals_androidKt.f));
            activeComposer.q(false);
        }
        activeComposer.q(false);
        return owner;
    }
}
