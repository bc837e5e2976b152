package backup

import kotlinx.coroutines.flow.first

/**
 * Erstellt die Scan-Kandidaten aus den DAOs (Auftragsnummern joinen).
 */
class MediaItemLoader(private val daos: BackupDaos) {

    /**
     * Erstellt die Scan-Kandidaten aus den DAOs (Auftragsnummern joinen).
     */
    suspend fun load(): List<MediaCandidate> {
        // Zuordnung Auftrags-UUID → Auftragsnummer
        val orderNumberById = daos.orderDao.observeActiveOrders().first()
            .associate { it.uuid to it.orderNumber }
        // An attachment gets a null orderNumber when its orderId is null or names no active order;
        // with duplicate order UUIDs, associate keeps the last number.
        return daos.mediaAttachmentDao.queryAll().map { attachment ->
            MediaCandidate(
                id = attachment.uuid,
                localPath = attachment.localPath,
                fileName = attachment.fileName,
                sizeBytes = attachment.sizeBytes,
                createdAt = attachment.createdAt,
                mediaType = attachment.mediaType,
                orderNumber = attachment.orderId?.let { orderNumberById[it] }
            )
        }
    }
}
