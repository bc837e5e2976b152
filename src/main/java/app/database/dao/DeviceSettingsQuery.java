/*
 * Runs a SqlQuery against the database held by a DeviceSettingsDaoImpl and turns the first row of
 * the result into a DeviceSettingsEntity, or null when the result has no rows. The request code
 * fixed at construction picks the branch in call() and decides when the query is released. Code 0
 * releases it in the same finally block that closes the cursor, while every other code only closes
 * the cursor and leaves release to finalize(). Both branches look up the same 33 columns by name
 * and build the entity with the same argument order.
 */
package app.database.dao;

import app.channel.CursorColumns;
import app.channel.DatabaseQueries;
import app.converters.EnumConverters;
import app.db.SqlQuery;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity;
import de.norvoto.pro.core.database.model.UserRole;

import java.util.concurrent.Callable;

/**
 * Implements Callable<Object>, so call() can run directly or on an executor; its result is a
 * DeviceSettingsEntity or null, typed as Object.
 */
public final class DeviceSettingsQuery implements Callable<Object> {
    /**
     * Selects the branch in both call() and finalize(); only 0 and 1 are handled specially, and
     * any other value follows the default path of each.
     */
    public final int requestCode;
    public final DeviceSettingsDaoImpl dao;
    /**
     * Executed by call() and released by this class, either right after a code-0 read or when a
     * code-1 instance is finalized.
     */
    public final SqlQuery query;

    public DeviceSettingsQuery(DeviceSettingsDaoImpl deviceSettingsDaoImpl, SqlQuery query, int requestCode) {
        this.requestCode = requestCode;
        this.dao = deviceSettingsDaoImpl;
        this.query = query;
    }

    // Only request code 1 releases its query on collection; request code 0 releases it after the read.
    @Override
    public void finalize() throws Throwable {
        // Any code other than 1, including 0, goes to Object.finalize, which does nothing with the
        // query.
        switch (this.requestCode) {
            case 1:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        // Code 0 reads and then releases; every other code, including 1, takes the read-only
        // default path below.
        switch (this.requestCode) {
            case 0:
                // Held in a local so the finally block releases the same query instance that was
                // executed.
                SqlQuery query = this.query;
                // The cursor is opened before the try block, so if this call throws, neither the
                // close nor the release in the finally block runs.
                Cursor cursorQuery = DatabaseQueries.query(this.dao.database, query);
                try {
                    // Indices are found by column name rather than by position, so the mapping
                    // does not depend on the order of columns in the result set.
                    int columnIndex = CursorColumns.getColumnIndex(cursorQuery, "uuid");
                    int columnIndex2 = CursorColumns.getColumnIndex(cursorQuery, "deviceId");
                    int columnIndex3 = CursorColumns.getColumnIndex(cursorQuery, "deviceName");
                    int columnIndex4 = CursorColumns.getColumnIndex(cursorQuery, "employeePrefix");
                    int columnIndex5 = CursorColumns.getColumnIndex(cursorQuery, "role");
                    int columnIndex6 = CursorColumns.getColumnIndex(cursorQuery, "currentUserId");
                    int columnIndex7 = CursorColumns.getColumnIndex(cursorQuery, "isMasterModeEnabled");
                    int columnIndex8 = CursorColumns.getColumnIndex(cursorQuery, "masterPort");
                    int columnIndex9 = CursorColumns.getColumnIndex(cursorQuery, "masterHostOverride");
                    int columnIndex10 = CursorColumns.getColumnIndex(cursorQuery, "masterAdvertisedName");
                    int columnIndex11 = CursorColumns.getColumnIndex(cursorQuery, "autoSyncEnabled");
                    int columnIndex12 = CursorColumns.getColumnIndex(cursorQuery, "syncOnlyInWifi");
                    int columnIndex13 = CursorColumns.getColumnIndex(cursorQuery, "uploadMediaEnabled");
                    int columnIndex14 = CursorColumns.getColumnIndex(cursorQuery, "imageQualityPercent");
                    int columnIndex15 = CursorColumns.getColumnIndex(cursorQuery, "imageMaxEdgePx");
                    int columnIndex16 = CursorColumns.getColumnIndex(cursorQuery, "videoSizeWarningMb");
                    int columnIndex17 = CursorColumns.getColumnIndex(cursorQuery, "timeRoundingMinutes");
                    int columnIndex18 = CursorColumns.getColumnIndex(cursorQuery, "backupReminderEnabled");
                    int columnIndex19 = CursorColumns.getColumnIndex(cursorQuery, "backupReminderDays");
                    int columnIndex20 = CursorColumns.getColumnIndex(cursorQuery, "backupMailRecipient");
                    int columnIndex21 = CursorColumns.getColumnIndex(cursorQuery, "backupMailAttachMedia");
                    int columnIndex22 = CursorColumns.getColumnIndex(cursorQuery, "isWebDavEnabled");
                    int columnIndex23 = CursorColumns.getColumnIndex(cursorQuery, "webDavUrl");
                    int columnIndex24 = CursorColumns.getColumnIndex(cursorQuery, "webDavUserName");
                    int columnIndex25 = CursorColumns.getColumnIndex(cursorQuery, "webDavEncryptedPassword");
                    int columnIndex26 = CursorColumns.getColumnIndex(cursorQuery, "webDavFolder");
                    int columnIndex27 = CursorColumns.getColumnIndex(cursorQuery, "userManagementEnabled");
                    int columnIndex28 = CursorColumns.getColumnIndex(cursorQuery, "adminPinHash");
                    int columnIndex29 = CursorColumns.getColumnIndex(cursorQuery, "adminPinSalt");
                    int columnIndex30 = CursorColumns.getColumnIndex(cursorQuery, "createdAt");
                    int columnIndex31 = CursorColumns.getColumnIndex(cursorQuery, "updatedAt");
                    int columnIndex32 = CursorColumns.getColumnIndex(cursorQuery, "originDeviceId");
                    int columnIndex33 = CursorColumns.getColumnIndex(cursorQuery, "isDeleted");
                    // Stays null when the cursor has no rows, which is the only way this branch
                    // returns null.
                    DeviceSettingsEntity deviceSettings = null;

                    // Only the first row is mapped; any further rows in the result are ignored.
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.getString(columnIndex);
                        String string2 = cursorQuery.getString(columnIndex2);
                        String string3 = cursorQuery.getString(columnIndex3);
                        String string4 = cursorQuery.getString(columnIndex4);
                        // The isNull check lets a NULL role column reach parseUserRole as null
                        // instead of being read through getString.
                        String string5 = cursorQuery.isNull(columnIndex5) ? null : cursorQuery.getString(columnIndex5);
                        UserRole userRole = EnumConverters.parseUserRole(string5);
                        // A null from parseUserRole stops the read with IllegalStateException; the
                        // finally block still closes the cursor and releases the query.
                        if (userRole != null) {
                            // Integer flag columns become booleans through != 0, so a stored 0
                            // gives false and 1 or any other nonzero value gives true. masterPort
                            // and the image, video, rounding and reminder-day values stay ints,
                            // while createdAt and updatedAt are read as longs. Only currentUserId,
                            // adminPinHash and adminPinSalt get explicit NULL checks.
                            deviceSettings = new DeviceSettingsEntity(string, string2, string3, string4, userRole, cursorQuery.isNull(columnIndex6) ? null : cursorQuery.getString(columnIndex6), cursorQuery.getInt(columnIndex7) != 0, cursorQuery.getInt(columnIndex8), cursorQuery.getString(columnIndex9), cursorQuery.getString(columnIndex10), cursorQuery.getInt(columnIndex11) != 0, cursorQuery.getInt(columnIndex12) != 0, cursorQuery.getInt(columnIndex13) != 0, cursorQuery.getInt(columnIndex14), cursorQuery.getInt(columnIndex15), cursorQuery.getInt(columnIndex16), cursorQuery.getInt(columnIndex17), cursorQuery.getInt(columnIndex18) != 0, cursorQuery.getInt(columnIndex19), cursorQuery.getString(columnIndex20), cursorQuery.getInt(columnIndex21) != 0, cursorQuery.getInt(columnIndex22) != 0, cursorQuery.getString(columnIndex23), cursorQuery.getString(columnIndex24), cursorQuery.getString(columnIndex25), cursorQuery.getString(columnIndex26), cursorQuery.getInt(columnIndex27) != 0, cursorQuery.isNull(columnIndex28) ? null : cursorQuery.getString(columnIndex28), cursorQuery.isNull(columnIndex29) ? null : cursorQuery.getString(columnIndex29), cursorQuery.getLong(columnIndex30), cursorQuery.getLong(columnIndex31), cursorQuery.getString(columnIndex32), cursorQuery.getInt(columnIndex33) != 0);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.UserRole', but it was NULL.");
                        }
                    }
                    // The finally block runs before this value reaches the caller, so the entity
                    // is returned after the cursor is closed and the query is released.
                    return deviceSettings;
                } finally {
                    // The cursor is closed before the query is released, and both steps run on
                    // every exit from the try, including the role exception.
                    cursorQuery.close();
                    query.release();
                }
            // Maps exactly like code 0: same columns, same NULL checks, same role rule.
            default:
                Cursor cursorQuery2 = DatabaseQueries.query(this.dao.database, this.query);
                try {
                    int columnIndex34 = CursorColumns.getColumnIndex(cursorQuery2, "uuid");
                    int columnIndex35 = CursorColumns.getColumnIndex(cursorQuery2, "deviceId");
                    int columnIndex36 = CursorColumns.getColumnIndex(cursorQuery2, "deviceName");
                    int columnIndex37 = CursorColumns.getColumnIndex(cursorQuery2, "employeePrefix");
                    int columnIndex38 = CursorColumns.getColumnIndex(cursorQuery2, "role");
                    int columnIndex39 = CursorColumns.getColumnIndex(cursorQuery2, "currentUserId");
                    int columnIndex40 = CursorColumns.getColumnIndex(cursorQuery2, "isMasterModeEnabled");
                    int columnIndex41 = CursorColumns.getColumnIndex(cursorQuery2, "masterPort");
                    int columnIndex42 = CursorColumns.getColumnIndex(cursorQuery2, "masterHostOverride");
                    int columnIndex43 = CursorColumns.getColumnIndex(cursorQuery2, "masterAdvertisedName");
                    int columnIndex44 = CursorColumns.getColumnIndex(cursorQuery2, "autoSyncEnabled");
                    int columnIndex45 = CursorColumns.getColumnIndex(cursorQuery2, "syncOnlyInWifi");
                    int columnIndex46 = CursorColumns.getColumnIndex(cursorQuery2, "uploadMediaEnabled");
                    int columnIndex47 = CursorColumns.getColumnIndex(cursorQuery2, "imageQualityPercent");
                    int columnIndex48 = CursorColumns.getColumnIndex(cursorQuery2, "imageMaxEdgePx");
                    int columnIndex49 = CursorColumns.getColumnIndex(cursorQuery2, "videoSizeWarningMb");
                    int columnIndex50 = CursorColumns.getColumnIndex(cursorQuery2, "timeRoundingMinutes");
                    int columnIndex51 = CursorColumns.getColumnIndex(cursorQuery2, "backupReminderEnabled");
                    int columnIndex52 = CursorColumns.getColumnIndex(cursorQuery2, "backupReminderDays");
                    int columnIndex53 = CursorColumns.getColumnIndex(cursorQuery2, "backupMailRecipient");
                    int columnIndex54 = CursorColumns.getColumnIndex(cursorQuery2, "backupMailAttachMedia");
                    int columnIndex55 = CursorColumns.getColumnIndex(cursorQuery2, "isWebDavEnabled");
                    int columnIndex56 = CursorColumns.getColumnIndex(cursorQuery2, "webDavUrl");
                    int columnIndex57 = CursorColumns.getColumnIndex(cursorQuery2, "webDavUserName");
                    int columnIndex58 = CursorColumns.getColumnIndex(cursorQuery2, "webDavEncryptedPassword");
                    int columnIndex59 = CursorColumns.getColumnIndex(cursorQuery2, "webDavFolder");
                    int columnIndex60 = CursorColumns.getColumnIndex(cursorQuery2, "userManagementEnabled");
                    int columnIndex61 = CursorColumns.getColumnIndex(cursorQuery2, "adminPinHash");
                    int columnIndex62 = CursorColumns.getColumnIndex(cursorQuery2, "adminPinSalt");
                    int columnIndex63 = CursorColumns.getColumnIndex(cursorQuery2, "createdAt");
                    int columnIndex64 = CursorColumns.getColumnIndex(cursorQuery2, "updatedAt");
                    int columnIndex65 = CursorColumns.getColumnIndex(cursorQuery2, "originDeviceId");
                    int columnIndex66 = CursorColumns.getColumnIndex(cursorQuery2, "isDeleted");
                    // Stays null for an empty cursor, just as in code 0.
                    DeviceSettingsEntity deviceSettings2 = null;

                    // Again only the first row is mapped.
                    if (cursorQuery2.moveToFirst()) {
                        String string6 = cursorQuery2.getString(columnIndex34);
                        String string7 = cursorQuery2.getString(columnIndex35);
                        String string8 = cursorQuery2.getString(columnIndex36);
                        String string9 = cursorQuery2.getString(columnIndex37);
                        String string10 = cursorQuery2.isNull(columnIndex38) ? null : cursorQuery2.getString(columnIndex38);
                        UserRole userRole2 = EnumConverters.parseUserRole(string10);
                        // Throws the same IllegalStateException as code 0 when parseUserRole
                        // returns null, after which only the cursor is closed.
                        if (userRole2 != null) {
                            deviceSettings2 = new DeviceSettingsEntity(string6, string7, string8, string9, userRole2, cursorQuery2.isNull(columnIndex39) ? null : cursorQuery2.getString(columnIndex39), cursorQuery2.getInt(columnIndex40) != 0, cursorQuery2.getInt(columnIndex41), cursorQuery2.getString(columnIndex42), cursorQuery2.getString(columnIndex43), cursorQuery2.getInt(columnIndex44) != 0, cursorQuery2.getInt(columnIndex45) != 0, cursorQuery2.getInt(columnIndex46) != 0, cursorQuery2.getInt(columnIndex47), cursorQuery2.getInt(columnIndex48), cursorQuery2.getInt(columnIndex49), cursorQuery2.getInt(columnIndex50), cursorQuery2.getInt(columnIndex51) != 0, cursorQuery2.getInt(columnIndex52), cursorQuery2.getString(columnIndex53), cursorQuery2.getInt(columnIndex54) != 0, cursorQuery2.getInt(columnIndex55) != 0, cursorQuery2.getString(columnIndex56), cursorQuery2.getString(columnIndex57), cursorQuery2.getString(columnIndex58), cursorQuery2.getString(columnIndex59), cursorQuery2.getInt(columnIndex60) != 0, cursorQuery2.isNull(columnIndex61) ? null : cursorQuery2.getString(columnIndex61), cursorQuery2.isNull(columnIndex62) ? null : cursorQuery2.getString(columnIndex62), cursorQuery2.getLong(columnIndex63), cursorQuery2.getLong(columnIndex64), cursorQuery2.getString(columnIndex65), cursorQuery2.getInt(columnIndex66) != 0);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.UserRole', but it was NULL.");
                        }
                    }
                    // Returned after the finally block closes the cursor; the query itself is
                    // still live.
                    return deviceSettings2;
                } finally {
                    // Only the cursor is closed, so the query stays usable for later calls to this
                    // callable until finalize() releases it for code 1.
                    cursorQuery2.close();
                }
        }
    }
}
