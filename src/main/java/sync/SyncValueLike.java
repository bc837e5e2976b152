/*
 * A serializable view of a sync value as an optional number, an optional text and an emptiness
 * flag; Companion exposes SyncValue.Companion.
 */
package sync;

import de.norvoto.pro.core.sync.SyncValue;

import kotlinx.serialization.Serializable;

@Serializable
public interface SyncValueLike {
    public static final SyncValue.Companion Companion = SyncValue.Companion;

    Double getNumber();

    String getText();

    boolean isEmpty();
}
