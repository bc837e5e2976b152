/*
 * Casts its argument to String and returns DemoSeedData.sanitize of it, so a non-String argument
 * throws ClassCastException.
 */
package text;

import functions.DestinationListener;

public final class SanitizeFunction implements DestinationListener {
    @Override // functions.DestinationListener
    public final Object invoke(Object obj) {
        return DemoSeedData.sanitize((String) obj);
    }
}
