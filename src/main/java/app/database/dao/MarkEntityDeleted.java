/*
 * Runs one pooled statement that takes a timestamp and a uuid inside a database transaction and
 * returns UnitValue.instance. Variant 0 uses the DAO's clearAdapter pool, and every other variant
 * uses markDeletedAdapter.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import app.coroutines.intrinsics.UnitValue;
import app.sqlite.LocalDatabase;
import app.sqlite.StatementPool;
import app.sqlstatement.SqlStatement;

public final class MarkEntityDeleted implements Callable {
   // Selects which statement of the DAO this callable runs.
   public final int variant;
   public final DocumentDaoImpl dao;
   public final long timestamp;
   public final String uuid;

   public MarkEntityDeleted(DocumentDaoImpl dao, long timestamp, String uuid, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.timestamp = timestamp;
      this.uuid = uuid;
   }

   /**
    * Both branches bind parameter 1 to timestamp and parameter 2 to uuid, so both statements must
    * expect that order.
    */
   public Object call() {
      switch (this.variant) {
         case 0: {
            StatementPool pool = this.dao.clearAdapter;
            LocalDatabase database = this.dao.__db;
            SqlStatement statement = pool.acquire();
            statement.bindLong(1, this.timestamp);
            statement.bindString(2, this.uuid);

            try {
               database.beginTransaction();

               try {
                  statement.execute();
                  // Reached only if execute returns, so a failing execute ends the transaction
                  // without the success mark.
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               // The statement goes back to its pool even when the transaction code throws.
               pool.release(statement);
            }

            return UnitValue.instance;
         }
         // Any variant other than 0 runs the markDeletedAdapter statement with the same bindings.
         default: {
            StatementPool pool = this.dao.markDeletedAdapter;
            LocalDatabase database = this.dao.__db;
            SqlStatement statement = pool.acquire();
            statement.bindLong(1, this.timestamp);
            statement.bindString(2, this.uuid);

            try {
               database.beginTransaction();

               try {
                  statement.execute();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               pool.release(statement);
            }

            return UnitValue.instance;
         }
      }
   }
}
