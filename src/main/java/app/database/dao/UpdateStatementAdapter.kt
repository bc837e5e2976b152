/*
 * Writes a whole row back to one of seventeen tables, finding the row by its uuid. d returns the
 * UPDATE text for the table that entityIndex selects. g takes an entity of the matching type and
 * passes each field, with its 1-based placeholder position, to the statement in the same column
 * order as that text, then passes the uuid again for the WHERE clause. entityIndex and owner are
 * both fixed at construction, so each adapter instance serves exactly one table. Before converters
 * turn roles, snapshots, string lists and date-times into column values, owner is cast to that
 * table's DAO type.
 */
package app.database.dao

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

// Update adapter shared by the DAOs: entityIndex selects the table, owner is the DAO holding the type converters.
class UpdateStatementAdapter(
    database: H1.v_2,
    val owner: Any,
    val entityIndex: Int,
) : H1.j_2(database, 0) {
    /**
     * Indices 0 to 15 each pick a table, and any other value, such as 16 or -1, falls through to
     * the users statement. g uses the same fallback, so the text and the bindings stay paired for
     * every index. Each statement sets every column, including uuid, and has exactly one more
     * placeholder than it has columns. SQLite's OR ABORT means that a constraint violation undoes
     * only this statement's changes and raises an error, while earlier statements in the same
     * transaction remain.
     */
    override fun d(): String = when (entityIndex) {
        // There are 17 SET columns plus the WHERE uuid, so g must bind positions 1 to 18 for index
        // 0. A uuid that matches no row leaves the table unchanged without an error.
        0 -> "UPDATE OR ABORT `articles` SET `uuid` = ?,`articleNumber` = ?,`name` = ?,`description` = ?,`unit` = ?,`category` = ?,`netPrice` = ?,`grossPrice` = ?,`purchasePrice` = ?,`vatRate` = ?,`barcode` = ?,`isActive` = ?,`isService` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        1 -> "UPDATE OR ABORT `backup_logs` SET `uuid` = ?,`backupType` = ?,`targetDescription` = ?,`fileName` = ?,`sizeBytes` = ?,`checksum` = ?,`status` = ?,`message` = ?,`durationMs` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        2 -> "UPDATE OR ABORT `delivery_notes` SET `uuid` = ?,`deliveryNoteNumber` = ?,`orderId` = ?,`customerId` = ?,`positionsSnapshot` = ?,`totalNet` = ?,`totalVat` = ?,`totalGross` = ?,`issuedAt` = ?,`notes` = ?,`isFinalized` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        // At 33 columns and 34 placeholders, this is the widest statement here. Adding or
        // reordering a column here requires renumbering every later position in the index 3 branch
        // of g.
        3 -> "UPDATE OR ABORT `device_settings` SET `uuid` = ?,`deviceId` = ?,`deviceName` = ?,`employeePrefix` = ?,`role` = ?,`currentUserId` = ?,`isMasterModeEnabled` = ?,`masterPort` = ?,`masterHostOverride` = ?,`masterAdvertisedName` = ?,`autoSyncEnabled` = ?,`syncOnlyInWifi` = ?,`uploadMediaEnabled` = ?,`imageQualityPercent` = ?,`imageMaxEdgePx` = ?,`videoSizeWarningMb` = ?,`timeRoundingMinutes` = ?,`backupReminderEnabled` = ?,`backupReminderDays` = ?,`backupMailRecipient` = ?,`backupMailAttachMedia` = ?,`isWebDavEnabled` = ?,`webDavUrl` = ?,`webDavUserName` = ?,`webDavEncryptedPassword` = ?,`webDavFolder` = ?,`userManagementEnabled` = ?,`adminPinHash` = ?,`adminPinSalt` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        4 -> "UPDATE OR ABORT `documents` SET `uuid` = ?,`orderId` = ?,`customerId` = ?,`documentType` = ?,`title` = ?,`fileName` = ?,`filePath` = ?,`mimeType` = ?,`sizeBytes` = ?,`version` = ?,`isFinalized` = ?,`checksum` = ?,`signatureName` = ?,`signatureTimestamp` = ?,`latitude` = ?,`longitude` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        5 -> "UPDATE OR ABORT `invoices` SET `uuid` = ?,`invoiceNumber` = ?,`orderId` = ?,`customerId` = ?,`positionsSnapshot` = ?,`totalNet` = ?,`totalVat` = ?,`totalGross` = ?,`status` = ?,`issuedAt` = ?,`dueAt` = ?,`paymentTermDays` = ?,`notes` = ?,`isFinalized` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        // The legal_documents table has no createdAt column, so its branch in g moves straight
        // from version to updatedAt.
        6 -> "UPDATE OR ABORT `legal_documents` SET `uuid` = ?,`documentType` = ?,`title` = ?,`contentText` = ?,`sourceFilePath` = ?,`sourceFileName` = ?,`isAttachedToDocuments` = ?,`version` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        7 -> "UPDATE OR ABORT `media_attachments` SET `uuid` = ?,`orderId` = ?,`reportId` = ?,`mediaType` = ?,`localPath` = ?,`thumbnailPath` = ?,`annotatedPath` = ?,`mimeType` = ?,`fileName` = ?,`sizeBytes` = ?,`durationMs` = ?,`width` = ?,`height` = ?,`caption` = ?,`checksum` = ?,`isUploaded` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        8 -> "UPDATE OR ABORT `number_ranges` SET `uuid` = ?,`documentType` = ?,`prefixTemplate` = ?,`employeePrefix` = ?,`counter` = ?,`paddingDigits` = ?,`isActive` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        9 -> "UPDATE OR ABORT `outbox_entries` SET `uuid` = ?,`documentId` = ?,`recipient` = ?,`ccRecipient` = ?,`bccRecipient` = ?,`subject` = ?,`bodyText` = ?,`attachmentPaths` = ?,`status` = ?,`attemptCount` = ?,`lastError` = ?,`nextRetryAt` = ?,`createdAt` = ?,`sentAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        10 -> "UPDATE OR ABORT `signatures` SET `uuid` = ?,`documentId` = ?,`orderId` = ?,`signerName` = ?,`signerRole` = ?,`signaturePath` = ?,`signedAt` = ?,`latitude` = ?,`longitude` = ?,`deviceInfo` = ?,`dsGvoConsentGiven` = ?,`dsGvoConsentText` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        11 -> "UPDATE OR ABORT `smtp_configs` SET `uuid` = ?,`host` = ?,`port` = ?,`security` = ?,`username` = ?,`encryptedPassword` = ?,`senderName` = ?,`fromAddress` = ?,`officeRecipient` = ?,`bccOffice` = ?,`subjectTemplate` = ?,`bodyTemplate` = ?,`lastTestAt` = ?,`lastTestSuccess` = ?,`lastTestMessage` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        12 -> "UPDATE OR ABORT `sync_clients` SET `uuid` = ?,`deviceId` = ?,`linkedDeviceId` = ?,`employeeName` = ?,`employeePrefix` = ?,`tokenHash` = ?,`tokenHint` = ?,`isRevoked` = ?,`lastSyncAt` = ?,`deviceName` = ?,`role` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        13 -> "UPDATE OR ABORT `sync_conflicts` SET `uuid` = ?,`entityName` = ?,`recordUuid` = ?,`localUpdatedAt` = ?,`remoteUpdatedAt` = ?,`resolution` = ?,`detectedAt` = ?,`resolvedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        // The sync_logs table also has no createdAt column, and startedAt and finishedAt come
        // before updatedAt.
        14 -> "UPDATE OR ABORT `sync_logs` SET `uuid` = ?,`direction` = ?,`status` = ?,`entityName` = ?,`recordCount` = ?,`conflictCount` = ?,`message` = ?,`durationMs` = ?,`startedAt` = ?,`finishedAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        15 -> "UPDATE OR ABORT `time_entries` SET `uuid` = ?,`orderId` = ?,`userId` = ?,`employeeName` = ?,`category` = ?,`startedAt` = ?,`endedAt` = ?,`durationSeconds` = ?,`note` = ?,`isManual` = ?,`isRounded` = ?,`isBilled` = ?,`billingPositionId` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        else -> "UPDATE OR ABORT `users` SET `uuid` = ?,`displayName` = ?,`role` = ?,`employeePrefix` = ?,`pinHash` = ?,`pinSalt` = ?,`email` = ?,`phone` = ?,`isActive` = ?,`mustChangePin` = ?,`avatarPath` = ?,`lastLoginAt` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
    }

    /**
     * Each branch casts entity to the type for its table before binding anything. Passing an
     * entity of another type, or an owner that is not that table's DAO, ends in a
     * ClassCastException partway through the bindings. Positions are 1-based and follow the SET
     * order in d exactly; the last position is always the uuid for WHERE.
     */
    override fun g(statement: M1.j_2, entity: Any) {
        when (entityIndex) {
            0 -> {
                // The cast must match the articles statement that d returns for index 0.
                val value = entity as ArticleEntity
                // Position 1 is the uuid assigned in SET. The same uuid is bound again at position
                // 18, so the key column is rewritten with its own value.
                statement.M0(1, value.uuid)
                statement.M0(2, value.articleNumber)
                statement.M0(3, value.name)
                statement.M0(4, value.description)
                statement.M0(5, value.unit)
                (owner as ArticleDaoImpl).converters.run { value.category?.name }.let { if (it == null) statement.Q4(6) else statement.M0(6, it) }
                // C4 takes the value first and the position second, the reverse of M0 and n2, so
                // swapping the arguments here would not match the other calls.
                statement.C4(value.netPrice, 7)
                statement.C4(value.grossPrice, 8)
                statement.C4(value.purchasePrice, 9)
                statement.C4(value.vatRate, 10)
                // A null barcode skips the let block, so position 11 goes to Q4. A non-null
                // barcode is passed to M0 at position 11.
                value.barcode?.let { statement.M0(11, it) } ?: statement.Q4(11)
                // Booleans are passed as 1L or 0L; for example, an active article sends 1L at
                // position 12.
                statement.n2(12, if (value.isActive) 1L else 0L)
                statement.n2(13, if (value.isService) 1L else 0L)
                statement.n2(14, value.createdAt)
                statement.n2(15, value.updatedAt)
                statement.M0(16, value.originDeviceId)
                statement.n2(17, if (value.isDeleted) 1L else 0L)
                // Position 18 fills WHERE `uuid` = ?, which picks the row to overwrite.
                statement.M0(18, value.uuid)
            }
            1 -> {
                // Backup logs have two name-based columns, backupType at 2 and status at 7, and
                // each handles null separately.
                val value = entity as BackupLogEntity
                statement.M0(1, value.uuid)
                (owner as BackupLogDaoImpl).converters.run { value.backupType?.name }.let { if (it == null) statement.Q4(2) else statement.M0(2, it) }
                statement.M0(3, value.targetDescription)
                statement.M0(4, value.fileName)
                statement.n2(5, value.sizeBytes)
                statement.M0(6, value.checksum)
                (owner as BackupLogDaoImpl).converters.run { value.status?.name }.let { if (it == null) statement.Q4(7) else statement.M0(7, it) }
                statement.M0(8, value.message)
                statement.n2(9, value.durationMs)
                statement.n2(10, value.createdAt)
                statement.n2(11, value.updatedAt)
                statement.M0(12, value.originDeviceId)
                statement.n2(13, if (value.isDeleted) 1L else 0L)
                // 13 SET columns plus the WHERE uuid give 14 positions.
                statement.M0(14, value.uuid)
            }
            2 -> {
                val value = entity as DeliveryNoteEntity
                statement.M0(1, value.uuid)
                statement.M0(2, value.deliveryNoteNumber)
                // orderId and customerId may be null, and each then goes to Q4 at its own
                // position.
                value.orderId?.let { statement.M0(3, it) } ?: statement.Q4(3)
                value.customerId?.let { statement.M0(4, it) } ?: statement.Q4(4)
                (owner as DeliveryNoteDaoImpl).converters.toPositionSnapshotsJson(value.positionsSnapshot)?.let { statement.M0(5, it) } ?: statement.Q4(5)
                statement.C4(value.totalNet, 6)
                statement.C4(value.totalVat, 7)
                statement.C4(value.totalGross, 8)
                (owner as DeliveryNoteDaoImpl).converters.formatDateTime(value.issuedAt)?.let { statement.M0(9, it) } ?: statement.Q4(9)
                statement.M0(10, value.notes)
                statement.n2(11, if (value.isFinalized) 1L else 0L)
                statement.n2(12, value.createdAt)
                statement.n2(13, value.updatedAt)
                statement.M0(14, value.originDeviceId)
                statement.n2(15, if (value.isDeleted) 1L else 0L)
                // The WHERE uuid takes position 16, after 15 SET columns.
                statement.M0(16, value.uuid)
            }
            3 -> {
                val value = entity as DeviceSettingsEntity
                statement.M0(1, value.uuid)
                statement.M0(2, value.deviceId)
                statement.M0(3, value.deviceName)
                statement.M0(4, value.employeePrefix)
                (owner as DeviceSettingsDaoImpl).converters.userRoleToString(value.role).let { if (it == null) statement.Q4(5) else statement.M0(5, it) }
                value.currentUserId?.let { statement.M0(6, it) } ?: statement.Q4(6)
                statement.n2(7, if (value.isMasterModeEnabled) 1L else 0L)
                // Int settings such as masterPort are widened with toLong before being passed to
                // n2.
                statement.n2(8, value.masterPort.toLong())
                statement.M0(9, value.masterHostOverride)
                statement.M0(10, value.masterAdvertisedName)
                statement.n2(11, if (value.autoSyncEnabled) 1L else 0L)
                statement.n2(12, if (value.syncOnlyInWifi) 1L else 0L)
                statement.n2(13, if (value.uploadMediaEnabled) 1L else 0L)
                statement.n2(14, value.imageQualityPercent.toLong())
                statement.n2(15, value.imageMaxEdgePx.toLong())
                statement.n2(16, value.videoSizeWarningMb.toLong())
                statement.n2(17, value.timeRoundingMinutes.toLong())
                statement.n2(18, if (value.backupReminderEnabled) 1L else 0L)
                statement.n2(19, value.backupReminderDays.toLong())
                statement.M0(20, value.backupMailRecipient)
                statement.n2(21, if (value.backupMailAttachMedia) 1L else 0L)
                statement.n2(22, if (value.isWebDavEnabled) 1L else 0L)
                statement.M0(23, value.webDavUrl)
                statement.M0(24, value.webDavUserName)
                statement.M0(25, value.webDavEncryptedPassword)
                statement.M0(26, value.webDavFolder)
                statement.n2(27, if (value.userManagementEnabled) 1L else 0L)
                // adminPinHash and adminPinSalt are both nullable, and each sends its own position
                // to Q4 when absent.
                value.adminPinHash?.let { statement.M0(28, it) } ?: statement.Q4(28)
                value.adminPinSalt?.let { statement.M0(29, it) } ?: statement.Q4(29)
                statement.n2(30, value.createdAt)
                statement.n2(31, value.updatedAt)
                statement.M0(32, value.originDeviceId)
                statement.n2(33, if (value.isDeleted) 1L else 0L)
                // Position 34 is the WHERE uuid, which matches the 34 placeholders in the index 3
                // statement.
                statement.M0(34, value.uuid)
            }
            4 -> {
                val value = entity as DocumentEntity
                statement.M0(1, value.uuid)
                value.orderId?.let { statement.M0(2, it) } ?: statement.Q4(2)
                value.customerId?.let { statement.M0(3, it) } ?: statement.Q4(3)
                (owner as DocumentDaoImpl).converters.run { value.documentType?.name }.let { if (it == null) statement.Q4(4) else statement.M0(4, it) }
                statement.M0(5, value.title)
                statement.M0(6, value.fileName)
                statement.M0(7, value.filePath)
                statement.M0(8, value.mimeType)
                statement.n2(9, value.sizeBytes)
                statement.n2(10, value.version.toLong())
                statement.n2(11, if (value.isFinalized) 1L else 0L)
                statement.M0(12, value.checksum)
                value.signatureName?.let { statement.M0(13, it) } ?: statement.Q4(13)
                // A nullable Long timestamp goes through n2 when present, so signatureTimestamp at
                // 14 is either that value or Q4.
                value.signatureTimestamp?.let { statement.n2(14, it) } ?: statement.Q4(14)
                // Latitude and longitude are nullable Doubles passed to C4, value first, inside
                // let; when missing they go to Q4 at 15 and 16.
                value.latitude?.let { statement.C4(it, 15) } ?: statement.Q4(15)
                value.longitude?.let { statement.C4(it, 16) } ?: statement.Q4(16)
                statement.n2(17, value.createdAt)
                statement.n2(18, value.updatedAt)
                statement.M0(19, value.originDeviceId)
                statement.n2(20, if (value.isDeleted) 1L else 0L)
                // 20 SET columns plus the WHERE uuid give 21.
                statement.M0(21, value.uuid)
            }
            5 -> {
                val value = entity as InvoiceEntity
                statement.M0(1, value.uuid)
                statement.M0(2, value.invoiceNumber)
                value.orderId?.let { statement.M0(3, it) } ?: statement.Q4(3)
                value.customerId?.let { statement.M0(4, it) } ?: statement.Q4(4)
                (owner as InvoiceDaoImpl).converters.toPositionSnapshotsJson(value.positionsSnapshot)?.let { statement.M0(5, it) } ?: statement.Q4(5)
                statement.C4(value.totalNet, 6)
                statement.C4(value.totalVat, 7)
                statement.C4(value.totalGross, 8)
                (owner as InvoiceDaoImpl).converters.run { value.status?.name }.let { if (it == null) statement.Q4(9) else statement.M0(9, it) }
                (owner as InvoiceDaoImpl).converters.formatDateTime(value.issuedAt)?.let { statement.M0(10, it) } ?: statement.Q4(10)
                (owner as InvoiceDaoImpl).converters.formatDateTime(value.dueAt)?.let { statement.M0(11, it) } ?: statement.Q4(11)
                // paymentTermDays is not nullable and is always widened to Long, unlike the date
                // columns at 10 and 11, which may be null.
                statement.n2(12, value.paymentTermDays.toLong())
                statement.M0(13, value.notes)
                statement.n2(14, if (value.isFinalized) 1L else 0L)
                statement.n2(15, value.createdAt)
                statement.n2(16, value.updatedAt)
                statement.M0(17, value.originDeviceId)
                statement.n2(18, if (value.isDeleted) 1L else 0L)
                // 18 SET columns plus the WHERE uuid give 19.
                statement.M0(19, value.uuid)
            }
            6 -> {
                val value = entity as LegalDocumentEntity
                statement.M0(1, value.uuid)
                (owner as LegalDocumentDaoImpl).lock.run { value.documentType?.name }.let { if (it == null) statement.Q4(2) else statement.M0(2, it) }
                statement.M0(3, value.title)
                statement.M0(4, value.contentText)
                value.sourceFilePath?.let { statement.M0(5, it) } ?: statement.Q4(5)
                value.sourceFileName?.let { statement.M0(6, it) } ?: statement.Q4(6)
                statement.n2(7, if (value.isAttachedToDocuments) 1L else 0L)
                // version is widened to Long; on its own line, updatedAt follows at 9 because this
                // table has no createdAt.
                statement.n2(8, value.version.toLong())
                statement.n2(9, value.updatedAt)
                statement.M0(10, value.originDeviceId)
                statement.n2(11, if (value.isDeleted) 1L else 0L)
                // 11 SET columns plus the WHERE uuid give 12.
                statement.M0(12, value.uuid)
            }
            7 -> {
                val value = entity as MediaAttachmentEntity
                statement.M0(1, value.uuid)
                value.orderId?.let { statement.M0(2, it) } ?: statement.Q4(2)
                value.reportId?.let { statement.M0(3, it) } ?: statement.Q4(3)
                (owner as MediaAttachmentDaoImpl).lock.run { value.mediaType?.name }.let { if (it == null) statement.Q4(4) else statement.M0(4, it) }
                // localPath is passed directly, while thumbnailPath and annotatedPath next to it
                // may each be null.
                statement.M0(5, value.localPath)
                value.thumbnailPath?.let { statement.M0(6, it) } ?: statement.Q4(6)
                value.annotatedPath?.let { statement.M0(7, it) } ?: statement.Q4(7)
                statement.M0(8, value.mimeType)
                statement.M0(9, value.fileName)
                statement.n2(10, value.sizeBytes)
                statement.n2(11, value.durationMs)
                // Width and height are widened to Long, while sizeBytes and durationMs above are
                // passed to n2 as they are.
                statement.n2(12, value.width.toLong())
                statement.n2(13, value.height.toLong())
                statement.M0(14, value.caption)
                statement.M0(15, value.checksum)
                statement.n2(16, if (value.isUploaded) 1L else 0L)
                statement.n2(17, value.createdAt)
                statement.n2(18, value.updatedAt)
                statement.M0(19, value.originDeviceId)
                statement.n2(20, if (value.isDeleted) 1L else 0L)
                // 20 SET columns plus the WHERE uuid give 21.
                statement.M0(21, value.uuid)
            }
            8 -> {
                val value = entity as NumberRangeEntity
                statement.M0(1, value.uuid)
                (owner as NumberRangeDaoImpl).converters.run { value.documentType?.name }.let { if (it == null) statement.Q4(2) else statement.M0(2, it) }
                statement.M0(3, value.prefixTemplate)
                statement.M0(4, value.employeePrefix)
                // counter and paddingDigits are widened to Long before being passed.
                statement.n2(5, value.counter.toLong())
                statement.n2(6, value.paddingDigits.toLong())
                statement.n2(7, if (value.isActive) 1L else 0L)
                statement.n2(8, value.createdAt)
                statement.n2(9, value.updatedAt)
                statement.M0(10, value.originDeviceId)
                statement.n2(11, if (value.isDeleted) 1L else 0L)
                // 11 SET columns plus the WHERE uuid give 12.
                statement.M0(12, value.uuid)
            }
            9 -> {
                val value = entity as OutboxEntryEntity
                statement.M0(1, value.uuid)
                value.documentId?.let { statement.M0(2, it) } ?: statement.Q4(2)
                statement.M0(3, value.recipient)
                statement.M0(4, value.ccRecipient)
                statement.M0(5, value.bccRecipient)
                statement.M0(6, value.subject)
                statement.M0(7, value.bodyText)
                (owner as OutboxDaoImpl).converters.toStringListJson(value.attachmentPaths)?.let { statement.M0(8, it) } ?: statement.Q4(8)
                (owner as OutboxDaoImpl).converters.run { value.status?.name }.let { if (it == null) statement.Q4(9) else statement.M0(9, it) }
                // attemptCount is widened to Long, while lastError below is passed directly to M0.
                statement.n2(10, value.attemptCount.toLong())
                statement.M0(11, value.lastError)
                // nextRetryAt and sentAt are nullable Longs, and a missing value sends its
                // position, 12 or 14, to Q4.
                value.nextRetryAt?.let { statement.n2(12, it) } ?: statement.Q4(12)
                statement.n2(13, value.createdAt)
                value.sentAt?.let { statement.n2(14, it) } ?: statement.Q4(14)
                statement.n2(15, value.updatedAt)
                statement.M0(16, value.originDeviceId)
                statement.n2(17, if (value.isDeleted) 1L else 0L)
                // 17 SET columns plus the WHERE uuid give 18.
                statement.M0(18, value.uuid)
            }
            10 -> {
                val value = entity as SignatureEntity
                statement.M0(1, value.uuid)
                value.documentId?.let { statement.M0(2, it) } ?: statement.Q4(2)
                value.orderId?.let { statement.M0(3, it) } ?: statement.Q4(3)
                statement.M0(4, value.signerName)
                (owner as SignatureDaoImpl).converters.run { value.signerRole?.name }.let { if (it == null) statement.Q4(5) else statement.M0(5, it) }
                statement.M0(6, value.signaturePath)
                statement.n2(7, value.signedAt)
                // Signature coordinates follow the same nullable C4 pattern as documents, at
                // positions 8 and 9.
                value.latitude?.let { statement.C4(it, 8) } ?: statement.Q4(8)
                value.longitude?.let { statement.C4(it, 9) } ?: statement.Q4(9)
                statement.M0(10, value.deviceInfo)
                // The consent flag is passed as 1L or 0L, and the consent text follows at 12.
                statement.n2(11, if (value.dsGvoConsentGiven) 1L else 0L)
                statement.M0(12, value.dsGvoConsentText)
                statement.n2(13, value.createdAt)
                statement.n2(14, value.updatedAt)
                statement.M0(15, value.originDeviceId)
                statement.n2(16, if (value.isDeleted) 1L else 0L)
                // 16 SET columns plus the WHERE uuid give 17.
                statement.M0(17, value.uuid)
            }
            11 -> {
                val value = entity as SmtpConfigEntity
                statement.M0(1, value.uuid)
                statement.M0(2, value.host)
                // port is widened to Long for position 3.
                statement.n2(3, value.port.toLong())
                (owner as SmtpConfigDaoImpl).converters.run { value.security?.name }.let { if (it == null) statement.Q4(4) else statement.M0(4, it) }
                statement.M0(5, value.username)
                statement.M0(6, value.encryptedPassword)
                statement.M0(7, value.senderName)
                statement.M0(8, value.fromAddress)
                statement.M0(9, value.officeRecipient)
                statement.n2(10, if (value.bccOffice) 1L else 0L)
                statement.M0(11, value.subjectTemplate)
                statement.M0(12, value.bodyTemplate)
                value.lastTestAt?.let { statement.n2(13, it) } ?: statement.Q4(13)
                // lastTestSuccess has three states: true sends 1L, false sends 0L, and null sends
                // position 14 to Q4.
                value.lastTestSuccess?.let { statement.n2(14, if (it) 1L else 0L) } ?: statement.Q4(14)
                statement.M0(15, value.lastTestMessage)
                statement.n2(16, value.createdAt)
                statement.n2(17, value.updatedAt)
                statement.M0(18, value.originDeviceId)
                statement.n2(19, if (value.isDeleted) 1L else 0L)
                // 19 SET columns plus the WHERE uuid give 20.
                statement.M0(20, value.uuid)
            }
            // Here owner is cast to SyncClientDao itself rather than to an Impl class, so the
            // adapter for index 12 must be built with that type as owner.
            12 -> {
                val value = entity as SyncClientEntity
                statement.M0(1, value.uuid)
                statement.M0(2, value.deviceId)
                statement.M0(3, value.linkedDeviceId)
                statement.M0(4, value.employeeName)
                statement.M0(5, value.employeePrefix)
                statement.M0(6, value.tokenHash)
                statement.M0(7, value.tokenHint)
                statement.n2(8, if (value.isRevoked) 1L else 0L)
                // lastSyncAt is the only nullable value in this branch apart from the converted
                // role at 11.
                value.lastSyncAt?.let { statement.n2(9, it) } ?: statement.Q4(9)
                statement.M0(10, value.deviceName)
                (owner as SyncClientDao).converters.userRoleToString(value.role).let { if (it == null) statement.Q4(11) else statement.M0(11, it) }
                statement.n2(12, value.createdAt)
                statement.n2(13, value.updatedAt)
                statement.M0(14, value.originDeviceId)
                statement.n2(15, if (value.isDeleted) 1L else 0L)
                // 15 SET columns plus the WHERE uuid give 16.
                statement.M0(16, value.uuid)
            }
            // owner is cast to SyncConflictDao here, and resolution's name fills position 6.
            13 -> {
                val value = entity as SyncConflictEntity
                statement.M0(1, value.uuid)
                statement.M0(2, value.entityName)
                statement.M0(3, value.recordUuid)
                statement.n2(4, value.localUpdatedAt)
                statement.n2(5, value.remoteUpdatedAt)
                (owner as SyncConflictDao).converters.run { value.resolution?.name }.let { if (it == null) statement.Q4(6) else statement.M0(6, it) }
                statement.n2(7, value.detectedAt)
                // resolvedAt may be null, which sends position 8 to Q4, while detectedAt at 7 is
                // always passed.
                value.resolvedAt?.let { statement.n2(8, it) } ?: statement.Q4(8)
                statement.n2(9, value.createdAt)
                statement.n2(10, value.updatedAt)
                statement.M0(11, value.originDeviceId)
                statement.n2(12, if (value.isDeleted) 1L else 0L)
                statement.M0(13, value.uuid)
            }
            // Sync logs bind direction at 2 and status at 3 by name. This table has no createdAt,
            // so startedAt sits at 9 and updatedAt at 11.
            14 -> {
                val value = entity as SyncLogEntity
                statement.M0(1, value.uuid)
                (owner as SyncLogDaoImpl).converters.run { value.direction?.name }.let { if (it == null) statement.Q4(2) else statement.M0(2, it) }
                (owner as SyncLogDaoImpl).converters.run { value.status?.name }.let { if (it == null) statement.Q4(3) else statement.M0(3, it) }
                statement.M0(4, value.entityName)
                statement.n2(5, value.recordCount.toLong())
                statement.n2(6, value.conflictCount.toLong())
                statement.M0(7, value.message)
                statement.n2(8, value.durationMs)
                statement.n2(9, value.startedAt)
                // finishedAt is nullable, and a missing value sends position 10 to Q4.
                value.finishedAt?.let { statement.n2(10, it) } ?: statement.Q4(10)
                statement.n2(11, value.updatedAt)
                statement.M0(12, value.originDeviceId)
                statement.n2(13, if (value.isDeleted) 1L else 0L)
                // 13 SET columns plus the WHERE uuid give 14.
                statement.M0(14, value.uuid)
            }
            15 -> {
                val value = entity as TimeEntryEntity
                statement.M0(1, value.uuid)
                value.orderId?.let { statement.M0(2, it) } ?: statement.Q4(2)
                value.userId?.let { statement.M0(3, it) } ?: statement.Q4(3)
                statement.M0(4, value.employeeName)
                (owner as TimeEntryDaoImpl).lock.run { value.category?.name }.let { if (it == null) statement.Q4(5) else statement.M0(5, it) }
                statement.n2(6, value.startedAt)
                // endedAt is nullable, while durationSeconds on the next line is always passed to
                // n2.
                value.endedAt?.let { statement.n2(7, it) } ?: statement.Q4(7)
                statement.n2(8, value.durationSeconds)
                statement.M0(9, value.note)
                statement.n2(10, if (value.isManual) 1L else 0L)
                statement.n2(11, if (value.isRounded) 1L else 0L)
                statement.n2(12, if (value.isBilled) 1L else 0L)
                // billingPositionId is nullable and goes to Q4 at 13 when absent.
                value.billingPositionId?.let { statement.M0(13, it) } ?: statement.Q4(13)
                statement.n2(14, value.createdAt)
                statement.n2(15, value.updatedAt)
                statement.M0(16, value.originDeviceId)
                statement.n2(17, if (value.isDeleted) 1L else 0L)
                // 17 SET columns plus the WHERE uuid give 18.
                statement.M0(18, value.uuid)
            }
            else -> {
                // This branch serves users and also any index outside 0 to 15, matching the
                // fallback in d. An entity that is not a UserEntity throws ClassCastException
                // here.
                val value = entity as UserEntity
                statement.M0(1, value.uuid)
                statement.M0(2, value.displayName)
                (owner as UserDaoImpl).converters.userRoleToString(value.role).let { if (it == null) statement.Q4(3) else statement.M0(3, it) }
                statement.M0(4, value.employeePrefix)
                // pinHash and pinSalt are nullable, and each sends its own position to Q4 when
                // absent.
                value.pinHash?.let { statement.M0(5, it) } ?: statement.Q4(5)
                value.pinSalt?.let { statement.M0(6, it) } ?: statement.Q4(6)
                statement.M0(7, value.email)
                statement.M0(8, value.phone)
                statement.n2(9, if (value.isActive) 1L else 0L)
                statement.n2(10, if (value.mustChangePin) 1L else 0L)
                value.avatarPath?.let { statement.M0(11, it) } ?: statement.Q4(11)
                // lastLoginAt is nullable, and a missing value sends position 12 to Q4.
                value.lastLoginAt?.let { statement.n2(12, it) } ?: statement.Q4(12)
                statement.n2(13, value.createdAt)
                statement.n2(14, value.updatedAt)
                statement.M0(15, value.originDeviceId)
                statement.n2(16, if (value.isDeleted) 1L else 0L)
                // Position 17 is the WHERE uuid, after 16 SET columns.
                statement.M0(17, value.uuid)
            }
        }
    }
}
