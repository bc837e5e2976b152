/*
 * Starts a new outbox draft with a fresh uuid, status WAITING and both timestamps set to now, with
 * the company email as recipient. It also clears the message, order id and attachments in
 * outboxState.
 */
package app.outbox

import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.OutboxStatus

internal suspend fun OutboxViewModel.createDraft() {
    val company = companyDao.findCompany()
    val now = System.currentTimeMillis()
    val draft = OutboxEntryEntity(
        uuid = Ids.newUuid(),
        recipient = company?.email.orEmpty(),
        subject = "",
        status = OutboxStatus.WAITING,
        createdAt = now,
        updatedAt = now,
        originDeviceId = deviceIdentity.deviceId()
    )
    outboxState.value = outboxState.value.copy(
        draft = draft,
        message = "",
        orderId = "",
        attachments = emptyList()
    )
}
