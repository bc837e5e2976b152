/*
 * Holds one shared static FieldHolder, built with the argument 1 << 4, which is 16.
 */
package locale;

import util.FieldHolder;

public abstract class ResourceCache {

    public static final FieldHolder CACHE = new FieldHolder(1 << 4);
}
