/*
 * Names each button content of the backup screen's export, media and restore sections after the
 * action its button starts; every field points at an entry of BackupButtons and, being a JvmField
 * of an object, is read as a plain static field.
 */
package app.backup.ui

/** The button contents of the export, media and restore sections, by what each button does. */
object BackupButtonLabels {
    @JvmField val createJsonBackupLabel = BackupButtons.CREATE_TEXT_BACKUP
    @JvmField val jsonLauncherLabel = BackupButtons.WRITE_TEXT_BACKUP_TO_FILE
    @JvmField val previewMediaLabel = BackupButtons.SHOW_SELECTION
    @JvmField val createMediaArchiveLabel = BackupButtons.CREATE_MEDIA_ARCHIVE
    @JvmField val mediaLauncherLabel = BackupButtons.SAVE_TO_DEVICE_FOLDER
    @JvmField val shareMediaArchiveLabel = BackupButtons.SHARE
    @JvmField val uploadMediaLabel = BackupButtons.UPLOAD_TO_OFFICE_NETWORK
    /**
     * The restore section has three contents: choosing a backup file, running the restore, and
     * dropping the previewed backup plan.
     */
    @JvmField val pickRestoreFileLabel = BackupButtons.SELECT_BACKUP_FILE
    @JvmField val restoreLabel = BackupButtons.RESTORE_NOW
    @JvmField val clearRestorePlanLabel = BackupButtons.CANCEL_BACKUP_PREVIEW
}
