/*
 * Builds the list of backup entries from the plain files in the storage's backup directory. Each
 * file is classified by its extension and wrapped in a BackupFile, and the list is ordered with
 * NewestFirstComparator.
 */
package app.backup

import backup.BackupFile
import backup.BackupKind
import backup.FileOnlyFilter
import backup.NewestFirstComparator
import de.norvoto.pro.core.database.model.BackupType

class BackupListLoader(private val viewModel: BackupViewModel) {

    fun run(): List<BackupFile> {
        val directory = viewModel.backupManager.fileStorage.backupDirectory()
        // listFiles returns null when the directory is missing or can't be read, and that case
        // gives an empty list.
        val files = directory.listFiles(FileOnlyFilter()) ?: return emptyList()
        return files
            .map { file ->
                val kind = when {
                    // The extension match ignores case, so "ZIP" also counts as MEDIA. Any other
                    // extension, or none, falls through to DATABASE.
                    file.extension.equals("zip", ignoreCase = true) -> BackupKind.MEDIA
                    file.extension.equals("json", ignoreCase = true) -> BackupKind.JSON
                    else -> BackupKind.DATABASE
                }
                BackupFile(
                    file = file,
                    type = if (kind == BackupKind.MEDIA) BackupType.MEDIA else BackupType.DATABASE,
                    kind = kind,
                    createdAt = file.lastModified(),
                )
            }
            .sortedWith(NewestFirstComparator())
    }
}
