/*
 * Collects the view for a fragment-bound view component and then creates that component from the
 * four parent components captured at construction. Callers set the view through view() first;
 * build() checks the stored view and passes all four scopes plus the view to the component's
 * constructor. A single builder holds only one view, and a later view() call replaces the earlier
 * one.
 */
package de.norvoto.pro.app;

import app.channel.NonNullCheck;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import java.util.Objects;

public final class ViewWithFragmentComponentBuilder2 implements ViewWithFragmentComponentBuilder {
  public final DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

  public final DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

  public final DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent;

  public final DaggerFieldServiceApplication_HiltComponents_SingletonC$FragmentCImpl fragmentComponent;

  /**
   * Null until view() sets it, and build() depends on it being set.
   */
  public View view;

  public ViewWithFragmentComponentBuilder2(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$FragmentCImpl fragmentComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.fragmentComponent = fragmentComponent;
  }

  @Override
  public ViewWithFragmentComponentBuilder view(View view) {
    // Rejects null at the call site, so the failure points at the caller and not at the later
    // build().
    Objects.requireNonNull(view);
    this.view = view;
    // Returns this builder so that view() and build() can be chained.
    return this;
  }

  @Override
  public ViewWithFragmentComponent build() {
    // Checks the view stored by view(), which is still null if view() was never called.
    NonNullCheck.checkRequired(view, View.class);
    // Each build creates a new component that shares the same parent components but is bound to
    // the stored view.
    return new DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view, 0);
  }
}
