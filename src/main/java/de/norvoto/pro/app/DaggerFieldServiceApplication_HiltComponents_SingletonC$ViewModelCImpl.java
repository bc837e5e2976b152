package de.norvoto.pro.app;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * Component of one ViewModel. Its map names each ViewModel class by its full name and creates it
 * through SwitchingProvider2 with the provider id of that class.
 */
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  /** ViewModel class names and their SwitchingProvider2 ids, in id order. */
  static final String[] NAMES = {};

  static final Set<String> KEYS = Collections.unmodifiableSet(new java.util.LinkedHashSet<>(java.util.Arrays.asList(NAMES)));

  final DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  final DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final SavedStateHandle savedStateHandle;

  DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandle) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.savedStateHandle = savedStateHandle;
  }

  public static SavedStateHandle getSavedStateHandle(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl) {
    return viewModelCImpl.savedStateHandle;
  }

  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
    return map;
  }

  static final class Builder implements ViewModelComponentBuilder {
    private final DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    Builder(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }
}
