/*
 * Pairs a backup file on disk with its backup type, kind and creation time.
 */
package backup

import de.norvoto.pro.core.database.model.BackupType
import java.io.File

data class BackupFile(val file: File, val type: BackupType, val kind: BackupKind, val createdAt: Long)
