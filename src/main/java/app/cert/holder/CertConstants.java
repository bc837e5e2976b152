/*
 * Declares ZERO, set to 0 in a static initialiser that also wraps two empty collections.
 */
package app.cert.holder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public abstract class CertConstants
{
    public static final int ZERO;

    static {
        ZERO = 0;
        Collections.unmodifiableSet(new HashSet<>());
        Collections.unmodifiableList(new ArrayList<>());
    }
}
