/*
 * Plugs AppDatabase's table layout into Room's open helper: createAllTables runs the CREATE TABLE
 * statements and writes the identity row, dropAllTables removes the listed tables, and onCreate,
 * onOpen and the drop report to the database with an event code. Validation does not use a
 * separate schema description but parses the same CREATE TABLE strings back into Room TableInfo
 * objects and compares them with what TableInfo.read finds in the file. TABLES and CREATE_TABLES
 * are used together by position, so the name at each index must be the table that the statement at
 * the same index creates. The statement strings therefore have to keep the exact layout that
 * expectedTableInfo parses.
 */
package converters

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import de.norvoto.pro.core.database.AppDatabase_Impl

/**
 * Room open-helper delegate of AppDatabase (version 4): creates the 24 tables on a new database,
 * and after a migration checks every table against the same CREATE TABLE statements.
 */
class OpenDelegate(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(4) {

    /**
     * Runs the statements in list order; IF NOT EXISTS turns a second run over existing tables
     * into a no-op instead of an error.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (sql in CREATE_TABLES) {
            db.execSQL(sql)
        }
        // room_master_table is not in TABLES, so it is neither dropped by dropAllTables nor
        // checked by onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so a second call overwrites the
        // stored hash rather than adding another row or failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07479fa5d6381fd60b9f5a75b426ce66')")
    }

    /**
     * IF EXISTS lets the loop go on when a table is already missing; the tables go in TABLES
     * order.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
        // The database is told only after every drop has run; onCreate and onOpen pass codes 0 and
        // 1 through the same call.
        database.onDatabaseEvent(db, 2)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        // Forwards creation to the database with code 0; Room calls this after createAllTables on
        // a new file.
        database.onDatabaseEvent(db, 0)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Forwards each open to the database with code 1.
        database.onDatabaseEvent(db, 1)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Room's helper removes the FTS sync triggers before migrations run, so the migrations see
        // no such triggers.
        dropFtsSyncTriggers(db)
    }

    /**
     * Nothing runs after a migration here; the table check lives in onValidateSchema.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Each table as it stands in the file must have the columns (name, affinity, NOT NULL, primary
     * key) its CREATE TABLE statement gives; the first table that differs fails the open.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // zip pairs the lists index by index and stops at the shorter one, so an extra name or
        // statement at the end is silently never checked, and a name out of order would be
        // compared against another table's columns.
        for ((table, sql) in TABLES.zip(CREATE_TABLES)) {
            // Built fresh from the statement text on each call, so the expected layout can never
            // drift from what createAllTables creates.
            val expected = expectedTableInfo(table, sql)
            val existing = TableInfo.read(db, table)
            // Compares the two TableInfo values by Room's equals; returning here means the tables
            // after the first mismatch are not read at all.
            if (expected != existing) {
                // The message names the table and prints both descriptions, e.g. "orders.\n
                // Expected:\n…\n Found:\n…", for Room's validation error.
                return RoomOpenHelper.ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        // Reached only when every paired table matched; the null message goes with a valid result.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private fun expectedTableInfo(table: String, sql: String): TableInfo {
        // Keyed by column name, so two definitions with the same name would leave only the later
        // one.
        val columns = HashMap<String, TableInfo.Column>()
        // Takes the text after the first "(" (the column list), cuts off the trailing ", PRIMARY
        // KEY(...)" clause and splits on ", ". For users this gives "`uuid` TEXT NOT NULL",
        // "`displayName` TEXT NOT NULL", … "`isDeleted` INTEGER NOT NULL"; a column definition
        // containing ", " would be split in two.
        val definitions = sql.substringAfter("(").substringBeforeLast(", PRIMARY KEY").split(", ")
        for (definition in definitions) {
            // The name is the text between the first pair of backticks: "`pinHash` TEXT" gives
            // "pinHash".
            val name = definition.substringAfter("`").substringBefore("`")
            // The type is the first word after the closing backtick and its space: "`role` TEXT
            // NOT NULL" gives "TEXT", and "`lastLoginAt` INTEGER" has no further space, so
            // substringBefore returns the whole "INTEGER".
            val type = definition.substringAfterLast("` ").substringBefore(" ")
            // NOT NULL counts only at the very end of the definition, so a clause written after it
            // (such as a DEFAULT) would make the column nullable here. Only a column named uuid
            // gets primary key position 1; every statement shown keys on uuid alone. The default
            // value is always null.
            columns[name] = TableInfo.Column(name, type, definition.endsWith("NOT NULL"), if (name == "uuid") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        // The expected table carries empty foreign key and index sets, so it describes columns
        // only.
        return TableInfo(table, columns, HashSet(), HashSet())
    }

    companion object {
        /**
         * The order here is the order of drops and the pairing used by validation; it must stay in
         * step with CREATE_TABLES.
         */
        val TABLES = listOf("companies", "legal_documents", "smtp_configs", "number_ranges", "device_settings", "users", "articles", "customers", "orders", "order_positions", "delivery_notes", "invoices", "time_entries", "form_definitions", "form_submissions", "repair_reports", "media_attachments", "documents", "signatures", "outbox_entries", "backup_logs", "sync_clients", "sync_logs", "sync_conflicts")

        /**
         * Each statement keeps one layout that expectedTableInfo relies on: the column list after
         * the first "(", definitions separated by ", ", each name in backticks followed by one
         * space and the type, NOT NULL as the last words, and ", PRIMARY KEY(`uuid`)" closing the
         * list. A new column or table must be written the same way and added at the same index in
         * TABLES.
         */
        val CREATE_TABLES = listOf(
        "CREATE TABLE IF NOT EXISTS `companies` (`uuid` TEXT NOT NULL, `companyName` TEXT NOT NULL, `legalForm` TEXT NOT NULL, `ownerName` TEXT NOT NULL, `street` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `website` TEXT NOT NULL, `bankName` TEXT NOT NULL, `iban` TEXT NOT NULL, `bic` TEXT NOT NULL, `taxNumber` TEXT NOT NULL, `vatId` TEXT NOT NULL, `defaultVatRateStandard` REAL NOT NULL, `defaultVatRateReduced` REAL NOT NULL, `defaultVatRateZero` REAL NOT NULL, `isSmallBusiness` INTEGER NOT NULL, `logoPath` TEXT, `logoUpdatedAt` INTEGER NOT NULL, `accentColorHex` TEXT NOT NULL, `footerText` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `legal_documents` (`uuid` TEXT NOT NULL, `documentType` TEXT NOT NULL, `title` TEXT NOT NULL, `contentText` TEXT NOT NULL, `sourceFilePath` TEXT, `sourceFileName` TEXT, `isAttachedToDocuments` INTEGER NOT NULL, `version` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `smtp_configs` (`uuid` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER NOT NULL, `security` TEXT NOT NULL, `username` TEXT NOT NULL, `encryptedPassword` TEXT NOT NULL, `senderName` TEXT NOT NULL, `fromAddress` TEXT NOT NULL, `officeRecipient` TEXT NOT NULL, `bccOffice` INTEGER NOT NULL, `subjectTemplate` TEXT NOT NULL, `bodyTemplate` TEXT NOT NULL, `lastTestAt` INTEGER, `lastTestSuccess` INTEGER, `lastTestMessage` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `number_ranges` (`uuid` TEXT NOT NULL, `documentType` TEXT NOT NULL, `prefixTemplate` TEXT NOT NULL, `employeePrefix` TEXT NOT NULL, `counter` INTEGER NOT NULL, `paddingDigits` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `device_settings` (`uuid` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `employeePrefix` TEXT NOT NULL, `role` TEXT NOT NULL, `currentUserId` TEXT, `isMasterModeEnabled` INTEGER NOT NULL, `masterPort` INTEGER NOT NULL, `masterHostOverride` TEXT NOT NULL, `masterAdvertisedName` TEXT NOT NULL, `autoSyncEnabled` INTEGER NOT NULL, `syncOnlyInWifi` INTEGER NOT NULL, `uploadMediaEnabled` INTEGER NOT NULL, `imageQualityPercent` INTEGER NOT NULL, `imageMaxEdgePx` INTEGER NOT NULL, `videoSizeWarningMb` INTEGER NOT NULL, `timeRoundingMinutes` INTEGER NOT NULL, `backupReminderEnabled` INTEGER NOT NULL, `backupReminderDays` INTEGER NOT NULL, `backupMailRecipient` TEXT NOT NULL, `backupMailAttachMedia` INTEGER NOT NULL, `isWebDavEnabled` INTEGER NOT NULL, `webDavUrl` TEXT NOT NULL, `webDavUserName` TEXT NOT NULL, `webDavEncryptedPassword` TEXT NOT NULL, `webDavFolder` TEXT NOT NULL, `userManagementEnabled` INTEGER NOT NULL, `adminPinHash` TEXT, `adminPinSalt` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `users` (`uuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `role` TEXT NOT NULL, `employeePrefix` TEXT NOT NULL, `pinHash` TEXT, `pinSalt` TEXT, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `mustChangePin` INTEGER NOT NULL, `avatarPath` TEXT, `lastLoginAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `articles` (`uuid` TEXT NOT NULL, `articleNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `unit` TEXT NOT NULL, `category` TEXT NOT NULL, `netPrice` REAL NOT NULL, `grossPrice` REAL NOT NULL, `purchasePrice` REAL NOT NULL, `vatRate` REAL NOT NULL, `barcode` TEXT, `isActive` INTEGER NOT NULL, `isService` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `customers` (`uuid` TEXT NOT NULL, `customerNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `companyName` TEXT NOT NULL, `contactPerson` TEXT NOT NULL, `street` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `vatId` TEXT NOT NULL, `notes` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `orders` (`uuid` TEXT NOT NULL, `orderNumber` TEXT NOT NULL, `customerId` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `faultDescription` TEXT NOT NULL, `status` TEXT NOT NULL, `priority` TEXT NOT NULL, `scheduledAt` TEXT, `assignedUserId` TEXT, `assignedEmployeeName` TEXT, `street` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `contactPhone` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `notes` TEXT NOT NULL, `discountPercent` REAL NOT NULL, `totalNet` REAL NOT NULL, `totalVat` REAL NOT NULL, `totalGross` REAL NOT NULL, `isFinalized` INTEGER NOT NULL, `signedAt` INTEGER, `completedAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `order_positions` (`uuid` TEXT NOT NULL, `orderId` TEXT NOT NULL, `articleId` TEXT, `positionType` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `unitNetPrice` REAL NOT NULL, `discountPercent` REAL NOT NULL, `vatRate` REAL NOT NULL, `netTotal` REAL NOT NULL, `vatAmount` REAL NOT NULL, `grossTotal` REAL NOT NULL, `sortOrder` INTEGER NOT NULL, `isBilled` INTEGER NOT NULL, `sourceTimeEntryIds` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `delivery_notes` (`uuid` TEXT NOT NULL, `deliveryNoteNumber` TEXT NOT NULL, `orderId` TEXT, `customerId` TEXT, `positionsSnapshot` TEXT NOT NULL, `totalNet` REAL NOT NULL, `totalVat` REAL NOT NULL, `totalGross` REAL NOT NULL, `issuedAt` TEXT, `notes` TEXT NOT NULL, `isFinalized` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `invoices` (`uuid` TEXT NOT NULL, `invoiceNumber` TEXT NOT NULL, `orderId` TEXT, `customerId` TEXT, `positionsSnapshot` TEXT NOT NULL, `totalNet` REAL NOT NULL, `totalVat` REAL NOT NULL, `totalGross` REAL NOT NULL, `status` TEXT NOT NULL, `issuedAt` TEXT, `dueAt` TEXT, `paymentTermDays` INTEGER NOT NULL, `notes` TEXT NOT NULL, `isFinalized` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `time_entries` (`uuid` TEXT NOT NULL, `orderId` TEXT, `userId` TEXT, `employeeName` TEXT NOT NULL, `category` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, `durationSeconds` INTEGER NOT NULL, `note` TEXT NOT NULL, `isManual` INTEGER NOT NULL, `isRounded` INTEGER NOT NULL, `isBilled` INTEGER NOT NULL, `billingPositionId` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `form_definitions` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `version` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `fields` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `form_submissions` (`uuid` TEXT NOT NULL, `formDefinitionId` TEXT NOT NULL, `orderId` TEXT, `title` TEXT NOT NULL, `values` TEXT NOT NULL, `filledByUserId` TEXT, `filledByName` TEXT NOT NULL, `filledAt` INTEGER, `signaturePath` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `repair_reports` (`uuid` TEXT NOT NULL, `orderId` TEXT NOT NULL, `faultDescription` TEXT NOT NULL, `measures` TEXT NOT NULL, `conditionBefore` TEXT NOT NULL, `conditionAfter` TEXT NOT NULL, `recommendation` TEXT NOT NULL, `additionalWork` TEXT NOT NULL, `createdByUserId` TEXT, `createdByName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `media_attachments` (`uuid` TEXT NOT NULL, `orderId` TEXT, `reportId` TEXT, `mediaType` TEXT NOT NULL, `localPath` TEXT NOT NULL, `thumbnailPath` TEXT, `annotatedPath` TEXT, `mimeType` TEXT NOT NULL, `fileName` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `caption` TEXT NOT NULL, `checksum` TEXT NOT NULL, `isUploaded` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `documents` (`uuid` TEXT NOT NULL, `orderId` TEXT, `customerId` TEXT, `documentType` TEXT NOT NULL, `title` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `version` INTEGER NOT NULL, `isFinalized` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `signatureName` TEXT, `signatureTimestamp` INTEGER, `latitude` REAL, `longitude` REAL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `signatures` (`uuid` TEXT NOT NULL, `documentId` TEXT, `orderId` TEXT, `signerName` TEXT NOT NULL, `signerRole` TEXT NOT NULL, `signaturePath` TEXT NOT NULL, `signedAt` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `deviceInfo` TEXT NOT NULL, `dsGvoConsentGiven` INTEGER NOT NULL, `dsGvoConsentText` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `outbox_entries` (`uuid` TEXT NOT NULL, `documentId` TEXT, `recipient` TEXT NOT NULL, `ccRecipient` TEXT NOT NULL, `bccRecipient` TEXT NOT NULL, `subject` TEXT NOT NULL, `bodyText` TEXT NOT NULL, `attachmentPaths` TEXT NOT NULL, `status` TEXT NOT NULL, `attemptCount` INTEGER NOT NULL, `lastError` TEXT NOT NULL, `nextRetryAt` INTEGER, `createdAt` INTEGER NOT NULL, `sentAt` INTEGER, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `backup_logs` (`uuid` TEXT NOT NULL, `backupType` TEXT NOT NULL, `targetDescription` TEXT NOT NULL, `fileName` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `sync_clients` (`uuid` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `linkedDeviceId` TEXT NOT NULL, `employeeName` TEXT NOT NULL, `employeePrefix` TEXT NOT NULL, `tokenHash` TEXT NOT NULL, `tokenHint` TEXT NOT NULL, `isRevoked` INTEGER NOT NULL, `lastSyncAt` INTEGER, `deviceName` TEXT NOT NULL, `role` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `sync_logs` (`uuid` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `entityName` TEXT NOT NULL, `recordCount` INTEGER NOT NULL, `conflictCount` INTEGER NOT NULL, `message` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `finishedAt` INTEGER, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `sync_conflicts` (`uuid` TEXT NOT NULL, `entityName` TEXT NOT NULL, `recordUuid` TEXT NOT NULL, `localUpdatedAt` INTEGER NOT NULL, `remoteUpdatedAt` INTEGER NOT NULL, `resolution` TEXT, `detectedAt` INTEGER NOT NULL, `resolvedAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
        )
    }
}
