/*
 * Runs a SqlQuery against the database held by a RepairReportDaoImpl and returns either a list of
 * RepairReportEntity objects or a single int, depending on the request code given at construction.
 * Codes 0 and 1 walk every row of the cursor and map the same 14 named columns into entities. Any
 * other code reads column 0 of the first row as an int. call() only closes its cursor and
 * finalize() releases the query for every code, so the query stays usable across repeated calls
 * until this callable is collected.
 */
package app.database.dao;

import app.channel.CursorColumns;
import app.channel.DatabaseQueries;
import app.db.SqlQuery;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.RepairReportEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RepairReportQuery implements Callable<Object> {
    /**
     * With 0 or 1, call() returns a list; with any other value it returns an Integer.
     */
    public final int requestCode;
    public final RepairReportDaoImpl dao;
    public final SqlQuery query;

    public RepairReportQuery(RepairReportDaoImpl dao, SqlQuery query, int requestCode) {
        this.requestCode = requestCode;
        this.dao = dao;
        this.query = query;
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        // All three cases release the query, so the request code does not change cleanup.
        switch (this.requestCode) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }

    @Override
    public final Object call() {
        // Codes 0 and 1 build entity lists through identical code; every other code takes the
        // scalar path.
        switch (this.requestCode) {
            case 0:
                // The cursor is opened outside the try block, so if this call throws, the close in
                // the finally block does not run.
                Cursor cursorQuery = DatabaseQueries.query(this.dao.database, this.query);
                try {
                    // Indices are found by name, so the mapping does not depend on column order in
                    // the result set.
                    int columnIndex2 = CursorColumns.getColumnIndex(cursorQuery, "uuid");
                    int columnIndex3 = CursorColumns.getColumnIndex(cursorQuery, "orderId");
                    int columnIndex4 = CursorColumns.getColumnIndex(cursorQuery, "faultDescription");
                    int columnIndex5 = CursorColumns.getColumnIndex(cursorQuery, "measures");
                    int columnIndex6 = CursorColumns.getColumnIndex(cursorQuery, "conditionBefore");
                    int columnIndex7 = CursorColumns.getColumnIndex(cursorQuery, "conditionAfter");
                    int columnIndex8 = CursorColumns.getColumnIndex(cursorQuery, "recommendation");
                    int columnIndex9 = CursorColumns.getColumnIndex(cursorQuery, "additionalWork");
                    int columnIndex10 = CursorColumns.getColumnIndex(cursorQuery, "createdByUserId");
                    int columnIndex11 = CursorColumns.getColumnIndex(cursorQuery, "createdByName");
                    int columnIndex12 = CursorColumns.getColumnIndex(cursorQuery, "createdAt");
                    int columnIndex13 = CursorColumns.getColumnIndex(cursorQuery, "updatedAt");
                    int columnIndex14 = CursorColumns.getColumnIndex(cursorQuery, "originDeviceId");
                    int columnIndex15 = CursorColumns.getColumnIndex(cursorQuery, "isDeleted");
                    // Presized from getCount so the list holds one entry per row without growing;
                    // an empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    // A new cursor sits before the first row, so the first moveToNext lands on row
                    // one and the loop visits every row in order.
                    while (cursorQuery.moveToNext()) {
                        // Only createdByUserId is NULL-checked; isDeleted becomes true for any
                        // nonzero stored value, such as 1, and false for 0, and createdAt and
                        // updatedAt are read as longs.
                        arrayList.add(new RepairReportEntity(
                                cursorQuery.getString(columnIndex2),
                                cursorQuery.getString(columnIndex3),
                                cursorQuery.getString(columnIndex4),
                                cursorQuery.getString(columnIndex5),
                                cursorQuery.getString(columnIndex6),
                                cursorQuery.getString(columnIndex7),
                                cursorQuery.getString(columnIndex8),
                                cursorQuery.getString(columnIndex9),
                                cursorQuery.isNull(columnIndex10) ? null : cursorQuery.getString(columnIndex10),
                                cursorQuery.getString(columnIndex11),
                                cursorQuery.getLong(columnIndex12),
                                cursorQuery.getLong(columnIndex13),
                                cursorQuery.getString(columnIndex14),
                                cursorQuery.getInt(columnIndex15) != 0
                        ));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query is left for finalize().
                    cursorQuery.close();
                }
            // Maps exactly like code 0, one entity per row.
            case 1:
                Cursor cursorQuery2 = DatabaseQueries.query(this.dao.database, this.query);
                try {
                    int columnIndex16 = CursorColumns.getColumnIndex(cursorQuery2, "uuid");
                    int columnIndex17 = CursorColumns.getColumnIndex(cursorQuery2, "orderId");
                    int columnIndex18 = CursorColumns.getColumnIndex(cursorQuery2, "faultDescription");
                    int columnIndex19 = CursorColumns.getColumnIndex(cursorQuery2, "measures");
                    int columnIndex20 = CursorColumns.getColumnIndex(cursorQuery2, "conditionBefore");
                    int columnIndex21 = CursorColumns.getColumnIndex(cursorQuery2, "conditionAfter");
                    int columnIndex22 = CursorColumns.getColumnIndex(cursorQuery2, "recommendation");
                    int columnIndex23 = CursorColumns.getColumnIndex(cursorQuery2, "additionalWork");
                    int columnIndex24 = CursorColumns.getColumnIndex(cursorQuery2, "createdByUserId");
                    int columnIndex25 = CursorColumns.getColumnIndex(cursorQuery2, "createdByName");
                    int columnIndex26 = CursorColumns.getColumnIndex(cursorQuery2, "createdAt");
                    int columnIndex27 = CursorColumns.getColumnIndex(cursorQuery2, "updatedAt");
                    int columnIndex28 = CursorColumns.getColumnIndex(cursorQuery2, "originDeviceId");
                    int columnIndex29 = CursorColumns.getColumnIndex(cursorQuery2, "isDeleted");
                    // Sized from the row count, as in code 0; no rows gives an empty list.
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        arrayList2.add(new RepairReportEntity(
                                cursorQuery2.getString(columnIndex16),
                                cursorQuery2.getString(columnIndex17),
                                cursorQuery2.getString(columnIndex18),
                                cursorQuery2.getString(columnIndex19),
                                cursorQuery2.getString(columnIndex20),
                                cursorQuery2.getString(columnIndex21),
                                cursorQuery2.getString(columnIndex22),
                                cursorQuery2.getString(columnIndex23),
                                cursorQuery2.isNull(columnIndex24) ? null : cursorQuery2.getString(columnIndex24),
                                cursorQuery2.getString(columnIndex25),
                                cursorQuery2.getLong(columnIndex26),
                                cursorQuery2.getLong(columnIndex27),
                                cursorQuery2.getString(columnIndex28),
                                cursorQuery2.getInt(columnIndex29) != 0
                        ));
                    }
                    return arrayList2;
                } finally {
                    // The cursor is closed on every exit, while the query stays live for later
                    // calls.
                    cursorQuery2.close();
                }
            // Reads a single int from the result instead of mapping entities.
            default:
                Cursor cursorQuery3 = DatabaseQueries.query(this.dao.database, this.query);
                try {
                    // An empty cursor yields 0 and a first row holding 7 in column 0 yields 7; the
                    // int is boxed to Integer to fit the Object return type.
                    return cursorQuery3.moveToFirst() ? cursorQuery3.getInt(0) : 0;
                } finally {
                    cursorQuery3.close();
                }
        }
    }
}
