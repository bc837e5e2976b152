package app.backup.ui;

public abstract class PreferenceKeys {
	public static final t0.a_2 createBackupButton;
	public static final t0.a_2 writeBackupToFileButton;
	public static final t0.a_2 sendBackupByEmailButton;
	public static final t0.a_2 showSelectionButton;
	public static final t0.a_2 createArchiveButton;
	public static final t0.a_2 saveToFolderButton;
	public static final t0.a_2 shareBackupButton;
	public static final t0.a_2 uploadToOfficeNetworkButton;
	public static final t0.a_2 saveSettingsButton;
	public static final t0.a_2 showServerFilesButton;
	public static final t0.a_2 downloadBackupButton;
	public static final t0.a_2 uploadBackupButton;
	public static final t0.a_2 selectBackupFileButton;
	public static final t0.a_2 restoreNowButton;
	public static final t0.a_2 cancelPreviewButton;
	public static final t0.a_2 restoreButton;
	public static final t0.a_2 previewBackupButton;
	public static final t0.a_2 deleteBackupButton;

	static {
		// Each field wraps the BackupButtons constant of the same name; the local only carries the
		// next constant.
		BackupButtons content = BackupButtons.CreateBackupButton;

		// Static fields are assigned once, in this order, when the class is first initialized.
		createBackupButton = new t0.a_2(false, 526762299, content);
		content = BackupButtons.WriteBackupToFileButton;

		writeBackupToFileButton = new t0.a_2(false, -1123955907, content);
		content = BackupButtons.SendBackupByEmailButton;

		sendBackupByEmailButton = new t0.a_2(false, 811898202, content);
		content = BackupButtons.ShowSelectionButton;

		showSelectionButton = new t0.a_2(false, -553684101, content);
		content = BackupButtons.CreateArchiveButton;

		createArchiveButton = new t0.a_2(false, 1097034105, content);
		content = BackupButtons.SaveToFolderButton;
		saveToFolderButton = new t0.a_2(false, -1304295310, content);
		content = BackupButtons.ShareBackupButton;
		shareBackupButton = new t0.a_2(false, 186273395, content);
		content = BackupButtons.UploadToOfficeNetworkButton;
		uploadToOfficeNetworkButton = new t0.a_2(false, 1676842100, content);
		content = BackupButtons.SaveSettingsButton;
		saveSettingsButton = new t0.a_2(false, 1382170008, content);
		content = BackupButtons.ShowServerFilesButton;
		showServerFilesButton = new t0.a_2(false, -268548198, content);
		content = BackupButtons.DownloadBackupButton;
		downloadBackupButton = new t0.a_2(false, -1260086006, content);
		content = BackupButtons.UploadBackupButton;
		uploadBackupButton = new t0.a_2(false, -1019159407, content);
		content = BackupButtons.SelectBackupFileButton;
		selectBackupFileButton = new t0.a_2(false, 301723608, content);
		content = BackupButtons.RestoreNowButton;
		restoreNowButton = new t0.a_2(false, -1963179412, content);
		content = BackupButtons.CancelPreviewButton;
		cancelPreviewButton = new t0.a_2(false, -104348551, content);
		content = BackupButtons.RestoreButton;
		restoreButton = new t0.a_2(false, -1347038788, content);
		content = BackupButtons.PreviewBackupButton;
		previewBackupButton = new t0.a_2(false, 345416897, content);
		content = BackupButtons.DeleteBackupButton;
		deleteBackupButton = new t0.a_2(false, -320934793, content);
	}
}
