// Stands for dagger.internal.Preconditions (Dagger's runtime) under the name the component's
// builder calls; delegates to it.
package app.channel;

import dagger.internal.Preconditions;

public final class NonNullCheck {
  private NonNullCheck() {
  }

  public static <T> void checkRequired(T requirement, Class<T> clazz) {
    Preconditions.checkBuilderRequirement(requirement, clazz);
  }
}
