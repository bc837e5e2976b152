/*
 * Resumption record for BackupRestoreService.loadWebDavConfig. invokeSuspend stores the incoming
 * result, sets the top bit of state while keeping its other bits, and calls loadWebDavConfig again
 * with itself as the argument.
 */
package backup;

public final class LoadWebDavConfigContinuation extends o5.c_2 {
   public BackupRestoreService manager;
   public Object result;
   public int state;
   public final BackupRestoreService owner;

   public LoadWebDavConfigContinuation(final BackupRestoreService owner, final o5.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.loadWebDavConfig(this);
   }
}
