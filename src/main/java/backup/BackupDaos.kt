package backup

import app.database.dao.MediaAttachmentDao
import app.database.dao.OrderNumbersQuery

/**
 * Die für Sicherungen nötigen DAO-Schnittstellen, gebündelt.
 */
class BackupDaos(
    val mediaAttachmentDao: MediaAttachmentDao,
    val orderDao: OrderNumbersQuery
)
