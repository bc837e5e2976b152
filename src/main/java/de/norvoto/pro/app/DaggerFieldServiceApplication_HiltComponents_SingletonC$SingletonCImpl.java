/*
 * Root of the dependency graph. It owns one provider per app-wide binding and hands out DAOs, PDF
 * writers, a WorkManager worker factory and retained-component builders. The constructor only
 * wires providers: objects appear on the first get(), and DoubleCheck keeps that first result for
 * the wrapped ones. The application receives its worker factory through
 * injectFieldServiceApplication, and the sync service gets its seven fields through
 * injectMasterSyncService. Each retained-component build starts a new chain of scopes below this
 * root.
 */
package de.norvoto.pro.app;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import app.database.dao.*;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import de.norvoto.pro.core.work.BackupReminderWorker;
import de.norvoto.pro.core.work.OutboxSendWorker;
import de.norvoto.pro.core.work.SyncWorker;
import de.norvoto.pro.feature.sync.service.MasterSyncService;
import de.norvoto.pro.feature.sync.service.MasterSyncService_GeneratedInjector;
import javax.inject.Provider;
import pdf.document.PdfReportWriter;
import sync.SyncEngine;

/**
 * App-wide component. Holds the singleton bindings; the providers' objects are created by
 * SwitchingProvider (one instance each, behind DoubleCheck; the "Provide..." ids that hand on
 * another binding are not cached twice), the ViewModels by SwitchingProvider2. The static accessors
 * are what those switching providers call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl implements FieldServiceApplicationEntryPoint, MasterSyncService_GeneratedInjector, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  // Set once in the constructor and final, so every reader sees the same module for the
  // component's whole life.
  private final ApplicationContextModule applicationContextModule;
  // Every DAO accessor below calls get() on this provider. The first DAO request of any kind
  // therefore creates the single cached database instance, and all later DAO calls reuse it.
  private final Provider<de.norvoto.pro.core.database.AppDatabase> provideDatabaseProvider;
  private final Provider<app.spreadsheet.UriDocumentReader> spreadsheetFileReaderProvider;
  private final Provider<app.spreadsheet.ImportExportService> importExportServiceProvider;
  private final Provider<app.storage.FileStorage> fileStorageProvider;
  private final Provider<app.security.DeviceStore> deviceStoreProvider;
  private final Provider<app.numbering.DocumentNumberService> documentNumberServiceProvider;
  // Same type as deviceStoreProvider but a separate binding with its own id. The constructor
  // leaves it without DoubleCheck, so this field does no caching.
  private final Provider<app.security.DeviceStore> provideDeviceIdentityProvider;
  private final Provider<backup.BackupManager> backupManagerProvider;
  private final Provider<backup.BackupRestoreService> backupCenterProvider;
  private final Provider<backup.JsonBackupService> jsonBackupServiceProvider;
  private final Provider<backup.BackupDaos> mediaBackupServiceProvider;
  private final Provider<app.mail2.MailSender> provideSmtpMailerProvider;
  private final Provider<app.security.KeystoreCipher> provideCryptoManagerProvider;
  private final Provider<webdav.WebDavClient> provideWebDavClientProvider;
  private final Provider<app.files.MediaAttachmentFactory> mediaLibraryProvider;
  private final Provider<app.files.ImageCompressor> bitmapCompressorProvider;
  private final Provider<app.demo2.DemoDataSeeder2> demoDataSeederProvider;
  private final Provider<app.demo2.DemoSeeder> demoSeederProvider;
  private final Provider<app.demo2.DaoHolder> provideDemoDataTargetProvider;
  private final Provider<app.demo2.DaoHolder> daoHolderProvider;
  private final Provider<app.demo2.FileStorageHolder> provideDemoDateiErzeugerProvider;
  private final Provider<app.demo2.FileStorageHolder> appDemoDateiErzeugerProvider;
  private final Provider<app.demo2.OrderDocumentReplacer> provideDemoDocumentFactoryProvider;
  private final Provider<app.demo2.OrderDocumentReplacer> orderServiceDemoDocumentFactoryProvider;
  private final Provider<pdf.document.NetworkClient> orderDocumentServiceProvider;
  private final Provider<pdf.document.PdfBlockLayout> pdfBlockLayoutProvider;
  private final Provider<app.demo2.DocumentWriter> provideDemoDocumentStoreProvider;
  private final Provider<app.demo2.DocumentWriter> documentWriterProvider;
  private final Provider<app.setup.SetupStore> provideSetupFortschrittSpeicherProvider;
  private final Provider<app.setup.SetupStore> setupStoreProvider;
  private final Provider<app.provisioning.ProvisioningExporter> configExporterProvider;
  private final Provider<app.security.KeystoreCipher> provideSecretCipherProvider;
  private final Provider<app.provisioning.DeviceProvisioner> configImporterProvider;
  private final Provider<app.security.SyncTokenStore> provideSyncTokenStoreProvider;
  private final Provider<app.security.SyncTokenStore> provideSyncTokenRepositoryProvider;
  private final Provider<app.importer.DocumentReader> provideLegalTextImporterProvider;
  private final Provider<app.auth.AccessSession> userSessionProvider;
  private final Provider<geo.LastLocationProvider> provideSignatureLocationProvider;
  private final Provider<app.demo2.StartChoiceStore> provideErststartSpeicherProvider;
  private final Provider<app.demo2.StartChoiceStore> startChoiceStoreProvider;
  private final Provider<sync.SyncStatePrefs> provideSyncWatermarkRepositoryProvider;
  private final Provider<sync.SyncStatePrefs> provideSyncWatermarkStoreProvider;
  private final Provider<app.network.NsdService> nsdServiceProvider;
  private final Provider<sync.DeltaSync> deltaSyncProvider;
  private final Provider<sync.SyncRecordStore> provideSyncDatabaseGatewayProvider;

  DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // The number selects which binding SwitchingProvider builds. Ids 0 to 44 each appear once
    // here, so an id must not be reused or renumbered without changing its case there.
    // DoubleCheck.provider only wraps: the object is made on the first get() and then returned to
    // all callers, with locking so that concurrent first calls still produce a single instance.
    this.provideDatabaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 0));
    this.spreadsheetFileReaderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 1));
    this.importExportServiceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 2));
    this.fileStorageProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 3));
    this.deviceStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 4));
    this.documentNumberServiceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 5));
    // Left unwrapped, so each get() goes back to the switching provider. Whether callers share one
    // device identity depends on what id 6 returns, not on this field.
    this.provideDeviceIdentityProvider = (Provider) new SwitchingProvider(this, 6);
    this.backupManagerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 7));
    this.backupCenterProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 8));
    this.jsonBackupServiceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 9));
    this.mediaBackupServiceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 10));
    this.provideSmtpMailerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 11));
    this.provideCryptoManagerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 12));
    this.provideWebDavClientProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 13));
    this.mediaLibraryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 14));
    this.bitmapCompressorProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 15));
    this.demoDataSeederProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 16));
    this.demoSeederProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 17));
    // Same type as the next field. This one has no DoubleCheck, while its partner is cached, so
    // the two are not interchangeable when reuse matters.
    this.provideDemoDataTargetProvider = (Provider) new SwitchingProvider(this, 18);
    this.daoHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 19));
    // Uncached twin of the following provider; each get() asks id 20 again.
    this.provideDemoDateiErzeugerProvider = (Provider) new SwitchingProvider(this, 20);
    this.appDemoDateiErzeugerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 21));
    // No DoubleCheck, unlike the cached provider of the same type right after it.
    this.provideDemoDocumentFactoryProvider = (Provider) new SwitchingProvider(this, 22);
    this.orderServiceDemoDocumentFactoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 23));
    this.orderDocumentServiceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 24));
    this.pdfBlockLayoutProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 25));
    // Uncached; the cached provider of the same type is the next field.
    this.provideDemoDocumentStoreProvider = (Provider) new SwitchingProvider(this, 26);
    this.documentWriterProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 27));
    // Each get() reaches id 28 afresh; the setup store on id 29 is the cached one.
    this.provideSetupFortschrittSpeicherProvider = (Provider) new SwitchingProvider(this, 28);
    this.setupStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 29));
    this.configExporterProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 30));
    // Same type as provideCryptoManagerProvider, but uncached and on its own id, so the two fields
    // are separate bindings.
    this.provideSecretCipherProvider = (Provider) new SwitchingProvider(this, 31);
    this.configImporterProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 32));
    // Uncached, while provideSyncTokenRepositoryProvider of the same type is wrapped. The workers
    // and the sync engine read the wrapped one.
    this.provideSyncTokenStoreProvider = (Provider) new SwitchingProvider(this, 33);
    this.provideSyncTokenRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 34));
    this.provideLegalTextImporterProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 35));
    this.userSessionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 36));
    this.provideSignatureLocationProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 37));
    // Uncached counterpart of the start-choice store provider that follows.
    this.provideErststartSpeicherProvider = (Provider) new SwitchingProvider(this, 38);
    this.startChoiceStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 39));
    // Uncached. syncEngine() reads this field, so each new engine triggers a fresh get() on id 40.
    this.provideSyncWatermarkRepositoryProvider = (Provider) new SwitchingProvider(this, 40);
    this.provideSyncWatermarkStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 41));
    // Cached, so every sync engine and the sync service receive the same NSD service instance.
    this.nsdServiceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 42));
    this.deltaSyncProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 43));
    // Cached gateway that both the sync engines and the sync service take, so they share one
    // instance.
    this.provideSyncDatabaseGatewayProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 44));
  }

  // Returns the module itself rather than a context taken from it, so the caller chooses what to
  // read.
  public static ApplicationContextModule getApplicationContextModule(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.applicationContextModule;
  }

  // Hands out the wrapped provider, not the database. Nothing is created until the caller calls
  // get(), and then the cached instance comes back.
  public static Provider<de.norvoto.pro.core.database.AppDatabase> getProvideDatabaseProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider;
  }

  public static Provider<app.spreadsheet.UriDocumentReader> getSpreadsheetFileReaderProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.spreadsheetFileReaderProvider;
  }

  public static Provider<app.spreadsheet.ImportExportService> getImportExportServiceProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.importExportServiceProvider;
  }

  public static Provider<app.storage.FileStorage> getFileStorageProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.fileStorageProvider;
  }

  public static Provider<app.security.DeviceStore> getDeviceStoreProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.deviceStoreProvider;
  }

  public static Provider<app.numbering.DocumentNumberService> getDocumentNumberServiceProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.documentNumberServiceProvider;
  }

  // Returns the uncached provider. A caller that calls get() repeatedly goes back to the switching
  // provider each time, unlike getDeviceStoreProvider.
  public static Provider<app.security.DeviceStore> getProvideDeviceIdentityProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDeviceIdentityProvider;
  }

  public static Provider<backup.BackupManager> getBackupManagerProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.backupManagerProvider;
  }

  public static Provider<backup.BackupRestoreService> getBackupCenterProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.backupCenterProvider;
  }

  public static Provider<backup.JsonBackupService> getJsonBackupServiceProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.jsonBackupServiceProvider;
  }

  public static Provider<backup.BackupDaos> getMediaBackupServiceProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.mediaBackupServiceProvider;
  }

  public static Provider<app.mail2.MailSender> getProvideSmtpMailerProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSmtpMailerProvider;
  }

  public static Provider<app.security.KeystoreCipher> getProvideCryptoManagerProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideCryptoManagerProvider;
  }

  public static Provider<webdav.WebDavClient> getProvideWebDavClientProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideWebDavClientProvider;
  }

  public static Provider<app.files.MediaAttachmentFactory> getMediaLibraryProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.mediaLibraryProvider;
  }

  public static Provider<app.files.ImageCompressor> getBitmapCompressorProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.bitmapCompressorProvider;
  }

  public static Provider<app.demo2.DemoDataSeeder2> getDemoDataSeederProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.demoDataSeederProvider;
  }

  public static Provider<app.demo2.DemoSeeder> getDemoSeederProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.demoSeederProvider;
  }

  // Uncached provider; getDaoHolderProvider returns the cached one of the same type.
  public static Provider<app.demo2.DaoHolder> getProvideDemoDataTargetProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDemoDataTargetProvider;
  }

  public static Provider<app.demo2.DaoHolder> getDaoHolderProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.daoHolderProvider;
  }

  public static Provider<app.demo2.FileStorageHolder> getProvideDemoDateiErzeugerProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDemoDateiErzeugerProvider;
  }

  public static Provider<app.demo2.FileStorageHolder> getAppDemoDateiErzeugerProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.appDemoDateiErzeugerProvider;
  }

  public static Provider<app.demo2.OrderDocumentReplacer> getProvideDemoDocumentFactoryProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDemoDocumentFactoryProvider;
  }

  public static Provider<app.demo2.OrderDocumentReplacer> getOrderServiceDemoDocumentFactoryProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.orderServiceDemoDocumentFactoryProvider;
  }

  public static Provider<pdf.document.NetworkClient> getOrderDocumentServiceProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.orderDocumentServiceProvider;
  }

  public static Provider<pdf.document.PdfBlockLayout> getPdfBlockLayoutProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.pdfBlockLayoutProvider;
  }

  public static Provider<app.demo2.DocumentWriter> getProvideDemoDocumentStoreProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDemoDocumentStoreProvider;
  }

  public static Provider<app.demo2.DocumentWriter> getDocumentWriterProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.documentWriterProvider;
  }

  public static Provider<app.setup.SetupStore> getProvideSetupFortschrittSpeicherProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSetupFortschrittSpeicherProvider;
  }

  public static Provider<app.setup.SetupStore> getSetupStoreProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.setupStoreProvider;
  }

  public static Provider<app.provisioning.ProvisioningExporter> getConfigExporterProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.configExporterProvider;
  }

  // Uncached, unlike getProvideCryptoManagerProvider, although both yield KeystoreCipher.
  public static Provider<app.security.KeystoreCipher> getProvideSecretCipherProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSecretCipherProvider;
  }

  public static Provider<app.provisioning.DeviceProvisioner> getConfigImporterProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.configImporterProvider;
  }

  // Returns the uncached token-store provider, not the cached repository one that the workers and
  // the engine use.
  public static Provider<app.security.SyncTokenStore> getProvideSyncTokenStoreProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSyncTokenStoreProvider;
  }

  public static Provider<app.security.SyncTokenStore> getProvideSyncTokenRepositoryProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSyncTokenRepositoryProvider;
  }

  public static Provider<app.importer.DocumentReader> getProvideLegalTextImporterProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideLegalTextImporterProvider;
  }

  public static Provider<app.auth.AccessSession> getUserSessionProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.userSessionProvider;
  }

  public static Provider<geo.LastLocationProvider> getProvideSignatureLocationProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSignatureLocationProvider;
  }

  public static Provider<app.demo2.StartChoiceStore> getProvideErststartSpeicherProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideErststartSpeicherProvider;
  }

  public static Provider<app.demo2.StartChoiceStore> getStartChoiceStoreProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.startChoiceStoreProvider;
  }

  // The uncached watermark provider that syncEngine() reads on each call.
  public static Provider<sync.SyncStatePrefs> getProvideSyncWatermarkRepositoryProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSyncWatermarkRepositoryProvider;
  }

  public static Provider<sync.SyncStatePrefs> getProvideSyncWatermarkStoreProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSyncWatermarkStoreProvider;
  }

  public static Provider<app.network.NsdService> getNsdServiceProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.nsdServiceProvider;
  }

  public static Provider<sync.DeltaSync> getDeltaSyncProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.deltaSyncProvider;
  }

  public static Provider<sync.SyncRecordStore> getProvideSyncDatabaseGatewayProvider(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSyncDatabaseGatewayProvider;
  }

  // Each DAO accessor has this shape: get() on the cached database, then its DAO getter. Nothing
  // here caches the DAO, so each call asks the database again.
  public static CompanyDao getCompanyDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getCompanyDao();
  }

  public static LegalDocumentDao getLegalDocumentDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getLegalDocumentDao();
  }

  // Fetched for each outbox worker when it is created.
  public static SmtpConfigDao getSmtpConfigDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getSmtpConfigDao();
  }

  public static NumberRangeDao getNumberRangeDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getNumberRangeDao();
  }

  // Fetched anew for the backup reminder worker, the sync worker, each sync engine and the sync
  // service.
  public static DeviceSettingsDao getDeviceSettingsDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getDeviceSettingsDao();
  }

  public static UserDao getUserDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getUserDao();
  }

  public static ArticleDao getArticleDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getArticleDao();
  }

  public static CustomerDao getCustomerDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getCustomerDao();
  }

  public static OrderDao getOrderDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getOrderDao();
  }

  public static DeliveryNoteDao getDeliveryNoteDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getDeliveryNoteDao();
  }

  public static InvoiceDao getInvoiceDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getInvoiceDao();
  }

  public static TimeEntryDao getTimeEntryDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getTimeEntryDao();
  }

  public static FormDao getFormDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getFormDao();
  }

  public static RepairReportDao getRepairReportDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getRepairReportDao();
  }

  public static MediaAttachmentDao getMediaAttachmentDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getMediaAttachmentDao();
  }

  public static DocumentDao getDocumentDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getDocumentDao();
  }

  public static SignatureDao getSignatureDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getSignatureDao();
  }

  // Fetched once for each outbox worker that is built.
  public static OutboxDao getOutboxDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getOutboxDao();
  }

  // Used by the backup reminder worker, which is built with DAOs only.
  public static BackupLogDao getBackupLogDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getBackupLogDao();
  }

  // Taken only by injectMasterSyncService.
  public static SyncClientDao getSyncClientDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getSyncClientDao();
  }

  // Fetched for each sync engine built by syncEngine().
  public static SyncLogDao getSyncLogDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getSyncLogDao();
  }

  // Shared by each sync engine and the sync service, both through this accessor.
  public static SyncConflictDao getSyncConflictDao(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDatabaseProvider.get().getSyncConflictDao();
  }

  /** The PDF writer: one per caller, over the shared block layout. */
  public static PdfReportWriter getDocumentBuilder(DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return new PdfReportWriter(singletonCImpl.pdfBlockLayoutProvider.get());
  }

  /** Builds the app's workers with their dependencies; WorkManager gets it from the application. */
  public WorkerFactory workerFactory() {
    // Captured because inside the anonymous factory `this` is the factory, while the DAO accessors
    // need this component.
    DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;
    // A new factory object on each call. Its workers still draw from this component's providers,
    // so cached bindings stay shared between factories.
    return new WorkerFactory() {
      @Override
      public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // Compares against the fully qualified class name that WorkManager passes from the work
        // request. A worker class moved to another package no longer matches this branch.
        if (workerClassName.equals(OutboxSendWorker.class.getName())) {
          // A new worker for each request. Its DAOs are fetched now and its mailer comes from the
          // cached provider of the enclosing component.
          return new OutboxSendWorker(appContext, workerParameters, getOutboxDao(singletonCImpl), getSmtpConfigDao(singletonCImpl), provideSmtpMailerProvider.get());
        }
        if (workerClassName.equals(BackupReminderWorker.class.getName())) {
          // Needs only DAOs, so it reads no provider field directly.
          return new BackupReminderWorker(appContext, workerParameters, getBackupLogDao(singletonCImpl), getDeviceSettingsDao(singletonCImpl));
        }
        if (workerClassName.equals(SyncWorker.class.getName())) {
          // syncEngine() builds a fresh engine for each sync worker. The token store given here
          // and the one inside the engine come from the same cached provider, so they are the same
          // instance.
          return new SyncWorker(appContext, workerParameters, syncEngine(), getDeviceSettingsDao(singletonCImpl), provideSyncTokenRepositoryProvider.get());
        }
        // Returning null for an unknown name lets WorkManager fall back to its default factory,
        // which instantiates the worker by reflection.
        return null;
      }
    };
  }

  // Gathers eight collaborators at call time. The device identity and the watermark store come
  // from uncached providers, so each engine receives whatever the switching provider returns on
  // that call. The token repository, database gateway and NSD service are cached singletons, and
  // the rest are DAOs fetched now.
  private SyncEngine syncEngine() {
    return new SyncEngine(getDeviceSettingsDao(this), provideSyncTokenRepositoryProvider.get(), provideSyncWatermarkRepositoryProvider.get(), provideDeviceIdentityProvider.get(), provideSyncDatabaseGatewayProvider.get(), getSyncLogDao(this), getSyncConflictDao(this), nsdServiceProvider.get());
  }

  @Override
  public void injectFieldServiceApplication(FieldServiceApplication fieldServiceApplication) {
    // Assigns a freshly built worker factory to the application's field. Injecting again replaces
    // it with a new factory backed by the same providers.
    fieldServiceApplication.workerFactory = workerFactory();
  }

  @Override
  public void injectMasterSyncService(MasterSyncService masterSyncService) {
    // The first DAO call here creates the database if no earlier caller has done so.
    masterSyncService.deviceSettingsDao = getDeviceSettingsDao(this);
    // From the uncached provider, so this identity is not necessarily the instance a sync engine
    // gets.
    masterSyncService.deviceIdentity = provideDeviceIdentityProvider.get();
    masterSyncService.nsdDeviceDiscovery = nsdServiceProvider.get();
    masterSyncService.syncClientDao = getSyncClientDao(this);
    // Cached delta sync. The sync service is its only user in this component.
    masterSyncService.masterDeltaHandler = deltaSyncProvider.get();
    masterSyncService.syncDatabase = provideSyncDatabaseGatewayProvider.get();
    masterSyncService.syncConflictDao = getSyncConflictDao(this);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Captured so build can pass this component; inside the anonymous builder `this` is the
    // builder.
    DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponent build() {
        // Each build gives a new retained component with its own lifecycle, all tied to this one
        // singleton.
        return new DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl);
      }
    };
  }
}
