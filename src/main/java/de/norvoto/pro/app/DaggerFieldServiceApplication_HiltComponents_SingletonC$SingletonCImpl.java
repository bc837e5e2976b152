package de.norvoto.pro.app;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * App-wide component. Holds the singleton bindings; the providers' objects are created by
 * SwitchingProvider, the ViewModels by SwitchingProvider2. The static accessors are what those
 * switching providers call.
 */
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl implements FieldServiceApplicationEntryPoint, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  private final ApplicationContextModule applicationContextModule;

  DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  public static ApplicationContextModule getApplicationContextModule(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.applicationContextModule;
  }

  @Override
  public void injectFieldServiceApplication(FieldServiceApplication fieldServiceApplication) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponent build() {
        return new DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl);
      }
    };
  }
}
