/*
 * Binds a uuid, a signing time, optional coordinates, an update time and a device id to the DAO's
 * markSyncedAdapter statement. It then executes the statement in a transaction and returns
 * UnitValue.instance.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import app.coroutines.intrinsics.UnitValue;
import app.sqlite.LocalDatabase;
import app.sqlite.StatementPool;
import app.sqlstatement.SqlStatement;

public final class SignatureLocationUpdate implements Callable {
   public final DocumentDaoImpl dao;
   public final String uuid;
   public final long signedAt;
   /**
    * A null latitude or longitude is bound as SQL NULL rather than as a number.
    */
   public final Double latitude;
   public final Double longitude;
   public final long updatedAt;
   public final String originDeviceId;

   public SignatureLocationUpdate(DocumentDaoImpl dao, String uuid, long signedAt, Double latitude, Double longitude, long updatedAt, String originDeviceId) {
      this.dao = dao;
      this.uuid = uuid;
      this.signedAt = signedAt;
      this.latitude = latitude;
      this.longitude = longitude;
      this.updatedAt = updatedAt;
      this.originDeviceId = originDeviceId;
   }

   public Object call() {
      StatementPool pool = this.dao.markSyncedAdapter;
      LocalDatabase database = this.dao.__db;
      SqlStatement statement = pool.acquire();
      statement.bindString(1, this.uuid);
      statement.bindLong(2, this.signedAt);
      Double coordinate = this.latitude;
      if (coordinate == null) {
         statement.bindNull(3);
      } else {
         // bindDouble takes the value first and the index second, unlike bindLong; for example,
         // latitude 52.5 goes to parameter 3.
         statement.bindDouble(coordinate, 3);
      }

      coordinate = this.longitude;
      if (coordinate == null) {
         statement.bindNull(4);
      } else {
         statement.bindDouble(coordinate, 4);
      }

      // Parameters 5 and 6 complete the six-slot layout; the statement's SQL must use the same
      // positions.
      statement.bindLong(5, this.updatedAt);
      statement.bindString(6, this.originDeviceId);

      try {
         database.beginTransaction();

         try {
            statement.execute();
            // Marked successful only after execute returns without throwing.
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         // Released to the pool even if execute or the transaction calls throw.
         pool.release(statement);
      }

      return UnitValue.instance;
   }
}
