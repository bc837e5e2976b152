/*
 * Provides the scope of one fragment and keeps the whole parent chain, so the view-with-fragment
 * builder receives all four levels. ViewModel creation is not its own: it delegates to the
 * activity component, so ViewModels requested through a fragment use the activity's key set and
 * builder.
 */
package de.norvoto.pro.app;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Component of one fragment; the app has no fragments of its own, Hilt's runtime may still ask. */
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC$FragmentCImpl extends FragmentEntryPointComponent {
  final DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  final DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  final DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  final Fragment fragment;

  DaggerFieldServiceApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragment) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragment = fragment;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call goes through the activity's method, so each call also yields a new factory factory
    // and a new ViewModel builder.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder on each call, with this fragment component as the innermost parent.
    return new ViewWithFragmentComponentBuilder2(singletonCImpl, activityRetainedCImpl, activityCImpl, this);
  }
}
