/*
 * Suspendable job that turns a backup file into a DatabaseSnapshot through
 * BackupCodec.parseSnapshot. invoke builds a fresh instance via create for the given completion
 * and runs invokeSuspend on it. invokeSuspend checks the file and then parses the string obtained
 * from it.
 */
package backup;

import java.io.File;

import kotlinx.serialization.json.Json;

public final class BackupFileReadJob extends o5.i_2 implements v5.n_2 {
   public final File file;

   public BackupFileReadJob(final File file, final m5.d_2 completion) {
      super(2, completion);
      this.file = file;
   }

   public final m5.d_2 create(final Object value, final m5.d_2 completion) {
      return new BackupFileReadJob(this.file, completion);
   }

   public final Object invoke(final Object scope, final Object completion) {
      return ((BackupFileReadJob)this.create((O6.D_2)scope, (m5.d_2)completion)).invokeSuspend(app.coroutines.intrinsics.G_2.a);
   }

   public final Object invokeSuspend(final Object result) {
      try {
         Object suspended = n5.a_2.COROUTINE_SUSPENDED;
         H2.G_2.b(result);
         File source = this.file;
         // A missing path and a directory both fail isFile(), so either one raises BackupException
         // before the file is read.
         if (!source.isFile()) {
            throw new BackupException("Die Sicherungsdatei wurde nicht gefunden.");
         } else {
            Json json = BackupCodec.json;
            String text = t5.d_2.f(source, L6.a_2.a);
            return BackupCodec.parseSnapshot(text);
         }
      } catch (Throwable thrown) {
         // The BackupException above also passes through this catch and reaches the caller exactly
         // as it was thrown.
         throw sneakyThrow(thrown);
      }
   }

   /** Reicht jede Ausnahme unveraendert weiter, ohne sie deklarieren zu muessen. */
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T)thrown;
   }
}
