// lifecycle-viewmodel's CreationExtras.Empty under the name app.ui.extras.EmptyExtras: INSTANCE is
// the real empty extras (app.util2.ImportScreenKt's fallback when the owner gives none).
package app.ui.extras;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyExtras {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;
    /** The same, under the name the lowered annotation screen reads. */
    public static final CreationExtras instance = INSTANCE;

    private EmptyExtras() {}
}
