/*
 * A ModelValue with no fields, exposed through a shared INSTANCE; the implicit public constructor
 * still allows other instances.
 */
package app.value;

import java.util.Arrays;

import app.model.ModelValue;

import app.content.ContentBlock;

public final class EmptyValue implements ModelValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyValue)) {
            return false;
        }
        // Two distinct EmptyValue objects are compared by five ContentBlock.isEqual checks on null
        // pairs, so the result depends only on that method.
        return ContentBlock.isEqual(null, null) && ContentBlock.isEqual(null, null) && ContentBlock.isEqual(null, null) && ContentBlock.isEqual(null, null) && ContentBlock.isEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array, so every EmptyValue instance gets the same hash code.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
