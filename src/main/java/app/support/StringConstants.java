/*
 * Creates, once at class load, a shared zero-length String array; a SecurityException while
 * reading line.separator is swallowed so loading still completes.
 */
package app.support;

import app.lambdas.SupplierLambda;

/**
 * Shared string constants.
 */
public abstract class StringConstants {

    public static final String[] EMPTY_STRINGS;

    static {
        ThreadLocal.withInitial(new SupplierLambda(3));
        EMPTY_STRINGS = new String[0];
        try {
            System.getProperty("line.separator", "\n");
        } catch (final SecurityException ex) {
        }
    }
}
