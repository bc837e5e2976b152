/*
 * Writes a String or a Boolean as one bare value by calling c or d on the target, which is cast to
 * g_2. With JsonValueWriter as the target, the result is a JSON string or a JSON boolean.
 */
package json;

import R2.f_2;
import R2.g_2;

import java.io.IOException;

public final class PrimitiveEncoder implements f_2 {
    public static final PrimitiveEncoder STRING_ENCODER;
    public static final PrimitiveEncoder BOOLEAN_ENCODER;
    // 0 encodes Strings, anything else Booleans
    public final int kind;

    static {
        STRING_ENCODER = new PrimitiveEncoder(0);
        BOOLEAN_ENCODER = new PrimitiveEncoder(1);
    }

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object target) throws IOException {
        switch (this.kind) {
            case 0: {
                String string = (String) value;
                g_2 context = (g_2) target;
                DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
                context.c(string);
                return;
            }
            default: {
                Boolean bool = (Boolean) value;
                g_2 context = (g_2) target;
                DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
                // The Boolean is unboxed for d, so a null value here throws NullPointerException.
                context.d(bool);
                return;
            }
        }
    }
}
