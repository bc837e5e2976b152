package app.backup.ui

/** The button contents of the export, media and restore sections, by what each button does. */
object BackupButtonLabels {
    @JvmField val createJsonBackupLabel = PreferenceKeys.createBackupButton
    @JvmField val jsonLauncherLabel = PreferenceKeys.writeBackupToFileButton
    @JvmField val previewMediaLabel = PreferenceKeys.showSelectionButton
    @JvmField val createMediaArchiveLabel = PreferenceKeys.createArchiveButton
    @JvmField val mediaLauncherLabel = PreferenceKeys.saveToFolderButton
    @JvmField val shareMediaArchiveLabel = PreferenceKeys.shareBackupButton
    @JvmField val uploadMediaLabel = PreferenceKeys.uploadToOfficeNetworkButton
    @JvmField val pickRestoreFileLabel = PreferenceKeys.selectBackupFileButton
    @JvmField val restoreLabel = PreferenceKeys.restoreNowButton
    @JvmField val clearRestorePlanLabel = PreferenceKeys.cancelPreviewButton
}
