/*
 * Reads user rows from the owner DAO's __db through the given query and either maps their sixteen
 * columns into UserEntity objects or returns a row count. call() picks the path from queryType: 0
 * and 3 return the first row as an entity or null, 1 and 2 return a list with one entity per row,
 * and 4 or any unmatched value returns the integer in the first column of the first row. The
 * entity paths share one mapping: column indices are looked up by name once, role text goes
 * through EnumConverters, and a null role aborts with IllegalStateException. Every path closes its
 * cursor in a finally block, and types 0 and 1 also call query.a() there.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;

import android.database.Cursor;

import app.converters.EnumConverters;
import H1.z_2;

import de.norvoto.pro.core.database.entity.UserEntity;
import de.norvoto.pro.core.database.model.UserRole;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserQueryCallable implements Callable {

	/** Selects the query run by {@link #call()}; types 2 to 4 release their query in {@link #finalize()}. */
	public final int queryType;

	/**
	 * Its __db field is the database that all five paths read from.
	 */
	public final UserDaoImpl owner;

	/**
	 * Passed with owner.__db to s5_2.b by every path; call0 and call1 also invoke its a() after
	 * reading.
	 */
	public final z_2 query;

	public UserQueryCallable(UserDaoImpl owner, z_2 query, int queryType) {
		this.queryType = queryType;
		this.owner = owner;
		this.query = query;
	}

	@Override
	public final Object call() {
		// Only 0 to 3 are matched explicitly, so 4, negative values and anything above 4 all run
		// the count query.
		switch (queryType) {
		case 0:
			return call0();
		case 1:
			return call1();
		case 2:
			return call2();
		case 3:
			return call3();
		default:
			return call4();
		}
	}

	@Override
	public void finalize() throws Throwable {
		// The three cases do the same thing; types 0 and 1, which call query.a() in their own
		// finally blocks, and values above 4 reach only the inherited finalizer.
		switch (queryType) {
		case 2:
			query.a();
			break;
		case 3:
			query.a();
			break;
		case 4:
			query.a();
			break;
		default:
			super.finalize();
			break;
		}
	}

	UserEntity call0() {
		UserDaoImpl owner = this.owner;
		Cursor cursor = s5_2.b(owner.__db, this.query);
		try {
			// Each name is resolved once per call into the index used by the getters below, rather
			// than once per row.
			int uuidIdx = r5_2.a(cursor, "uuid");
			int displayNameIdx = r5_2.a(cursor, "displayName");
			int roleIdx = r5_2.a(cursor, "role");
			int employeePrefixIdx = r5_2.a(cursor, "employeePrefix");
			int pinHashIdx = r5_2.a(cursor, "pinHash");
			int pinSaltIdx = r5_2.a(cursor, "pinSalt");
			int emailIdx = r5_2.a(cursor, "email");
			int phoneIdx = r5_2.a(cursor, "phone");
			int isActiveIdx = r5_2.a(cursor, "isActive");
			int mustChangePinIdx = r5_2.a(cursor, "mustChangePin");
			int avatarPathIdx = r5_2.a(cursor, "avatarPath");
			int lastLoginAtIdx = r5_2.a(cursor, "lastLoginAt");
			int createdAtIdx = r5_2.a(cursor, "createdAt");
			int updatedAtIdx = r5_2.a(cursor, "updatedAt");
			int originDeviceIdIdx = r5_2.a(cursor, "originDeviceId");
			int isDeletedIdx = r5_2.a(cursor, "isDeleted");
			UserEntity entity = null;
			// An empty result leaves entity null; any rows after the first are ignored.
			if(cursor.moveToFirst()) {
				String uuid = cursor.getString(uuidIdx);
				String displayName = cursor.getString(displayNameIdx);
				// A NULL role reaches the converter as null; if it returns null the read stops
				// with IllegalStateException, and the finally block still closes the cursor and
				// calls query.a().
				String roleValue = cursor.isNull(roleIdx) ? null : cursor.getString(roleIdx);
				UserRole role = EnumConverters.parseUserRole(roleValue);
				if(role == null) {
					throw new IllegalStateException("Expected NON-NULL \'de.norvoto.pro.core.database.model.UserRole\', but it was NULL.");
				}

				String employeePrefix = cursor.getString(employeePrefixIdx);
				// pinHash, pinSalt and avatarPath go through isNull first, so a NULL column yields
				// an explicit Java null.
				String pinHash = cursor.isNull(pinHashIdx) ? null : cursor.getString(pinHashIdx);
				String pinSalt = cursor.isNull(pinSaltIdx) ? null : cursor.getString(pinSaltIdx);
				String email = cursor.getString(emailIdx);
				String phone = cursor.getString(phoneIdx);
				// Both flags are stored as integers: 0 maps to false, any nonzero value such as 1
				// to true.
				boolean isActive = cursor.getInt(isActiveIdx) != 0;
				boolean mustChangePin = cursor.getInt(mustChangePinIdx) != 0;
				String avatarPath = cursor.isNull(avatarPathIdx) ? null : cursor.getString(avatarPathIdx);
				// Boxed so a login time never set stays null; getLong alone would give 0 for a
				// NULL column.
				Long lastLoginAt = cursor.isNull(lastLoginAtIdx) ? null : Long.valueOf(cursor.getLong(lastLoginAtIdx));
				long createdAt = cursor.getLong(createdAtIdx);
				long updatedAt = cursor.getLong(updatedAtIdx);
				String originDeviceId = cursor.getString(originDeviceIdIdx);
				boolean isDeleted = cursor.getInt(isDeletedIdx) != 0;
				entity = new UserEntity(uuid, displayName, role, employeePrefix, pinHash, pinSalt, email, phone, isActive, mustChangePin, avatarPath, lastLoginAt, createdAt, updatedAt, originDeviceId, isDeleted);
			}

			return entity;
		}
		finally {
			cursor.close();
			// Runs after close on both a normal return and an exception.
			query.a();
		}
	}

	Object call1() {
		UserDaoImpl owner = this.owner;
		Cursor cursor = s5_2.b(owner.__db, this.query);
		try {
			int uuidIdx = r5_2.a(cursor, "uuid");
			int displayNameIdx = r5_2.a(cursor, "displayName");
			int roleIdx = r5_2.a(cursor, "role");
			int employeePrefixIdx = r5_2.a(cursor, "employeePrefix");
			int pinHashIdx = r5_2.a(cursor, "pinHash");
			int pinSaltIdx = r5_2.a(cursor, "pinSalt");
			int emailIdx = r5_2.a(cursor, "email");
			int phoneIdx = r5_2.a(cursor, "phone");
			int isActiveIdx = r5_2.a(cursor, "isActive");
			int mustChangePinIdx = r5_2.a(cursor, "mustChangePin");
			int avatarPathIdx = r5_2.a(cursor, "avatarPath");
			int lastLoginAtIdx = r5_2.a(cursor, "lastLoginAt");
			int createdAtIdx = r5_2.a(cursor, "createdAt");
			int updatedAtIdx = r5_2.a(cursor, "updatedAt");
			int originDeviceIdIdx = r5_2.a(cursor, "originDeviceId");
			int isDeletedIdx = r5_2.a(cursor, "isDeleted");
			// Pre-sized to the row count; zero rows give an empty list rather than null.
			ArrayList list = new ArrayList(cursor.getCount());
			// The cursor starts before row 0, so a four-row result is visited exactly four times,
			// in order.
			while(cursor.moveToNext()) {
				String uuid = cursor.getString(uuidIdx);
				String displayName = cursor.getString(displayNameIdx);
				String roleValue = cursor.isNull(roleIdx) ? null : cursor.getString(roleIdx);
				UserRole role = EnumConverters.parseUserRole(roleValue);
				// One row with a null role throws and discards every entity already added to the
				// list.
				if(role == null) {
					throw new IllegalStateException("Expected NON-NULL \'de.norvoto.pro.core.database.model.UserRole\', but it was NULL.");
				}

				String employeePrefix = cursor.getString(employeePrefixIdx);
				String pinHash = cursor.isNull(pinHashIdx) ? null : cursor.getString(pinHashIdx);
				String pinSalt = cursor.isNull(pinSaltIdx) ? null : cursor.getString(pinSaltIdx);
				String email = cursor.getString(emailIdx);
				String phone = cursor.getString(phoneIdx);
				boolean isActive = cursor.getInt(isActiveIdx) != 0;
				boolean mustChangePin = cursor.getInt(mustChangePinIdx) != 0;
				String avatarPath = cursor.isNull(avatarPathIdx) ? null : cursor.getString(avatarPathIdx);
				Long lastLoginAt = cursor.isNull(lastLoginAtIdx) ? null : Long.valueOf(cursor.getLong(lastLoginAtIdx));
				long createdAt = cursor.getLong(createdAtIdx);
				long updatedAt = cursor.getLong(updatedAtIdx);
				String originDeviceId = cursor.getString(originDeviceIdIdx);
				boolean isDeleted = cursor.getInt(isDeletedIdx) != 0;

				UserEntity entity = new UserEntity(uuid, displayName, role, employeePrefix, pinHash, pinSalt, email, phone, isActive, mustChangePin, avatarPath, lastLoginAt, createdAt, updatedAt, originDeviceId, isDeleted);
				list.add(entity);
			}

			return list;
		}
		finally {
			cursor.close();
			// Invoked after each call1; call2 reads the same columns into the same kind of list
			// but skips this step.
			query.a();
		}
	}

	/**
	 * Same column mapping and list result as call1, but the query is not passed to a() when this
	 * method returns.
	 */
	Object call2() {
		UserDaoImpl owner = this.owner;
		Cursor cursor = s5_2.b(owner.__db, this.query);
		try {
			int uuidIdx = r5_2.a(cursor, "uuid");
			int displayNameIdx = r5_2.a(cursor, "displayName");
			int roleIdx = r5_2.a(cursor, "role");
			int employeePrefixIdx = r5_2.a(cursor, "employeePrefix");
			int pinHashIdx = r5_2.a(cursor, "pinHash");
			int pinSaltIdx = r5_2.a(cursor, "pinSalt");
			int emailIdx = r5_2.a(cursor, "email");
			int phoneIdx = r5_2.a(cursor, "phone");
			int isActiveIdx = r5_2.a(cursor, "isActive");
			int mustChangePinIdx = r5_2.a(cursor, "mustChangePin");
			int avatarPathIdx = r5_2.a(cursor, "avatarPath");
			int lastLoginAtIdx = r5_2.a(cursor, "lastLoginAt");
			int createdAtIdx = r5_2.a(cursor, "createdAt");
			int updatedAtIdx = r5_2.a(cursor, "updatedAt");
			int originDeviceIdIdx = r5_2.a(cursor, "originDeviceId");
			int isDeletedIdx = r5_2.a(cursor, "isDeleted");
			ArrayList list = new ArrayList(cursor.getCount());
			while(cursor.moveToNext()) {
				String uuid = cursor.getString(uuidIdx);
				String displayName = cursor.getString(displayNameIdx);
				String roleValue = cursor.isNull(roleIdx) ? null : cursor.getString(roleIdx);
				UserRole role = EnumConverters.parseUserRole(roleValue);
				if(role == null) {
					throw new IllegalStateException("Expected NON-NULL \'de.norvoto.pro.core.database.model.UserRole\', but it was NULL.");
				}

				// Nullable columns are handled exactly as in call1, so both list paths build
				// identical entities from identical rows.
				String employeePrefix = cursor.getString(employeePrefixIdx);
				String pinHash = cursor.isNull(pinHashIdx) ? null : cursor.getString(pinHashIdx);
				String pinSalt = cursor.isNull(pinSaltIdx) ? null : cursor.getString(pinSaltIdx);
				String email = cursor.getString(emailIdx);
				String phone = cursor.getString(phoneIdx);
				boolean isActive = cursor.getInt(isActiveIdx) != 0;
				boolean mustChangePin = cursor.getInt(mustChangePinIdx) != 0;
				String avatarPath = cursor.isNull(avatarPathIdx) ? null : cursor.getString(avatarPathIdx);
				Long lastLoginAt = cursor.isNull(lastLoginAtIdx) ? null : Long.valueOf(cursor.getLong(lastLoginAtIdx));
				long createdAt = cursor.getLong(createdAtIdx);
				long updatedAt = cursor.getLong(updatedAtIdx);
				String originDeviceId = cursor.getString(originDeviceIdIdx);
				boolean isDeleted = cursor.getInt(isDeletedIdx) != 0;

				UserEntity entity = new UserEntity(uuid, displayName, role, employeePrefix, pinHash, pinSalt, email, phone, isActive, mustChangePin, avatarPath, lastLoginAt, createdAt, updatedAt, originDeviceId, isDeleted);
				list.add(entity);
			}

			return list;
		}
		finally {
			cursor.close();
		}
	}

	/**
	 * Same single-row mapping as call0, first row or null when empty, but query.a() is not called
	 * on exit.
	 */
	Object call3() {
		UserDaoImpl owner = this.owner;
		Cursor cursor = s5_2.b(owner.__db, this.query);
		try {
			int uuidIdx = r5_2.a(cursor, "uuid");
			int displayNameIdx = r5_2.a(cursor, "displayName");
			int roleIdx = r5_2.a(cursor, "role");
			int employeePrefixIdx = r5_2.a(cursor, "employeePrefix");
			int pinHashIdx = r5_2.a(cursor, "pinHash");
			int pinSaltIdx = r5_2.a(cursor, "pinSalt");
			int emailIdx = r5_2.a(cursor, "email");
			int phoneIdx = r5_2.a(cursor, "phone");
			int isActiveIdx = r5_2.a(cursor, "isActive");
			int mustChangePinIdx = r5_2.a(cursor, "mustChangePin");
			int avatarPathIdx = r5_2.a(cursor, "avatarPath");
			int lastLoginAtIdx = r5_2.a(cursor, "lastLoginAt");
			int createdAtIdx = r5_2.a(cursor, "createdAt");
			int updatedAtIdx = r5_2.a(cursor, "updatedAt");
			int originDeviceIdIdx = r5_2.a(cursor, "originDeviceId");
			int isDeletedIdx = r5_2.a(cursor, "isDeleted");
			UserEntity entity = null;
			if(cursor.moveToFirst()) {
				String uuid = cursor.getString(uuidIdx);
				String displayName = cursor.getString(displayNameIdx);
				String roleValue = cursor.isNull(roleIdx) ? null : cursor.getString(roleIdx);
				UserRole role = EnumConverters.parseUserRole(roleValue);
				if(role == null) {
					throw new IllegalStateException("Expected NON-NULL \'de.norvoto.pro.core.database.model.UserRole\', but it was NULL.");
				}

				String employeePrefix = cursor.getString(employeePrefixIdx);
				String pinHash = cursor.isNull(pinHashIdx) ? null : cursor.getString(pinHashIdx);
				String pinSalt = cursor.isNull(pinSaltIdx) ? null : cursor.getString(pinSaltIdx);
				String email = cursor.getString(emailIdx);
				String phone = cursor.getString(phoneIdx);
				boolean isActive = cursor.getInt(isActiveIdx) != 0;
				boolean mustChangePin = cursor.getInt(mustChangePinIdx) != 0;
				String avatarPath = cursor.isNull(avatarPathIdx) ? null : cursor.getString(avatarPathIdx);
				Long lastLoginAt = cursor.isNull(lastLoginAtIdx) ? null : Long.valueOf(cursor.getLong(lastLoginAtIdx));
				long createdAt = cursor.getLong(createdAtIdx);
				long updatedAt = cursor.getLong(updatedAtIdx);
				String originDeviceId = cursor.getString(originDeviceIdIdx);
				boolean isDeleted = cursor.getInt(isDeletedIdx) != 0;
				entity = new UserEntity(uuid, displayName, role, employeePrefix, pinHash, pinSalt, email, phone, isActive, mustChangePin, avatarPath, lastLoginAt, createdAt, updatedAt, originDeviceId, isDeleted);
			}

			return entity;
		} finally {
			// Closed on both return and exception; the query object is left as it is.
			cursor.close();
		}
	}

	/**
	 * Returns the first column of the first row as a boxed Integer: a result row holding 5 gives
	 * 5, and an empty result gives 0.
	 */
	Object call4() {
		Cursor cursor = s5_2.b(owner.__db, this.query);
		try {
			int count;
			if(cursor.moveToFirst()) {
				// Read by position rather than by name, so the column's name in the result does
				// not matter.
				count = cursor.getInt(0);
			} else {
				count = 0;
			}
			return count;
		} finally {
			// Closed on every exit, including when getInt throws.
			cursor.close();
		}
	}
}
