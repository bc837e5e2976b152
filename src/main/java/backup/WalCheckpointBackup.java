/*
 * Suspendable job that backs up the app's database file into a new file in the backup directory
 * and reports a BackupOutcome. It locates the database file and runs a TRUNCATE WAL checkpoint
 * through the open database. It then creates the target with FileStorage.createFile and passes
 * source and target to t5.d_2.c. Failures become outcomes through manager.failureOutcome, which
 * receives the start time.
 */
package backup;

import app.storage.FileStorage;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

public final class WalCheckpointBackup extends o5.i_2 implements v5.n_2 {
   public final BackupManager owner;

   public WalCheckpointBackup(final BackupManager owner, final m5.d_2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   public final m5.d_2 create(final Object value, final m5.d_2 completion) {
      return new WalCheckpointBackup(this.owner, completion);
   }

   public final Object invoke(final Object scope, final Object completion) {
      return ((WalCheckpointBackup)this.create((O6.D_2)scope, (m5.d_2)completion)).invokeSuspend(app.coroutines.intrinsics.G_2.a);
   }

   public final Object invokeSuspend(final Object result) {
      BackupManager manager = this.owner;
      Object suspended = n5.a_2.COROUTINE_SUSPENDED;
      H2.G_2.b(result);
      long startedAt = System.currentTimeMillis();

      File target;
      try {
         FileStorage storage = manager.fileStorage;
         Context context = storage.context;
         File databaseFile;
         // When there is no Context, or getDatabasePath returns null, the file is looked up under
         // storage.baseDir instead.
         if (context == null || (databaseFile = context.getDatabasePath("fieldservice_pro.db")) == null) {
            databaseFile = new File(storage.baseDir, "fieldservice_pro.db");
         }
         // A missing database file is reported as a failed outcome, not thrown.
         if (!databaseFile.exists()) {
            return manager.failureOutcome("Es gibt noch keine Datenbankdatei.", startedAt);
         }

         // Checkpoint schreibt den WAL-Inhalt in die Hauptdatei, bevor diese kopiert wird
         Cursor cursor = manager.database.g().l3().q3("PRAGMA wal_checkpoint(TRUNCATE)");

         try {
            if (cursor.moveToFirst()) {
               cursor.getInt(0);
            }
         } catch (Throwable failure) {
            H2.Z3_2.a(cursor, failure);
            throw failure;
         }

         H2.Z3_2.a(cursor, (Throwable)null);
         target = FileStorage.createFile(manager.fileStorage.backupDirectory(), "Datenbanksicherung", "db");
         t5.d_2.c(databaseFile, target);
         // The success outcome carries true, a German message, the target file and its byte
         // length, the milliseconds elapsed since startedAt, and the device-storage label.
         return new BackupOutcome(
            true, "Die Datenbanksicherung wurde erstellt.", target, target.length(), System.currentTimeMillis() - startedAt, BackupStorage.DEVICE_STORAGE.describe("")
         );
      } catch (Exception e) {
         return manager.failureOutcome("Die Sicherung ist fehlgeschlagen: " + e.getMessage(), startedAt);
      }
   }
}
