/*
 * Suspendable job that turns a backup behind a Uri into a restore plan. readUriText supplies the
 * text, BackupCodec.parseSnapshot builds a DatabaseSnapshot, and jsonBackupService.planRestore
 * computes the outcome. create stores the scope object in data on the fresh instance, and invoke
 * runs invokeSuspend on that instance.
 */
package backup;

import android.net.Uri;

public final class ReadSnapshotContinuation extends o5.i_2 implements v5.n_2 {
   public Object data;
   public final BackupRestoreService manager;
   public final Uri uri;

   public ReadSnapshotContinuation(final BackupRestoreService manager, final Uri uri, final m5.d_2 completion) {
      super(2, completion);
      this.manager = manager;
      this.uri = uri;
   }

   public final m5.d_2 create(final Object data, final m5.d_2 completion) {
      ReadSnapshotContinuation continuation = new ReadSnapshotContinuation(this.manager, this.uri, completion);
      continuation.data = data;
      return continuation;
   }

   public final Object invoke(final Object scope, final Object completion) {
      return ((ReadSnapshotContinuation)this.create((O6.D_2)scope, (m5.d_2)completion)).invokeSuspend(app.coroutines.intrinsics.G_2.a);
   }

   public final Object invokeSuspend(final Object result) {
      Object suspended = n5.a_2.COROUTINE_SUSPENDED;
      H2.G_2.b(result);
      O6.D_2 scope = (O6.D_2)this.data;
      BackupRestoreService manager = this.manager;
      Uri uri = this.uri;
      Object fallback = null;

      Object outcome;
      try {
         String text = manager.readUriText(uri);
         // A null text ends the job with null before any parsing is done.
         if (text == null) {
            return null;
         }

         DatabaseSnapshot snapshot = BackupCodec.parseSnapshot(text);
         outcome = manager.jsonBackupService.planRestore(snapshot);
      } catch (Throwable failure) {
         outcome = H2.G_2.a(failure);
      }

      // The outcome is returned as it is, unless it is a failed Result, in which case null is returned.
      return !(outcome instanceof kotlin.Result.Failure) ? outcome : fallback;
   }
}
