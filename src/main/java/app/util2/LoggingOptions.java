/*
 * Holds no fields; equals treats any two instances as equal, and hashCode and toString return
 * fixed values to match.
 */
package app.util2;

public final class LoggingOptions {

    // The options are fixed, so all instances are equal.
    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LoggingOptions)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return 1269983555;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }

}
