/*
 * Acts as a shared base whose single value field holds a different object for each kind, which is
 * fixed by the constructor that ran: a Class for type checks (6), a string list (4), an annotation
 * collection (0), a receiver type (5), codec capabilities (1), or the previous instance on a chain
 * (3). Any other int stores a d_2.N result. Each accessor casts value to the type its own kind
 * expects, so calling it on an instance of another kind fails with a ClassCastException.
 * Subclasses supply the abstract read and write steps.
 */
package app.annotations;

import A6.B_2;

import C0.w;

import android.media.MediaCodecInfo;

import androidx.camera.video.internal.encoder.A_2;
import androidx.compose.animation.core.v0_2;
import androidx.compose.runtime.W_2;

import b8.G_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.impl.store.E0_2;

import v8.Y_2;
import v8.s_2;
import v8.v_2;
import v8.y_2;

public abstract class AbstractAnnotationValue
        implements Annotated,
        c6.l_2,
        u6.d_2 {
    // Chosen by the constructor; decides how value is used and how equals behaves
    public final int kind;
    /**
     * Its type follows kind, so read the constructors to see what each kind stores here.
     */
    public final Object value;

    @Override
    public c6.k_2 A(j6.b_2 name) {
        return null;
    }

    /**
     * Only meaningful when value holds a Class (kind 6); throws when block is not an instance of
     * it and names block's actual runtime class.
     */
    public void checkInstance(s_2 block) {
        if (!((Class) value).isInstance(block)) {
            throw new IllegalStateException("unexpected object: " + block.getClass().getName());
        }
    }

    public abstract void finishValue();

    public abstract void flushValue();

    public abstract Object readValue();

    public abstract void writeBody(v0_2 spec);

    @Override
    public void b0(j6.b_2 name, j6.f_2 data) {
    }

    @Override
    public void z(o6.f_2 name) {
    }

    /**
     * Default for the implicit constructed path of readTaggedValue; unless a subclass overrides
     * it, reading such an encoding fails.
     */
    public s_2 constructedEncoding(v_2 node) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    @Override
    public boolean equals(Object obj) {
        // Kind 6 instances compare by reference only; every other kind defers to the superclass.
        switch (this.kind) {
            case 6:
                return this == obj;
            default:
                return super.equals(obj);
        }
    }

    public abstract Object readRawValue();

    /**
     * Default for the implicit primitive path of readTaggedValue; unless a subclass overrides it,
     * reading such an encoding fails.
     */
    public s_2 primitiveEncoding(Y_2 request) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    public abstract void writeHeader(E0_2 writer);

    @Override
    public void O(Object obj) {
        // Collects strings into the list that the int constructor creates for kind 4; other
        // objects are dropped without error, and j later passes the collected strings to
        // setStrings.
        if (obj instanceof String) {
            ((ArrayList) value).add((String) obj);
        }
    }

    public abstract void writeNamedValue(E0_2 writer, QName qName, G_2 type, String text);

    public abstract void writeContent(E0_2 writer, G_2 type);

    public abstract void writeObject(Object obj);

    public abstract void writeStringValue(E0_2 writer, G_2 type, String text, boolean flag);

    @Override
    public AnnotationCollection getAnnotations() {
        // Only valid for kind 0, whose constructor already refuses null, so the check below guards
        // the non-null return promise.
        AnnotationCollection annotationCollection = (AnnotationCollection) this.value;
        if (annotationCollection == null) {
            // throwAnnotationsNotNull always throws, so the throw null that follows is never
            // reached and only ends this path for the compiler.
            throwAnnotationsNotNull(1);
            throw null;
        }
        return annotationCollection;
    }

    @Override
    public void j() {
        // Meant to run after the O calls. An empty list yields a zero-length array rather than
        // null.
        setStrings((String[]) ((ArrayList) value).toArray(new String[0]));
    }

    public abstract void setStrings(String[] values);

    public AbstractAnnotationValue(Class type) {
        this.kind = 6;
        this.value = type;
    }

    /**
     * Builds the not-null error message and always throws. An i of 1 gives a two-argument
     * IllegalStateException about getAnnotations returning null. Any other i, for example 0, fills
     * three arguments (annotations, the class path and <init>) and throws an
     * IllegalArgumentException about the constructor argument.
     */
    public static void throwAnnotationsNotNull(int i) {
        String format;
        Object[] args = new Object[i != 1 ? 3 : 2];
        switch (i) {
            case 1:
                format = "@NotNull method %s.%s must not return null";
                break;
            default:
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        String first = "annotations";
        switch (i) {
            case 1:
                first = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                break;
        }
        args[0] = first;
        switch (i) {
            case 1:
                args[1] = "getAnnotations";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                break;
        }
        switch (i) {
            case 1:
                break;
            default:
                args[2] = "<init>";
                break;
        }
        String message = String.format(format, args);
        throw i != 1 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Pushes this instance onto a chain held in holder.c: the old head becomes value and this
     * instance becomes the new head. Only on the first push, while owner.c is false, does
     * owner.p_2 record that earlier head. owner.c then stays true, so later pushes leave it alone.
     */
    public AbstractAnnotationValue(L1.b_2 holder) {
        this.kind = 3;
        AbstractAnnotationValue previous = (AbstractAnnotationValue) holder.c;
        w owner = (w) holder.d;
        if (!owner.c) {
            owner.p_2 = previous;
        }
        owner.c = true;
        value = previous;
        holder.c = this;
    }

    public s_2 decodeValue(byte[] bytes) throws IOException {
        // The parsed object must be an instance of the Class in value, or checkInstance throws.
        s_2 decoded = s_2.t(bytes);
        checkInstance(decoded);
        return decoded;
    }

    /**
     * Accepts only tags whose class field is 128, which the error message calls CONTEXT_SPECIFIC.
     * Explicit reads need tag.A() to be true and take the inner object directly. Implicit reads
     * reject tag.b of 1 and rebuild constructed content for 3. For 4 they choose constructed or
     * primitive handling by the object's runtime type, and for other values they keep the object
     * as is. Every path ends with a type check against value.
     */
    public s_2 readTaggedValue(y_2 tag, boolean explicit) {
        s_2 primitive;
        if (128 != tag.c) {
            throw new IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags");
        }
        v8.g_2 encodable = tag.p;
        if (explicit) {
            if (!tag.A()) {
                throw new IllegalStateException("object explicit - implicit expected.");
            }
            primitive = encodable.d();
            checkInstance(primitive);
        } else {
            int i = tag.b;
            if (1 == i) {
                throw new IllegalStateException("object explicit - implicit expected.");
            }
            primitive = encodable.d();
            if (3 == i) {
                primitive = constructedEncoding(tag.B(primitive));
            } else if (4 != i) {
                checkInstance(primitive);
            } else if (primitive instanceof v_2) {
                primitive = constructedEncoding((v_2) primitive);
            } else {
                primitive = primitiveEncoding((Y_2) primitive);
            }
        }
        checkInstance(primitive);
        return primitive;
    }

    @Override
    public B_2 getType() {
        // Only valid for kind 5, whose constructor already rejects null.
        B_2 type = (B_2) this.value;
        if (type == null) {
            throwReceiverTypeNotNull(1);
            throw null;
        }
        return type;
    }

    /**
     * An i of 1 or 2 reports getType or getOriginal returning null as an IllegalStateException
     * with two format arguments. Any other i reports the constructor's receiverType argument as an
     * IllegalArgumentException with three.
     */
    public static void throwReceiverTypeNotNull(int i) {
        String format;
        Object[] args = new Object[i != 1 && i != 2 ? 3 : 2];
        switch (i) {
            case 1:
            case 2:
                format = "@NotNull method %s.%s must not return null";
                break;
            default:
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        String first = "receiverType";
        switch (i) {
            case 1:
            case 2:
                first = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                break;
        }
        args[0] = first;
        switch (i) {
            case 1:
                args[1] = "getType";
                break;
            case 2:
                args[1] = "getOriginal";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                break;
        }
        switch (i) {
            case 1:
            case 2:
                break;
            default:
                args[2] = "<init>";
                break;
        }
        String message = String.format(format, args);
        throw (i != 1 && i != 2 ? new IllegalArgumentException(message) : new IllegalStateException(message));
    }

    public AbstractAnnotationValue(int i) {
        this.kind = i;
        // Kind 4 starts the empty list that O fills and j drains; every other int stores
        // d_2.N(Boolean.FALSE, W_2.r) instead.
        switch (i) {
            case 4:
                this.value = new ArrayList();
                return;
            default:
                this.value = androidx.compose.runtime.d_2.N(Boolean.FALSE, W_2.r);
                return;
        }
    }

    public AbstractAnnotationValue(AnnotationCollection annotationCollection) {
        this.kind = 0;
        if (annotationCollection == null) {
            throwAnnotationsNotNull(0);
            throw null;
        }
        this.value = annotationCollection;
    }

    public AbstractAnnotationValue(B_2 type) {
        this.kind = 5;
        if (type == null) {
            throwReceiverTypeNotNull(0);
            throw null;
        }
        this.value = type;
    }

    public AbstractAnnotationValue(MediaCodecInfo mediaCodecInfo, String mime) throws A_2 {
        this.kind = 1;
        // Any RuntimeException raised here is rethrown as A_2 with the mime type in its message.
        // That includes the NullPointerException from requireNonNull when no capabilities come
        // back.
        try {
            MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mime);
            Objects.requireNonNull(codecCapabilities);
            this.value = codecCapabilities;
        } catch (RuntimeException e) {
            throw new A_2("Unable to get CodecCapabilities for mime: " + mime, e);
        }
    }
}
