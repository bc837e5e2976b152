/*
 * Runs a prepared statement against the OutboxDaoImpl's database and returns either every row
 * mapped to an OutboxEntryEntity in a list, or one integer from the first column of the first row.
 * The mode fixed at construction picks the result shape and the moment statement.a() is called:
 * mode 0 lists rows and calls it in a finally block, mode 1 lists rows without calling it, and
 * mode 2 and every other value return the integer. finalize() makes the call for modes 1, 2 and 3.
 * A row whose stored attachment list or status decodes to null aborts the whole list with
 * IllegalStateException.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;
import H1.v_2;
import H1.z_2;
import app.converters.EnumConverters;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.OutboxEntryEntity;
import de.norvoto.pro.core.database.model.OutboxStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OutboxEntryQuery implements Callable<Object> {

    /**
     * Mode switch read by call() and finalize(); for example 3 gets the integer read in call() and
     * the statement.a() call in finalize(), while a value such as 4 gets the integer read but only
     * super.finalize().
     */
    public final int resultCursorOffset;

    /**
     * Supplies the database handle and the converters instance read in call().
     */
    public final OutboxDaoImpl owner;

    /**
     * Reused for every call() and passed to s5_2.b each time.
     */
    public final z_2 statement;

    /**
     * No checks are made; null arguments fail only when call() dereferences them.
     */
    public OutboxEntryQuery(OutboxDaoImpl owner, z_2 statement, int resultCursorOffset) {
        super();

        this.resultCursorOffset = resultCursorOffset;
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        final int resultCursorOffset = this.resultCursorOffset;
        final OutboxDaoImpl owner = this.owner;
        switch (resultCursorOffset) {
            case 0:
                final v_2 database = owner.database;
                // Captured once before the cursor opens and dereferenced for each row inside the
                // loop.
                final EnumConverters converters = owner.converters;
                final z_2 statement = this.statement;

                // Try-with-resources closes the cursor before the finally block calls
                // statement.a(), and both run even when a row fails to map, so a thrown
                // IllegalStateException still passes through both steps.
                try (final Cursor cursor = s5_2.b(database, statement)) {
                    // Column positions are looked up by name once, and the 17 indices are reused
                    // for every row, so the query's column order does not matter.
                    final int uuidIndex = r5_2.a(cursor, "uuid");
                    final int documentIdIndex = r5_2.a(cursor, "documentId");
                    final int recipientIndex = r5_2.a(cursor, "recipient");
                    final int ccRecipientIndex = r5_2.a(cursor, "ccRecipient");
                    final int bccRecipientIndex = r5_2.a(cursor, "bccRecipient");
                    final int subjectIndex = r5_2.a(cursor, "subject");
                    final int bodyTextIndex = r5_2.a(cursor, "bodyText");
                    final int attachmentPathsIndex = r5_2.a(cursor, "attachmentPaths");
                    final int statusIndex = r5_2.a(cursor, "status");
                    final int attemptCountIndex = r5_2.a(cursor, "attemptCount");
                    final int lastErrorIndex = r5_2.a(cursor, "lastError");
                    final int nextRetryAtIndex = r5_2.a(cursor, "nextRetryAt");
                    final int createdAtIndex = r5_2.a(cursor, "createdAt");
                    final int sentAtIndex = r5_2.a(cursor, "sentAt");
                    final int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    final int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    final int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                    // getCount() sizes the list up front, so n rows fill it without growing; zero
                    // rows give an empty list, never null.
                    final int cursorCount = cursor.getCount();
                    final ArrayList<OutboxEntryEntity> result = new ArrayList<>(cursorCount);

                    // moveToNext() starts before the first row, so the loop visits each row once
                    // and does not run at all for an empty result.
                    while (cursor.moveToNext()) {
                        final String uuid = cursor.getString(uuidIndex);
                        final String documentId;
                        // documentId, attachmentPaths, status, nextRetryAt and sentAt are the
                        // columns checked with isNull; the other columns are read directly.
                        if (cursor.isNull(documentIdIndex)) {
                            documentId = null;
                        } else {
                            documentId = cursor.getString(documentIdIndex);
                        }
                        final String recipient = cursor.getString(recipientIndex);
                        final String ccRecipient = cursor.getString(ccRecipientIndex);
                        final String bccRecipient = cursor.getString(bccRecipientIndex);
                        final String subject = cursor.getString(subjectIndex);
                        final String bodyText = cursor.getString(bodyTextIndex);
                        final String attachmentPathsJson;
                        if (cursor.isNull(attachmentPathsIndex)) {
                            attachmentPathsJson = null;
                        } else {
                            attachmentPathsJson = cursor.getString(attachmentPathsIndex);
                        }

                        // Throws a NullPointerException when owner.converters is null, even
                        // though the parse calls below are static.
                        converters.getClass();

                        // parseStringList turns the stored text into the path list; if it returns
                        // null the query stops with IllegalStateException and the rows mapped so
                        // far are discarded.
                        final List<String> attachmentPaths = EnumConverters.parseStringList(attachmentPathsJson);
                        if (attachmentPaths == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
                        } else {
                            final String statusJson;
                            if (cursor.isNull(statusIndex)) {
                                statusJson = null;
                            } else {
                                statusJson = cursor.getString(statusIndex);
                            }

                            // parseOutboxStatus decodes the stored status; a null result is
                            // rejected the same way, so every returned entry has a non-null
                            // status.
                            final OutboxStatus status = EnumConverters.parseOutboxStatus(statusJson);
                            if (status == null) {
                                throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.OutboxStatus', but it was NULL.");
                            } else {
                                final int attemptCount = cursor.getInt(attemptCountIndex);
                                final String lastError = cursor.getString(lastErrorIndex);
                                // nextRetryAt and sentAt are boxed Longs so that a SQL NULL
                                // reaches the entity as null rather than as a number.
                                final Long nextRetryAt;
                                if (cursor.isNull(nextRetryAtIndex)) {
                                    nextRetryAt = null;
                                } else {
                                    nextRetryAt = cursor.getLong(nextRetryAtIndex);
                                }
                                final long createdAt = cursor.getLong(createdAtIndex);
                                final Long sentAt;
                                if (cursor.isNull(sentAtIndex)) {
                                    sentAt = null;
                                } else {
                                    sentAt = cursor.getLong(sentAtIndex);
                                }
                                final long updatedAt = cursor.getLong(updatedAtIndex);
                                final String originDeviceId = cursor.getString(originDeviceIdIndex);
                                // The integer flag maps 0 to false and any other value to true.
                                final boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;

                                // Arguments are positional and must follow the OutboxEntryEntity
                                // constructor; recipient, ccRecipient, bccRecipient, subject and
                                // bodyText are all Strings, so swapping two would compile and
                                // store values in the wrong fields.
                                result.add(new OutboxEntryEntity(
                                        uuid,
                                        documentId,
                                        recipient,
                                        ccRecipient,
                                        bccRecipient,
                                        subject,
                                        bodyText,
                                        attachmentPaths,
                                        status,
                                        attemptCount,
                                        lastError,
                                        nextRetryAt,
                                        createdAt,
                                        sentAt,
                                        updatedAt,
                                        originDeviceId,
                                        isDeleted
                                ));
                            }
                        }
                    }

                    // Returning from the try closes the cursor, then runs statement.a(), before
                    // the list reaches the caller.
                    return result;
                } finally {
                    this.statement.a();
                }
            // Same mapping as mode 0 but without a finally block, so this branch never calls
            // statement.a() itself.
            case 1:
                // Captured before the cursor opens, as in mode 0.
                final EnumConverters converters_1 = owner.converters;

                // Die Abfrage wird in diesem Modus erst in finalize() freigegeben.
                try (final Cursor cursor_1 = s5_2.b(owner.database, this.statement)) {
                    // The lookups and row mapping repeat mode 0 one for one; a change to the
                    // columns or to OutboxEntryEntity must be made in both branches.
                    final int uuidIndex_1 = r5_2.a(cursor_1, "uuid");
                    final int documentIdIndex_1 = r5_2.a(cursor_1, "documentId");
                    final int recipientIndex_1 = r5_2.a(cursor_1, "recipient");
                    final int ccRecipientIndex_1 = r5_2.a(cursor_1, "ccRecipient");
                    final int bccRecipientIndex_1 = r5_2.a(cursor_1, "bccRecipient");
                    final int subjectIndex_1 = r5_2.a(cursor_1, "subject");
                    final int bodyTextIndex_1 = r5_2.a(cursor_1, "bodyText");
                    final int attachmentPathsIndex_1 = r5_2.a(cursor_1, "attachmentPaths");
                    final int statusIndex_1 = r5_2.a(cursor_1, "status");
                    final int attemptCountIndex_1 = r5_2.a(cursor_1, "attemptCount");
                    final int lastErrorIndex_1 = r5_2.a(cursor_1, "lastError");
                    final int nextRetryAtIndex_1 = r5_2.a(cursor_1, "nextRetryAt");
                    final int createdAtIndex_1 = r5_2.a(cursor_1, "createdAt");
                    final int sentAtIndex_1 = r5_2.a(cursor_1, "sentAt");
                    final int updatedAtIndex_1 = r5_2.a(cursor_1, "updatedAt");
                    final int originDeviceIdIndex_1 = r5_2.a(cursor_1, "originDeviceId");
                    final int isDeletedIndex_1 = r5_2.a(cursor_1, "isDeleted");
                    final int cursorCount_1 = cursor_1.getCount();
                    // Sized by getCount() as in mode 0; an empty result returns an empty list.
                    final ArrayList<OutboxEntryEntity> result_1 = new ArrayList<>(cursorCount_1);

                    while (cursor_1.moveToNext()) {
                        final String uuid_1 = cursor_1.getString(uuidIndex_1);
                        final String documentId_1;
                        if (cursor_1.isNull(documentIdIndex_1)) {
                            documentId_1 = null;
                        } else {
                            documentId_1 = cursor_1.getString(documentIdIndex_1);
                        }
                        final String recipient_1 = cursor_1.getString(recipientIndex_1);
                        final String ccRecipient_1 = cursor_1.getString(ccRecipientIndex_1);
                        final String bccRecipient_1 = cursor_1.getString(bccRecipientIndex_1);
                        final String subject_1 = cursor_1.getString(subjectIndex_1);
                        final String bodyText_1 = cursor_1.getString(bodyTextIndex_1);
                        final String attachmentPathsJson_1;
                        if (cursor_1.isNull(attachmentPathsIndex_1)) {
                            attachmentPathsJson_1 = null;
                        } else {
                            attachmentPathsJson_1 = cursor_1.getString(attachmentPathsIndex_1);
                        }

                        // Same null check on owner.converters as in mode 0.
                        converters_1.getClass();

                        // A null parse result aborts the whole list, as in mode 0.
                        final List<String> attachmentPaths_1 = EnumConverters.parseStringList(attachmentPathsJson_1);
                        if (attachmentPaths_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
                        } else {
                            final String statusJson_1;
                            if (cursor_1.isNull(statusIndex_1)) {
                                statusJson_1 = null;
                            } else {
                                statusJson_1 = cursor_1.getString(statusIndex_1);
                            }

                            // A null status is rejected as in mode 0.
                            final OutboxStatus status_1 = EnumConverters.parseOutboxStatus(statusJson_1);
                            if (status_1 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.OutboxStatus', but it was NULL.");
                            } else {
                                final int attemptCount_1 = cursor_1.getInt(attemptCountIndex_1);
                                final String lastError_1 = cursor_1.getString(lastErrorIndex_1);
                                final Long nextRetryAt_1;
                                if (cursor_1.isNull(nextRetryAtIndex_1)) {
                                    nextRetryAt_1 = null;
                                } else {
                                    nextRetryAt_1 = cursor_1.getLong(nextRetryAtIndex_1);
                                }
                                final long createdAt_1 = cursor_1.getLong(createdAtIndex_1);
                                final Long sentAt_1;
                                if (cursor_1.isNull(sentAtIndex_1)) {
                                    sentAt_1 = null;
                                } else {
                                    sentAt_1 = cursor_1.getLong(sentAtIndex_1);
                                }
                                final long updatedAt_1 = cursor_1.getLong(updatedAtIndex_1);
                                final String originDeviceId_1 = cursor_1.getString(originDeviceIdIndex_1);
                                final boolean isDeleted_1 = cursor_1.getInt(isDeletedIndex_1) != 0;

                                result_1.add(new OutboxEntryEntity(
                                        uuid_1,
                                        documentId_1,
                                        recipient_1,
                                        ccRecipient_1,
                                        bccRecipient_1,
                                        subject_1,
                                        bodyText_1,
                                        attachmentPaths_1,
                                        status_1,
                                        attemptCount_1,
                                        lastError_1,
                                        nextRetryAt_1,
                                        createdAt_1,
                                        sentAt_1,
                                        updatedAt_1,
                                        originDeviceId_1,
                                        isDeleted_1
                                ));
                            }
                        }
                    }

                    // The cursor is closed on return.
                    return result_1;
                }
            case 2:
                // Zählabfrage: liefert den ersten Wert der ersten Zeile oder 0.
                try (final Cursor cursor_2 = s5_2.b(owner.database, this.statement)) {
                    // getInt(0) reads the first column; for example a single row holding 5 returns
                    // 5, and an empty result returns 0. The int is boxed to Integer because call()
                    // returns Object, and rows after the first are ignored.
                    return cursor_2.moveToFirst() ? cursor_2.getInt(0) : 0;
                }
            // Any value other than 0, 1 and 2 takes the same single-integer read as mode 2, with
            // no call to statement.a() in this method.
            default:
                try (final Cursor cursor_3 = s5_2.b(owner.database, this.statement)) {
                    return cursor_3.moveToFirst() ? cursor_3.getInt(0) : 0;
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Modes 1, 2 and 3 call statement.a() and skip super.finalize(); 0 and any other value
        // only delegate to Object.finalize(). The garbage collector decides when, or whether,
        // finalize() runs, so for those modes a() happens at an unspecified time after the
        // instance becomes unreachable.
        switch (this.resultCursorOffset) {
            case 3:
                this.statement.a();
                break;
            case 1:
                this.statement.a();
                break;
            case 2:
                this.statement.a();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
