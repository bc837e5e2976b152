/*
 * Resumption record for BackupRestoreService.loadWebDavState. invokeSuspend stores the result,
 * sets the top bit of state and calls loadWebDavState again with itself.
 */
package backup;

public final class LoadWebDavStateContinuation extends o5.c_2 {
   public Object result;
   public int state;
   public final BackupRestoreService manager;

   public LoadWebDavStateContinuation(final BackupRestoreService manager, final o5.c_2 completion) {
      super(completion);
      this.manager = manager;
   }

   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.manager.loadWebDavState(this);
   }
}
