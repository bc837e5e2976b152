/*
 * Schema upgrades for a SQLite-backed database, with one class reused for several version steps.
 * The constructor hands the start and end versions to Migration and keeps a third number that
 * migrate() uses to choose which SQL to run. Step 0 adds backup-mail and WebDAV columns to
 * device_settings, step 1 adds a column to sync_clients, and every other id rebuilds
 * device_settings.
 */
package app.converters;

import app.migration.Migration;

import app.sqlite.SqliteWrapper;

import androidx.appcompat.widget.y_2;

public final class DeviceSettingsMigration extends Migration {
    public final int id;

    /**
     * i and i2 are the from and to versions given to Migration; i3 only selects the branch in
     * migrate(), so two instances with the same i3 run identical SQL.
     */
    public DeviceSettingsMigration(int i, int i2, int i3) {
        super(i, i2);
        this.id = i3;
    }

    @Override
    public final void migrate(SqliteWrapper db) {
        switch (this.id) {
            case 0:
                // Every added column is NOT NULL with a DEFAULT, which SQLite requires for a NOT
                // NULL column added by ALTER TABLE; rows already present receive that default.
                y_2.s(db, "ALTER TABLE device_settings ADD COLUMN backupMailRecipient TEXT NOT NULL DEFAULT ''",
                        "ALTER TABLE device_settings ADD COLUMN backupMailAttachMedia INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE device_settings ADD COLUMN isWebDavEnabled INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE device_settings ADD COLUMN webDavUrl TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE device_settings ADD COLUMN webDavUserName TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE device_settings ADD COLUMN webDavEncryptedPassword TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE device_settings ADD COLUMN webDavFolder TEXT NOT NULL DEFAULT 'FieldServicePro'");
                break;
            case 1:
                // Existing sync_clients rows get an empty linkedDeviceId.
                db.execSQL("ALTER TABLE sync_clients ADD COLUMN linkedDeviceId TEXT NOT NULL DEFAULT ''");
                break;
            // Reached for any id other than 0 and 1. The new definitions list the step 0 columns
            // without their DEFAULT clauses, which ALTER TABLE cannot change in place, so inserts
            // after this step must supply those columns. The copy must run before the DROP or the
            // rows are lost, and the rename comes last because the old name is only free once the
            // old table is gone. The SELECT names every column, so it fails if the old table lacks
            // any of them.
            default:
                // Rebuilds device_settings with the final column set and copies the existing rows over.
                y_2.s(db,
                        "CREATE TABLE IF NOT EXISTS `_new_device_settings` (`uuid` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `employeePrefix` TEXT NOT NULL, `role` TEXT NOT NULL, `currentUserId` TEXT, `isMasterModeEnabled` INTEGER NOT NULL, `masterPort` INTEGER NOT NULL, `masterHostOverride` TEXT NOT NULL, `masterAdvertisedName` TEXT NOT NULL, `autoSyncEnabled` INTEGER NOT NULL, `syncOnlyInWifi` INTEGER NOT NULL, `uploadMediaEnabled` INTEGER NOT NULL, `imageQualityPercent` INTEGER NOT NULL, `imageMaxEdgePx` INTEGER NOT NULL, `videoSizeWarningMb` INTEGER NOT NULL, `timeRoundingMinutes` INTEGER NOT NULL, `backupReminderEnabled` INTEGER NOT NULL, `backupReminderDays` INTEGER NOT NULL, `backupMailRecipient` TEXT NOT NULL, `backupMailAttachMedia` INTEGER NOT NULL, `isWebDavEnabled` INTEGER NOT NULL, `webDavUrl` TEXT NOT NULL, `webDavUserName` TEXT NOT NULL, `webDavEncryptedPassword` TEXT NOT NULL, `webDavFolder` TEXT NOT NULL, `userManagementEnabled` INTEGER NOT NULL, `adminPinHash` TEXT, `adminPinSalt` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `originDeviceId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
                        "INSERT INTO `_new_device_settings` (`uuid`, `deviceId`, `deviceName`, `employeePrefix`, `role`, `currentUserId`, `isMasterModeEnabled`, `masterPort`, `masterHostOverride`, `masterAdvertisedName`, `autoSyncEnabled`, `syncOnlyInWifi`, `uploadMediaEnabled`, `imageQualityPercent`, `imageMaxEdgePx`, `videoSizeWarningMb`, `timeRoundingMinutes`, `backupReminderEnabled`, `backupReminderDays`, `backupMailRecipient`, `backupMailAttachMedia`, `isWebDavEnabled`, `webDavUrl`, `webDavUserName`, `webDavEncryptedPassword`, `webDavFolder`, `userManagementEnabled`, `adminPinHash`, `adminPinSalt`, `createdAt`, `updatedAt`, `originDeviceId`, `isDeleted`) SELECT `uuid`, `deviceId`, `deviceName`, `employeePrefix`, `role`, `currentUserId`, `isMasterModeEnabled`, `masterPort`, `masterHostOverride`, `masterAdvertisedName`, `autoSyncEnabled`, `syncOnlyInWifi`, `uploadMediaEnabled`, `imageQualityPercent`, `imageMaxEdgePx`, `videoSizeWarningMb`, `timeRoundingMinutes`, `backupReminderEnabled`, `backupReminderDays`, `backupMailRecipient`, `backupMailAttachMedia`, `isWebDavEnabled`, `webDavUrl`, `webDavUserName`, `webDavEncryptedPassword`, `webDavFolder`, `userManagementEnabled`, `adminPinHash`, `adminPinSalt`, `createdAt`, `updatedAt`, `originDeviceId`, `isDeleted` FROM `device_settings`",
                        "DROP TABLE `device_settings`",
                        "ALTER TABLE `_new_device_settings` RENAME TO `device_settings`");
                break;
        }
    }
}
