/*
 * Applies a provisioning payload to the device's local stores. It writes an optional logo file,
 * then the company and SMTP rows, then the article, form, legal document and number range lists,
 * then the target user and the device settings row, and finally the sync token. One timestamp and
 * the device id are read once in provision and passed to every write, so all records from one
 * import share the same updatedAt and originDeviceId. The user must be saved before the device
 * settings are built, because buildDeviceSettings looks that user up again to set currentUserId.
 * The counts and flags from each step are collected into an ImportSummary.
 */
package app.provisioning

import app.database.dao.ArticleDao
import app.database.dao.CompanyDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.FormDao
import app.database.dao.LegalDocumentDao
import app.database.dao.NumberRangeDao
import app.database.dao.SmtpConfigDao
import app.database.dao.UserDao
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.security.PinHasher
import app.security.TokenStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.entity.UserEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.UserRole
import de.norvoto.pro.core.provisioning.ArticlePayload
import de.norvoto.pro.core.provisioning.FormPayload
import de.norvoto.pro.core.provisioning.LegalDocumentPayload
import de.norvoto.pro.core.provisioning.NumberRangePayload
import de.norvoto.pro.core.provisioning.ProvisioningPayload
import de.norvoto.pro.core.provisioning.TargetUserPayload

/**
 * Applies a [ProvisioningPayload] to the device's local database.
 *
 * Existing records are matched on a business key (article number or name, form name,
 * document type, document type plus employee prefix, employee prefix or display name)
 * and keep their uuid; new records get a fresh uuid. Written records carry
 * updatedAt = now and the current device id.
 */
class DeviceProvisioner(
    private val companyDao: CompanyDao,
    private val smtpConfigDao: SmtpConfigDao,
    private val articleDao: ArticleDao,
    private val formDao: FormDao,
    private val legalDocumentDao: LegalDocumentDao,
    private val numberRangeDao: NumberRangeDao,
    private val userDao: UserDao,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val syncTokenStore: TokenStore,
    private val cryptoManager: KeystoreCipher,
    private val deviceIdentity: DeviceStore,
    private val fileStorage: FileStorage,
) {
    
    /**
     * Runs every import step in a fixed order and reports what was applied. Sections missing from
     * the payload are skipped and reported as false, 0 or an empty string; they do not clear
     * stored data.
     */
    suspend fun provision(payload: ProvisioningPayload): ImportSummary {
        // Read once so that every row written by this import carries the same timestamp.
        val now = System.currentTimeMillis()
        val deviceId = deviceIdentity.getDeviceId()

        // Logo is only stored when it decodes to a non-empty image of at most 512 KiB
        val brandingLogoPath: String? = payload.company?.logoBase64
            ?.takeIf { it.isNotBlank() }
            ?.let { raw ->
                val bytes = kotlin.runCatching { java.util.Base64.getDecoder().decode(raw) }.getOrNull()
                // The limit is 512 * 1024 = 524288 bytes. Invalid Base64 becomes null through
                // runCatching, so a bad logo leaves logoPath null instead of failing the import.
                if (bytes != null && bytes.isNotEmpty() && bytes.size <= 512 * 1024) {
                    // The file is always written as branding/logo.png, so each new logo overwrites
                    // the previous one.
                    val dir = java.io.File(fileStorage.baseDir, "branding").apply { mkdirs() }
                    val file = java.io.File(dir, "logo.png")
                    file.writeBytes(bytes)
                    file.absolutePath
                } else {
                    null
                }
            }

        // True whenever the payload has a company section, whether a row already existed or not.
        val companyInserted = payload.company?.let { inp ->
            val existing = companyDao.findCompany()
            // When a logo was stored, logoUpdatedAt is set to now; otherwise it is 0.
            var entity = CompanyEntity(
                uuid = Ids.newUuid(),
                companyName = inp.companyName,
                legalForm = inp.legalForm,
                ownerName = inp.ownerName,
                street = inp.street,
                postalCode = inp.postalCode,
                city = inp.city,
                country = inp.country,
                phone = inp.phone,
                email = inp.email,
                website = inp.website,
                bankName = inp.bankName,
                iban = inp.iban,
                bic = inp.bic,
                taxNumber = inp.taxNumber,
                vatId = inp.vatId,
                defaultVatRateStandard = inp.defaultVatRateStandard,
                defaultVatRateReduced = inp.defaultVatRateReduced,
                defaultVatRateZero = inp.defaultVatRateZero,
                isSmallBusiness = inp.isSmallBusiness,
                logoPath = brandingLogoPath,
                logoUpdatedAt = if (brandingLogoPath != null) now else 0L,
                accentColorHex = inp.accentColorHex,
                footerText = inp.footerText,
                updatedAt = now,
                originDeviceId = deviceId
            )
            // The stored company's uuid is reused, so the insert targets the existing record
            // instead of adding a second one.
            existing?.let { entity = entity.copy(uuid = it.uuid) }
            companyDao.insert(entity)
            true
        } ?: false
        
        val smtpSaved = payload.smtp?.let { inp ->
            val encryptedPassword = if (inp.password.isNotEmpty()) {
                // The password is encrypted under a fixed key alias. An empty password is stored
                // as an empty string and is not encrypted.
                cryptoManager.encrypt(inp.password, "fieldservice_pro_smtp_key")
            } else {
                ""
            }
            // There is a single SMTP row, so any existing config is matched and its uuid is kept.
            val existing = smtpConfigDao.getSmtpConfig()
            var entity = SmtpConfigEntity(
                uuid = Ids.newUuid(),
                host = inp.host,
                port = inp.port,
                security = inp.security,
                username = inp.username,
                encryptedPassword = encryptedPassword,
                senderName = inp.senderName,
                fromAddress = inp.fromAddress,
                officeRecipient = inp.officeRecipient,
                bccOffice = inp.bccOffice,
                subjectTemplate = inp.subjectTemplate,
                bodyTemplate = inp.bodyTemplate,
                createdAt = now,
                updatedAt = now,
                originDeviceId = deviceId
            )
            existing?.let { entity = entity.copy(uuid = it.uuid) }
            smtpConfigDao.insertSmtpConfig(entity)
            true
        } ?: false
        
        // Each list upsert returns the number of payload items written, not the number of new
        // rows.
        val articlesApplied = upsertArticles(payload.articles, deviceId, now)
        val formsApplied = upsertForms(payload.forms, deviceId, now)
        val legalApplied = upsertLegalDocuments(payload.legalDocuments, deviceId, now)
        val rangesApplied = upsertNumberRanges(payload.numberRanges, deviceId, now)
        // Returns an empty string when no user was written.
        val assignedUserName = upsertUser(payload.targetUser, deviceId, now)
        
        // The returned row feeds adminPinConfigured in the summary.
        val updatedSettings = buildDeviceSettings(payload, now)
        
        // A blank token leaves the previously stored sync token unchanged.
        val syncTokenApplied = payload.syncToken.isNotBlank()
        if (syncTokenApplied) {
            syncTokenStore.setSyncToken(payload.syncToken)
        }
        
        // masterHost comes only from the payload, so it is empty when the payload has no master
        // connection, even if settings keep an older host.
        return ImportSummary(
            company = companyInserted,
            smtp = smtpSaved,
            articleCount = articlesApplied,
            formCount = formsApplied,
            legalDocumentCount = legalApplied,
            numberRangeCount = rangesApplied,
            userName = assignedUserName,
            hasSyncToken = syncTokenApplied,
            masterHost = payload.masterConnection?.host ?: "",
            adminPinConfigured = updatedSettings?.adminPinHash?.isNotBlank() == true
        )
    }
    
    /**
     * Reads all stored articles once. Each payload item is matched against that snapshot, so items
     * in the same payload never match each other.
     */
    suspend fun upsertArticles(
        items: List<ArticlePayload>,
        deviceId: String,
        now: Long,
    ): Int {
        // An empty list returns early, before the database is read.
        if (items.isEmpty()) return 0
        val existing = articleDao.getAllArticles()
        // A blank article number never matches on number, so it falls back to a name match.
        // Example: item number "" with name "Cable" takes the uuid of the first stored article
        // named "Cable".
        val rows = items.map { inp ->
            // Article number match takes precedence over a name match
            val existingMatch = existing.firstOrNull { e ->
                inp.articleNumber.isNotBlank() && e.articleNumber == inp.articleNumber
            } ?: existing.firstOrNull { e -> e.name == inp.name }
            var entity = ArticleEntity(
                uuid = Ids.newUuid(),
                articleNumber = inp.articleNumber,
                name = inp.name,
                description = inp.description,
                unit = inp.unit,
                category = inp.category,
                netPrice = inp.netPrice,
                grossPrice = inp.grossPrice,
                purchasePrice = inp.purchasePrice,
                vatRate = inp.vatRate,
                barcode = inp.barcode,
                isActive = inp.isActive,
                isService = inp.isService,
                createdAt = now,
                updatedAt = now,
                originDeviceId = deviceId
            )
            existingMatch?.let { entity = entity.copy(uuid = it.uuid) }
            entity
        }
        articleDao.upsertAll(rows)
        // Two payload items that match the same stored article both get its uuid, yet both are
        // counted.
        return rows.size
    }
    
    /**
     * Forms are matched by exact name; with duplicate names, the first stored form wins.
     */
    suspend fun upsertForms(
        items: List<FormPayload>,
        deviceId: String,
        now: Long,
    ): Int {
        if (items.isEmpty()) return 0
        // A single snapshot read; forms not in the payload are left untouched.
        val existing = formDao.getAllForms()
        val rows = items.map { inp ->
            val existingMatch = existing.firstOrNull { e -> e.name == inp.name }
            var entity = FormDefinitionEntity(
                uuid = Ids.newUuid(),
                name = inp.name,
                description = inp.description,
                version = inp.version,
                isActive = inp.isActive,
                fields = inp.fields,
                createdAt = now,
                updatedAt = now,
                originDeviceId = deviceId
            )
            existingMatch?.let { entity = entity.copy(uuid = it.uuid) }
            entity
        }
        formDao.upsertAll(rows)
        return rows.size
    }
    
    /**
     * Legal documents are keyed by documentType, so each type maps to at most one reused uuid.
     */
    suspend fun upsertLegalDocuments(
        items: List<LegalDocumentPayload>,
        deviceId: String,
        now: Long,
    ): Int {
        if (items.isEmpty()) return 0
        // A single snapshot read; documents whose type is absent from the payload stay as they
        // are.
        val existing = legalDocumentDao.getAllLegalDocuments()
        val rows = items.map { inp ->
            val existingMatch = existing.firstOrNull { it.documentType == inp.documentType }
            var entity = LegalDocumentEntity(
                uuid = Ids.newUuid(),
                documentType = inp.documentType,
                title = inp.title,
                contentText = inp.contentText,
                isAttachedToDocuments = inp.isAttachedToDocuments,
                version = inp.version,
                updatedAt = now,
                originDeviceId = deviceId
            )
            existingMatch?.let { entity = entity.copy(uuid = it.uuid) }
            entity
        }
        legalDocumentDao.upsertAll(rows)
        return rows.size
    }

    /**
     * Number ranges are keyed by the pair of documentType and employeePrefix, so the same type can
     * hold separate counters per employee.
     */
    suspend fun upsertNumberRanges(
        items: List<NumberRangePayload>,
        deviceId: String,
        now: Long,
    ): Int {
        if (items.isEmpty()) return 0
        // A single snapshot read of all stored ranges.
        val existing = numberRangeDao.getAllNumberRanges()
        val rows = items.map { inp ->
            val existingMatch = existing.firstOrNull {
                it.documentType == inp.documentType && it.employeePrefix == inp.employeePrefix
            }
            var entity = NumberRangeEntity(
                uuid = Ids.newUuid(),
                documentType = inp.documentType,
                prefixTemplate = inp.prefixTemplate,
                employeePrefix = inp.employeePrefix,
                counter = 0,
                paddingDigits = inp.paddingDigits,
                isActive = inp.isActive,
                createdAt = now,
                updatedAt = now,
                originDeviceId = deviceId
            )
            // The stored counter is carried over, so numbering continues after re-provisioning.
            // Example: a matched range at counter 42 stays at 42, while an unmatched range starts
            // at 0.
            existingMatch?.let { entity = entity.copy(uuid = it.uuid, counter = it.counter) }
            entity
        }
        // The rows, matched or new, are passed to updateAll.
        numberRangeDao.updateAll(rows)
        return rows.size
    }
    
    /**
     * Saves the target user and returns its display name, or an empty string when there is no
     * target or the display name is blank.
     */
    suspend fun upsertUser(
        target: TargetUserPayload?,
        deviceId: String,
        now: Long,
    ): String {
        val name = target?.displayName?.takeIf { it.isNotBlank() } ?: return ""
        // A match on employee prefix comes first; only if none is found are the active users
        // searched by display name.
        val existingByPrefix = userDao.findByEmployeePrefix(target.employeePrefix)
        val existingByName = existingByPrefix ?: userDao.getActiveUsers().firstOrNull { it.displayName == name }
        
        // A non-blank PIN gets a fresh random salt; otherwise the stored hash and salt are kept
        val pinResult: Triple<String?, String?, Boolean>? = target.pin?.takeIf { it.isNotBlank() }?.let { rawPin ->
            val saltBytes = ByteArray(32)
            // Each new PIN gets 32 random bytes of salt. The salt is stored Base64-encoded, while
            // the hash is computed from the raw bytes.
            PinHasher.random.nextBytes(saltBytes)
            val saltB64 = java.util.Base64.getEncoder().encodeToString(saltBytes)
            val hashed = PinHasher.hashPin(rawPin, saltBytes)
            Triple(hashed, saltB64, true)
        }
        
        // Without a new PIN, the matched user's hash and salt are kept. For a brand-new user
        // without a PIN, both are null.
        val hash = pinResult?.first ?: existingByName?.pinHash
        val salt = pinResult?.second ?: existingByName?.pinSalt
        // Both branches yield true, so the saved user is always active.
        val isActiveFlag = pinResult?.third ?: true
        // The role is fixed to technician, whatever role the user had before.
        val roleFinal = UserRole.TECHNICIAN
        
        val entity = UserEntity(
            uuid = existingByName?.uuid ?: Ids.newUuid(),
            displayName = name,
            role = roleFinal,
            employeePrefix = target.employeePrefix,
            pinHash = hash,
            pinSalt = salt,
            mustChangePin = false,
            isActive = isActiveFlag,
            createdAt = existingByName?.createdAt ?: now,
            updatedAt = now,
            originDeviceId = deviceId
        )
        
        userDao.saveUser(entity)
        
        return entity.displayName
    }
    
    /**
     * Merges the payload into the single device settings row. A payload field replaces the stored
     * value only when it is present and not blank.
     */
    suspend fun buildDeviceSettings(
        payload: ProvisioningPayload,
        now: Long,
    ): DeviceSettingsEntity? {
        // A device without a stored settings row (a fresh employee device) gets a new one.
        val current = deviceSettingsDao.getDeviceSettings() ?: deviceIdentity.getDeviceId().let {
            DeviceSettingsEntity(uuid = Ids.newUuid(), deviceId = it, createdAt = now, updatedAt = now, originDeviceId = it)
        }
        val target = payload.targetUser
        val masterConn = payload.masterConnection
        
        // This repeats the lookup from upsertUser. Because provision saves the user first, the
        // lookup finds that user.
        val userId = if (target != null && target.displayName.isNotBlank()) {
            val existingUser = userDao.findByEmployeePrefix(target.employeePrefix)
            existingUser?.uuid ?: userDao.getActiveUsers().firstOrNull { it.displayName == target.displayName }?.uuid
        } else {
            null
        }
        
        // The role follows the stored master-mode flag, not the payload.
        val roleStr = if (current.isMasterModeEnabled) UserRole.ADMIN else UserRole.TECHNICIAN
        
        val employeePrefix = target?.employeePrefix?.takeIf { it.isNotBlank() } ?: current.employeePrefix
        // With no matching user, the previously selected user stays current.
        val finalUserId = userId ?: current.currentUserId
        val masterHost = masterConn?.host?.takeIf { it.isNotBlank() } ?: current.masterHostOverride
        // A null port keeps the stored port, even when a new host is given.
        val masterPort = masterConn?.port ?: current.masterPort
        // A non-blank target PIN turns user management on. Otherwise the stored value is kept, so
        // this path never turns it off.
        val userMgmt = if (target != null && target.pin != null && target.pin.isNotBlank()) true else current.userManagementEnabled
        
        // The salt is the third "$"-separated part of the admin PIN hash
        val pinHash = payload.adminPinHash.takeIf { it.isNotBlank() } ?: current.adminPinHash
        // Example: a hash "x$y$z" splits into ["x","y","z"], giving the salt "z". A blank or
        // shorter hash yields null here, so the stored salt is kept.
        val adminPinSalt = payload.adminPinHash.split("$").getOrNull(2).takeIf { !it.isNullOrBlank() }
            ?: current.adminPinSalt
        
        val updated = current.copy(
            role = roleStr,
            employeePrefix = employeePrefix,
            currentUserId = finalUserId,
            masterHostOverride = masterHost,
            masterPort = masterPort,
            userManagementEnabled = userMgmt,
            adminPinHash = pinHash,
            adminPinSalt = adminPinSalt,
            updatedAt = now,
            originDeviceId = deviceIdentity.getDeviceId()
        )
        // The merged row is saved and also returned to provision for its summary.
        deviceSettingsDao.insertDeviceSettings(updated)
        return updated
    }

    companion object
}
