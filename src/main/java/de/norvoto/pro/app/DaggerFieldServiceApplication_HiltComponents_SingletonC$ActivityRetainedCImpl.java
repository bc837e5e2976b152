/*
 * Provides one activity scope that survives recreation. It owns a single lifecycle object and
 * builds activity components that all point back to this instance. Activities recreated after a
 * configuration change therefore share this scope, and through it the same singleton component and
 * lifecycle.
 */
package de.norvoto.pro.app;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Preconditions;

/** Component that outlives configuration changes of one activity. */
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends ActivityRetainedEntryPointComponent {
  final DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Created together with the component and returned by every getActivityRetainedLifecycle call.
   * Activity components built here therefore all see one lifecycle.
   */
  private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

  DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Captured so build can pass this retained component on; inside the anonymous class `this` is
    // the builder.
    DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl retained = this;
    return new ActivityComponentBuilder() {
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // Null throws here, before build can run.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        // Throws IllegalStateException when activity(...) was skipped.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, retained, activity);
      }
    };
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }
}
