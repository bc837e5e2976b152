/*
 * Runs a time entry query against the holder's database and maps the cursor according to kind.
 * Kinds 0, 2 and any value other than 1 or 3 build a list with one TimeEntryEntity per row. Kind 3
 * maps only the first row or returns null, and kind 1 returns the int in the first column of the
 * first row. Every branch obtains its cursor from s5_2.b(database, query) and closes it in a
 * finally block, and finalize() calls query.a() for every kind.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;
import H1.v_2;
import H1.z_2;

import app.converters.EnumConverters;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.TimeEntryEntity;
import de.norvoto.pro.core.database.model.TimeCategory;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a time entry query; the kind selects the result shape:
 * kind 1 returns a count, kind 3 a single entry or null, all other kinds a list of entries.
 */
public final class TimeEntryQueryLoader implements Callable {
    /**
     * Selects the result shape; 0, 2 and unlisted values all produce the same list mapping.
     */
    public final int kind;
    /**
     * Supplies the database for the cursor and the lock that is dereferenced for each mapped row.
     */
    public final TimeEntryDaoImpl holder;
    /**
     * Passed to s5_2.b on each call() and to a() on finalization.
     */
    public final z_2 query;

    /**
     * Argument order differs from field order: holder, query, then kind.
     */
    public TimeEntryQueryLoader(TimeEntryDaoImpl holder, z_2 query, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // All cases fall through to the same body, so the kind does not change finalization.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                // The JVM gives no guarantee when, or whether, finalize runs, so this call happens
                // at an unpredictable point after the loader becomes unreachable.
                query.a();
                return;
        }
    }

    @Override
    public final Object call() {
        // Each case opens its own cursor and closes it before returning.
        switch (kind) {
            case 0:
                TimeEntryDaoImpl holder = this.holder;
                v_2 database = holder.database;
                z_2 query = this.query;
                // The cursor is opened before the try, so a failure here leaves nothing to close.
                // From the next line on, the finally closes it on every path, including the
                // IllegalStateException thrown for a missing category.
                Cursor cursor = s5_2.b(database, query);
                try {
                    // Column indexes are resolved once by name before iterating, so each row is
                    // read by the stored index rather than by a fresh lookup.
                    int indexUuid = r5_2.a(cursor, "uuid");
                    int indexOrderId = r5_2.a(cursor, "orderId");
                    int indexUserId = r5_2.a(cursor, "userId");
                    int indexEmployeeName = r5_2.a(cursor, "employeeName");
                    int indexCategory = r5_2.a(cursor, "category");
                    int indexStartedAt = r5_2.a(cursor, "startedAt");
                    int indexEndedAt = r5_2.a(cursor, "endedAt");
                    int indexDurationSeconds = r5_2.a(cursor, "durationSeconds");
                    int indexNote = r5_2.a(cursor, "note");
                    int indexIsManual = r5_2.a(cursor, "isManual");
                    int indexIsRounded = r5_2.a(cursor, "isRounded");
                    int indexIsBilled = r5_2.a(cursor, "isBilled");
                    int indexBillingPositionId = r5_2.a(cursor, "billingPositionId");
                    int indexCreatedAt = r5_2.a(cursor, "createdAt");
                    int indexUpdatedAt = r5_2.a(cursor, "updatedAt");
                    int indexOriginDeviceId = r5_2.a(cursor, "originDeviceId");
                    int indexIsDeleted = r5_2.a(cursor, "isDeleted");
                    // The list is presized to the row count; a query with no rows returns an empty
                    // list, never null.
                    ArrayList items = new ArrayList(cursor.getCount());
                    // A newly returned cursor sits before the first row, so moveToNext visits each
                    // row once and an empty result skips the loop entirely.
                    while (cursor.moveToNext()) {
                        String uuid = cursor.getString(indexUuid);
                        // orderId, userId, category, endedAt and billingPositionId are the only
                        // columns checked with isNull; the rest are read directly.
                        String orderId = cursor.isNull(indexOrderId) ? null : cursor.getString(indexOrderId);
                        String userId = cursor.isNull(indexUserId) ? null : cursor.getString(indexUserId);
                        String employeeName = cursor.getString(indexEmployeeName);
                        String categoryStr = cursor.isNull(indexCategory) ? null : cursor.getString(indexCategory);
                        // Dereferences holder.lock and discards the result, so a null lock throws
                        // NullPointerException before the category is parsed.
                        holder.lock.getClass();
                        // The converter receives null for a NULL column, and its result decides
                        // whether the row can be mapped.
                        TimeCategory category = EnumConverters.parseTimeCategory(categoryStr);
                        // A null parse result aborts the whole load with IllegalStateException
                        // rather than skipping the row, so rows already mapped are discarded too.
                        if (category == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.TimeCategory', but it was NULL.");
                        }
                        long startedAt = cursor.getLong(indexStartedAt);
                        // The isNull check keeps a missing end time as a null Long instead of
                        // reading a number from an empty column.
                        Long endedAt = cursor.isNull(indexEndedAt) ? null : Long.valueOf(cursor.getLong(indexEndedAt));
                        long durationSeconds = cursor.getLong(indexDurationSeconds);
                        String note = cursor.getString(indexNote);
                        // Flags are stored as integers and any nonzero value counts as true; for
                        // example, 2 maps to true and 0 to false.
                        boolean isManual = cursor.getInt(indexIsManual) != 0;
                        boolean isRounded = cursor.getInt(indexIsRounded) != 0;
                        boolean isBilled = cursor.getInt(indexIsBilled) != 0;
                        String billingPositionId = cursor.isNull(indexBillingPositionId) ? null : cursor.getString(indexBillingPositionId);
                        long createdAt = cursor.getLong(indexCreatedAt);
                        long updatedAt = cursor.getLong(indexUpdatedAt);
                        String originDeviceId = cursor.getString(indexOriginDeviceId);
                        boolean isDeleted = cursor.getInt(indexIsDeleted) != 0;
                        // Arguments follow the TimeEntryEntity constructor order; keep them
                        // aligned with the column reads above when columns change.
                        items.add(new TimeEntryEntity(uuid, orderId, userId, employeeName, category, startedAt, endedAt, durationSeconds, note, isManual, isRounded, isBilled, billingPositionId, createdAt, updatedAt, originDeviceId, isDeleted));
                    }
                    // Reached only after every row has mapped without an exception.
                    return items;
                } finally {
                    // The finally closes the cursor after the list is returned or after a mapping
                    // exception.
                    cursor.close();
                }
            // Kind 1 does no column lookup and reads position 0 directly, so the query must place
            // the wanted value in its first column.
            case 1:
                v_2 database5 = this.holder.database;
                z_2 query5 = this.query;
                Cursor cursor5 = s5_2.b(database5, query5);
                try {
                    // With no rows, moveToFirst is false and the result stays 0; a row holding 5
                    // yields 5, autoboxed to Integer by the Object return.
                    boolean moveToFirst = cursor5.moveToFirst();
                    int value = 0;
                    if (moveToFirst) {
                        // Only the first row is read; any further rows are ignored.
                        value = cursor5.getInt(0);
                    }
                    // The cursor still closes in the finally after this value is computed.
                    return value;
                } finally {
                    cursor5.close();
                }
            // Same column lookup and row mapping as kind 0. The branches are separate copies, so a
            // column change has to be made in each of them.
            case 2:
                TimeEntryDaoImpl holder2 = this.holder;
                v_2 database2 = holder2.database;
                z_2 query2 = this.query;
                Cursor cursor2 = s5_2.b(database2, query2);
                try {
                    // Column indexes are resolved again for this cursor rather than shared with
                    // kind 0.
                    int indexUuid = r5_2.a(cursor2, "uuid");
                    int indexOrderId = r5_2.a(cursor2, "orderId");
                    int indexUserId = r5_2.a(cursor2, "userId");
                    int indexEmployeeName = r5_2.a(cursor2, "employeeName");
                    int indexCategory = r5_2.a(cursor2, "category");
                    int indexStartedAt = r5_2.a(cursor2, "startedAt");
                    int indexEndedAt = r5_2.a(cursor2, "endedAt");
                    int indexDurationSeconds = r5_2.a(cursor2, "durationSeconds");
                    int indexNote = r5_2.a(cursor2, "note");
                    int indexIsManual = r5_2.a(cursor2, "isManual");
                    int indexIsRounded = r5_2.a(cursor2, "isRounded");
                    int indexIsBilled = r5_2.a(cursor2, "isBilled");
                    int indexBillingPositionId = r5_2.a(cursor2, "billingPositionId");
                    int indexCreatedAt = r5_2.a(cursor2, "createdAt");
                    int indexUpdatedAt = r5_2.a(cursor2, "updatedAt");
                    int indexOriginDeviceId = r5_2.a(cursor2, "originDeviceId");
                    int indexIsDeleted = r5_2.a(cursor2, "isDeleted");
                    // Presized to the row count, so an empty result again gives an empty list.
                    ArrayList items = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String uuid = cursor2.getString(indexUuid);
                        String orderId = cursor2.isNull(indexOrderId) ? null : cursor2.getString(indexOrderId);
                        String userId = cursor2.isNull(indexUserId) ? null : cursor2.getString(indexUserId);
                        String employeeName = cursor2.getString(indexEmployeeName);
                        String categoryStr = cursor2.isNull(indexCategory) ? null : cursor2.getString(indexCategory);
                        // Same null-lock check and category requirement as in kind 0.
                        holder2.lock.getClass();
                        TimeCategory category = EnumConverters.parseTimeCategory(categoryStr);
                        if (category == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.TimeCategory', but it was NULL.");
                        }
                        long startedAt = cursor2.getLong(indexStartedAt);
                        Long endedAt = cursor2.isNull(indexEndedAt) ? null : Long.valueOf(cursor2.getLong(indexEndedAt));
                        long durationSeconds = cursor2.getLong(indexDurationSeconds);
                        String note = cursor2.getString(indexNote);
                        boolean isManual = cursor2.getInt(indexIsManual) != 0;
                        boolean isRounded = cursor2.getInt(indexIsRounded) != 0;
                        boolean isBilled = cursor2.getInt(indexIsBilled) != 0;
                        String billingPositionId = cursor2.isNull(indexBillingPositionId) ? null : cursor2.getString(indexBillingPositionId);
                        long createdAt = cursor2.getLong(indexCreatedAt);
                        long updatedAt = cursor2.getLong(indexUpdatedAt);
                        String originDeviceId = cursor2.getString(indexOriginDeviceId);
                        boolean isDeleted = cursor2.getInt(indexIsDeleted) != 0;
                        items.add(new TimeEntryEntity(uuid, orderId, userId, employeeName, category, startedAt, endedAt, durationSeconds, note, isManual, isRounded, isBilled, billingPositionId, createdAt, updatedAt, originDeviceId, isDeleted));
                    }
                    return items;
                } finally {
                    cursor2.close();
                }
            // Kind 3 resolves the same columns as the list kinds but maps at most one row.
            case 3:
                TimeEntryDaoImpl holder4 = this.holder;
                v_2 database4 = holder4.database;
                z_2 query4 = this.query;
                Cursor cursor4 = s5_2.b(database4, query4);
                try {
                    // These lookups run even when the cursor turns out to be empty.
                    int indexUuid = r5_2.a(cursor4, "uuid");
                    int indexOrderId = r5_2.a(cursor4, "orderId");
                    int indexUserId = r5_2.a(cursor4, "userId");
                    int indexEmployeeName = r5_2.a(cursor4, "employeeName");
                    int indexCategory = r5_2.a(cursor4, "category");
                    int indexStartedAt = r5_2.a(cursor4, "startedAt");
                    int indexEndedAt = r5_2.a(cursor4, "endedAt");
                    int indexDurationSeconds = r5_2.a(cursor4, "durationSeconds");
                    int indexNote = r5_2.a(cursor4, "note");
                    int indexIsManual = r5_2.a(cursor4, "isManual");
                    int indexIsRounded = r5_2.a(cursor4, "isRounded");
                    int indexIsBilled = r5_2.a(cursor4, "isBilled");
                    int indexBillingPositionId = r5_2.a(cursor4, "billingPositionId");
                    int indexCreatedAt = r5_2.a(cursor4, "createdAt");
                    int indexUpdatedAt = r5_2.a(cursor4, "updatedAt");
                    int indexOriginDeviceId = r5_2.a(cursor4, "originDeviceId");
                    int indexIsDeleted = r5_2.a(cursor4, "isDeleted");
                    // Stays null when the query returns no rows, and that null is then the result.
                    TimeEntryEntity timeEntryEntity = null;
                    // moveToFirst positions on the first row only, so for a query matching several
                    // entries the others are ignored.
                    if (cursor4.moveToFirst()) {
                        String uuid = cursor4.getString(indexUuid);
                        String orderId = cursor4.isNull(indexOrderId) ? null : cursor4.getString(indexOrderId);
                        String userId = cursor4.isNull(indexUserId) ? null : cursor4.getString(indexUserId);
                        String employeeName = cursor4.getString(indexEmployeeName);
                        String categoryStr = cursor4.isNull(indexCategory) ? null : cursor4.getString(indexCategory);
                        holder4.lock.getClass();
                        TimeCategory category = EnumConverters.parseTimeCategory(categoryStr);
                        // As in the list kinds, a row with an unparsable category throws instead
                        // of returning null. A null result from kind 3 therefore always means the
                        // query returned no row.
                        if (category == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.TimeCategory', but it was NULL.");
                        }
                        long startedAt = cursor4.getLong(indexStartedAt);
                        Long endedAt = cursor4.isNull(indexEndedAt) ? null : Long.valueOf(cursor4.getLong(indexEndedAt));
                        long durationSeconds = cursor4.getLong(indexDurationSeconds);
                        String note = cursor4.getString(indexNote);
                        boolean isManual = cursor4.getInt(indexIsManual) != 0;
                        boolean isRounded = cursor4.getInt(indexIsRounded) != 0;
                        boolean isBilled = cursor4.getInt(indexIsBilled) != 0;
                        String billingPositionId = cursor4.isNull(indexBillingPositionId) ? null : cursor4.getString(indexBillingPositionId);
                        long createdAt = cursor4.getLong(indexCreatedAt);
                        long updatedAt = cursor4.getLong(indexUpdatedAt);
                        String originDeviceId = cursor4.getString(indexOriginDeviceId);
                        boolean isDeleted = cursor4.getInt(indexIsDeleted) != 0;
                        // Built with the same field order as the list branches.
                        timeEntryEntity = new TimeEntryEntity(uuid, orderId, userId, employeeName, category, startedAt, endedAt, durationSeconds, note, isManual, isRounded, isBilled, billingPositionId, createdAt, updatedAt, originDeviceId, isDeleted);
                    }
                    return timeEntryEntity;
                } finally {
                    cursor4.close();
                }
            // Any kind other than 0 to 3, negative values included, lands here and produces the
            // same list as kinds 0 and 2.
            default:
                TimeEntryDaoImpl holder3 = this.holder;
                v_2 database3 = holder3.database;
                z_2 query3 = this.query;
                Cursor cursor3 = s5_2.b(database3, query3);
                try {
                    int indexUuid = r5_2.a(cursor3, "uuid");
                    int indexOrderId = r5_2.a(cursor3, "orderId");
                    int indexUserId = r5_2.a(cursor3, "userId");
                    int indexEmployeeName = r5_2.a(cursor3, "employeeName");
                    int indexCategory = r5_2.a(cursor3, "category");
                    int indexStartedAt = r5_2.a(cursor3, "startedAt");
                    int indexEndedAt = r5_2.a(cursor3, "endedAt");
                    int indexDurationSeconds = r5_2.a(cursor3, "durationSeconds");
                    int indexNote = r5_2.a(cursor3, "note");
                    int indexIsManual = r5_2.a(cursor3, "isManual");
                    int indexIsRounded = r5_2.a(cursor3, "isRounded");
                    int indexIsBilled = r5_2.a(cursor3, "isBilled");
                    int indexBillingPositionId = r5_2.a(cursor3, "billingPositionId");
                    int indexCreatedAt = r5_2.a(cursor3, "createdAt");
                    int indexUpdatedAt = r5_2.a(cursor3, "updatedAt");
                    int indexOriginDeviceId = r5_2.a(cursor3, "originDeviceId");
                    int indexIsDeleted = r5_2.a(cursor3, "isDeleted");
                    // Empty results give an empty list here too.
                    ArrayList items = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        String uuid = cursor3.getString(indexUuid);
                        String orderId = cursor3.isNull(indexOrderId) ? null : cursor3.getString(indexOrderId);
                        String userId = cursor3.isNull(indexUserId) ? null : cursor3.getString(indexUserId);
                        String employeeName = cursor3.getString(indexEmployeeName);
                        String categoryStr = cursor3.isNull(indexCategory) ? null : cursor3.getString(indexCategory);
                        // The lock check and category rule match the other list branches.
                        holder3.lock.getClass();
                        TimeCategory category = EnumConverters.parseTimeCategory(categoryStr);
                        if (category == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.TimeCategory', but it was NULL.");
                        }
                        long startedAt = cursor3.getLong(indexStartedAt);
                        Long endedAt = cursor3.isNull(indexEndedAt) ? null : Long.valueOf(cursor3.getLong(indexEndedAt));
                        long durationSeconds = cursor3.getLong(indexDurationSeconds);
                        String note = cursor3.getString(indexNote);
                        boolean isManual = cursor3.getInt(indexIsManual) != 0;
                        boolean isRounded = cursor3.getInt(indexIsRounded) != 0;
                        boolean isBilled = cursor3.getInt(indexIsBilled) != 0;
                        String billingPositionId = cursor3.isNull(indexBillingPositionId) ? null : cursor3.getString(indexBillingPositionId);
                        long createdAt = cursor3.getLong(indexCreatedAt);
                        long updatedAt = cursor3.getLong(indexUpdatedAt);
                        String originDeviceId = cursor3.getString(indexOriginDeviceId);
                        boolean isDeleted = cursor3.getInt(indexIsDeleted) != 0;
                        items.add(new TimeEntryEntity(uuid, orderId, userId, employeeName, category, startedAt, endedAt, durationSeconds, note, isManual, isRounded, isBilled, billingPositionId, createdAt, updatedAt, originDeviceId, isDeleted));
                    }
                    return items;
                } finally {
                    // Closed on every exit, including exceptions from the row mapping.
                    cursor3.close();
                }
        }
    }
}
