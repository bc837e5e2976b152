package sync;

/**
 * The companion of the sync constants (SyncConstants.Companion): one shared instance, no state.
 */
public final class SignatureStoreContinuation {
}
