/*
 * Suspendable job that replaces database tables with the rows of a DatabaseSnapshot and returns a
 * RestoreReport. For each snapshot table it reads the live column types through TableSchema and
 * skips tables that have none. It empties each remaining table and inserts each row with only the
 * columns the live schema knows, typed by TableSchema.putTypedValue. Foreign key checks are off
 * for the whole loop.
 */
package backup;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseRestorer extends o5.i_2 implements v5.n_2 {
   public final JsonBackupService repository;
   public final DatabaseSnapshot snapshot;

   public DatabaseRestorer(final JsonBackupService repository, final DatabaseSnapshot snapshot, final m5.d_2 completion) {
      super(2, completion);
      this.repository = repository;
      this.snapshot = snapshot;
   }

   public final m5.d_2 create(final Object value, final m5.d_2 completion) {
      return new DatabaseRestorer(this.repository, this.snapshot, completion);
   }

   public final Object invoke(final Object scope, final Object completion) {
      return ((DatabaseRestorer)this.create((O6.D_2)scope, (m5.d_2)completion)).invokeSuspend(app.coroutines.intrinsics.G_2.a);
   }

   public final Object invokeSuspend(final Object result) {
      Object suspended = n5.a_2.COROUTINE_SUSPENDED;
      H2.G_2.b(result);
      L1.a_2 db;
      TableSchema schema = new TableSchema(db = this.repository.database.g().l3());
      DatabaseSnapshot snapshot = this.snapshot;
      ArrayList skippedTables = new ArrayList();
      // Ohne Fremdschluesselpruefung koennen die Tabellen in beliebiger Reihenfolge ersetzt werden
      db.J0("PRAGMA foreign_keys = OFF");

      int restoredTables;
      int restoredRows;
      try {
         Iterator tableIterator = snapshot.tables.entrySet().iterator();
         restoredTables = 0;
         restoredRows = 0;
         while (tableIterator.hasNext()) {
            Map.Entry tableEntry = (Map.Entry)tableIterator.next();
            String table = (String)tableEntry.getKey();
            Iterable rows = (List)tableEntry.getValue();
            // An empty column map means the table is not restored at all: its name goes to
            // skippedTables and its existing rows are left in place.
            LinkedHashMap columnTypes = schema.readTableColumns(table);
            if (columnTypes.isEmpty()) {
               skippedTables.add(table);
            } else {
               // The rows are deleted even when the snapshot list is empty, so such a table ends
               // up empty but is not counted as restored.
               db.J0("DELETE FROM `" + table + "`");
               Iterator rowIterator = rows.iterator();
               int insertedRows = 0;
               while (rowIterator.hasNext()) {
                  Map row = (Map)rowIterator.next();
                  ContentValues values = new ContentValues();
                  // A snapshot column that is missing from the live schema is dropped, so a row
                  // with extra columns still restores its known ones.
                  for (Map.Entry cell : (Set<Map.Entry>)row.entrySet()) {
                     String column = (String)cell.getKey();
                     NumericValue cellValue = (NumericValue)cell.getValue();
                     String type = (String)columnTypes.get(column);
                     if (type != null) {
                        TableSchema.putTypedValue(values, column, cellValue, type);
                     }
                  }

                  // A row with no known column is neither inserted nor counted.
                  if (values.size() > 0) {
                     db.H1(table, values);
                     insertedRows++;
                  }
               }

               // Example: a table with 3 rows, all with known columns, adds 1 to restoredTables
               // and 3 to restoredRows. A table whose rows all lack known columns adds 0 to both.
               if (insertedRows > 0) {
                  restoredTables++;
               }
               restoredRows += insertedRows;
            }
         }
      } finally {
         // This runs even after a failure partway through, so such a failure does not leave
         // foreign keys switched off.
         db.J0("PRAGMA foreign_keys = ON");
      }

      return new RestoreReport(restoredTables, restoredRows, skippedTables);
   }
}
