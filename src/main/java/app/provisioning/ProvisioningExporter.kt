/*
 * Collects the company profile, SMTP settings, articles, forms, legal documents, number ranges and
 * connection settings into one provisioning payload, with each part chosen by a flag in the
 * options. It can also write such a payload as a PIN-protected, AES-GCM encrypted file.
 * buildPayload reads from the DAOs and, when asked, registers a new sync client whose plain token
 * travels only in the payload. writeEncryptedConfig serializes the payload to JSON, encrypts it
 * and prepends a fixed-layout header holding what a reader needs to derive the same key. A caller
 * builds the payload first, then passes it in with the PIN.
 */
package app.provisioning

import app.database.dao.ArticleDao
import app.database.dao.CompanyDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.FormDao
import app.database.dao.FormDefinitionDao
import app.database.dao.FormQueryCallable
import app.database.dao.LegalDocumentDao
import app.database.dao.LegalDocumentDaoImpl
import app.database.dao.LegalDocumentQuery
import app.database.dao.NumberRangeCallable
import app.database.dao.NumberRangeDao
import app.database.dao.NumberRangeDaoImpl
import app.database.dao.SmtpConfigDao
import app.database.dao.SyncClientDao
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.security.TokenUtils
import app.storage.FileStorage
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteCompat.Api16Impl

import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.provisioning.ArticlePayload
import de.norvoto.pro.core.provisioning.CompanyPayload
import de.norvoto.pro.core.provisioning.FormPayload
import de.norvoto.pro.core.provisioning.LegalDocumentPayload
import de.norvoto.pro.core.provisioning.MasterConnectionPayload
import de.norvoto.pro.core.provisioning.NumberRangePayload
import de.norvoto.pro.core.provisioning.ProvisioningFileCodec
import de.norvoto.pro.core.provisioning.ProvisioningPayload
import de.norvoto.pro.core.provisioning.SmtpPayload
import de.norvoto.pro.core.provisioning.TargetUserPayload

import java.io.File
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * syncClientDao is the only DAO written to, with one insert per generated token; every other DAO
 * is only read. cryptoManager only decrypts the stored SMTP password, and deviceIdentity supplies
 * the fallback device name and the origin device id.
 */
class ProvisioningExporter(
    private val companyDao: CompanyDao,
    private val smtpConfigDao: SmtpConfigDao,
    private val articleDao: ArticleDao,
    private val formDao: FormDao,
    private val legalDocumentDao: LegalDocumentDao,
    private val numberRangeDao: NumberRangeDao,
    private val syncClientDao: SyncClientDao,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val cryptoManager: KeystoreCipher,
    private val deviceIdentity: DeviceStore,
    private val fileStorage: FileStorage,
) {
    /**
     * A disabled section and an empty one look the same in the payload: null for single records
     * and an empty list for collections. With includeSyncToken set, every call inserts another
     * sync client row, so building twice registers two clients.
     */
    suspend fun buildPayload(options: ProvisioningOptions, targetUser: TargetUserPayload): ProvisioningPayload {
        val now = System.currentTimeMillis()
        // Settings may be null, and every use below guards it with ?., so a device without a
        // settings row still exports, using the default port and an empty admin PIN hash.
        val settings = deviceSettingsDao.getDeviceSettings()

        val company = if (options.includeCompany) {
            // Stays null when no company row exists, even if includeCompany is set.
            companyDao.findCompany()?.let { entity ->
                val logoBytes = if (options.includeLogo) {
                    val logoPath = entity.logoPath
                    if (!logoPath.isNullOrBlank()) {
                        // The logo is read only when the file exists and is at most 512 * 1024 =
                        // 524288 bytes. A 600 KB logo is dropped without error, and the company is
                        // still exported without it.
                        File(logoPath).takeIf { it.exists() && it.length() <= 512 * 1024 }?.readBytes()
                    } else {
                        null
                    }
                } else {
                    null
                }
                // logoBase64 and logoFileName are set or null together, and the name is always
                // "logo.png" whatever format the file really has.
                CompanyPayload(
                    companyName = entity.companyName,
                    legalForm = entity.legalForm,
                    ownerName = entity.ownerName,
                    street = entity.street,
                    postalCode = entity.postalCode,
                    city = entity.city,
                    country = entity.country,
                    phone = entity.phone,
                    email = entity.email,
                    website = entity.website,
                    bankName = entity.bankName,
                    iban = entity.iban,
                    bic = entity.bic,
                    taxNumber = entity.taxNumber,
                    vatId = entity.vatId,
                    defaultVatRateStandard = entity.defaultVatRateStandard,
                    defaultVatRateReduced = entity.defaultVatRateReduced,
                    defaultVatRateZero = entity.defaultVatRateZero,
                    isSmallBusiness = entity.isSmallBusiness,
                    accentColorHex = entity.accentColorHex,
                    footerText = entity.footerText,
                    logoBase64 = logoBytes?.let { Base64.getEncoder().encodeToString(it) },
                    logoFileName = logoBytes?.let { "logo.png" },
                )
            }
        } else {
            null
        }

        val smtp = if (options.includeSmtp) {
            // The password leaves here as plain text, decrypted with the
            // "fieldservice_pro_smtp_key" alias. A blank stored value skips decryption, and a null
            // decrypt result becomes "", so the password field is never null.
            smtpConfigDao.getSmtpConfig()?.let { entity ->
                SmtpPayload(
                    host = entity.host,
                    port = entity.port,
                    security = entity.security,
                    username = entity.username,
                    password = if (entity.encryptedPassword.isBlank()) "" else cryptoManager.decrypt(entity.encryptedPassword, "fieldservice_pro_smtp_key").orEmpty(),
                    senderName = entity.senderName,
                    fromAddress = entity.fromAddress,
                    officeRecipient = entity.officeRecipient,
                    bccOffice = entity.bccOffice,
                    subjectTemplate = entity.subjectTemplate,
                    bodyTemplate = entity.bodyTemplate,
                )
            }
        } else {
            null
        }

        val articles = if (options.includeArticles) {
            // Every article returned by getAllArticles is mapped field by field; nothing is
            // filtered here.
            articleDao.getAllArticles().map { article ->
                ArticlePayload(
                    articleNumber = article.articleNumber,
                    name = article.name,
                    description = article.description,
                    unit = article.unit,
                    category = article.category,
                    netPrice = article.netPrice,
                    grossPrice = article.grossPrice,
                    purchasePrice = article.purchasePrice,
                    vatRate = article.vatRate,
                    barcode = article.barcode,
                    isActive = article.isActive,
                    isService = article.isService,
                )
            }
        } else {
            emptyList()
        }

        val forms = if (options.includeForms) {
            // Non-deleted form definitions, sorted by name
            val formDaoImpl = formDao as FormDefinitionDao
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM form_definitions WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC",
                0,
            )
            val signal = Api16Impl.createCancellationSignal()
            formDao.getAllForms().map { form ->
                FormPayload(
                    name = form.name,
                    description = form.description,
                    version = form.version,
                    isActive = form.isActive,
                    fields = form.fields,
                )
            }
        } else {
            emptyList()
        }

        // Legal documents are gated by includeBravoVio; no other option controls this section.
        val legalDocuments = if (options.includeBravoVio) {
            // Non-deleted legal documents, sorted by document type
            val legalDocumentDaoImpl = legalDocumentDao as LegalDocumentDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM legal_documents WHERE isDeleted = 0 ORDER BY documentType ASC",
                0,
            )
            val signal = Api16Impl.createCancellationSignal()
            legalDocumentDao.getAllLegalDocuments().map { document ->
                LegalDocumentPayload(
                    documentType = document.documentType,
                    title = document.title,
                    contentText = document.contentText,
                    isAttachedToDocuments = document.isAttachedToDocuments,
                    version = document.version,
                )
            }
        } else {
            emptyList()
        }

        val numberRanges = if (options.includeNumberRanges) {
            // Non-deleted number ranges, sorted by document type and employee prefix
            val numberRangeDaoImpl = numberRangeDao as NumberRangeDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM number_ranges WHERE isDeleted = 0 ORDER BY documentType ASC, employeePrefix ASC",
                0,
            )
            val signal = Api16Impl.createCancellationSignal()
            // The mapping is one to one and keeps the order in which getAllNumberRanges returns
            // the rows.
            numberRangeDao.getAllNumberRanges().map { range ->
                NumberRangePayload(
                    documentType = range.documentType,
                    prefixTemplate = range.prefixTemplate,
                    employeePrefix = range.employeePrefix,
                    paddingDigits = range.paddingDigits,
                    isActive = range.isActive,
                )
            }
        } else {
            emptyList()
        }

        val masterConnection = if (options.includeMasterConnection) {
            // Host is empty when no override is stored. The port falls back to 8099 when there is
            // no settings row. A missing or blank deviceName is replaced by
            // deviceIdentity.getDeviceName().
            MasterConnectionPayload(
                host = settings?.masterHostOverride.orEmpty(),
                port = settings?.masterPort ?: 8099,
                deviceName = settings?.deviceName.orEmpty().ifBlank { deviceIdentity.getDeviceName() },
            )
        } else {
            null
        }

        // An empty string, not null, means no token was issued.
        val token = if (options.includeSyncToken) registerSyncClient(targetUser) else ""

        // exportedAt is the time taken at the start of the build, before any DAO reads.
        // adminPinHash is "" unless includeAdminPin is set and a settings row exists.
        return ProvisioningPayload(
            exportedAt = now,
            company = company,
            smtp = smtp,
            articles = articles,
            forms = forms,
            legalDocuments = legalDocuments,
            numberRanges = numberRanges,
            targetUser = targetUser,
            masterConnection = masterConnection,
            syncToken = token,
            adminPinHash = if (options.includeAdminPin) settings?.adminPinHash.orEmpty() else "",
        )
    }

    /** The export payload under the name its suspended frame (SyncSettingsContinuation) resumes. */
    suspend fun syncSettings(options: ProvisioningOptions, targetUser: TargetUserPayload): ProvisioningPayload =
        buildPayload(options, targetUser)

    /** Registers the employee device as a sync client (ProvisionDeviceContinuation's frame); gives the plain token. */
    suspend fun provisionDevice(targetUser: TargetUserPayload): String = registerSyncClient(targetUser)

    // Registers an inactive sync client; only the token's hash and prefix are stored, the plain token is returned.
    private suspend fun registerSyncClient(targetUser: TargetUserPayload): String {
        // Takes 32 random bytes from TokenUtils.random. URL-safe Base64 without padding turns them
        // into a 43-character token (32 * 8 / 6 = 42.67, rounded up) that fits in URLs without
        // escaping.
        val bytes = ByteArray(32).also(TokenUtils.random::nextBytes)
        val token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        val now = System.currentTimeMillis()

        // The database keeps no plain token, so the returned value is the only copy. A lost token
        // cannot be read back and needs a new registration. lastSyncAt starts as null, and
        // employeeName falls back to a fixed label when displayName is blank.
        syncClientDao.insert(
            SyncClientEntity(
                uuid = Ids.newUuid(),
                deviceId = "GERAET-" + Ids.shortId(),
                employeeName = targetUser.displayName.ifBlank { "Mitarbeiter-Gerät" },
                employeePrefix = targetUser.employeePrefix,
                tokenHash = TokenUtils.sha256Hex(token),
                tokenHint = TokenUtils.tokenPrefix(token),
                lastSyncAt = null,
                deviceName = "Mitarbeiter-Gerät",
                createdAt = now,
                updatedAt = now,
                originDeviceId = deviceIdentity.deviceId(),
            ),
        )

        return token
    }

    fun writeEncryptedConfig(payload: ProvisioningPayload, pin: String, fileBaseName: String): File {
        // The PIN is checked before any salt, key or file work is done.
        ProvisioningFileCodec.validatePin(pin)
        // A fresh 16-byte salt per call means two exports with the same PIN still get different
        // keys.
        val salt = ByteArray(16).also { ProvisioningFileCodec.random.nextBytes(it) }
        // 210000 must equal the count written into bytes 6..9, because a reader derives the key
        // from the header. If the count changes, update both places, including the hard-coded byte
        // 7.
        val key = ProvisioningFileCodec.deriveKey(pin, salt, 210000)
        // A fresh 12-byte nonce per call keeps the GCM nonce from being reused with a key.
        val nonce = ByteArray(12).also { ProvisioningFileCodec.random.nextBytes(it) }
        val json = ProvisioningFileCodec.json.encodeToString(ProvisioningPayload.serializer(), payload)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, nonce))
        // GCM's doFinal appends the 128-bit (16-byte) tag to its output. A 1000-byte JSON
        // therefore gives 1016 bytes of ciphertext and a 1054-byte file.
        val ciphertext = cipher.doFinal(json.toByteArray(Charsets.UTF_8))
        // Header: magic, format version at 5, iteration count (big-endian) at 6..9, salt at 10, nonce at 26, ciphertext at 38
        val fileBytes = ByteArray(38 + ciphertext.size).also {
            ProvisioningFileCodec.magic.copyInto(it, 0)
            it[5] = 1
            it[6] = 0
            it[7] = 3
            // 210000 is 0x00033450. Byte 6 is 0 and byte 7 is 3. ushr 8 gives 0x334, whose toByte
            // keeps 0x34, and 210000.toByte() keeps 0x50.
            it[8] = (210000 ushr 8).toByte()
            it[9] = 210000.toByte()
            // The offsets follow from the sizes: 10 + 16 salt bytes = 26, and 26 + 12 nonce bytes
            // = 38. This matches the array size of 38 + ciphertext.
            salt.copyInto(it, 10)
            nonce.copyInto(it, 26)
            ciphertext.copyInto(it, 38)
        }

        // mkdirs returns false when the folder already exists, and its result is ignored. A real
        // failure to create it shows only when writeBytes throws.
        val folder = File(fileStorage.baseDir, "config").apply { mkdirs() }
        val output = FileStorage.resolve(folder, fileBaseName, "fsconfig")
        // writeBytes replaces any existing file at the resolved path.
        output.writeBytes(fileBytes)
        return output
    }

    companion object
}
