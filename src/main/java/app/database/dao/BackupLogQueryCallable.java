/*
 * Reads backup log rows from the owner DAO's __db through the given query and maps their thirteen
 * columns into BackupLogEntity objects. call() dispatches on queryType: 0 returns the first row as
 * an entity or null, and every other value returns a list holding one entity per row. Both paths
 * look up column indices by name once, convert the backupType and status text through
 * EnumConverters, reject a null conversion with IllegalStateException, and close the cursor in a
 * finally block. Only the single-row path calls query.a() itself.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;

import android.database.Cursor;

import app.converters.EnumConverters;
import H1.z_2;

import de.norvoto.pro.core.database.entity.BackupLogEntity;
import de.norvoto.pro.core.database.model.BackupStatus;
import de.norvoto.pro.core.database.model.BackupType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BackupLogQueryCallable implements Callable {

	/** Selects the query run by {@link #call()}; type 1 releases its query in {@link #finalize()}. */
	public final int queryType;

	/**
	 * Its __db field is the database that both read paths query.
	 */
	public final BackupLogDaoImpl owner;

	/**
	 * Passed with owner.__db to s5_2.b on every call, so the list path reuses the same query
	 * object each time it runs.
	 */
	public final z_2 query;

	public BackupLogQueryCallable(BackupLogDaoImpl owner, z_2 query, int queryType) {
		this.queryType = queryType;
		this.owner = owner;
		this.query = query;
	}

	@Override
	public final Object call() {
		// Every value other than 0, negatives included, takes the list path, which never returns
		// null.
		switch (queryType) {
		case 0:
			return call0();
		default:
			return call1();
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Types other than 1, including 0, whose call0 already invokes query.a() after each read,
		// run only the inherited finalizer.
		switch (queryType) {
		case 1:
			query.a();
			break;
		default:
			super.finalize();
			break;
		}
	}

	/** Single-row query. Returns BackupLogEntity or null. */
	BackupLogEntity call0() {
		Cursor cursor = s5_2.b(owner.__db, query);
		try {
			// Indices are resolved by name once per call, before any row is read, and then reused
			// by every getter below.
			int uuidIdx = r5_2.a(cursor, "uuid");
			int backupTypeIdx = r5_2.a(cursor, "backupType");
			int targetDescriptionIdx = r5_2.a(cursor, "targetDescription");
			int fileNameIdx = r5_2.a(cursor, "fileName");
			int sizeBytesIdx = r5_2.a(cursor, "sizeBytes");
			int checksumIdx = r5_2.a(cursor, "checksum");
			int statusIdx = r5_2.a(cursor, "status");
			int messageIdx = r5_2.a(cursor, "message");
			int durationMsIdx = r5_2.a(cursor, "durationMs");
			int createdAtIdx = r5_2.a(cursor, "createdAt");
			int updatedAtIdx = r5_2.a(cursor, "updatedAt");
			int originDeviceIdIdx = r5_2.a(cursor, "originDeviceId");
			int isDeletedIdx = r5_2.a(cursor, "isDeleted");
			BackupLogEntity entity = null;
			// For an empty result moveToFirst is false, so null is returned; rows after the first
			// are never read.
			if(cursor.moveToFirst()) {
				String uuid = cursor.getString(uuidIdx);
				// A NULL column reaches the converter as null; if the converter returns null the
				// read stops here, and the finally block still closes the cursor and calls
				// query.a().
				String typeValue = cursor.isNull(backupTypeIdx) ? null : cursor.getString(backupTypeIdx);
				BackupType type = EnumConverters.parseBackupType(typeValue);
				if(type == null) {
					throw new IllegalStateException("Expected NON-NULL \'de.norvoto.pro.core.database.model.BackupType\', but it was NULL.");
				}

				String targetDescription = cursor.getString(targetDescriptionIdx);
				String fileName = cursor.getString(fileNameIdx);
				long sizeBytes = cursor.getLong(sizeBytesIdx);
				String checksum = cursor.getString(checksumIdx);
				String statusValue = cursor.isNull(statusIdx) ? null : cursor.getString(statusIdx);
				BackupStatus status = EnumConverters.parseBackupStatus(statusValue);
				if(status == null) {
					throw new IllegalStateException("Expected NON-NULL \'de.norvoto.pro.core.database.model.BackupStatus\', but it was NULL.");
				}

				String message = cursor.getString(messageIdx);
				long durationMs = cursor.getLong(durationMsIdx);
				long createdAt = cursor.getLong(createdAtIdx);
				long updatedAt = cursor.getLong(updatedAtIdx);
				String originDeviceId = cursor.getString(originDeviceIdIdx);
				// Stored as an integer: 0 gives false, and any nonzero value such as 1 gives true.
				boolean isDeleted = cursor.getInt(isDeletedIdx) != 0;
				entity = new BackupLogEntity(uuid, type, targetDescription, fileName, sizeBytes, checksum, status, message, durationMs, createdAt, updatedAt, originDeviceId, isDeleted);
			}

			return entity;
		}
		finally {
			cursor.close();
			// Inside finally and after close, so it runs on a normal return and after an exception
			// alike.
			query.a();
		}
	}

	/** List query. Returns a list of BackupLogEntity. */
	Object call1() {
		Cursor cursor = s5_2.b(owner.__db, query);
		try {
			int uuidIdx = r5_2.a(cursor, "uuid");
			int backupTypeIdx = r5_2.a(cursor, "backupType");
			int targetDescriptionIdx = r5_2.a(cursor, "targetDescription");
			int fileNameIdx = r5_2.a(cursor, "fileName");
			int sizeBytesIdx = r5_2.a(cursor, "sizeBytes");
			int checksumIdx = r5_2.a(cursor, "checksum");
			int statusIdx = r5_2.a(cursor, "status");
			int messageIdx = r5_2.a(cursor, "message");
			int durationMsIdx = r5_2.a(cursor, "durationMs");
			int createdAtIdx = r5_2.a(cursor, "createdAt");
			int updatedAtIdx = r5_2.a(cursor, "updatedAt");
			int originDeviceIdIdx = r5_2.a(cursor, "originDeviceId");
			int isDeletedIdx = r5_2.a(cursor, "isDeleted");
			// Pre-sized to the row count; with zero rows the loop never runs and an empty list,
			// not null, is returned.
			ArrayList list = new ArrayList(cursor.getCount());
			// The cursor starts before row 0, so a three-row result takes exactly three
			// iterations.
			while(cursor.moveToNext()) {
				String uuid = cursor.getString(uuidIdx);
				String typeValue = cursor.isNull(backupTypeIdx) ? null : cursor.getString(backupTypeIdx);
				BackupType type = EnumConverters.parseBackupType(typeValue);
				// A single row whose type converts to null throws and discards every entity
				// already added to the list.
				if(type == null) {
					throw new IllegalStateException("Expected NON-NULL \'de.norvoto.pro.core.database.model.BackupType\', but it was NULL.");
				}

				String targetDescription = cursor.getString(targetDescriptionIdx);
				String fileName = cursor.getString(fileNameIdx);
				long sizeBytes = cursor.getLong(sizeBytesIdx);
				String checksum = cursor.getString(checksumIdx);
				String statusValue = cursor.isNull(statusIdx) ? null : cursor.getString(statusIdx);
				BackupStatus status = EnumConverters.parseBackupStatus(statusValue);
				if(status == null) {
					throw new IllegalStateException("Expected NON-NULL \'de.norvoto.pro.core.database.model.BackupStatus\', but it was NULL.");
				}

				String message = cursor.getString(messageIdx);
				long durationMs = cursor.getLong(durationMsIdx);
				long createdAt = cursor.getLong(createdAtIdx);
				long updatedAt = cursor.getLong(updatedAtIdx);
				String originDeviceId = cursor.getString(originDeviceIdIdx);
				boolean isDeleted = cursor.getInt(isDeletedIdx) != 0;

				BackupLogEntity entity = new BackupLogEntity(uuid, type, targetDescription, fileName, sizeBytes, checksum, status, message, durationMs, createdAt, updatedAt, originDeviceId, isDeleted);
				list.add(entity);
			}

			return list;
		}
		finally {
			// Unlike call0, this path does not call query.a().
			cursor.close();
		}
	}
}
