/*
 * Builds results from a Cursor returned by s5_2.b for the dao's database and the stored releaser,
 * with queryKind fixing the shape of the result. Kind 0 returns a list of LegalDocumentEntity, one
 * per row. Kind 1 returns the first row's entity or null, and any other kind returns the first
 * column of the first row as an Integer. Each branch closes its cursor in a finally block. The
 * calls to releaser.a() are split between call(), for kind 0, and finalize(), for kinds 1 and 2.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;
import H1.z_2;
import app.converters.EnumConverters;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.LegalDocumentEntity;
import de.norvoto.pro.core.database.model.LegalDocumentType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LegalDocumentQuery implements Callable {
    /**
     * Fixed at construction; it picks the branch in call() and decides whether finalize() calls
     * releaser.a().
     */
    public final int queryKind;
    public final LegalDocumentDaoImpl dao;
    /**
     * Handed to s5_2.b in every branch. Its a() is called from call() for kind 0 and from
     * finalize() for kinds 1 and 2.
     */
    public final z_2 releaser;

    public LegalDocumentQuery(LegalDocumentDaoImpl dao, z_2 releaser, int i) {
        this.queryKind = i;
        this.dao = dao;
        this.releaser = releaser;
    }

    @Override
    public void finalize() throws Throwable {
        // Kinds 1 and 2 call releaser.a() and return without super.finalize(). Kind 0 and every
        // other kind go to super.finalize() only.
        switch (this.queryKind) {
            case 1:
            case 2:
                this.releaser.a();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.queryKind) {
            // Kind 0 maps every row in cursor order. One row whose document type parses to null
            // aborts the whole read with an exception.
            case 0:
                Cursor query = s5_2.b(this.dao.database, this.releaser);
                try {
                    // The ints r5_2.a returns for these eleven names are used as cursor indexes
                    // for every row in the loop.
                    int a = r5_2.a(query, "uuid");
                    int a2 = r5_2.a(query, "documentType");
                    int a3 = r5_2.a(query, "title");
                    int a4 = r5_2.a(query, "contentText");
                    int a5 = r5_2.a(query, "sourceFilePath");
                    int a6 = r5_2.a(query, "sourceFileName");
                    int a7 = r5_2.a(query, "isAttachedToDocuments");
                    int a8 = r5_2.a(query, "version");
                    int a9 = r5_2.a(query, "updatedAt");
                    int a10 = r5_2.a(query, "originDeviceId");
                    int a11 = r5_2.a(query, "isDeleted");
                    // getCount() only presizes the list, so an empty cursor yields an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string;
                        String string2 = query.getString(a);
                        if (query.isNull(a2)) {
                            string = null;
                        } else {
                            string = query.getString(a2);
                        }
                        // getClass() here has no effect except throwing NullPointerException when
                        // dao.lock is null; its result is discarded.
                        this.dao.lock.getClass();
                        LegalDocumentType parseLegalDocumentType = EnumConverters.parseLegalDocumentType(string);
                        // A null from parseLegalDocumentType throws IllegalStateException; the
                        // finally block still closes the cursor.
                        if (parseLegalDocumentType != null) {
                            // Only sourceFilePath and sourceFileName are null-checked. Both flags
                            // compare with 0, so a stored 2 gives true just like 1.
                            arrayList.add(new LegalDocumentEntity(string2, parseLegalDocumentType, query.getString(a3), query.getString(a4), query.isNull(a5) ? null : query.getString(a5), query.isNull(a6) ? null : query.getString(a6), query.getInt(a7) != 0, query.getInt(a8), query.getLong(a9), query.getString(a10), query.getInt(a11) != 0));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.LegalDocumentType', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    // The close happens before releaser.a(), on normal return and on exception
                    // alike.
                    query.close();
                    this.releaser.a();
                }
            // Kind 1 reads at most one row: no rows gives null, and rows after the first are
            // ignored.
            case 1:
                Cursor query2 = s5_2.b(this.dao.database, this.releaser);
                try {
                    int a12 = r5_2.a(query2, "uuid");
                    int a13 = r5_2.a(query2, "documentType");
                    int a14 = r5_2.a(query2, "title");
                    int a15 = r5_2.a(query2, "contentText");
                    int a16 = r5_2.a(query2, "sourceFilePath");
                    int a17 = r5_2.a(query2, "sourceFileName");
                    int a18 = r5_2.a(query2, "isAttachedToDocuments");
                    int a19 = r5_2.a(query2, "version");
                    int a20 = r5_2.a(query2, "updatedAt");
                    int a21 = r5_2.a(query2, "originDeviceId");
                    int a22 = r5_2.a(query2, "isDeleted");
                    LegalDocumentEntity legalDocumentEntity = null;
                    if (query2.moveToFirst()) {
                        String string3 = query2.getString(a12);
                        String string4 = query2.isNull(a13) ? null : query2.getString(a13);
                        this.dao.lock.getClass();
                        LegalDocumentType parseLegalDocumentType2 = EnumConverters.parseLegalDocumentType(string4);
                        if (parseLegalDocumentType2 != null) {
                            legalDocumentEntity = new LegalDocumentEntity(string3, parseLegalDocumentType2, query2.getString(a14), query2.getString(a15), query2.isNull(a16) ? null : query2.getString(a16), query2.isNull(a17) ? null : query2.getString(a17), query2.getInt(a18) != 0, query2.getInt(a19), query2.getLong(a20), query2.getString(a21), query2.getInt(a22) != 0);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.LegalDocumentType', but it was NULL.");
                        }
                    }
                    return legalDocumentEntity;
                } finally {
                    // Unlike kind 0, this finally block only closes the cursor; releaser.a() for
                    // kind 1 comes from finalize().
                    query2.close();
                }
            // Every kind except 0 and 1 lands here. The first column of the first row is boxed, so
            // a row holding 7 returns 7, while an empty cursor returns 0.
            default:
                Cursor query3 = s5_2.b(this.dao.database, this.releaser);
                try {
                    return query3.moveToFirst() ? Integer.valueOf(query3.getInt(0)) : 0;
                } finally {
                    query3.close();
                }
        }
    }
}
