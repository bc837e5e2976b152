/*
 * allOf wraps one or more listeners in a DispatchChain and rejects an empty argument list;
 * compareNullsFirst orders null before any non-null value.
 */
package app.util2;

import app.destination.DestinationListener;
import app.dispatch.DispatchChain;

public abstract class Requirements {

    public static DispatchChain allOf(
            final DestinationListener... l) {
        if (l.length > 0) return new DispatchChain(l, 1);
        else throw new IllegalArgumentException(
                    "Failed requirement.");
    }

    public static int compareNullsFirst(Comparable c1, Comparable c2) {
        // The same reference, including both null, is equal before compareTo is reached.
        if (c1 == c2) return 0;
        if (c1 == null) return -1;
        if (c2 == null) return 1;
        return c1.compareTo(c2);
    }

}
