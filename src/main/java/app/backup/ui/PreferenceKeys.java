/*
 * Holds one static t0.a_2 per backup screen action, each built once in the static initializer from
 * false, a fixed int literal and the BackupButtons constant that matches the field name.
 */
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
		// The single local content is reassigned before each construction, so each field must be
		// built right after its constant is assigned; moving or swapping a line would pair a field
		// with the wrong BackupButtons constant.
		BackupButtons content = BackupButtons.CREATE_TEXT_BACKUP;

		// All eighteen calls pass the same false first argument and differ only in the int literal
		// and the content, and no two fields share an int literal.
		createBackupButton = new t0.a_2(false, 526762299, content);
		content = BackupButtons.WRITE_TEXT_BACKUP_TO_FILE;

		writeBackupToFileButton = new t0.a_2(false, -1123955907, content);
		content = BackupButtons.SEND_BACKUP_BY_EMAIL;

		sendBackupByEmailButton = new t0.a_2(false, 811898202, content);
		content = BackupButtons.SHOW_SELECTION;

		showSelectionButton = new t0.a_2(false, -553684101, content);
		content = BackupButtons.CREATE_MEDIA_ARCHIVE;

		createArchiveButton = new t0.a_2(false, 1097034105, content);
		content = BackupButtons.SAVE_TO_DEVICE_FOLDER;
		saveToFolderButton = new t0.a_2(false, -1304295310, content);
		content = BackupButtons.SHARE;
		shareBackupButton = new t0.a_2(false, 186273395, content);
		content = BackupButtons.UPLOAD_TO_OFFICE_NETWORK;
		uploadToOfficeNetworkButton = new t0.a_2(false, 1676842100, content);
		content = BackupButtons.SAVE_SETTINGS;
		saveSettingsButton = new t0.a_2(false, 1382170008, content);
		content = BackupButtons.SHOW_SERVER_FILES;
		showServerFilesButton = new t0.a_2(false, -268548198, content);
		content = BackupButtons.DOWNLOAD_BACKUP;
		downloadBackupButton = new t0.a_2(false, -1260086006, content);
		content = BackupButtons.UPLOAD_TEXT_BACKUP;
		uploadBackupButton = new t0.a_2(false, -1019159407, content);
		content = BackupButtons.SELECT_BACKUP_FILE;
		selectBackupFileButton = new t0.a_2(false, 301723608, content);
		content = BackupButtons.RESTORE_NOW;
		restoreNowButton = new t0.a_2(false, -1963179412, content);
		content = BackupButtons.CANCEL_BACKUP_PREVIEW;
		cancelPreviewButton = new t0.a_2(false, -104348551, content);
		content = BackupButtons.RESTORE;
		restoreButton = new t0.a_2(false, -1347038788, content);
		content = BackupButtons.SHOW_PREVIEW;
		previewBackupButton = new t0.a_2(false, 345416897, content);
		content = BackupButtons.DELETE_BACKUP;
		deleteBackupButton = new t0.a_2(false, -320934793, content);
	}
}
