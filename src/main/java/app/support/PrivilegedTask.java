/*
 * Privileged action that, for kind 0, checks LoaderAccess.PERMISSION and returns null, throwing
 * SecurityException if denied; any other kind returns CleanerUtil.a().
 */
package app.support;

import java.security.AccessController;
import java.security.PrivilegedAction;

import org.apache.poi.poifs.nio.CleanerUtil;

public final class PrivilegedTask implements PrivilegedAction {

    public final int kind;


    public PrivilegedTask(final int kind) {
        this.kind = kind;
    }

    @Override public Object run() {
        switch (kind) {
            case 0:
                AccessController.checkPermission(LoaderAccess.PERMISSION);
                return null;
            default:
                return CleanerUtil.a();
        }
    }
}
