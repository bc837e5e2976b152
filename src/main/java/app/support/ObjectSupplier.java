package app.support;

/**
 * Supplies a value on demand.
 */
public interface ObjectSupplier {

    /**
     * @return the supplied value
     */
    Object get();
}
