/*
 * Last-resort encoder: a() writes nothing and always throws b_2, giving the value's canonical
 * class name. A null value fails first with NullPointerException from getClass.
 */
package json;

import R2.b_2;

public final class FallbackEncoder implements R2.d_2 {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void a(Object value, Object target) {
        // Reading the field makes sure EncoderRegistry is initialized
        DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
        throw new b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
