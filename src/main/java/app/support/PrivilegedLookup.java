/*
 * Privileged action whose run result depends on kind: 0 gives a class loader with fallbacks, 1 the
 * system class loader, 2 and 3 a directory path under java.home, and any other kind the thread
 * context class loader. Kind 1 and the default return null instead of failing when a
 * SecurityException is thrown.
 */
package app.support;

import app.strings.Builders;

import java.io.File;
import java.security.PrivilegedAction;

public final class PrivilegedLookup implements PrivilegedAction {

    public final int kind;


    public PrivilegedLookup(final int kind) {
        this.kind = kind;
    }

    @Override public Object run() {
        switch (kind) {
            case 0: {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                // Without a context loader it falls back to LoaderAccess's own loader, and only
                // when that is null and RESTRICTED reports false to the system loader; the result
                // can still be null.
                if (loader == null) {
                    loader = LoaderAccess.class.getClassLoader();
                    if (loader == null && !LoaderAccess.RESTRICTED.getAsBoolean()) {
                        loader = ClassLoader.getSystemClassLoader();
                    }
                }
                return loader;
            }
            case 1: {
                ClassLoader loader = null;
                try {
                    loader = ClassLoader.getSystemClassLoader();
                } catch (SecurityException ignore) {
                    // We don't have permission to access the system class loader.
                    // Ignore.
                }
                return loader;
            }
            case 2: {
                final String home = System.getProperty("java.home");
                final StringBuilder builder = Builders.newBuilder(home);
                final String separator = File.separator;
                final String dir = androidx.appcompat.widget.y_2.n(builder, separator, "conf");
                // If the path built from java.home and "conf" exists, a path derived from it and
                // the separator is returned; otherwise java.home "/opt/jre" gives "/opt/jre/lib/"
                // with its trailing separator.
                return new File(dir).exists() ? androidx.appcompat.widget.y_2.j(dir, separator) :
                    home + separator + "lib" + separator;
            }
            // Kind 3 repeats kind 2 step for step, so both kinds return the same path.
            case 3: {
                final String home = System.getProperty("java.home");
                final StringBuilder builder = Builders.newBuilder(home);
                final String separator = File.separator;
                final String dir = androidx.appcompat.widget.y_2.n(builder, separator, "conf");
                return new File(dir).exists() ? androidx.appcompat.widget.y_2.j(dir, separator) :
                    home + separator + "lib" + separator;
            }
            default: {
                ClassLoader loader = null;
                try {
                    loader = Thread.currentThread().getContextClassLoader();
                } catch (SecurityException ignore) {
                    // We don't have permission to access thread context class loader.
                    // Ignore.
                }
                return loader;
            }
        }
    }
}
