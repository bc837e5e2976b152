/*
 * Gives one ViewModel its dependencies. The component keeps the singleton and activity-retained
 * components and that ViewModel's SavedStateHandle, and Builder.build refuses to run without the
 * handle. getHiltViewModelMap hands each ViewModel class name a SwitchingProvider2 whose id is the
 * name's position in NAMES. KEYS holds the same names as a set. The two static accessors let
 * outside code reach the handle or a new SpeechEngine through a component instance.
 */
package de.norvoto.pro.app;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.speech.Speaker;
import app.speech.SpeechEngine;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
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
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
  /** ViewModel class names and their SwitchingProvider2 ids, in id order. */
  static final String[] NAMES = {
      "app.guide.GuideViewModel",
      "app.articles.importer.ArticleImportViewModel",
      "app.articles.importer.ArticleListViewModel",
      "app.order.OrderDetailViewModel",
      "app.order.OrderImportViewModel",
      "app.backup.BackupViewModel",
      "app.users.UsersViewModel",
      "app.repair.RepairReportDraftViewModel",
      "app.demo.DemoDataViewModel",
      "app.document.DocumentViewModel",
      "app.pin.DeviceSettingsViewModel",
      "app.formular.FormViewModel",
      "app.branding.CompanyViewModel",
      "app.ui.screens.MediaAnnotationViewModel",
      "app.ui.screens.MediaCaptureViewModel",
      "app.progress.ProgressViewModel",
      "app.order.OrderImportService",
      "app.provisioning.ui.MailSettingsViewModel",
      "app.bravovio.BravoVioViewModel",
      "app.auth.SessionViewModel",
      "app.branding2.OnboardingViewModel",
      "app.signature.SignatureViewModel",
      "app.forms.StartViewModel",
      "app.report.ReportViewModel",
      "app.sync.settings.DeviceSyncViewModel",
      "app.outbox.OutboxViewModel",
      "app.timesheet.TimesheetViewModel",
  };

  /**
   * LinkedHashSet keeps the order of NAMES. A name listed twice would appear once here, while in
   * the map the later id would replace the earlier one.
   */
  static final Set<String> KEYS = Collections.unmodifiableSet(new java.util.LinkedHashSet<>(java.util.Arrays.asList(NAMES)));

  /**
   * Handed to every SwitchingProvider2 the map creates, and used by getGuideRepository to reach
   * the ApplicationContextModule.
   */
  final DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  final DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Set once by Builder.build, which rejects a missing handle, and read from outside only through
   * getSavedStateHandle.
   */
  private final SavedStateHandle savedStateHandle;

  DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandle) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.savedStateHandle = savedStateHandle;
  }

  /**
   * Static, so that code holding only the component instance can read the private handle.
   */
  public static SavedStateHandle getSavedStateHandle(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl) {
    return viewModelCImpl.savedStateHandle;
  }

  /** The spoken tutorials' speaker, one per guide ViewModel, on the application context. */
  public static Speaker getGuideRepository(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl) {
    // Each call builds a new SpeechEngine and this component caches nothing. The context is the
    // one held by the singleton component's ApplicationContextModule.
    return new SpeechEngine(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(viewModelCImpl.singletonCImpl)));
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // A new LinkedHashMap on every call, in NAMES order, so entries iterate in id order.
    Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
    for (int id = 0; id < NAMES.length; id++) {
      // The id is the array index, so NAMES[3], "app.order.OrderDetailViewModel", gets id 3.
      // Reordering NAMES changes which id every class after the moved entry receives. The raw
      // Provider cast lets each provider be stored as Provider<ViewModel>, which is why the
      // unchecked warning is suppressed.
      map.put(NAMES[id], (Provider) new SwitchingProvider2(singletonCImpl, this, id));
    }
    return map;
  }

  /**
   * The singleton and activity-retained parts are fixed when the builder is made. The handle must
   * be supplied through savedStateHandle before build.
   */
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
      // A null handle fails here, at the setter, instead of later at build.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // The lifecycle is only checked for null and then dropped, because the component has no
      // field for it.
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Throws when savedStateHandle was never called, so no component exists without a handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }
}
