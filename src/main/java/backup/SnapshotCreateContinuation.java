/*
 * Resumption record for BackupRestoreService.restoreBackup. invokeSuspend stores the result, sets
 * the top bit of state while keeping its lower bits, and calls restoreBackup again with null, 0L
 * and itself.
 */
package backup;

public final class SnapshotCreateContinuation extends o5.c_2 {
   public BackupRestoreService manager;
   public DatabaseSnapshot snapshot;
   public long timestamp;
   public Object result;
   public int state;
   public final BackupRestoreService owner;

   public SnapshotCreateContinuation(final BackupRestoreService owner, final o5.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.restoreBackup(null, 0L, this);
   }
}
