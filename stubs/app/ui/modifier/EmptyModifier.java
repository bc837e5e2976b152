// Compose UI's empty modifier (Modifier.Companion, x0.n_2) under the name app.ui.modifier.EmptyModifier.INSTANCE.
package app.ui.modifier;

public final class EmptyModifier {
    public static final x0.n_2 INSTANCE = x0.n_2.a;

    private EmptyModifier() {
    }
}
