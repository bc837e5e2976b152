package app.support;

import java.io.Serializable;

/**
 * Interface marker for serializable types
 */
public interface SerializableMarker extends Serializable {
}
