/*
 * Reads at most one SMTP configuration row into a SmtpConfigEntity, as a Callable. Both branches
 * of call() take the Cursor that s5_2.b returns for the dao's __db and the stored statement. Each
 * looks up every column position by name through r5_2.a and converts the first row field by field,
 * returning null when there is no row. The kind chosen at construction decides who calls
 * statement.a(): kind 0 does it in call() after closing the cursor, kind 1 leaves it to
 * finalize(), and any other kind never does.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;

import android.database.Cursor;

import app.converters.EnumConverters;
import de.norvoto.pro.core.database.entity.SmtpConfigEntity;
import de.norvoto.pro.core.database.model.SmtpSecurity;

import java.util.concurrent.Callable;

public final class SmtpConfigLoader implements Callable {
    /**
     * Selects the branch in call() and in finalize(); call() only tells 0 apart and finalize()
     * only tells 1 apart, so a value such as 2 reads like kind 1 but finalizes like kind 0.
     */
    public final int kind;
    public final SmtpConfigDaoImpl dao;
    /**
     * Kept for the object's lifetime because kind 1 still needs it in finalize(), after call() has
     * finished.
     */
    public final H1.z_2 statement;

    public SmtpConfigLoader(SmtpConfigDaoImpl smtpConfigDaoImpl, H1.z_2 sqlQuery, int i) {
        this.kind = i;
        this.dao = smtpConfigDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        H1.z_2 sqlQuery = this.statement;
        SmtpConfigDaoImpl smtpConfigDaoImpl = this.dao;
        switch (this.kind) {
            case 0: {
                H1.v_2 roomDatabase = smtpConfigDaoImpl.__db;
                // The cursor is closed in the finally below on every exit path, including the
                // IllegalStateException for a missing security value.
                Cursor query = s5_2.b(roomDatabase, sqlQuery);
                try {
                    // Positions come from column names rather than a fixed order; each returned
                    // int is then passed to the cursor getters below.
                    int columnIndex = r5_2.a(query, "uuid");
                    int columnIndex2 = r5_2.a(query, "host");
                    int columnIndex3 = r5_2.a(query, "port");
                    int columnIndex4 = r5_2.a(query, "security");
                    int columnIndex5 = r5_2.a(query, "username");
                    int columnIndex6 = r5_2.a(query, "encryptedPassword");
                    int columnIndex7 = r5_2.a(query, "senderName");
                    int columnIndex8 = r5_2.a(query, "fromAddress");
                    int columnIndex9 = r5_2.a(query, "officeRecipient");
                    int columnIndex10 = r5_2.a(query, "bccOffice");
                    int columnIndex11 = r5_2.a(query, "subjectTemplate");
                    int columnIndex12 = r5_2.a(query, "bodyTemplate");
                    int columnIndex13 = r5_2.a(query, "lastTestAt");
                    int columnIndex14 = r5_2.a(query, "lastTestSuccess");
                    int columnIndex15 = r5_2.a(query, "lastTestMessage");
                    int columnIndex16 = r5_2.a(query, "createdAt");
                    int columnIndex17 = r5_2.a(query, "updatedAt");
                    int columnIndex18 = r5_2.a(query, "originDeviceId");
                    int columnIndex19 = r5_2.a(query, "isDeleted");
                    Object result = null;
                    // Only the first row is read; further rows are ignored, and an empty cursor
                    // leaves result null.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndex);
                        String string2 = query.getString(columnIndex2);
                        int i = query.getInt(columnIndex3);
                        // A NULL security column is passed on as null rather than read, so the
                        // parser below decides what null maps to.
                        String string3 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                        // The getClass() result is discarded; it only forces a
                        // NullPointerException when converters is null, since parseSmtpSecurity
                        // itself is called statically.
                        smtpConfigDaoImpl.converters.getClass();
                        SmtpSecurity valueOf = EnumConverters.parseSmtpSecurity(string3);
                        // The entity needs a non-null SmtpSecurity, so any value the parser
                        // returns null for is rejected here instead of being stored.
                        if (valueOf == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.SmtpSecurity', but it was NULL.");
                        }
                        String string4 = query.getString(columnIndex5);
                        String string5 = query.getString(columnIndex6);
                        String string6 = query.getString(columnIndex7);
                        String string7 = query.getString(columnIndex8);
                        String string8 = query.getString(columnIndex9);
                        // bccOffice is stored as an integer flag: 0 gives false, and any other
                        // value, such as 1 or -1, gives true.
                        boolean z = query.getInt(columnIndex10) != 0;
                        String string9 = query.getString(columnIndex11);
                        String string10 = query.getString(columnIndex12);
                        // lastTestAt stays nullable: a NULL column gives a null Long rather than a
                        // number.
                        Long valueOf2 = query.isNull(columnIndex13) ? null : Long.valueOf(query.getLong(columnIndex13));
                        Integer valueOf3 = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                        // lastTestSuccess is three-valued: NULL gives null, 0 gives Boolean.FALSE,
                        // and a stored 1 gives Boolean.TRUE.
                        Boolean bool = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        // Argument order must follow the SmtpConfigEntity constructor; the last
                        // five values are read inline, and isDeleted uses the same non-zero rule
                        // as bccOffice.
                        result = new SmtpConfigEntity(string, string2, i, valueOf, string4, string5, string6, string7, string8, z, string9, string10, valueOf2, bool, query.getString(columnIndex15), query.getLong(columnIndex16), query.getLong(columnIndex17), query.getString(columnIndex18), query.getInt(columnIndex19) != 0);
                    }
                    return result;
                } finally {
                    // Close comes before sqlQuery.a(), and both run even when reading throws; this
                    // is the only branch of call() that calls a().
                    query.close();
                    sqlQuery.a();
                }
            }
            // Same mapping as kind 0, but the finally only closes the cursor and leaves the
            // statement alone, which is why finalize() handles it for kind 1.
            default: {
                Cursor query2 = s5_2.b(smtpConfigDaoImpl.__db, sqlQuery);
                try {
                    int columnIndex20 = r5_2.a(query2, "uuid");
                    int columnIndex21 = r5_2.a(query2, "host");
                    int columnIndex22 = r5_2.a(query2, "port");
                    int columnIndex23 = r5_2.a(query2, "security");
                    int columnIndex24 = r5_2.a(query2, "username");
                    int columnIndex25 = r5_2.a(query2, "encryptedPassword");
                    int columnIndex26 = r5_2.a(query2, "senderName");
                    int columnIndex27 = r5_2.a(query2, "fromAddress");
                    int columnIndex28 = r5_2.a(query2, "officeRecipient");
                    int columnIndex29 = r5_2.a(query2, "bccOffice");
                    int columnIndex30 = r5_2.a(query2, "subjectTemplate");
                    int columnIndex31 = r5_2.a(query2, "bodyTemplate");
                    int columnIndex32 = r5_2.a(query2, "lastTestAt");
                    int columnIndex33 = r5_2.a(query2, "lastTestSuccess");
                    int columnIndex34 = r5_2.a(query2, "lastTestMessage");
                    int columnIndex35 = r5_2.a(query2, "createdAt");
                    int columnIndex36 = r5_2.a(query2, "updatedAt");
                    int columnIndex37 = r5_2.a(query2, "originDeviceId");
                    int columnIndex38 = r5_2.a(query2, "isDeleted");
                    Object result = null;
                    if (query2.moveToFirst()) {
                        String string = query2.getString(columnIndex20);
                        String string2 = query2.getString(columnIndex21);
                        int i3 = query2.getInt(columnIndex22);
                        String string3 = query2.isNull(columnIndex23) ? null : query2.getString(columnIndex23);
                        smtpConfigDaoImpl.converters.getClass();
                        SmtpSecurity valueOf = EnumConverters.parseSmtpSecurity(string3);
                        if (valueOf == null) {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.SmtpSecurity', but it was NULL.");
                        }
                        String string4 = query2.getString(columnIndex24);
                        String string5 = query2.getString(columnIndex25);
                        String string6 = query2.getString(columnIndex26);
                        String string7 = query2.getString(columnIndex27);
                        String string8 = query2.getString(columnIndex28);
                        boolean z = query2.getInt(columnIndex29) != 0;
                        String string9 = query2.getString(columnIndex30);
                        String string10 = query2.getString(columnIndex31);
                        Long valueOf2 = query2.isNull(columnIndex32) ? null : Long.valueOf(query2.getLong(columnIndex32));
                        Integer valueOf3 = query2.isNull(columnIndex33) ? null : Integer.valueOf(query2.getInt(columnIndex33));
                        Boolean bool = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        result = new SmtpConfigEntity(string, string2, i3, valueOf, string4, string5, string6, string7, string8, z, string9, string10, valueOf2, bool, query2.getString(columnIndex34), query2.getLong(columnIndex35), query2.getLong(columnIndex36), query2.getString(columnIndex37), query2.getInt(columnIndex38) != 0);
                    }
                    return result;
                } finally {
                    query2.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 1 calls statement.a() here, whenever the garbage collector finalizes the loader,
        // with no fixed time; every other kind falls back to Object's finalize, so kind 0 relies
        // on call() instead.
        switch (this.kind) {
            case 1:
                this.statement.a();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
