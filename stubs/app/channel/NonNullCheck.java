// Renamed library name: dagger.internal.Preconditions (checkBuilderRequirement) of Dagger's generated
// component builders. Delegates to the real Dagger class.
package app.channel;

public final class NonNullCheck {
  private NonNullCheck() {}

  /** Throws IllegalStateException "<class> must be set" when a builder's requirement is null. */
  public static <T> void checkRequired(T requirement, Class<T> clazz) {
    dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
  }
}
