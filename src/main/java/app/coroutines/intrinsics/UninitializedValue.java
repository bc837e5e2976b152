/*
 * A single sentinel instance that SafeLazy compares by identity to tell "no value stored" apart
 * from any real value, including null.
 */
package app.coroutines.intrinsics;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
