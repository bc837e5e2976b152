/*
 * Produces the SQL and parameter values for updating an existing form definition (kind 0) or form
 * submission (any other kind), matched by uuid. d() returns an UPDATE OR ABORT statement that sets
 * every column. g() fills the same column positions as the insert adapter and then repeats the
 * uuid for the WHERE clause. JSON encoding of fields and values and the 1/0 booleans are the same
 * as in the insert adapter, so both adapters store identical column values for a given entity.
 */
package app.database.dao

import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import de.norvoto.pro.core.database.model.FormField
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal class FormEntityUpdateAdapter(
    database: H1.v_2,
    private val dao: FormDefinitionDao,
    private val kind: Int
) : H1.j_2(database, 0) {
    /**
     * If a constraint is broken, OR ABORT abandons the statement's changes. Only the row whose
     * uuid equals the last placeholder changes, and when no row has that uuid nothing is updated
     * or inserted. Definitions use 11 placeholders (10 columns plus the key) and submissions use
     * 14.
     */
    override fun d(): String = when (kind) {
        0 -> "UPDATE OR ABORT `form_definitions` SET `uuid` = ?,`name` = ?,`description` = ?,`version` = ?,`isActive` = ?,`fields` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        else -> "UPDATE OR ABORT `form_submissions` SET `uuid` = ?,`formDefinitionId` = ?,`orderId` = ?,`title` = ?,`values` = ?,`filledByUserId` = ?,`filledByName` = ?,`filledAt` = ?,`signaturePath` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
    }

    override fun g(statement: M1.j_2, entity: Any) {
        when (kind) {
            0 -> run {
                // A non-FormDefinitionEntity here throws ClassCastException. uuid is used twice:
                // position 1 sets the column and position 11 selects the row, both from
                // entity.uuid, so the key keeps its value.
                entity as FormDefinitionEntity
                statement.M0(1, entity.uuid)
                statement.M0(2, entity.name)
                statement.M0(3, entity.description)
                // version widened to Long, so version 3 becomes 3L.
                statement.n2(4, entity.version.toLong())
                statement.n2(5, if (entity.isActive) {
                    1L
                } else {
                    0L
                })
                // Fields are stored as a JSON array
                val fields = entity.fields
                // Same encoding as the insert adapter: a null list goes to Q4, and an empty one is
                // written as [].
                val _tmp = if (fields != null) {
                    EnumConverters.json.encodeToString(ListSerializer(FormField.serializer()), fields)
                } else {
                    null
                }
                if (_tmp == null) {
                    statement.Q4(6)
                } else {
                    statement.M0(6, _tmp)
                }
                statement.n2(7, entity.createdAt)
                statement.n2(8, entity.updatedAt)
                statement.M0(9, entity.originDeviceId)
                statement.n2(10, if (entity.isDeleted) {
                    1L
                } else {
                    0L
                })
                // This final value fills the single ? after WHERE, so it has to stay at the
                // highest index, one past the 10 columns.
                statement.M0(11, entity.uuid)
            }
            else -> run {
                // Every non-zero kind is treated as a submission, and a different entity type
                // throws ClassCastException.
                entity as FormSubmissionEntity
                statement.M0(1, entity.uuid)
                statement.M0(2, entity.formDefinitionId)
                // The nullable columns orderId, values, filledByUserId, filledAt and signaturePath
                // each go to Q4 when null, as in the insert adapter.
                val orderId = entity.orderId
                if (orderId == null) {
                    statement.Q4(3)
                } else {
                    statement.M0(3, orderId)
                }
                statement.M0(4, entity.title)
                // Values are stored as a JSON object of strings
                val values = entity.values
                val _tmp = if (values != null) {
                    // The string map is encoded as a JSON object, and an empty map becomes {}.
                    EnumConverters.json.encodeToString(MapSerializer(String.serializer(), String.serializer()), values)
                } else {
                    null
                }
                if (_tmp == null) {
                    statement.Q4(5)
                } else {
                    statement.M0(5, _tmp)
                }
                val filledByUserId = entity.filledByUserId
                if (filledByUserId == null) {
                    statement.Q4(6)
                } else {
                    statement.M0(6, filledByUserId)
                }
                statement.M0(7, entity.filledByName)
                val filledAt = entity.filledAt
                if (filledAt == null) {
                    statement.Q4(8)
                } else {
                    statement.n2(8, filledAt)
                }
                val signaturePath = entity.signaturePath
                if (signaturePath == null) {
                    statement.Q4(9)
                } else {
                    statement.M0(9, signaturePath)
                }
                statement.n2(10, entity.createdAt)
                statement.n2(11, entity.updatedAt)
                statement.M0(12, entity.originDeviceId)
                statement.n2(13, if (entity.isDeleted) {
                    1L
                } else {
                    0L
                })
                // Position 14 fills the WHERE placeholder: with uuid "a", only the submission row
                // whose uuid is "a" is changed.
                statement.M0(14, entity.uuid)
            }
        }
    }
}
