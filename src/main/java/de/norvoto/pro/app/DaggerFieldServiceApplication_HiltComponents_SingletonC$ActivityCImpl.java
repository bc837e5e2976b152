/*
 * Holds one activity's dependency scope. It keeps the app-wide component, the retained component
 * and the activity, and passes all three on to each fragment component it builds. ViewModels for
 * the activity are created through getHiltInternalFactoryFactory, which pairs the static ViewModel
 * key set with a new ViewModel builder on each call. The view builder checks its argument and then
 * builds an empty component that carries no bindings.
 */
package de.norvoto.pro.app;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;
import java.util.Set;

/** Component of one activity: its ViewModel factory and the builders below it. */
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl extends ActivityEntryPointComponent {
  /**
   * App-wide parent scope. The ViewModel builder and each fragment component made here receive
   * this same instance, so they resolve singletons from one place.
   */
  final DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * The retained scope this component was built from. It is passed unchanged to ViewModel builders
   * and fragment components.
   */
  final DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Stored exactly as given. The builder that creates this component has already rejected null.
   */
  final Activity activity;

  DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activity) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activity = activity;
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new factory factory and, through getViewModelComponentBuilder, a new
    // ViewModel builder. Only the key set is shared between calls.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public Set<String> getViewModelKeys() {
    // A static set owned by the ViewModel component class, so every activity component returns the
    // very same set.
    return DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl.KEYS;
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A new builder on each call. It gets the singleton and retained components but not this
    // activity component.
    return new DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl.Builder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Captured because inside the anonymous builder `this` would name the builder, not this
    // component.
    DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;
    return new FragmentComponentBuilder() {
      private Fragment fragment;

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment throws here at once, so build never sees null.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public FragmentComponent build() {
        // Throws IllegalStateException when fragment(...) was never called, instead of building a
        // component with no fragment.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // Each build makes a new fragment component, so calling build twice on one builder yields
        // two components for the same fragment.
        return new DaggerFieldServiceApplication_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
      }
    };
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilder() {
      @Override
      public ViewComponentBuilder view(View view) {
        // A null view throws here, before build can be reached.
        Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public ViewComponent build() {
        return new ViewComponent() {
        };
      }
    };
  }
}
