/*
 * Preallocates PoolLimits.SIZE builders, each with initial capacity 21, plus a position index that
 * starts at 0.
 */
package app.support;

public final class StringBuilderPool {

    public final StringBuilder[] builders = new StringBuilder[PoolLimits.SIZE];
    public int position;

    public StringBuilderPool() {
        for (int i = 0; i < builders.length; ++i) {
            builders[i] = new StringBuilder(21);
        }
    }
}
