/*
 * Collects per-class encoders in two maps and keeps each class in at most one of them. The
 * constructor seeds defaultEncoders with encoders for String, Boolean and Date, and a() moves a
 * class into customEncoders.
 */
package json;

import S2.a_2;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements a_2 {
    public static final DateEncoder DATE_ENCODER;
    public final HashMap customEncoders;
    public final HashMap defaultEncoders;
    public final FallbackEncoder fallbackEncoder;
    public boolean serializeNulls;

    static {
        DATE_ENCODER = new DateEncoder();
    }

    public EncoderRegistry() {
        super();
        this.customEncoders = new HashMap();
        this.defaultEncoders = new HashMap();
        this.fallbackEncoder = FallbackEncoder.INSTANCE;
        this.serializeNulls = false;
        this.defaultEncoders.put(String.class, PrimitiveEncoder.STRING_ENCODER);
        this.customEncoders.remove(String.class);
        this.defaultEncoders.put(Boolean.class, PrimitiveEncoder.BOOLEAN_ENCODER);
        this.customEncoders.remove(Boolean.class);
        this.defaultEncoders.put(Date.class, EncoderRegistry.DATE_ENCODER);
        this.customEncoders.remove(Date.class);
    }

    /**
     * Registering a class replaces any earlier custom encoder for it and drops its default one;
     * for example, a(Date.class, e) leaves Date only in customEncoders. It returns this, so calls
     * can be chained.
     */
    @Override
    public final a_2 a(Class type, R2.d_2 encoder) {
        this.customEncoders.put(type, encoder);
        this.defaultEncoders.remove(type);
        return this;
    }
}
