package backup

import app.database.dao.MediaAttachmentDao
import app.database.dao.OrderDao

/**
 * Die für Sicherungen nötigen DAO-Schnittstellen, gebündelt.
 */
class BackupDaos(
    val mediaAttachmentDao: MediaAttachmentDao,
    val orderDao: OrderDao
)
