/*
 * Suspendable job that serialises a DatabaseSnapshot with BackupCodec.serialize. It passes the
 * text and the target file to t5.d_2.i and then returns the file's length.
 */
package backup;

import java.io.File;

import kotlinx.serialization.json.Json;

public final class SnapshotWriter extends o5.i_2 implements v5.n_2 {
   public final File file;
   public final DatabaseSnapshot snapshot;

   public SnapshotWriter(final File file, final DatabaseSnapshot snapshot, final m5.d_2 completion) {
      super(2, completion);
      this.file = file;
      this.snapshot = snapshot;
   }

   public final m5.d_2 create(final Object value, final m5.d_2 completion) {
      return new SnapshotWriter(this.file, this.snapshot, completion);
   }

   public final Object invoke(final Object scope, final Object completion) {
      return ((SnapshotWriter)this.create((O6.D_2)scope, (m5.d_2)completion)).invokeSuspend(app.coroutines.intrinsics.G_2.a);
   }

   public final Object invokeSuspend(final Object result) {
      Object suspended = n5.a_2.COROUTINE_SUSPENDED;
      H2.G_2.b(result);
      File target = this.file;
      // A file given without a directory has no parent, so no directory is created. mkdirs is also
      // harmless when the directories already exist.
      File parent = target.getParentFile();
      if (parent != null) {
         parent.mkdirs();
      }

      Json json = BackupCodec.json;
      DatabaseSnapshot snapshot = this.snapshot;
      String text = BackupCodec.serialize(snapshot);
      t5.d_2.i(target, text, L6.a_2.a);
      // File.length() gives the size in bytes, or 0 if the file does not exist, and it is returned
      // as a boxed Long.
      return target.length();
   }
}
