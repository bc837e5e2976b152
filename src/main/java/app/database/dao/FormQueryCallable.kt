/*
 * Runs a prepared query and turns its cursor into the value the DAO expects, choosing the mapping
 * by classId. Ids 0 and 2 map full form_definitions rows to FormDefinitionEntity, and ids 1 and 3
 * read a single integer count. Any other id maps form_submissions rows to FormSubmissionEntity. In
 * each mapping, columns are found by name once before the loop, and each row is then read by
 * index. The cursor is closed on every path, while the statement is released at the end of call
 * for id 0 and by finalize for ids 1 to 4.
 */
package app.database.dao

import app.converters.EnumConverters
import database.SqlQuery
import dbutil.CursorColumns
import app.channel.DbUtil
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import java.util.concurrent.Callable

/**
 * dao supplies the database handle. statement is released by this callable, either in call or in
 * finalize depending on classId.
 */
internal class FormQueryCallable(@JvmField public val dao: FormDefinitionDao, @JvmField public val statement: SqlQuery, @JvmField public val classId: Int) : Callable<Any?> {
    public override fun call(): Any? {
        when (classId) {
            0 -> {
                // The cursor opened here is closed in the finally below, whether mapping succeeds
                // or throws partway.
                val cursor = DbUtil.query(dao.__db, statement)
                try {
                    // Looking each column up by name once keeps the row reads independent of the
                    // column order that SELECT * returns.
                    val uuidIdx = CursorColumns.indexOrThrow(cursor, "uuid")
                    val nameIdx = CursorColumns.indexOrThrow(cursor, "name")
                    val descIdx = CursorColumns.indexOrThrow(cursor, "description")
                    val verIdx = CursorColumns.indexOrThrow(cursor, "version")
                    val activeIdx = CursorColumns.indexOrThrow(cursor, "isActive")
                    val fieldsIdx = CursorColumns.indexOrThrow(cursor, "fields")
                    val createdIdx = CursorColumns.indexOrThrow(cursor, "createdAt")
                    val updatedIdx = CursorColumns.indexOrThrow(cursor, "updatedAt")
                    val originIdx = CursorColumns.indexOrThrow(cursor, "originDeviceId")
                    val deletedIdx = CursorColumns.indexOrThrow(cursor, "isDeleted")
                    // cursor.count sizes the list up front, and an empty result gives an empty
                    // list, not null.
                    val result = ArrayList<FormDefinitionEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // isActive and isDeleted are integer columns where any non-zero value
                        // reads as true, so 1 gives true and 0 gives false. A NULL fields column,
                        // or one that parseFormFields returns as null, throws
                        // IllegalStateException and aborts the whole query.
                        result.add(FormDefinitionEntity(
                            cursor.getString(uuidIdx), cursor.getString(nameIdx),
                            cursor.getString(descIdx),
                            cursor.getInt(verIdx), cursor.getInt(activeIdx) != 0,
                            EnumConverters.parseFormFields(if (cursor.isNull(fieldsIdx)) null else cursor.getString(fieldsIdx))
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<de.norvoto.pro.core.database.model.FormField>', but it was NULL."),
                            cursor.getLong(createdIdx), cursor.getLong(updatedIdx),
                            cursor.getString(originIdx), cursor.getInt(deletedIdx) != 0
                        ))
                    }
                    // Returning from inside try still runs the finally, which closes the cursor
                    // and then releases the statement. That makes id 0 fit a statement used once,
                    // as in getAllForms.
                    return result
                } finally { cursor.close(); statement.release() }
            }
            1 -> {
                val cursor = DbUtil.query(dao.__db, statement)
                // When moveToFirst is false there is no row, and the count falls back to 0.
                // Otherwise column 0 holds COUNT(*), so three matching rows give 3.
                try { return if (cursor.moveToFirst()) cursor.getInt(0) else 0 } finally { cursor.close() }
            }
            2 -> {
                // This is the same mapping as id 0, except that the finally closes only the cursor
                // and leaves the statement for finalize.
                val cursor = DbUtil.query(dao.__db, statement)
                try {
                    val uuidIdx = CursorColumns.indexOrThrow(cursor, "uuid")
                    val nameIdx = CursorColumns.indexOrThrow(cursor, "name")
                    val descIdx = CursorColumns.indexOrThrow(cursor, "description")
                    val verIdx = CursorColumns.indexOrThrow(cursor, "version")
                    val activeIdx = CursorColumns.indexOrThrow(cursor, "isActive")
                    val fieldsIdx = CursorColumns.indexOrThrow(cursor, "fields")
                    val createdIdx = CursorColumns.indexOrThrow(cursor, "createdAt")
                    val updatedIdx = CursorColumns.indexOrThrow(cursor, "updatedAt")
                    val originIdx = CursorColumns.indexOrThrow(cursor, "originDeviceId")
                    val deletedIdx = CursorColumns.indexOrThrow(cursor, "isDeleted")
                    val result = ArrayList<FormDefinitionEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(FormDefinitionEntity(
                            cursor.getString(uuidIdx), cursor.getString(nameIdx),
                            cursor.getString(descIdx),
                            cursor.getInt(verIdx), cursor.getInt(activeIdx) != 0,
                            EnumConverters.parseFormFields(if (cursor.isNull(fieldsIdx)) null else cursor.getString(fieldsIdx))
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<de.norvoto.pro.core.database.model.FormField>', but it was NULL."),
                            cursor.getLong(createdIdx), cursor.getLong(updatedIdx),
                            cursor.getString(originIdx), cursor.getInt(deletedIdx) != 0
                        ))
                    }
                    return result
                } finally { cursor.close() }
            }
            3 -> {
                val cursor = DbUtil.query(dao.__db, statement)
                // Identical to id 1. The DAO uses this id where the result is typed Int?, yet it
                // still yields 0 and never null.
                try { return if (cursor.moveToFirst()) cursor.getInt(0) else 0 } finally { cursor.close() }
            }
            else -> {
                // observeSubmissions reaches this branch with id 4, as does any id outside 0 to 3.
                val cursor = DbUtil.query(dao.__db, statement)
                try {
                    val uuidIdx = CursorColumns.indexOrThrow(cursor, "uuid")
                    val formDefIdx = CursorColumns.indexOrThrow(cursor, "formDefinitionId")
                    val orderIdx = CursorColumns.indexOrThrow(cursor, "orderId")
                    val titleIdx = CursorColumns.indexOrThrow(cursor, "title")
                    // values holds a JSON object that is decoded below into a Map<String, String>.
                    val valuesIdx = CursorColumns.indexOrThrow(cursor, "values")
                    val filledByUserIdx = CursorColumns.indexOrThrow(cursor, "filledByUserId")
                    val filledByNameIdx = CursorColumns.indexOrThrow(cursor, "filledByName")
                    val filledAtIdx = CursorColumns.indexOrThrow(cursor, "filledAt")
                    val sigIdx = CursorColumns.indexOrThrow(cursor, "signaturePath")
                    val createdIdx = CursorColumns.indexOrThrow(cursor, "createdAt")
                    val updatedIdx = CursorColumns.indexOrThrow(cursor, "updatedAt")
                    val originIdx = CursorColumns.indexOrThrow(cursor, "originDeviceId")
                    val deletedIdx = CursorColumns.indexOrThrow(cursor, "isDeleted")
                    val result = ArrayList<FormSubmissionEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Nullable columns are checked with isNull first so they become Kotlin
                        // null, and the remaining columns are read directly.
                        result.add(FormSubmissionEntity(
                            cursor.getString(uuidIdx), cursor.getString(formDefIdx),
                            if (cursor.isNull(orderIdx)) null else cursor.getString(orderIdx),
                            cursor.getString(titleIdx),
                            // Unparseable JSON falls back to an empty map; only a NULL column is rejected
                            (if (cursor.isNull(valuesIdx)) null else cursor.getString(valuesIdx))?.let { raw ->
                                runCatching {
                                    // For example, {"a":"1"} decodes to mapOf("a" to "1"), while
                                    // malformed text makes decodeFromString throw and runCatching
                                    // substitutes emptyMap().
                                    EnumConverters.json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), raw)
                                }.getOrDefault(emptyMap())
                            } ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL."),
                            if (cursor.isNull(filledByUserIdx)) null else cursor.getString(filledByUserIdx),
                            cursor.getString(filledByNameIdx),
                            if (cursor.isNull(filledAtIdx)) null else cursor.getLong(filledAtIdx),
                            if (cursor.isNull(sigIdx)) null else cursor.getString(sigIdx),
                            cursor.getLong(createdIdx), cursor.getLong(updatedIdx),
                            cursor.getString(originIdx), cursor.getInt(deletedIdx) != 0
                        ))
                    }
                    return result
                } finally { cursor.close() }
            }
        }
    }

    /**
     * Ids 1 to 4 get their statement released here, when the JVM finalizes this callable after it
     * becomes unreachable.
     */
    public fun finalize() {
        when (classId) {
            1, 2, 3, 4 -> statement.release()
            // classId 0 releases its statement at the end of call()
            else -> {}
        }
    }
}
