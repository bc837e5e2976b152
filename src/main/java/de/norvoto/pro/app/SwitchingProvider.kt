/*
 * Turns a fixed integer id into one ready-to-use dependency object. get() switches on providerId
 * and either builds a new object from arguments it pulls off the shared SingletonCImpl, or returns
 * whatever another provider on that component yields. Constructor arguments come from three
 * places: the application Context, DAO getters called directly, and provider getters whose get()
 * runs at that moment. So resolving one id can first resolve others through their own providers.
 * The id is fixed per instance, so every call on one SwitchingProvider takes the same branch.
 */
package de.norvoto.pro.app

import android.content.Context
import app.converters.AppMigrations
import app.demo2.DemoDataSeeder2 as DemoDataSeeder
import app.demo2.DemoSeeder
import app.demo2.OrderDocumentReplacer as DocumentFactory
import app.demo2.DocumentWriter
import app.demo2.FileStorageHolder
import app.demo2.StartChoiceStore
import app.demo2.DaoHolder
import app.files.ImageCompressor
import app.files.MediaAttachmentFactory
import app.importer.DocumentReader
import app.mail2.MailSender
import app.migration.ProviderHolder
import app.network.NsdService
import app.numbering.DocumentNumberService
import app.provisioning.DeviceProvisioner
import app.provisioning.ProvisioningExporter
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.security.SyncTokenStore
import app.setup.SetupStore
import app.spreadsheet.ExcelTemplate
import app.spreadsheet.ImportExportService
import app.spreadsheet.SpreadsheetReader
import app.spreadsheet.UriDocumentReader
import app.storage.FileStorage
import app.auth.AccessSession
import androidx.room.Room
import backup.BackupDaos
import backup.BackupManager
import backup.BackupRestoreService
import backup.JsonBackupService
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import de.norvoto.pro.app.`DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import de.norvoto.pro.core.database.AppDatabase
import geo.LastLocationProvider
import pdf.document.NetworkClient
import pdf.document.PdfBlockLayout
import sync.DeltaSync
import sync.SyncRecordStore
import sync.SyncStatePrefs
import webdav.WebDavClient

/**
 * Holds the component that supplies all arguments and the id that selects the branch; both are set
 * once and never reassigned, so one instance stands for exactly one dependency.
 */
class SwitchingProvider(
  private val singletonCImpl: SingletonCImpl,
  private val providerId: Int) : ProviderHolder {
  /**
   * The result is typed Any, so the caller must cast it to the type its id produces. The branch
   * runs again on every call: branches that call a constructor return a fresh object each time,
   * while branches that only forward to another provider's get() return whatever that provider
   * hands out.
   */
  override fun `get`(): Any {
    // Every handled id from 0 to 44 ends in return; any other id falls to the else branch and
    // throws an AssertionError that carries the id.
    when (providerId) {
      0 -> {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))
        // build() does not open the file yet. The stored schema is checked and the
        // AppMigrations.MIGRATIONS steps (spread into the varargs parameter) run only on first
        // access. If no migration path covers the stored version, Room throws at that point rather
        // than here.
        val appDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        return appDatabase
      }
      1 -> {
        // A new SpreadsheetReader is created for each UriDocumentReader, so readers built by
        // separate calls share no parser object.
        val uriDocumentReader = UriDocumentReader(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SpreadsheetReader())
        return uriDocumentReader
      }
      2 -> {
        // File storage is resolved through its provider, but ExcelTemplate is constructed inline,
        // so every ImportExportService gets its own template.
        val importExportService = ImportExportService(SingletonCImpl.getFileStorageProvider(singletonCImpl).get(), ExcelTemplate())
        return importExportService
      }
      3 -> {
        val fileStorage = FileStorage(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
        return fileStorage
      }
      4 -> {
        val deviceStore = DeviceStore(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
        return deviceStore
      }
      5 -> {
        // Number ranges and device settings come straight from DAO getters, while the device
        // identity is resolved through its provider at the time of this call.
        val documentNumberService = DocumentNumberService(SingletonCImpl.getNumberRangeDao(singletonCImpl), SingletonCImpl.getDeviceSettingsDao(singletonCImpl), SingletonCImpl.getProvideDeviceIdentityProvider(singletonCImpl).get())
        return documentNumberService
      }
      6 -> {
        // Unlike id 4, no constructor runs here; the result is whatever getDeviceStoreProvider
        // yields, so repeated calls share an instance only if that provider keeps one.
        val deviceStore = SingletonCImpl.getDeviceStoreProvider(singletonCImpl).get()
        return deviceStore
      }
      7 -> {
        // BackupManager receives the Room database object itself, taken from the database
        // provider, along with file storage.
        val backupManager = BackupManager(SingletonCImpl.getProvideDatabaseProvider(singletonCImpl).get(), SingletonCImpl.getFileStorageProvider(singletonCImpl).get())
        return backupManager
      }
      8 -> {
        // Kotlin evaluates these eleven arguments left to right before the constructor runs. An
        // exception from any one provider's get() therefore aborts this branch, and no
        // BackupRestoreService is returned.
        val backupRestoreService = BackupRestoreService(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getJsonBackupServiceProvider(singletonCImpl).get(), SingletonCImpl.getMediaBackupServiceProvider(singletonCImpl).get(), SingletonCImpl.getBackupManagerProvider(singletonCImpl).get(), SingletonCImpl.getFileStorageProvider(singletonCImpl).get(), SingletonCImpl.getDeviceSettingsDao(singletonCImpl), SingletonCImpl.getSmtpConfigDao(singletonCImpl), SingletonCImpl.getProvideSmtpMailerProvider(singletonCImpl).get(), SingletonCImpl.getProvideCryptoManagerProvider(singletonCImpl).get(), SingletonCImpl.getDeviceStoreProvider(singletonCImpl).get(), SingletonCImpl.getProvideWebDavClientProvider(singletonCImpl).get())
        return backupRestoreService
      }
      9 -> {
        // The database comes from the same provider that id 7 and id 44 use, paired with the
        // device store.
        val jsonBackupService = JsonBackupService(SingletonCImpl.getProvideDatabaseProvider(singletonCImpl).get(), SingletonCImpl.getDeviceStoreProvider(singletonCImpl).get())
        return jsonBackupService
      }
      10 -> {
        // Only two DAOs go in: media attachments and orders.
        val backupDaos = BackupDaos(SingletonCImpl.getMediaAttachmentDao(singletonCImpl), SingletonCImpl.getOrderDao(singletonCImpl))
        return backupDaos
      }
      11 -> {
        // MailSender gets the crypto manager through the same provider that ids 8, 31 and 34
        // resolve.
        val smtpMailer = MailSender(SingletonCImpl.getProvideCryptoManagerProvider(singletonCImpl).get())
        return smtpMailer
      }
      12 -> {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))
        val keystoreCipher = KeystoreCipher()
        context.applicationContext
        return keystoreCipher
      }
      13 -> {
        val webDavClient = WebDavClient()
        return webDavClient
      }
      14 -> {
        val mediaAttachmentFactory = MediaAttachmentFactory(SingletonCImpl.getFileStorageProvider(singletonCImpl).get(), SingletonCImpl.getDeviceStoreProvider(singletonCImpl).get())
        return mediaAttachmentFactory
      }
      15 -> {
        val imageCompressor = ImageCompressor()
        return imageCompressor
      }
      16 -> {
        // Imported under the alias DemoDataSeeder. All four arguments come from providers, which
        // are resolved in the order written, starting with the demo seeder.
        val demoDataSeeder = DemoDataSeeder(SingletonCImpl.getDemoSeederProvider(singletonCImpl).get(), SingletonCImpl.getProvideDemoDateiErzeugerProvider(singletonCImpl).get(), SingletonCImpl.getProvideDemoDocumentFactoryProvider(singletonCImpl).get(), SingletonCImpl.getProvideDemoDocumentStoreProvider(singletonCImpl).get())
        return demoDataSeeder
      }
      17 -> {
        val demoSeeder = DemoSeeder(SingletonCImpl.getProvideDemoDataTargetProvider(singletonCImpl).get())
        return demoSeeder
      }
      18 -> {
        // Ids 18 and 19 follow the same pattern as several later pairs: one id forwards to a
        // provider getter, the other constructs the object directly.
        val daoHolder = SingletonCImpl.getDaoHolderProvider(singletonCImpl).get()
        return daoHolder
      }
      19 -> {
        // Fifteen DAOs are passed in, all taken from direct getters rather than providers, so
        // building this object never triggers another provider's get().
        val daoHolder = DaoHolder(SingletonCImpl.getCompanyDao(singletonCImpl), SingletonCImpl.getLegalDocumentDao(singletonCImpl), SingletonCImpl.getNumberRangeDao(singletonCImpl), SingletonCImpl.getDeviceSettingsDao(singletonCImpl), SingletonCImpl.getUserDao(singletonCImpl), SingletonCImpl.getArticleDao(singletonCImpl), SingletonCImpl.getCustomerDao(singletonCImpl), SingletonCImpl.getOrderDao(singletonCImpl), SingletonCImpl.getTimeEntryDao(singletonCImpl), SingletonCImpl.getFormDao(singletonCImpl), SingletonCImpl.getRepairReportDao(singletonCImpl), SingletonCImpl.getMediaAttachmentDao(singletonCImpl), SingletonCImpl.getSyncClientDao(singletonCImpl), SingletonCImpl.getSignatureDao(singletonCImpl), SingletonCImpl.getOutboxDao(singletonCImpl))
        return daoHolder
      }
      20 -> {
        // Nothing is constructed here; the value returned by getAppDemoDateiErzeugerProvider is
        // passed back as is.
        val fileStorageHolder = SingletonCImpl.getAppDemoDateiErzeugerProvider(singletonCImpl).get()
        return fileStorageHolder
      }
      21 -> {
        val fileStorageHolder = FileStorageHolder(SingletonCImpl.getFileStorageProvider(singletonCImpl).get())
        return fileStorageHolder
      }
      22 -> {
        val documentFactory = SingletonCImpl.getOrderServiceDemoDocumentFactoryProvider(singletonCImpl).get()
        return documentFactory
      }
      23 -> {
        // This is OrderDocumentReplacer, imported under the alias DocumentFactory; it is built
        // from the order document service provider and the document DAO.
        val documentFactory = DocumentFactory(SingletonCImpl.getOrderDocumentServiceProvider(singletonCImpl).get(), SingletonCImpl.getDocumentDao(singletonCImpl))
        return documentFactory
      }
      24 -> {
        // getDocumentBuilder is called directly rather than through a provider. The other eight
        // arguments mix five DAOs with three provider-resolved services: file storage, backup
        // manager and device store.
        val networkClient = NetworkClient(SingletonCImpl.getDocumentBuilder(singletonCImpl), SingletonCImpl.getOrderDao(singletonCImpl), SingletonCImpl.getCompanyDao(singletonCImpl), SingletonCImpl.getRepairReportDao(singletonCImpl), SingletonCImpl.getMediaAttachmentDao(singletonCImpl), SingletonCImpl.getSignatureDao(singletonCImpl), SingletonCImpl.getFileStorageProvider(singletonCImpl).get(), SingletonCImpl.getBackupManagerProvider(singletonCImpl).get(), SingletonCImpl.getDeviceStoreProvider(singletonCImpl).get())
        return networkClient
      }
      25 -> {
        val pdfBlockLayout = PdfBlockLayout()
        return pdfBlockLayout
      }
      26 -> {
        val documentWriter = SingletonCImpl.getDocumentWriterProvider(singletonCImpl).get()
        return documentWriter
      }
      27 -> {
        val documentWriter = DocumentWriter(SingletonCImpl.getDocumentDao(singletonCImpl))
        return documentWriter
      }
      28 -> {
        val setupStore = SingletonCImpl.getSetupStoreProvider(singletonCImpl).get()
        return setupStore
      }
      29 -> {
        val setupStore = SetupStore(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
        return setupStore
      }
      30 -> {
        // The first eight arguments, from the company DAO through the device settings DAO, are the
        // same DAOs that id 32 uses, except that the sync client DAO takes the place of the user
        // DAO. After them come the secret cipher, device identity and file storage.
        val provisioningExporter = ProvisioningExporter(SingletonCImpl.getCompanyDao(singletonCImpl), SingletonCImpl.getSmtpConfigDao(singletonCImpl), SingletonCImpl.getArticleDao(singletonCImpl), SingletonCImpl.getFormDao(singletonCImpl), SingletonCImpl.getLegalDocumentDao(singletonCImpl), SingletonCImpl.getNumberRangeDao(singletonCImpl), SingletonCImpl.getSyncClientDao(singletonCImpl), SingletonCImpl.getDeviceSettingsDao(singletonCImpl), SingletonCImpl.getProvideSecretCipherProvider(singletonCImpl).get(), SingletonCImpl.getProvideDeviceIdentityProvider(singletonCImpl).get(), SingletonCImpl.getFileStorageProvider(singletonCImpl).get())
        return provisioningExporter
      }
      31 -> {
        val cryptoManager = SingletonCImpl.getProvideCryptoManagerProvider(singletonCImpl).get()
        return cryptoManager
      }
      32 -> {
        // Takes the same DAOs as id 30 but with the user DAO instead of the sync client DAO, and
        // adds the sync token store provider ahead of the secret cipher.
        val deviceProvisioner = DeviceProvisioner(SingletonCImpl.getCompanyDao(singletonCImpl), SingletonCImpl.getSmtpConfigDao(singletonCImpl), SingletonCImpl.getArticleDao(singletonCImpl), SingletonCImpl.getFormDao(singletonCImpl), SingletonCImpl.getLegalDocumentDao(singletonCImpl), SingletonCImpl.getNumberRangeDao(singletonCImpl), SingletonCImpl.getUserDao(singletonCImpl), SingletonCImpl.getDeviceSettingsDao(singletonCImpl), SingletonCImpl.getProvideSyncTokenStoreProvider(singletonCImpl).get(), SingletonCImpl.getProvideSecretCipherProvider(singletonCImpl).get(), SingletonCImpl.getProvideDeviceIdentityProvider(singletonCImpl).get(), SingletonCImpl.getFileStorageProvider(singletonCImpl).get())
        return deviceProvisioner
      }
      33 -> {
        val syncTokenStore = SingletonCImpl.getProvideSyncTokenRepositoryProvider(singletonCImpl).get()
        return syncTokenStore
      }
      34 -> {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))
        // The token store is handed the crypto manager together with the Context.
        val syncTokenStore = SyncTokenStore(context, SingletonCImpl.getProvideCryptoManagerProvider(singletonCImpl).get())
        return syncTokenStore
      }
      35 -> {
        val documentReader = DocumentReader(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
        return documentReader
      }
      36 -> {
        // AccessSession is built only from the device settings and user DAOs; it takes no Context.
        val accessSession = AccessSession(SingletonCImpl.getDeviceSettingsDao(singletonCImpl), SingletonCImpl.getUserDao(singletonCImpl))
        return accessSession
      }
      37 -> {
        val lastLocationProvider = LastLocationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
        return lastLocationProvider
      }
      38 -> {
        val startChoiceStore = SingletonCImpl.getStartChoiceStoreProvider(singletonCImpl).get()
        return startChoiceStore
      }
      39 -> {
        val startChoiceStore = StartChoiceStore(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
        return startChoiceStore
      }
      40 -> {
        val syncWatermarkStore = SingletonCImpl.getProvideSyncWatermarkStoreProvider(singletonCImpl).get()
        return syncWatermarkStore
      }
      41 -> {
        val syncStatePrefs = SyncStatePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
        return syncStatePrefs
      }
      42 -> {
        val nsdService = NsdService(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
        return nsdService
      }
      43 -> {
        // DeltaSync combines the sync database gateway provider with the sync client DAO and the
        // user DAO.
        val deltaSync = DeltaSync(SingletonCImpl.getProvideSyncDatabaseGatewayProvider(singletonCImpl).get(), SingletonCImpl.getSyncClientDao(singletonCImpl), SingletonCImpl.getUserDao(singletonCImpl))
        return deltaSync
      }
      44 -> {
        // Reading openHelper.writableDatabase opens the database right away if it is not open yet.
        // The first resolution of this id therefore does the disk work of creating or migrating
        // the database on whatever thread calls get(), and the raw writable handle is passed to
        // SyncRecordStore.
        val syncDatabaseGateway = SyncRecordStore(SingletonCImpl.getProvideDatabaseProvider(singletonCImpl).get().openHelper.writableDatabase)
        return syncDatabaseGateway
      }
      else -> throw AssertionError(providerId)
    }
  }
}
