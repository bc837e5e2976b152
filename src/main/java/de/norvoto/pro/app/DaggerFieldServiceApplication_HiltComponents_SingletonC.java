package de.norvoto.pro.app;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Entry to the app-wide component. The application builds it once with its
 * ApplicationContextModule; everything else is reached from the SingletonCImpl it returns.
 */
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC {
  private DaggerFieldServiceApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule);
    }
  }
}
