/*
 * Reads number range rows from the DAO's database with the held query, picking the shape of the
 * result by variant. Variants 0 and 1 map only the first row into one NumberRangeEntity, or return
 * null when there are no rows. Variant 2 and every other value return a list with an entity for
 * each row. Every path opens a Cursor through s5_2.b, gets its column indexes from r5_2.a once,
 * and closes the cursor in a finally block. A documentType that
 * EnumConverters.parseDocumentNumberType turns into null stops the read with an
 * IllegalStateException. Only variants 0, 1 and 2 call query.a() after closing the cursor.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;

import android.database.Cursor;

import app.converters.EnumConverters;
import de.norvoto.pro.core.database.entity.NumberRangeEntity;
import de.norvoto.pro.core.database.model.DocumentNumberType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() only reads dao.database. The document type parser is static, so this class uses no
 * converters instance from the DAO.
 */
public final class NumberRangeCallable implements Callable<Object> {
    // Selects which of the number range queries call() runs.
    public final int variant;
    public final NumberRangeDaoImpl dao;
    public final H1.z_2 query;

    public NumberRangeCallable(NumberRangeDaoImpl numberRangeDaoImpl, H1.z_2 sqlQuery, int variant) {
        this.variant = variant;
        this.dao = numberRangeDaoImpl;
        this.query = sqlQuery;
    }

    // Variant 3 keeps its query beyond call(), so it is only released here.
    @Override
    public void finalize() throws Throwable {
        // Variant 3 calls query.a() and returns without calling super.finalize(). Every other
        // value only calls super.finalize().
        switch (this.variant) {
            case 3:
                this.query.a();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        int variant = this.variant;
        // Variants 0 and 1 run identical code, including the query.a() call after the cursor is
        // closed.
        if (variant == 0) {
            Cursor cursor = s5_2.b(this.dao.database, this.query);
            try {
                int uuidIndex = r5_2.a(cursor, "uuid");
                int documentTypeIndex = r5_2.a(cursor, "documentType");
                int prefixTemplateIndex = r5_2.a(cursor, "prefixTemplate");
                int employeePrefixIndex = r5_2.a(cursor, "employeePrefix");
                int counterIndex = r5_2.a(cursor, "counter");
                int paddingDigitsIndex = r5_2.a(cursor, "paddingDigits");
                int isActiveIndex = r5_2.a(cursor, "isActive");
                int createdAtIndex = r5_2.a(cursor, "createdAt");
                int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                NumberRangeEntity result = null;
                // documentType starts as null and is set only when the column is not NULL, so a
                // NULL column reaches the parser as null.
                String documentType = null;
                // Only the first row is mapped and later rows are ignored. With no rows, result
                // stays null and null is returned, with no exception.
                if (cursor.moveToFirst()) {
                    String uuid = cursor.getString(uuidIndex);
                    if (!cursor.isNull(documentTypeIndex)) {
                        documentType = cursor.getString(documentTypeIndex);
                    }
                    DocumentNumberType type = EnumConverters.parseDocumentNumberType(documentType);
                    if (type != null) {
                        // counter and paddingDigits are read as ints, and both flags map nonzero
                        // to true, so isActive 1 gives true and 0 gives false. The arguments
                        // follow the NumberRangeEntity constructor's positional order.
                        result = new NumberRangeEntity(uuid, type, cursor.getString(prefixTemplateIndex), cursor.getString(employeePrefixIndex), cursor.getInt(counterIndex), cursor.getInt(paddingDigitsIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.DocumentNumberType', but it was NULL.");
                    }
                }
                return result;
            } finally {
                cursor.close();
                this.query.a();
            }
        } else if (variant == 1) {
            Cursor cursor = s5_2.b(this.dao.database, this.query);
            try {
                int uuidIndex = r5_2.a(cursor, "uuid");
                int documentTypeIndex = r5_2.a(cursor, "documentType");
                int prefixTemplateIndex = r5_2.a(cursor, "prefixTemplate");
                int employeePrefixIndex = r5_2.a(cursor, "employeePrefix");
                int counterIndex = r5_2.a(cursor, "counter");
                int paddingDigitsIndex = r5_2.a(cursor, "paddingDigits");
                int isActiveIndex = r5_2.a(cursor, "isActive");
                int createdAtIndex = r5_2.a(cursor, "createdAt");
                int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                NumberRangeEntity result = null;
                String documentType = null;
                if (cursor.moveToFirst()) {
                    String uuid = cursor.getString(uuidIndex);
                    if (!cursor.isNull(documentTypeIndex)) {
                        documentType = cursor.getString(documentTypeIndex);
                    }
                    DocumentNumberType type = EnumConverters.parseDocumentNumberType(documentType);
                    if (type != null) {
                        result = new NumberRangeEntity(uuid, type, cursor.getString(prefixTemplateIndex), cursor.getString(employeePrefixIndex), cursor.getInt(counterIndex), cursor.getInt(paddingDigitsIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.DocumentNumberType', but it was NULL.");
                    }
                }
                return result;
            } finally {
                cursor.close();
                this.query.a();
            }
        } else if (variant == 2) {
            Cursor cursor = s5_2.b(this.dao.database, this.query);
            try {
                int uuidIndex = r5_2.a(cursor, "uuid");
                int documentTypeIndex = r5_2.a(cursor, "documentType");
                int prefixTemplateIndex = r5_2.a(cursor, "prefixTemplate");
                int employeePrefixIndex = r5_2.a(cursor, "employeePrefix");
                int counterIndex = r5_2.a(cursor, "counter");
                int paddingDigitsIndex = r5_2.a(cursor, "paddingDigits");
                int isActiveIndex = r5_2.a(cursor, "isActive");
                int createdAtIndex = r5_2.a(cursor, "createdAt");
                int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                // getCount() only sizes the list. moveToNext() visits every row from the start,
                // and an empty result returns an empty list.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String uuid = cursor.getString(uuidIndex);
                    String documentType;
                    if (cursor.isNull(documentTypeIndex)) {
                        documentType = null;
                    } else {
                        documentType = cursor.getString(documentTypeIndex);
                    }
                    DocumentNumberType type = EnumConverters.parseDocumentNumberType(documentType);
                    if (type != null) {
                        arrayList.add(new NumberRangeEntity(uuid, type, cursor.getString(prefixTemplateIndex), cursor.getString(employeePrefixIndex), cursor.getInt(counterIndex), cursor.getInt(paddingDigitsIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0));
                    } else {
                        // Throwing inside the loop means none of the rows already added are
                        // returned, although the finally block still closes the cursor and calls
                        // query.a().
                        throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.DocumentNumberType', but it was NULL.");
                    }
                }
                return arrayList;
            } finally {
                cursor.close();
                this.query.a();
            }
        } else {
            Cursor cursor = s5_2.b(this.dao.database, this.query);
            try {
                int uuidIndex = r5_2.a(cursor, "uuid");
                int documentTypeIndex = r5_2.a(cursor, "documentType");
                int prefixTemplateIndex = r5_2.a(cursor, "prefixTemplate");
                int employeePrefixIndex = r5_2.a(cursor, "employeePrefix");
                int counterIndex = r5_2.a(cursor, "counter");
                int paddingDigitsIndex = r5_2.a(cursor, "paddingDigits");
                int isActiveIndex = r5_2.a(cursor, "isActive");
                int createdAtIndex = r5_2.a(cursor, "createdAt");
                int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String uuid = cursor.getString(uuidIndex);
                    String documentType = cursor.isNull(documentTypeIndex) ? null : cursor.getString(documentTypeIndex);
                    DocumentNumberType type = EnumConverters.parseDocumentNumberType(documentType);
                    if (type != null) {
                        arrayList.add(new NumberRangeEntity(uuid, type, cursor.getString(prefixTemplateIndex), cursor.getString(employeePrefixIndex), cursor.getInt(counterIndex), cursor.getInt(paddingDigitsIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.DocumentNumberType', but it was NULL.");
                    }
                }
                return arrayList;
            } finally {
                // Only the cursor is closed here, and query.a() is not called in this branch.
                cursor.close();
            }
        }
    }
}
