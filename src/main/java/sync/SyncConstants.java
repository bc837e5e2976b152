package sync;

public abstract class SyncConstants {
    /**
     * A single shared SignatureStoreContinuation, created when the class loads.
     */
    public static final SignatureStoreContinuation Companion = new SignatureStoreContinuation();
}
