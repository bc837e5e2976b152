package app.support;

import app.markers.Marker;

/**
 * Utility shared sentinels for other classes.
 */
public abstract class Sentinels {
    /**
     * Compared by identity, so this exact instance must be used; another Marker never counts as
     * null.
     */
    public static final Marker NULL_VALUE = new Marker(10);
}
