/*
 * Writes any of seventeen entity types into its own SQLite table through one Room insertion
 * adapter, with the integer kind choosing the table. Room calls createQuery to get the SQL for
 * that table and then calls bind once for each entity, filling the numbered placeholders from the
 * entity's fields. Both methods branch on the same kind, so the column order in one must match the
 * placeholder indices used in the other. Values SQLite cannot store directly are turned into
 * storable forms first: booleans become 1 or 0, enums become their name, and lists, date-times and
 * roles go through converters found on the DAO passed in as dao.
 */
package app.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.BackupLogEntity
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.entity.SyncLogEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.entity.UserEntity

// =============================================================================
// EntityUpsertAdapter – insertion adapter that writes entities with INSERT OR REPLACE.
// =============================================================================

class EntityUpsertAdapter(
    database: RoomDatabase,
    private val dao: Any, // owning DAO implementation; provides the type converters
    private val kind: Int // 0 ArticleDao, 1 BackupLogDao, 2 DeliveryNoteDao, 3 DeviceSettingsDao, 4 DocumentDao, 5 InvoiceDao, 6 LegalDocumentDao, 7 MediaAttachmentDao, 8 NumberRangeDao, 9 OutboxDao, 10 SignatureDao, 11 SmtpConfigDao, 12 SyncClientDao, 13 SyncConflictDao, 14 SyncLogDao, 15 TimeEntryDao, else UserDao
) : EntityInsertionAdapter<Any>(database) {
    /**
     * Builds the SQL text for the table picked by kind. Room compiles it into a statement that it
     * reuses for every entity this adapter writes, so one adapter instance only ever writes one
     * table. Each statement lists every column by name, with exactly one "?" per column. The count
     * of "?" must equal the highest index bound in the matching branch of bind. A column added
     * here without a bind call stays unbound, and a bind call past the last "?" fails when the
     * statement runs.
     */
    override fun createQuery(): String = when (kind) {
        // INSERT OR REPLACE makes a write with an existing key act as an overwrite. SQLite deletes
        // the row whose primary or unique key conflicts and then inserts the new one, so the
        // stored row always holds exactly the values bound in this call. Seventeen columns here
        // pair with indices 1 to 17 in the kind-0 branch of bind.
        0 -> "INSERT OR REPLACE INTO `articles` (`uuid`,`articleNumber`,`name`,`description`,`unit`,`category`,`netPrice`,`grossPrice`,`purchasePrice`,`vatRate`,`barcode`,`isActive`,`isService`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `backup_logs` (`uuid`,`backupType`,`targetDescription`,`fileName`,`sizeBytes`,`checksum`,`status`,`message`,`durationMs`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `delivery_notes` (`uuid`,`deliveryNoteNumber`,`orderId`,`customerId`,`positionsSnapshot`,`totalNet`,`totalVat`,`totalGross`,`issuedAt`,`notes`,`isFinalized`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // This is the widest statement, with thirty-three columns. The kind-3 branch of bind
        // therefore runs from index 1 to 33, and a column inserted in the middle shifts every
        // later index by one.
        3 -> "INSERT OR REPLACE INTO `device_settings` (`uuid`,`deviceId`,`deviceName`,`employeePrefix`,`role`,`currentUserId`,`isMasterModeEnabled`,`masterPort`,`masterHostOverride`,`masterAdvertisedName`,`autoSyncEnabled`,`syncOnlyInWifi`,`uploadMediaEnabled`,`imageQualityPercent`,`imageMaxEdgePx`,`videoSizeWarningMb`,`timeRoundingMinutes`,`backupReminderEnabled`,`backupReminderDays`,`backupMailRecipient`,`backupMailAttachMedia`,`isWebDavEnabled`,`webDavUrl`,`webDavUserName`,`webDavEncryptedPassword`,`webDavFolder`,`userManagementEnabled`,`adminPinHash`,`adminPinSalt`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `documents` (`uuid`,`orderId`,`customerId`,`documentType`,`title`,`fileName`,`filePath`,`mimeType`,`sizeBytes`,`version`,`isFinalized`,`checksum`,`signatureName`,`signatureTimestamp`,`latitude`,`longitude`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `invoices` (`uuid`,`invoiceNumber`,`orderId`,`customerId`,`positionsSnapshot`,`totalNet`,`totalVat`,`totalGross`,`status`,`issuedAt`,`dueAt`,`paymentTermDays`,`notes`,`isFinalized`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Unlike most tables here, legal_documents has no createdAt column, so its eleven
        // placeholders end with updatedAt, originDeviceId and isDeleted.
        6 -> "INSERT OR REPLACE INTO `legal_documents` (`uuid`,`documentType`,`title`,`contentText`,`sourceFilePath`,`sourceFileName`,`isAttachedToDocuments`,`version`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `media_attachments` (`uuid`,`orderId`,`reportId`,`mediaType`,`localPath`,`thumbnailPath`,`annotatedPath`,`mimeType`,`fileName`,`sizeBytes`,`durationMs`,`width`,`height`,`caption`,`checksum`,`isUploaded`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `number_ranges` (`uuid`,`documentType`,`prefixTemplate`,`employeePrefix`,`counter`,`paddingDigits`,`isActive`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `outbox_entries` (`uuid`,`documentId`,`recipient`,`ccRecipient`,`bccRecipient`,`subject`,`bodyText`,`attachmentPaths`,`status`,`attemptCount`,`lastError`,`nextRetryAt`,`createdAt`,`sentAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `signatures` (`uuid`,`documentId`,`orderId`,`signerName`,`signerRole`,`signaturePath`,`signedAt`,`latitude`,`longitude`,`deviceInfo`,`dsGvoConsentGiven`,`dsGvoConsentText`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `smtp_configs` (`uuid`,`host`,`port`,`security`,`username`,`encryptedPassword`,`senderName`,`fromAddress`,`officeRecipient`,`bccOffice`,`subjectTemplate`,`bodyTemplate`,`lastTestAt`,`lastTestSuccess`,`lastTestMessage`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        12 -> "INSERT OR REPLACE INTO `sync_clients` (`uuid`,`deviceId`,`linkedDeviceId`,`employeeName`,`employeePrefix`,`tokenHash`,`tokenHint`,`isRevoked`,`lastSyncAt`,`deviceName`,`role`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        13 -> "INSERT OR REPLACE INTO `sync_conflicts` (`uuid`,`entityName`,`recordUuid`,`localUpdatedAt`,`remoteUpdatedAt`,`resolution`,`detectedAt`,`resolvedAt`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        // sync_logs records startedAt and finishedAt in place of a createdAt column, which leaves
        // thirteen columns in total.
        14 -> "INSERT OR REPLACE INTO `sync_logs` (`uuid`,`direction`,`status`,`entityName`,`recordCount`,`conflictCount`,`message`,`durationMs`,`startedAt`,`finishedAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        15 -> "INSERT OR REPLACE INTO `time_entries` (`uuid`,`orderId`,`userId`,`employeeName`,`category`,`startedAt`,`endedAt`,`durationSeconds`,`note`,`isManual`,`isRounded`,`isBilled`,`billingPositionId`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `users` (`uuid`,`displayName`,`role`,`employeePrefix`,`pinHash`,`pinSalt`,`email`,`phone`,`isActive`,`mustChangePin`,`avatarPath`,`lastLoginAt`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Copies one entity's fields into the compiled statement using 1-based placeholder indices, in
     * the same order as the column list from createQuery. The cast on value throws
     * ClassCastException if the entity type does not match kind, for example a UserEntity passed
     * to a kind-0 adapter. Nullable fields are checked first and written with bindNull, because
     * the string, long and double bind methods take non-null values. Non-null Kotlin fields are
     * bound directly.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        // Any kind outside 0 to 15, such as -1 or 16, falls through to the else branch and is
        // treated as a user row.
        when (kind) {
            0 -> { val entity = value as ArticleEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.articleNumber)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.description)
                statement.bindString(5, entity.unit)
                // Enums are stored by their constant name, so renaming a constant changes what
                // gets written, and rows already stored keep the old text. A null enum gives NULL
                // in the column.
                val _tmpCategory: String? = entity.category?.name
                if (_tmpCategory == null) statement.bindNull(6) else statement.bindString(6, _tmpCategory)
                statement.bindDouble(7, entity.netPrice)
                statement.bindDouble(8, entity.grossPrice)
                statement.bindDouble(9, entity.purchasePrice)
                statement.bindDouble(10, entity.vatRate)
                // The "!!" cannot throw here, because the null case was already handled on the
                // left side of the same if.
                if (entity.barcode == null) statement.bindNull(11) else statement.bindString(11, entity.barcode!!)
                // Booleans are stored as INTEGER 1 for true and 0 for false. For example, an
                // active service article binds 1 at index 12 and 1 at index 13.
                val _tmp = if (entity.isActive) 1L else 0L
                statement.bindLong(12, _tmp)
                val _tmp_1 = if (entity.isService) 1L else 0L
                statement.bindLong(13, _tmp_1)
                statement.bindLong(14, entity.createdAt)
                statement.bindLong(15, entity.updatedAt)
                statement.bindString(16, entity.originDeviceId)
                val _tmp_2 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(17, _tmp_2)
            }
            // Backup log rows carry two enum columns, backupType at index 2 and status at index 7.
            // Each binds NULL when the enum is null.
            1 -> { val entity = value as BackupLogEntity
                statement.bindString(1, entity.uuid)
                val _tmpBackupType: String? = entity.backupType?.name
                if (_tmpBackupType == null) statement.bindNull(2) else statement.bindString(2, _tmpBackupType)
                statement.bindString(3, entity.targetDescription)
                statement.bindString(4, entity.fileName)
                statement.bindLong(5, entity.sizeBytes)
                statement.bindString(6, entity.checksum)
                val _tmpStatus: String? = entity.status?.name
                if (_tmpStatus == null) statement.bindNull(7) else statement.bindString(7, _tmpStatus)
                statement.bindString(8, entity.message)
                statement.bindLong(9, entity.durationMs)
                statement.bindLong(10, entity.createdAt)
                statement.bindLong(11, entity.updatedAt)
                statement.bindString(12, entity.originDeviceId)
                val _tmp = if (entity.isDeleted) 1L else 0L
                statement.bindLong(13, _tmp)
            }
            // Delivery notes need the DeliveryNoteDaoImpl passed as dao, because the snapshot and
            // date columns go through its converters. Any other dao type throws ClassCastException
            // at the cast below.
            2 -> { val entity = value as DeliveryNoteEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.deliveryNoteNumber)
                if (entity.orderId == null) statement.bindNull(3) else statement.bindString(3, entity.orderId!!)
                if (entity.customerId == null) statement.bindNull(4) else statement.bindString(4, entity.customerId!!)
                // The converters object is fetched once and then reused for both the snapshot JSON
                // and the issuedAt formatting.
                val converters = (dao as DeliveryNoteDaoImpl).converters
                // The position list is stored as one JSON text column. If the converter returns
                // null, the column is set to NULL instead of to a string.
                val _tmpPositionsSnapshot: String? = converters.toPositionSnapshotsJson(entity.positionsSnapshot)
                if (_tmpPositionsSnapshot == null) statement.bindNull(5) else statement.bindString(5, _tmpPositionsSnapshot)
                statement.bindDouble(6, entity.totalNet)
                statement.bindDouble(7, entity.totalVat)
                statement.bindDouble(8, entity.totalGross)
                // issuedAt is stored as the formatted text that formatDateTime returns, not as a
                // number. A null result binds NULL at index 9.
                val _tmpIssuedAt: String? = converters.formatDateTime(entity.issuedAt)
                if (_tmpIssuedAt == null) statement.bindNull(9) else statement.bindString(9, _tmpIssuedAt)
                statement.bindString(10, entity.notes)
                val _tmp = if (entity.isFinalized) 1L else 0L
                statement.bindLong(11, _tmp)
                statement.bindLong(12, entity.createdAt)
                statement.bindLong(13, entity.updatedAt)
                statement.bindString(14, entity.originDeviceId)
                val _tmp_1 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(15, _tmp_1)
            }
            // Device settings hold many boolean flags. Each flag is bound as 1 or 0 at its own
            // index, and all indices must stay in line with the thirty-three-column list.
            3 -> { val entity = value as DeviceSettingsEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.deviceId)
                statement.bindString(3, entity.deviceName)
                statement.bindString(4, entity.employeePrefix)
                // The role goes through userRoleToString on the DeviceSettingsDaoImpl converters,
                // not through name. The text stored for a role depends on that converter.
                val _tmpRole: String? = (dao as DeviceSettingsDaoImpl).converters.userRoleToString(entity.role)
                if (_tmpRole == null) statement.bindNull(5) else statement.bindString(5, _tmpRole)
                if (entity.currentUserId == null) statement.bindNull(6) else statement.bindString(6, entity.currentUserId!!)
                val _tmp = if (entity.isMasterModeEnabled) 1L else 0L
                statement.bindLong(7, _tmp)
                // Int settings such as masterPort are widened with toLong for bindLong. Widening
                // cannot overflow, so 8080 is stored as 8080.
                statement.bindLong(8, entity.masterPort.toLong())
                statement.bindString(9, entity.masterHostOverride)
                statement.bindString(10, entity.masterAdvertisedName)
                val _tmp_1 = if (entity.autoSyncEnabled) 1L else 0L
                statement.bindLong(11, _tmp_1)
                val _tmp_2 = if (entity.syncOnlyInWifi) 1L else 0L
                statement.bindLong(12, _tmp_2)
                val _tmp_3 = if (entity.uploadMediaEnabled) 1L else 0L
                statement.bindLong(13, _tmp_3)
                statement.bindLong(14, entity.imageQualityPercent.toLong())
                statement.bindLong(15, entity.imageMaxEdgePx.toLong())
                statement.bindLong(16, entity.videoSizeWarningMb.toLong())
                statement.bindLong(17, entity.timeRoundingMinutes.toLong())
                val _tmp_4 = if (entity.backupReminderEnabled) 1L else 0L
                statement.bindLong(18, _tmp_4)
                statement.bindLong(19, entity.backupReminderDays.toLong())
                statement.bindString(20, entity.backupMailRecipient)
                val _tmp_5 = if (entity.backupMailAttachMedia) 1L else 0L
                statement.bindLong(21, _tmp_5)
                val _tmp_6 = if (entity.isWebDavEnabled) 1L else 0L
                statement.bindLong(22, _tmp_6)
                statement.bindString(23, entity.webDavUrl)
                statement.bindString(24, entity.webDavUserName)
                statement.bindString(25, entity.webDavEncryptedPassword)
                statement.bindString(26, entity.webDavFolder)
                val _tmp_7 = if (entity.userManagementEnabled) 1L else 0L
                statement.bindLong(27, _tmp_7)
                // The admin PIN hash and salt are nullable and written independently. Either one
                // may be NULL while the other holds text.
                if (entity.adminPinHash == null) statement.bindNull(28) else statement.bindString(28, entity.adminPinHash!!)
                if (entity.adminPinSalt == null) statement.bindNull(29) else statement.bindString(29, entity.adminPinSalt!!)
                statement.bindLong(30, entity.createdAt)
                statement.bindLong(31, entity.updatedAt)
                statement.bindString(32, entity.originDeviceId)
                val _tmp_8 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(33, _tmp_8)
            }
            // Documents keep optional links to an order and a customer, plus optional signature
            // and location data. Every one of these binds NULL when it is absent.
            4 -> { val entity = value as DocumentEntity
                statement.bindString(1, entity.uuid)
                if (entity.orderId == null) statement.bindNull(2) else statement.bindString(2, entity.orderId!!)
                if (entity.customerId == null) statement.bindNull(3) else statement.bindString(3, entity.customerId!!)
                val _tmpDocumentType: String? = entity.documentType?.name
                if (_tmpDocumentType == null) statement.bindNull(4) else statement.bindString(4, _tmpDocumentType)
                statement.bindString(5, entity.title)
                statement.bindString(6, entity.fileName)
                statement.bindString(7, entity.filePath)
                statement.bindString(8, entity.mimeType)
                statement.bindLong(9, entity.sizeBytes)
                statement.bindLong(10, entity.version.toLong())
                val _tmp = if (entity.isFinalized) 1L else 0L
                statement.bindLong(11, _tmp)
                statement.bindString(12, entity.checksum)
                if (entity.signatureName == null) statement.bindNull(13) else statement.bindString(13, entity.signatureName!!)
                // signatureTimestamp is a nullable Long, so an unsigned document stores NULL here
                // instead of 0.
                if (entity.signatureTimestamp == null) statement.bindNull(14) else statement.bindLong(14, entity.signatureTimestamp!!)
                // Latitude and longitude are bound as REAL values one at a time, so a row can hold
                // one coordinate without the other.
                if (entity.latitude == null) statement.bindNull(15) else statement.bindDouble(15, entity.latitude!!)
                if (entity.longitude == null) statement.bindNull(16) else statement.bindDouble(16, entity.longitude!!)
                statement.bindLong(17, entity.createdAt)
                statement.bindLong(18, entity.updatedAt)
                statement.bindString(19, entity.originDeviceId)
                val _tmp_1 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(20, _tmp_1)
            }
            // Invoices need an InvoiceDaoImpl as dao. Its converters turn the snapshot into JSON
            // and the issue and due dates into text.
            5 -> { val entity = value as InvoiceEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.invoiceNumber)
                if (entity.orderId == null) statement.bindNull(3) else statement.bindString(3, entity.orderId!!)
                if (entity.customerId == null) statement.bindNull(4) else statement.bindString(4, entity.customerId!!)
                // One converters reference serves three columns: the snapshot at index 5, issuedAt
                // at index 10 and dueAt at index 11.
                val converters = (dao as InvoiceDaoImpl).converters
                val _tmpPositionsSnapshot: String? = converters.toPositionSnapshotsJson(entity.positionsSnapshot)
                if (_tmpPositionsSnapshot == null) statement.bindNull(5) else statement.bindString(5, _tmpPositionsSnapshot)
                statement.bindDouble(6, entity.totalNet)
                statement.bindDouble(7, entity.totalVat)
                statement.bindDouble(8, entity.totalGross)
                val _tmpStatus: String? = entity.status?.name
                if (_tmpStatus == null) statement.bindNull(9) else statement.bindString(9, _tmpStatus)
                // Both date columns use formatDateTime, so issuedAt and dueAt are stored in the
                // same text format. Each becomes NULL on its own if the converter returns null for
                // it.
                val _tmpIssuedAt: String? = converters.formatDateTime(entity.issuedAt)
                if (_tmpIssuedAt == null) statement.bindNull(10) else statement.bindString(10, _tmpIssuedAt)
                val _tmpDueAt: String? = converters.formatDateTime(entity.dueAt)
                if (_tmpDueAt == null) statement.bindNull(11) else statement.bindString(11, _tmpDueAt)
                // paymentTermDays is an Int widened to Long. A 30-day term is stored as 30.
                statement.bindLong(12, entity.paymentTermDays.toLong())
                statement.bindString(13, entity.notes)
                val _tmp = if (entity.isFinalized) 1L else 0L
                statement.bindLong(14, _tmp)
                statement.bindLong(15, entity.createdAt)
                statement.bindLong(16, entity.updatedAt)
                statement.bindString(17, entity.originDeviceId)
                val _tmp_1 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(18, _tmp_1)
            }
            // This branch binds eleven values, matching the legal_documents column list that has
            // no createdAt. updatedAt therefore falls at index 9.
            6 -> { val entity = value as LegalDocumentEntity
                statement.bindString(1, entity.uuid)
                val _tmpDocumentType: String? = entity.documentType?.name
                if (_tmpDocumentType == null) statement.bindNull(2) else statement.bindString(2, _tmpDocumentType)
                statement.bindString(3, entity.title)
                statement.bindString(4, entity.contentText)
                if (entity.sourceFilePath == null) statement.bindNull(5) else statement.bindString(5, entity.sourceFilePath!!)
                if (entity.sourceFileName == null) statement.bindNull(6) else statement.bindString(6, entity.sourceFileName!!)
                val _tmp = if (entity.isAttachedToDocuments) 1L else 0L
                statement.bindLong(7, _tmp)
                statement.bindLong(8, entity.version.toLong())
                statement.bindLong(9, entity.updatedAt)
                statement.bindString(10, entity.originDeviceId)
                val _tmp_1 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(11, _tmp_1)
            }
            // Media attachments may belong to an order, a report, both or neither. Each ID binds
            // NULL on its own.
            7 -> { val entity = value as MediaAttachmentEntity
                statement.bindString(1, entity.uuid)
                if (entity.orderId == null) statement.bindNull(2) else statement.bindString(2, entity.orderId!!)
                if (entity.reportId == null) statement.bindNull(3) else statement.bindString(3, entity.reportId!!)
                val _tmpMediaType: String? = entity.mediaType?.name
                if (_tmpMediaType == null) statement.bindNull(4) else statement.bindString(4, _tmpMediaType)
                statement.bindString(5, entity.localPath)
                if (entity.thumbnailPath == null) statement.bindNull(6) else statement.bindString(6, entity.thumbnailPath!!)
                if (entity.annotatedPath == null) statement.bindNull(7) else statement.bindString(7, entity.annotatedPath!!)
                statement.bindString(8, entity.mimeType)
                statement.bindString(9, entity.fileName)
                statement.bindLong(10, entity.sizeBytes)
                statement.bindLong(11, entity.durationMs)
                // Width and height are Ints widened to Long. A 1920 by 1080 image binds 1920 at
                // index 12 and 1080 at index 13.
                statement.bindLong(12, entity.width.toLong())
                statement.bindLong(13, entity.height.toLong())
                statement.bindString(14, entity.caption)
                statement.bindString(15, entity.checksum)
                val _tmp = if (entity.isUploaded) 1L else 0L
                statement.bindLong(16, _tmp)
                statement.bindLong(17, entity.createdAt)
                statement.bindLong(18, entity.updatedAt)
                statement.bindString(19, entity.originDeviceId)
                val _tmp_1 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(20, _tmp_1)
            }
            // The number range counter and paddingDigits are Ints stored as INTEGER. For example,
            // a counter of 42 with paddingDigits 5 binds 42 and 5, and no formatting happens here.
            8 -> { val entity = value as NumberRangeEntity
                statement.bindString(1, entity.uuid)
                val _tmpDocumentType: String? = entity.documentType?.name
                if (_tmpDocumentType == null) statement.bindNull(2) else statement.bindString(2, _tmpDocumentType)
                statement.bindString(3, entity.prefixTemplate)
                statement.bindString(4, entity.employeePrefix)
                statement.bindLong(5, entity.counter.toLong())
                statement.bindLong(6, entity.paddingDigits.toLong())
                val _tmp = if (entity.isActive) 1L else 0L
                statement.bindLong(7, _tmp)
                statement.bindLong(8, entity.createdAt)
                statement.bindLong(9, entity.updatedAt)
                statement.bindString(10, entity.originDeviceId)
                val _tmp_1 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(11, _tmp_1)
            }
            // Outbox entries need an OutboxDaoImpl as dao, because the attachment path list is
            // converted to JSON text by its converters.
            9 -> { val entity = value as OutboxEntryEntity
                statement.bindString(1, entity.uuid)
                if (entity.documentId == null) statement.bindNull(2) else statement.bindString(2, entity.documentId!!)
                statement.bindString(3, entity.recipient)
                statement.bindString(4, entity.ccRecipient)
                statement.bindString(5, entity.bccRecipient)
                statement.bindString(6, entity.subject)
                statement.bindString(7, entity.bodyText)
                // The list of attachment paths is written as one JSON string in a single column. A
                // null result from the converter gives NULL.
                val _tmpAttachmentPaths: String? = (dao as OutboxDaoImpl).converters.toStringListJson(entity.attachmentPaths)
                if (_tmpAttachmentPaths == null) statement.bindNull(8) else statement.bindString(8, _tmpAttachmentPaths)
                val _tmpStatus: String? = entity.status?.name
                if (_tmpStatus == null) statement.bindNull(9) else statement.bindString(9, _tmpStatus)
                statement.bindLong(10, entity.attemptCount.toLong())
                statement.bindString(11, entity.lastError)
                // nextRetryAt and sentAt are nullable Longs. An entry that was never retried or
                // sent keeps NULL in these columns rather than 0.
                if (entity.nextRetryAt == null) statement.bindNull(12) else statement.bindLong(12, entity.nextRetryAt!!)
                statement.bindLong(13, entity.createdAt)
                if (entity.sentAt == null) statement.bindNull(14) else statement.bindLong(14, entity.sentAt!!)
                statement.bindLong(15, entity.updatedAt)
                statement.bindString(16, entity.originDeviceId)
                val _tmp = if (entity.isDeleted) 1L else 0L
                statement.bindLong(17, _tmp)
            }
            // Signatures always have signedAt as a Long. The document link, order link and both
            // coordinates may each be NULL.
            10 -> { val entity = value as SignatureEntity
                statement.bindString(1, entity.uuid)
                if (entity.documentId == null) statement.bindNull(2) else statement.bindString(2, entity.documentId!!)
                if (entity.orderId == null) statement.bindNull(3) else statement.bindString(3, entity.orderId!!)
                statement.bindString(4, entity.signerName)
                val _tmpSignerRole: String? = entity.signerRole?.name
                if (_tmpSignerRole == null) statement.bindNull(5) else statement.bindString(5, _tmpSignerRole)
                statement.bindString(6, entity.signaturePath)
                statement.bindLong(7, entity.signedAt)
                if (entity.latitude == null) statement.bindNull(8) else statement.bindDouble(8, entity.latitude!!)
                if (entity.longitude == null) statement.bindNull(9) else statement.bindDouble(9, entity.longitude!!)
                statement.bindString(10, entity.deviceInfo)
                // The consent flag is bound as 1 or 0, and the consent text is bound separately at
                // index 12.
                val _tmp = if (entity.dsGvoConsentGiven) 1L else 0L
                statement.bindLong(11, _tmp)
                statement.bindString(12, entity.dsGvoConsentText)
                statement.bindLong(13, entity.createdAt)
                statement.bindLong(14, entity.updatedAt)
                statement.bindString(15, entity.originDeviceId)
                val _tmp_1 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(16, _tmp_1)
            }
            // The SMTP port is widened from Int to Long. The security mode is stored by enum name,
            // or NULL when it is absent.
            11 -> { val entity = value as SmtpConfigEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.host)
                statement.bindLong(3, entity.port.toLong())
                val _tmpSecurity: String? = entity.security?.name
                if (_tmpSecurity == null) statement.bindNull(4) else statement.bindString(4, _tmpSecurity)
                statement.bindString(5, entity.username)
                statement.bindString(6, entity.encryptedPassword)
                statement.bindString(7, entity.senderName)
                statement.bindString(8, entity.fromAddress)
                statement.bindString(9, entity.officeRecipient)
                val _tmp = if (entity.bccOffice) 1L else 0L
                statement.bindLong(10, _tmp)
                statement.bindString(11, entity.subjectTemplate)
                statement.bindString(12, entity.bodyTemplate)
                if (entity.lastTestAt == null) statement.bindNull(13) else statement.bindLong(13, entity.lastTestAt!!)
                // lastTestSuccess is a nullable Boolean, so it has three stored states. Null means
                // no test result and binds NULL, true binds 1, and false binds 0.
                val _tmp_1: Int? = entity.lastTestSuccess?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) statement.bindNull(14) else statement.bindLong(14, _tmp_1.toLong())
                statement.bindString(15, entity.lastTestMessage)
                statement.bindLong(16, entity.createdAt)
                statement.bindLong(17, entity.updatedAt)
                statement.bindString(18, entity.originDeviceId)
                val _tmp_2 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(19, _tmp_2)
            }
            // Sync clients store lastSyncAt as NULL until a value is set. The role goes through
            // userRoleToString from the dao's converters.
            12 -> { val entity = value as SyncClientEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.deviceId)
                statement.bindString(3, entity.linkedDeviceId)
                statement.bindString(4, entity.employeeName)
                statement.bindString(5, entity.employeePrefix)
                statement.bindString(6, entity.tokenHash)
                statement.bindString(7, entity.tokenHint)
                val _tmp = if (entity.isRevoked) 1L else 0L
                statement.bindLong(8, _tmp)
                if (entity.lastSyncAt == null) statement.bindNull(9) else statement.bindLong(9, entity.lastSyncAt!!)
                statement.bindString(10, entity.deviceName)
                // The dao is cast to SyncClientDao here, and this only succeeds if the object
                // passed as dao is of that type.
                val _tmpRole: String? = (dao as SyncClientDao).converters.userRoleToString(entity.role)
                if (_tmpRole == null) statement.bindNull(11) else statement.bindString(11, _tmpRole)
                statement.bindLong(12, entity.createdAt)
                statement.bindLong(13, entity.updatedAt)
                statement.bindString(14, entity.originDeviceId)
                val _tmp_1 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(15, _tmp_1)
            }
            // Sync conflicts store both the local and the remote updatedAt as Longs. The
            // resolution enum and resolvedAt are NULL until they are set.
            13 -> { val entity = value as SyncConflictEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.entityName)
                statement.bindString(3, entity.recordUuid)
                statement.bindLong(4, entity.localUpdatedAt)
                statement.bindLong(5, entity.remoteUpdatedAt)
                val _tmpResolution: String? = entity.resolution?.name
                if (_tmpResolution == null) statement.bindNull(6) else statement.bindString(6, _tmpResolution)
                statement.bindLong(7, entity.detectedAt)
                if (entity.resolvedAt == null) statement.bindNull(8) else statement.bindLong(8, entity.resolvedAt!!)
                statement.bindLong(9, entity.createdAt)
                statement.bindLong(10, entity.updatedAt)
                statement.bindString(11, entity.originDeviceId)
                val _tmp = if (entity.isDeleted) 1L else 0L
                statement.bindLong(12, _tmp)
            }
            // Sync logs store direction and status by enum name. There is no createdAt, and
            // startedAt sits at index 9.
            14 -> { val entity = value as SyncLogEntity
                statement.bindString(1, entity.uuid)
                val _tmpDirection: String? = entity.direction?.name
                if (_tmpDirection == null) statement.bindNull(2) else statement.bindString(2, _tmpDirection)
                val _tmpStatus: String? = entity.status?.name
                if (_tmpStatus == null) statement.bindNull(3) else statement.bindString(3, _tmpStatus)
                statement.bindString(4, entity.entityName)
                statement.bindLong(5, entity.recordCount.toLong())
                statement.bindLong(6, entity.conflictCount.toLong())
                statement.bindString(7, entity.message)
                statement.bindLong(8, entity.durationMs)
                statement.bindLong(9, entity.startedAt)
                // finishedAt is a nullable Long, so a run with no finish time stores NULL at index
                // 10.
                if (entity.finishedAt == null) statement.bindNull(10) else statement.bindLong(10, entity.finishedAt!!)
                statement.bindLong(11, entity.updatedAt)
                statement.bindString(12, entity.originDeviceId)
                val _tmp = if (entity.isDeleted) 1L else 0L
                statement.bindLong(13, _tmp)
            }
            // Time entries may be unlinked from an order or a user, and endedAt is NULL while it
            // is unset. durationSeconds is always bound as given.
            15 -> { val entity = value as TimeEntryEntity
                statement.bindString(1, entity.uuid)
                if (entity.orderId == null) statement.bindNull(2) else statement.bindString(2, entity.orderId!!)
                if (entity.userId == null) statement.bindNull(3) else statement.bindString(3, entity.userId!!)
                statement.bindString(4, entity.employeeName)
                val _tmpCategory: String? = entity.category?.name
                if (_tmpCategory == null) statement.bindNull(5) else statement.bindString(5, _tmpCategory)
                statement.bindLong(6, entity.startedAt)
                if (entity.endedAt == null) statement.bindNull(7) else statement.bindLong(7, entity.endedAt!!)
                statement.bindLong(8, entity.durationSeconds)
                statement.bindString(9, entity.note)
                // The three flags isManual, isRounded and isBilled fill indices 10 to 12 as 1 or
                // 0, in that order.
                val _tmp = if (entity.isManual) 1L else 0L
                statement.bindLong(10, _tmp)
                val _tmp_1 = if (entity.isRounded) 1L else 0L
                statement.bindLong(11, _tmp_1)
                val _tmp_2 = if (entity.isBilled) 1L else 0L
                statement.bindLong(12, _tmp_2)
                if (entity.billingPositionId == null) statement.bindNull(13) else statement.bindString(13, entity.billingPositionId!!)
                statement.bindLong(14, entity.createdAt)
                statement.bindLong(15, entity.updatedAt)
                statement.bindString(16, entity.originDeviceId)
                val _tmp_3 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(17, _tmp_3)
            }
            else -> { val entity = value as UserEntity
                // This branch handles users and every kind not matched above. If a value of
                // another type arrives through an unexpected kind, the UserEntity cast fails.
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.displayName)
                // User roles go through the UserDaoImpl converters, the same converter method used
                // for device settings and sync clients.
                val _tmpRole: String? = (dao as UserDaoImpl).converters.userRoleToString(entity.role)
                if (_tmpRole == null) statement.bindNull(3) else statement.bindString(3, _tmpRole)
                statement.bindString(4, entity.employeePrefix)
                if (entity.pinHash == null) statement.bindNull(5) else statement.bindString(5, entity.pinHash!!)
                if (entity.pinSalt == null) statement.bindNull(6) else statement.bindString(6, entity.pinSalt!!)
                statement.bindString(7, entity.email)
                statement.bindString(8, entity.phone)
                val _tmp = if (entity.isActive) 1L else 0L
                statement.bindLong(9, _tmp)
                val _tmp_1 = if (entity.mustChangePin) 1L else 0L
                statement.bindLong(10, _tmp_1)
                // avatarPath and lastLoginAt are optional, so a user with no login time or avatar
                // stores NULL in these columns.
                if (entity.avatarPath == null) statement.bindNull(11) else statement.bindString(11, entity.avatarPath!!)
                if (entity.lastLoginAt == null) statement.bindNull(12) else statement.bindLong(12, entity.lastLoginAt!!)
                statement.bindLong(13, entity.createdAt)
                statement.bindLong(14, entity.updatedAt)
                statement.bindString(15, entity.originDeviceId)
                // isDeleted is the last column in every table here. It is always bound as 1 or 0,
                // so any soft-delete marker is written the same way in each branch.
                val _tmp_2 = if (entity.isDeleted) 1L else 0L
                statement.bindLong(16, _tmp_2)
            }
        }
    }
}
