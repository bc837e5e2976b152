// Stand-in for a shrinker-outlined step of the Kotlin compiler's data-class hashCode (no library
// class; only ProvisioningOptions calls it): adds the flag's Boolean hash, then multiplies.
package app.util;

public final class ComposeNodeUpdater {
    private ComposeNodeUpdater() {}

    public static int hashStep(int result, int multiplier, boolean flag) {
        return (result + Boolean.hashCode(flag)) * multiplier;
    }
}
