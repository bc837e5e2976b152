/*
 * Builds the objects of the view model layer on demand. Each instance is bound to one integer id
 * and to a singleton and a view-model component, and get() switches on that id to call exactly one
 * constructor. Arguments arrive three ways: DAOs straight from singleton getters, shared services
 * through the singleton's providers with a cast to the parameter type, and the SavedStateHandle or
 * guide repository from the view-model component. The application Context is obtained by handing
 * the singleton's ApplicationContextModule to provideContext. The valid ids run from 0 to 26, and
 * any other id fails inside get().
 */
package de.norvoto.pro.app;

import app.migration.ProviderHolder;

import app.guide.GuideViewModel;

import app.articles.importer.ArticleImportViewModel;

import app.articles.importer.ArticleListViewModel;

import screens.MediaTypeCallback;

import backup.BackupManager;

import backup.BackupRestoreService;

import app.formular.FormViewModel;

import app.order.OrderImportViewModel;

import app.order.OrderDetailViewModel;

import app.order.OrderImportService;

import app.outbox.OutboxViewModel;

import app.backup.BackupViewModel;

import app.spreadsheet.UriDocumentReader;

import app.spreadsheet.ImportExportService;

import app.numbering.DocumentNumberService;

import app.users.UsersViewModel;

import app.files.MediaAttachmentFactory;

import app.files.ImageCompressor;

import app.storage.FileStorage;

import app.security.DeviceStore;

import app.security.KeystoreCipher;

import app.security.TokenStore;

import app.security.SyncTokenStore;

import app.repair.RepairReportDraftViewModel;

import app.demo.DemoDataViewModel;

import app.demo2.DemoDataSeeder2;

import app.demo2.StartChoiceStore;

import app.document.DocumentViewModel;

import pdf.document.NetworkClient;

import app.branding.CompanyViewModel;

import app.ui.screens.MediaAnnotationViewModel;

import app.progress.ProgressViewModel;

import app.provisioning.ui.MailSettingsViewModel;

import app.bravovio.BravoVioViewModel;

import app.auth.SessionViewModel;

import app.auth.AccessSession;

import app.branding2.OnboardingViewModel;

import app.signature.SignatureViewModel;

import geo.LastLocationProvider;

import app.forms.StartViewModel;

import app.mail2.MailSender;

import sync.SyncStatePrefs;

import app.setup.SetupStore;

import app.timesheet.TimesheetViewModel;

import app.provisioning.ProvisioningExporter;

import app.provisioning.DeviceProvisioner;

import app.report.ReportViewModel;

import app.pin.DeviceSettingsViewModel;

import app.importer.DocumentReader;

import app.sync.settings.DeviceSyncViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Creates the ViewModel or service selected by {@code providerId}.
 */
public final class SwitchingProvider2 implements ProviderHolder {
  /**
   * Read by every case of get(); it supplies the DAOs, the provider-held services and the
   * application context module.
   */
  public final DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

  /**
   * Read only by case 0 for its guide repository and by cases 3, 13, 14 and 21 for their
   * SavedStateHandle; every other case draws solely on singletonComponent.
   */
  public final DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelComponent;

  /**
   * Final selector for get(), fixed at construction; the meaningful values are 0 to 26, matching
   * the case labels one to one.
   */
  public final int providerId;

  /**
   * Stores its arguments as given, with no checks, so an id outside 0 to 26 is noticed only once
   * get() runs.
   */
  public SwitchingProvider2(
      DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
      DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelComponent,
      int providerId) {
    this.singletonComponent = singletonComponent;
    this.viewModelComponent = viewModelComponent;
    this.providerId = providerId;
  }

  /**
   * Each call runs a constructor, so two calls with the same id yield two distinct objects; only
   * the arguments taken from singleton providers can be shared between those objects.
   */
  @Override
  public Object get() {
    // Only the label value picks the constructor, so changing a label changes which object that id
    // produces for every caller holding such an id.
    switch (providerId) {
      case 0: // app.guide.GuideViewModel 
      // Its only dependency is resolved through the view-model component rather than the
      // singleton, which makes this the one case that needs viewModelComponent without a
      // SavedStateHandle.
      return new GuideViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl.getGuideRepository(viewModelComponent));

      case 1: // app.articles.importer.ArticleImportViewModel 
      // Combines the article DAO with three provider results: the spreadsheet file reader cast to
      // UriDocumentReader, the import/export service and the device store, each cast narrowing the
      // provider's result to the constructor's parameter type.
      return new ArticleImportViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getArticleDao(singletonComponent), (UriDocumentReader) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSpreadsheetFileReaderProvider(singletonComponent).get(), (ImportExportService) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getImportExportServiceProvider(singletonComponent).get(), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get());

      case 2: // app.articles.importer.ArticleListViewModel 
      // Uses the same article DAO and services as case 1 minus the file reader, but passes the
      // device store before the import/export service, matching this constructor's parameter
      // order.
      return new ArticleListViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getArticleDao(singletonComponent), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get(), (ImportExportService) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getImportExportServiceProvider(singletonComponent).get());

      case 3: // app.order.OrderDetailViewModel 
      // The widest constructor here: SavedStateHandle, then eight DAOs (order, article, customer,
      // delivery note, invoice, company, document, signature), the numbering service, the device
      // store and finally the time entry DAO, all matched by position.
      return new OrderDetailViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModelComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getArticleDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCustomerDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeliveryNoteDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getInvoiceDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCompanyDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSignatureDao(singletonComponent), (DocumentNumberService) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentNumberServiceProvider(singletonComponent).get(), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get(), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getTimeEntryDao(singletonComponent));

      case 4: // app.order.OrderImportViewModel 
      // Needs only the order and customer DAOs and no provider, so it is built from direct
      // singleton getters alone.
      return new OrderImportViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCustomerDao(singletonComponent));

      case 5: // app.backup.BackupViewModel 
      // The restore argument comes from the backup center provider cast to BackupRestoreService;
      // the backup log and device settings DAOs are direct getters and the device store comes last
      // through its provider.
      return new BackupViewModel((BackupManager) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getBackupManagerProvider(singletonComponent).get(), (BackupRestoreService) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getBackupCenterProvider(singletonComponent).get(), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getBackupLogDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceSettingsDao(singletonComponent), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get());

      case 6: // app.users.UsersViewModel 
      // Pairs the user DAO with the device store, the same two-source pattern case 10 uses with
      // the device settings DAO.
      return new UsersViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getUserDao(singletonComponent), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get());

      case 7: // app.repair.RepairReportDraftViewModel 
      // Nine arguments: four DAOs, four provider results (device store, media library as
      // MediaAttachmentFactory, bitmap compressor as ImageCompressor, file storage) and the
      // application Context as the last one.
      return new RepairReportDraftViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getRepairReportDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getMediaAttachmentDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCustomerDao(singletonComponent), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get(), (MediaAttachmentFactory) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getMediaLibraryProvider(singletonComponent).get(), (ImageCompressor) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getBitmapCompressorProvider(singletonComponent).get(), (FileStorage) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFileStorageProvider(singletonComponent).get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));

      case 8: // app.demo.DemoDataViewModel 
      // The seeder is the demo data seeder provider's result cast to DemoDataSeeder2; the order
      // and document DAOs follow the device store.
      return new DemoDataViewModel((DemoDataSeeder2) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDemoDataSeederProvider(singletonComponent).get(), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get(), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentDao(singletonComponent));

      case 9: // app.document.DocumentViewModel 
      // The NetworkClient argument is the order document service provider's result, the same
      // provider whose result case 21 passes to the signature view model.
      return new DocumentViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSignatureDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), (NetworkClient) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDocumentServiceProvider(singletonComponent).get());

      case 10: // app.pin.DeviceSettingsViewModel 
      // Device settings DAO plus device store, with no Context or other services.
      return new DeviceSettingsViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceSettingsDao(singletonComponent), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get());

      case 11: // app.formular.FormViewModel 
      // Context comes first here, unlike cases 7 and 12 where it is last; the document builder is
      // a direct singleton getter rather than a provider, followed by the file storage, media
      // library and device store providers.
      return new FormViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFormDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getUserDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceSettingsDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCompanyDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentBuilder(singletonComponent), (FileStorage) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFileStorageProvider(singletonComponent).get(), (MediaAttachmentFactory) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getMediaLibraryProvider(singletonComponent).get(), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get());

      case 12: // app.branding.CompanyViewModel 
      // Three DAOs, then file storage and the Context last; the number range DAO is shared only
      // with case 20.
      return new CompanyViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCompanyDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getNumberRangeDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceSettingsDao(singletonComponent), (FileStorage) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFileStorageProvider(singletonComponent).get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));

      case 13: // app.ui.screens.MediaAnnotationViewModel 
      // Ties the view model's SavedStateHandle to the media attachment DAO and the media library
      // provider result.
      return new MediaAnnotationViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModelComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getMediaAttachmentDao(singletonComponent), (MediaAttachmentFactory) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getMediaLibraryProvider(singletonComponent).get());

      case 14: // screens.MediaTypeCallback 
      // Built like case 13 from SavedStateHandle and media library, but it also takes the bitmap
      // compressor and receives the media attachment DAO last.
      return new MediaTypeCallback(DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModelComponent), (MediaAttachmentFactory) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getMediaLibraryProvider(singletonComponent).get(), (ImageCompressor) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getBitmapCompressorProvider(singletonComponent).get(), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getMediaAttachmentDao(singletonComponent));

      case 15: // app.progress.ProgressViewModel 
      // Its sole argument is the getProvideSetupFortschrittSpeicherProvider result cast to
      // SetupStore; case 20 receives the result of that same provider.
      return new ProgressViewModel((SetupStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSetupFortschrittSpeicherProvider(singletonComponent).get());

      case 16: // app.order.OrderImportService 
      // Takes no SavedStateHandle, only the order, customer and article DAOs plus four provider
      // results, including the numbering service that case 3 also uses.
      return new OrderImportService(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCustomerDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getArticleDao(singletonComponent), (UriDocumentReader) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSpreadsheetFileReaderProvider(singletonComponent).get(), (ImportExportService) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getImportExportServiceProvider(singletonComponent).get(), (DocumentNumberService) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentNumberServiceProvider(singletonComponent).get(), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get());

      case 17: // app.provisioning.ui.MailSettingsViewModel 
      // The config exporter and importer providers are cast to ProvisioningExporter and
      // DeviceProvisioner, and the sync token store provider yields a SyncTokenStore; the user DAO
      // is the only DAO.
      return new MailSettingsViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getUserDao(singletonComponent), (ProvisioningExporter) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getConfigExporterProvider(singletonComponent).get(), (DeviceProvisioner) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getConfigImporterProvider(singletonComponent).get(), (SyncTokenStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSyncTokenStoreProvider(singletonComponent).get());

      case 18: // app.bravovio.BravoVioViewModel 
      // The legal text importer provider's result, cast to DocumentReader, is paired with the
      // legal document DAO.
      return new BravoVioViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getLegalDocumentDao(singletonComponent), (DocumentReader) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLegalTextImporterProvider(singletonComponent).get());

      case 19: // app.auth.SessionViewModel 
      // The user session provider result, cast to AccessSession, is the only argument; case 25
      // receives the same provider's result.
      return new SessionViewModel((AccessSession) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getUserSessionProvider(singletonComponent).get());

      case 20: // app.branding2.OnboardingViewModel 
      // Ten arguments: four DAOs (company, SMTP config, device settings, number range), five
      // provider results (file storage, crypto manager as KeystoreCipher, SMTP mailer as
      // MailSender, device store, setup store) and the Context last.
      return new OnboardingViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCompanyDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSmtpConfigDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceSettingsDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getNumberRangeDao(singletonComponent), (FileStorage) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFileStorageProvider(singletonComponent).get(), (KeystoreCipher) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideCryptoManagerProvider(singletonComponent).get(), (MailSender) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSmtpMailerProvider(singletonComponent).get(), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get(), (SetupStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSetupFortschrittSpeicherProvider(singletonComponent).get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));

      case 21: // app.signature.SignatureViewModel 
      // SavedStateHandle and three DAOs, then four provider results: order document service, file
      // storage, the signature location provider cast to LastLocationProvider, and the device
      // store.
      return new SignatureViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModelComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSignatureDao(singletonComponent), (NetworkClient) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDocumentServiceProvider(singletonComponent).get(), (FileStorage) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFileStorageProvider(singletonComponent).get(), (LastLocationProvider) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSignatureLocationProvider(singletonComponent).get(), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get());

      case 22: // app.forms.StartViewModel 
      // Five DAOs (company, order, time entry, outbox, form) and the
      // getProvideErststartSpeicherProvider result cast to StartChoiceStore.
      return new StartViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCompanyDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getTimeEntryDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOutboxDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFormDao(singletonComponent), (StartChoiceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideErststartSpeicherProvider(singletonComponent).get());

      case 23: // app.report.ReportViewModel 
      // Eight DAOs followed by the document builder getter and the file storage provider; no
      // device store or Context is passed.
      return new ReportViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getTimeEntryDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getArticleDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getUserDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCompanyDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOutboxDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceSettingsDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentBuilder(singletonComponent), (FileStorage) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFileStorageProvider(singletonComponent).get());

      case 24: // app.sync.settings.DeviceSyncViewModel 
      // Context first, then four sync and settings DAOs and three provider results; the TokenStore
      // comes from the sync token repository provider, which differs from the sync token store
      // provider used in case 17.
      return new DeviceSyncViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSyncClientDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSyncLogDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSyncConflictDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceSettingsDao(singletonComponent), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get(), (TokenStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSyncTokenRepositoryProvider(singletonComponent).get(), (SyncStatePrefs) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSyncWatermarkRepositoryProvider(singletonComponent).get());

      case 25: // app.outbox.OutboxViewModel 
      // Twelve arguments: six DAOs, five provider results (user session, SMTP mailer, crypto
      // manager, file storage, device store) and the Context last.
      return new OutboxViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOutboxDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getSmtpConfigDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCompanyDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getOrderDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCustomerDao(singletonComponent), (AccessSession) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getUserSessionProvider(singletonComponent).get(), (MailSender) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSmtpMailerProvider(singletonComponent).get(), (KeystoreCipher) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideCryptoManagerProvider(singletonComponent).get(), (FileStorage) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFileStorageProvider(singletonComponent).get(), (DeviceStore) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdentityProvider(singletonComponent).get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));

      case 26: // app.timesheet.TimesheetViewModel 
      // Four DAOs (time entry, device settings, user, company), then the document builder and file
      // storage, the same closing pair as case 23.
      return new TimesheetViewModel(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getTimeEntryDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceSettingsDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getUserDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getCompanyDao(singletonComponent), DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getDocumentBuilder(singletonComponent), (FileStorage) DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl.getFileStorageProvider(singletonComponent).get());

      // Reached for any id outside 0 to 26; for providerId 27 the int is boxed and its string form
      // becomes the message, so the error reads "27".
      default: throw new AssertionError(providerId);
    }
  }
}
