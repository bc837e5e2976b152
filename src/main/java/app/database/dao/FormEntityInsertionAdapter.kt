/*
 * Produces the SQL and the parameter values for saving a form definition or a form submission,
 * chosen by kind: 0 means form_definitions and any other value means form_submissions. d() returns
 * the INSERT statement and g() fills its placeholders from the entity in the same column order, so
 * a change to one must be matched in the other. Lists and maps are written as JSON text from
 * EnumConverters.json and booleans as 1 or 0. A nullable value that is null goes through Q4
 * instead of M0 or n2.
 */
package app.database.dao

import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import de.norvoto.pro.core.database.model.FormField
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal class FormEntityInsertionAdapter(
    database: H1.v_2,
    private val dao: FormDefinitionDao,
    private val kind: Int
) : H1.j_2(database, 1) {
    /**
     * INSERT OR REPLACE makes a row that clashes with an existing key replace it instead of
     * failing. The definition statement has 10 placeholders and the submission statement has 13,
     * and g() must set each of them exactly once.
     */
    override fun d(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `form_definitions` (`uuid`,`name`,`description`,`version`,`isActive`,`fields`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `form_submissions` (`uuid`,`formDefinitionId`,`orderId`,`title`,`values`,`filledByUserId`,`filledByName`,`filledAt`,`signaturePath`,`createdAt`,`updatedAt`,`originDeviceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun g(statement: M1.j_2, entity: Any) {
        when (kind) {
            0 -> run {
                // Kind 0 must only be paired with a FormDefinitionEntity; any other type throws
                // ClassCastException at this cast.
                entity as FormDefinitionEntity
                statement.M0(1, entity.uuid)
                statement.M0(2, entity.name)
                statement.M0(3, entity.description)
                // version is widened to Long for n2, so version 3 is written as 3L.
                statement.n2(4, entity.version.toLong())
                // isActive is stored as an integer: true writes 1 and false writes 0.
                statement.n2(5, if (entity.isActive) {
                    1L
                } else {
                    0L
                })
                // Fields are stored as a JSON array
                val fields = entity.fields
                // A null fields list sends position 6 to Q4, so null and an empty list stay
                // distinct, because an empty list is encoded as the text [].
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
            }
            else -> run {
                // Every kind other than 0 casts to FormSubmissionEntity, so kind 1 and kind 7
                // behave the same.
                entity as FormSubmissionEntity
                statement.M0(1, entity.uuid)
                statement.M0(2, entity.formDefinitionId)
                val orderId = entity.orderId
                // orderId, values, filledByUserId, filledAt and signaturePath are nullable, and
                // each goes to Q4 at its position when null. Every other column is always written
                // directly.
                if (orderId == null) {
                    statement.Q4(3)
                } else {
                    statement.M0(3, orderId)
                }
                statement.M0(4, entity.title)
                // Values are stored as a JSON object of strings
                val values = entity.values
                // The map of strings is encoded as one JSON object, and an empty map becomes {}.
                val _tmp = if (values != null) {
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
                    // filledAt is a Long, so it goes through n2 like the timestamps at positions
                    // 10 and 11.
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
                // isDeleted is stored as 1 when true and 0 when false, in the last of the 13
                // positions.
                statement.n2(13, if (entity.isDeleted) {
                    1L
                } else {
                    0L
                })
            }
        }
    }
}
