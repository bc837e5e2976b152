/*
 * Resumption record for BackupRestoreService.saveWebDavSettings. invokeSuspend keeps the incoming
 * result and sets the top bit of state without clearing its lower bits. It then calls
 * saveWebDavSettings again with null and false arguments and itself as the last argument.
 */
package backup;

public final class BackupWriteContinuation extends o5.c_2 {
   public long startedAt;
   public Object result;
   public int state;
   public BackupRestoreService manager;
   public String path;
   public String hash;
   public String deviceId;
   public String deviceName;
   public boolean complete;
   public final BackupRestoreService owner;

   public BackupWriteContinuation(final BackupRestoreService owner, final o5.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.saveWebDavSettings(null, null, null, null, false, this);
   }
}
