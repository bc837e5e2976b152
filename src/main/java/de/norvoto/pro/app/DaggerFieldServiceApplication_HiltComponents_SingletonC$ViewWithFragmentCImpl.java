/*
 * Keeps only the View it is created for. The singleton, activity-retained, activity and fragment
 * components and the trailing int passed to the constructor are accepted but not stored.
 */
package de.norvoto.pro.app;

import android.view.View;
import dagger.hilt.android.components.ViewWithFragmentComponent;

/** Component of a view inside a fragment, built by ViewWithFragmentComponentBuilder2. */
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl implements ViewWithFragmentComponent {
  /**
   * The component's only state, final and set once per component.
   */
  final View view;

  DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View view,
      int unused) {
    this.view = view;
  }
}
