/*
 * With no security manager installed the result is false without any check. Otherwise the
 * permission is checked directly and, if that throws, again inside doPrivileged through
 * PrivilegedTask(0); true comes only when both attempts throw SecurityException.
 */
package app.support;

import java.security.AccessController;
import java.util.function.BooleanSupplier;

/**
 * Reports whether an installed security manager denies the required permission.
 */
public final class RestrictedAccessCheck implements BooleanSupplier {

    @Override public boolean getAsBoolean() {
        final SecurityManager security = System.getSecurityManager();
        if (security != null) {
            try {
                AccessController.checkPermission(LoaderAccess.PERMISSION);
            } catch (final SecurityException ex) {
                try {
                    AccessController.doPrivileged(new PrivilegedTask(0));
                } catch( final SecurityException ignored) {
                    return true;
                }
            }
        }
        return false;
    }
}
