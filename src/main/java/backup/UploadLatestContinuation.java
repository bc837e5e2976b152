/*
 * Resumption record for BackupRestoreService.uploadLatest. invokeSuspend stores the result, sets
 * the top bit of state while keeping its other bits, and calls uploadLatest again with itself.
 */
package backup;

public final class UploadLatestContinuation extends o5.c_2 {
   public BackupRestoreService frame;
   public Object result;
   public int state;
   public final BackupRestoreService manager;

   public UploadLatestContinuation(final BackupRestoreService manager, final o5.c_2 completion) {
      super(completion);
      this.manager = manager;
   }

   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.manager.uploadLatest(this);
   }
}
