package sync;

/**
 * The companion of the sync protocol's constants (ProtocolConstants.Companion): one shared
 * instance, no state.
 */
public final class Element {
}
