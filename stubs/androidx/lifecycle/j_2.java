// lifecycle's HasDefaultViewModelProviderFactory under its shrinker name androidx.lifecycle.j_2:
// c is getDefaultViewModelCreationExtras.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface j_2 extends HasDefaultViewModelProviderFactory {
    default CreationExtras c() {
        return getDefaultViewModelCreationExtras();
    }
}
