/*
 * Loads a number range by uuid, runs the caller's transform over it, upserts the result and
 * reports success through the owner's message.
 */
package app.branding

import app.database.dao.NumberRangeDao
import de.norvoto.pro.core.database.entity.NumberRangeEntity

class SaveNumberRangeAction(
    private val owner: CompanyViewModel,
    private val numberRangeUuid: String,
    private val transform: (NumberRangeEntity) -> NumberRangeEntity,
) {
    private val numberRangeDao: NumberRangeDao get() = owner.numberRangeDao
    private val message get() = owner._message

    suspend fun execute() {
        // An unknown uuid returns silently, with no write and no message.
        val entity = numberRangeDao.findByUuid(numberRangeUuid) ?: return
        // Whatever the transform returns is upserted without any checks.
        numberRangeDao.upsert(transform(entity))
        message.value = "Nummernkreis gespeichert."
    }
}
