/*
 * True when both are the same reference, including both null; otherwise a.equals(b), but only when
 * neither is null.
 */
package app.util2;

import app.values.Token;

public abstract class NullSafeEquals {

    public static boolean equalsNullSafe(Object a, Token b) {
        return a == b || a != null && b != null && a.equals(b);
    }

}
