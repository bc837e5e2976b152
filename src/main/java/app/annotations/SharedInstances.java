/*
 * Keeps one DefaultAnnotations instance, created at class load, for shared use.
 */
package app.annotations;

public final class SharedInstances {
    public static final DefaultAnnotations instance = new DefaultAnnotations();
}
