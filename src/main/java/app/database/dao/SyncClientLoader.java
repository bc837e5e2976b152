/*
 * Turns sync-client query results into a single SyncClientEntity, an integer, or a list, depending
 * on the kind given at construction. Every branch gets its Cursor from s5_2.b with the dao's __db
 * and the stored statement, and closes it in a finally. Kinds 0 and 1 read the first row into one
 * entity and then call statement.a(); kind 2 reads one integer; any other kind builds a list of
 * every row. Kinds 2 and 3 leave statement.a() to finalize(), so the statement stays held in a
 * field until then.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.SyncClientEntity;
import de.norvoto.pro.core.database.model.UserRole;

import app.converters.EnumConverters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SyncClientLoader implements Callable {
    /**
     * Kinds 0 and 1 run identical single-row code and kind 2 reads an int; every other value,
     * negative or from 3 up, builds a list, though only 2 and 3 get statement.a() in finalize().
     */
    public final int kind;
    public final SyncClientDao dao;
    public final H1.z_2 statement;

    public SyncClientLoader(SyncClientDao syncClientDao, H1.z_2 sqlQuery, int i) {
        this.kind = i;
        this.dao = syncClientDao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        H1.z_2 sqlQuery = this.statement;
        SyncClientDao syncClientDao = this.dao;
        switch (this.kind) {
            case 0: {
                // The cursor and statement are released in the finally, even when the role check
                // below throws.
                Cursor query = s5_2.b(syncClientDao.__db, sqlQuery);
                try {
                    // Each name is resolved to a position once, before any row is read; the ints
                    // are then used with the cursor getters.
                    int columnIndex = r5_2.a(query, "uuid");
                    int columnIndex2 = r5_2.a(query, "deviceId");
                    int columnIndex3 = r5_2.a(query, "linkedDeviceId");
                    int columnIndex4 = r5_2.a(query, "employeeName");
                    int columnIndex5 = r5_2.a(query, "employeePrefix");
                    int columnIndex6 = r5_2.a(query, "tokenHash");
                    int columnIndex7 = r5_2.a(query, "tokenHint");
                    int columnIndex8 = r5_2.a(query, "isRevoked");
                    int columnIndex9 = r5_2.a(query, "lastSyncAt");
                    int columnIndex10 = r5_2.a(query, "deviceName");
                    int columnIndex11 = r5_2.a(query, "role");
                    int columnIndex12 = r5_2.a(query, "createdAt");
                    int columnIndex13 = r5_2.a(query, "updatedAt");
                    int columnIndex14 = r5_2.a(query, "originDeviceId");
                    int columnIndex15 = r5_2.a(query, "isDeleted");
                    Object result = null;
                    // Only the first row becomes an entity; no rows gives null, and extra rows are
                    // ignored.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndex);
                        String string2 = query.getString(columnIndex2);
                        String string3 = query.getString(columnIndex3);
                        String string4 = query.getString(columnIndex4);
                        String string5 = query.getString(columnIndex5);
                        String string6 = query.getString(columnIndex6);
                        String string7 = query.getString(columnIndex7);
                        // isRevoked is an integer flag: 0 gives false, and any other value gives
                        // true.
                        boolean z = query.getInt(columnIndex8) != 0;
                        // lastSyncAt stays nullable: a NULL column becomes a null Long, not a
                        // number.
                        Long valueOf2 = query.isNull(columnIndex9) ? null : Long.valueOf(query.getLong(columnIndex9));
                        String string8 = query.getString(columnIndex10);
                        // A NULL role is handed to the parser as null rather than read.
                        String string9 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                        // getClass() here only forces a NullPointerException when converters is
                        // null; parseUserRole itself is called statically.
                        syncClientDao.converters.getClass();
                        UserRole valueOf3 = EnumConverters.parseUserRole(string9);
                        // SyncClientEntity needs a non-null UserRole, so a value the parser
                        // returns null for aborts the read with IllegalStateException.
                        if (valueOf3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.UserRole', but it was NULL.");
                        }
                        // Arguments follow the constructor order; createdAt, updatedAt,
                        // originDeviceId and isDeleted are read inline, and isDeleted uses the
                        // same non-zero rule as isRevoked.
                        result = new SyncClientEntity(string, string2, string3, string4, string5, string6, string7, z, valueOf2, string8, valueOf3, query.getLong(columnIndex12), query.getLong(columnIndex13), query.getString(columnIndex14), query.getInt(columnIndex15) != 0);
                    }
                    return result;
                } finally {
                    query.close();
                    // sqlQuery.a() runs after close, on both success and failure.
                    sqlQuery.a();
                }
            }
            // Kind 1 repeats kind 0 step for step, including the a() call in its finally.
            case 1: {
                Cursor query2 = s5_2.b(syncClientDao.__db, sqlQuery);
                try {
                    int columnIndex16 = r5_2.a(query2, "uuid");
                    int columnIndex17 = r5_2.a(query2, "deviceId");
                    int columnIndex18 = r5_2.a(query2, "linkedDeviceId");
                    int columnIndex19 = r5_2.a(query2, "employeeName");
                    int columnIndex20 = r5_2.a(query2, "employeePrefix");
                    int columnIndex21 = r5_2.a(query2, "tokenHash");
                    int columnIndex22 = r5_2.a(query2, "tokenHint");
                    int columnIndex23 = r5_2.a(query2, "isRevoked");
                    int columnIndex24 = r5_2.a(query2, "lastSyncAt");
                    int columnIndex25 = r5_2.a(query2, "deviceName");
                    int columnIndex26 = r5_2.a(query2, "role");
                    int columnIndex27 = r5_2.a(query2, "createdAt");
                    int columnIndex28 = r5_2.a(query2, "updatedAt");
                    int columnIndex29 = r5_2.a(query2, "originDeviceId");
                    int columnIndex30 = r5_2.a(query2, "isDeleted");
                    Object result = null;
                    if (query2.moveToFirst()) {
                        String string10 = query2.getString(columnIndex16);
                        String string11 = query2.getString(columnIndex17);
                        String string12 = query2.getString(columnIndex18);
                        String string13 = query2.getString(columnIndex19);
                        String string14 = query2.getString(columnIndex20);
                        String string15 = query2.getString(columnIndex21);
                        String string16 = query2.getString(columnIndex22);
                        boolean z2 = query2.getInt(columnIndex23) != 0;
                        Long valueOf4 = query2.isNull(columnIndex24) ? null : Long.valueOf(query2.getLong(columnIndex24));
                        String string17 = query2.getString(columnIndex25);
                        String string18 = query2.isNull(columnIndex26) ? null : query2.getString(columnIndex26);
                        syncClientDao.converters.getClass();
                        UserRole valueOf5 = EnumConverters.parseUserRole(string18);
                        if (valueOf5 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.UserRole', but it was NULL.");
                        }
                        result = new SyncClientEntity(string10, string11, string12, string13, string14, string15, string16, z2, valueOf4, string17, valueOf5, query2.getLong(columnIndex27), query2.getLong(columnIndex28), query2.getString(columnIndex29), query2.getInt(columnIndex30) != 0);
                    }
                    return result;
                } finally {
                    query2.close();
                    sqlQuery.a();
                }
            }
            case 2: {
                Cursor query3 = s5_2.b(syncClientDao.__db, sqlQuery);
                try {
                    // The default of 0 covers an empty result: no rows returns 0, while a first
                    // row whose column 0 holds 7 returns 7.
                    int i = 0;
                    if (query3.moveToFirst()) {
                        // Column 0 is read by position rather than by name, so the value must be
                        // the first column of the result.
                        i = query3.getInt(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    // Only the cursor is closed here; for kind 2, statement.a() happens in
                    // finalize().
                    query3.close();
                }
            }
            // Any kind other than 0, 1 or 2 reads every row into a list.
            default: {
                Cursor query4 = s5_2.b(syncClientDao.__db, sqlQuery);
                try {
                    int columnIndex31 = r5_2.a(query4, "uuid");
                    int columnIndex32 = r5_2.a(query4, "deviceId");
                    int columnIndex33 = r5_2.a(query4, "linkedDeviceId");
                    int columnIndex34 = r5_2.a(query4, "employeeName");
                    int columnIndex35 = r5_2.a(query4, "employeePrefix");
                    int columnIndex36 = r5_2.a(query4, "tokenHash");
                    int columnIndex37 = r5_2.a(query4, "tokenHint");
                    int columnIndex38 = r5_2.a(query4, "isRevoked");
                    int columnIndex39 = r5_2.a(query4, "lastSyncAt");
                    int columnIndex40 = r5_2.a(query4, "deviceName");
                    int columnIndex41 = r5_2.a(query4, "role");
                    int columnIndex42 = r5_2.a(query4, "createdAt");
                    int columnIndex43 = r5_2.a(query4, "updatedAt");
                    int columnIndex44 = r5_2.a(query4, "originDeviceId");
                    int columnIndex45 = r5_2.a(query4, "isDeleted");
                    // getCount() sizes the list up front, and moveToNext() from the cursor's
                    // starting position visits each row in order, so an empty cursor returns an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        String string19 = query4.getString(columnIndex31);
                        String string20 = query4.getString(columnIndex32);
                        String string21 = query4.getString(columnIndex33);
                        String string22 = query4.getString(columnIndex34);
                        String string23 = query4.getString(columnIndex35);
                        String string24 = query4.getString(columnIndex36);
                        String string25 = query4.getString(columnIndex37);
                        boolean z3 = query4.getInt(columnIndex38) != 0;
                        Long valueOf6 = query4.isNull(columnIndex39) ? null : Long.valueOf(query4.getLong(columnIndex39));
                        String string26 = query4.getString(columnIndex40);
                        String string27 = query4.isNull(columnIndex41) ? null : query4.getString(columnIndex41);
                        syncClientDao.converters.getClass();
                        UserRole valueOf7 = EnumConverters.parseUserRole(string27);
                        // One row with an unmappable role abandons the whole list, since the
                        // exception escapes before the list is returned.
                        if (valueOf7 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.UserRole', but it was NULL.");
                        }
                        long j = query4.getLong(columnIndex42);
                        long j2 = query4.getLong(columnIndex43);
                        String string28 = query4.getString(columnIndex44);
                        boolean z4 = query4.getInt(columnIndex45) != 0;
                        arrayList.add(new SyncClientEntity(string19, string20, string21, string22, string23, string24, string25, z3, valueOf6, string26, valueOf7, j, j2, string28, z4));
                    }
                    return arrayList;
                } finally {
                    // The list path closes only the cursor; kind 3 gets its statement.a() from
                    // finalize().
                    query4.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kinds 2 and 3 call statement.a() when finalized, matching the branches of call() that
        // skip it; kinds 0 and 1 already did so in call() and fall back to Object's finalize. A
        // list-reading loader of kind 4 or more never calls a().
        switch (this.kind) {
            case 2:
                this.statement.a();
                return;
            case 3:
                this.statement.a();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
