/*
 * Holds one Element, created when the class is initialised, under the name Companion.
 */
package sync;

public abstract class ProtocolConstants {
    public static final Element Companion = new Element();
}
