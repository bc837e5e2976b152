/*
 * Serializes an object graph onto a single android.util.JsonWriter. writeValue chooses the form by
 * a fixed order of checks: null, Number, arrays, collections, maps with String keys, exact-class
 * lookups in the two encoder maps, enum names, and finally the fallback encoder. Encoders receive
 * this writer and call back through a and b for named fields, or through c and d for bare values.
 * Nested values therefore recurse through writeField and writeValue on the same JsonWriter.
 */
package json;

import R2.a_2;
import R2.b_2;
import R2.c_2;
import R2.d_2;
import R2.e_2;
import R2.f_2;
import R2.g_2;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonValueWriter implements e_2, g_2 {
    public final boolean open;
    public final JsonWriter writer;
    /**
     * Entries in classEncoders are cast to d_2, and their output is wrapped in braces. Entries in
     * objectEncoders are cast to f_2 and write one bare value.
     */
    public final HashMap classEncoders;
    public final HashMap objectEncoders;
    public final FallbackEncoder fallbackEncoder;
    public final boolean serializeNulls;

    public JsonValueWriter(Writer out, HashMap classEncoders, HashMap objectEncoders, FallbackEncoder fallbackEncoder, boolean serializeNulls) {
        super();
        this.open = true;
        this.writer = new JsonWriter(out);
        this.classEncoders = classEncoders;
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public final e_2 a(c_2 field, long value) throws IOException {
        String s = field.a;
        this.ensureOpen();
        this.writer.name(s);
        this.ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Routes through writeField, so null handling follows serializeNulls.
     */
    @Override
    public final e_2 b(c_2 field, Object value) throws IOException {
        this.writeField(value, field.a);
        return this;
    }

    /**
     * c and d write a value with no name. JsonWriter accepts this only where a value is expected,
     * such as an array element or right after a name.
     */
    @Override
    public final g_2 c(String s) throws IOException {
        this.ensureOpen();
        this.writer.value(s);
        return this;
    }

    @Override
    public final g_2 d(boolean z) throws IOException {
        this.ensureOpen();
        this.writer.value(z);
        return this;
    }

    public final JsonValueWriter writeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if(value == null) {
            jsonWriter.nullValue();
            return this;
        }
        if(value instanceof Number) {
            jsonWriter.value(((Number)value));
            return this;
        }
        // byte[] is tested before the general array path, so it becomes a single Base64 string
        // rather than a JSON array of numbers.
        if(value.getClass().isArray()) {
            if(value instanceof byte[]) {
                this.ensureOpen();
                this.writer.value(Base64.encodeToString(((byte[])value), 2));
                return this;
            }
            jsonWriter.beginArray();
            if(value instanceof int[]) {
                for(Object element: ((int[])value)) {
                    jsonWriter.value(((int)(((Integer)element))));
                }
            }
            else if(value instanceof long[]) {
                for(long element: ((long[])value)) {
                    this.ensureOpen();
                    this.writer.value(element);
                }
            }
            else if(value instanceof double[]) {
                for(double element: ((double[])value)) {
                    jsonWriter.value(element);
                }
            }
            else if(value instanceof boolean[]) {
                for(Object element: ((boolean[])value)) {
                    jsonWriter.value(((boolean)(((Boolean)element))));
                }
            }
            else if(value instanceof Number[]) {
                // Elements of boxed and object arrays go back through writeValue. A null element
                // becomes JSON null, and nested arrays or maps recurse.
                for(Object element: ((Number[])value)) {
                    this.writeValue(((Number)element));
                }
            }
            else {
                for(Object element: ((Object[])value)) {
                    this.writeValue(element);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if(value instanceof Collection) {
            jsonWriter.beginArray();
            for(Object element: ((Collection)value)) {
                this.writeValue(element);
            }
            jsonWriter.endArray();
            return this;
        }
        // Map keys must be Strings. An Integer key 5, for example, fails the cast and is reported
        // as "got 5 of type class java.lang.Integer".
        if(value instanceof Map) {
            jsonWriter.beginObject();
            Iterator iterator = ((Map)value).entrySet().iterator();
            while(iterator.hasNext()) {
                Object entry = iterator.next();
                Object key = ((Map.Entry)entry).getKey();
                try {
                    this.writeField(((Map.Entry)entry).getValue(), ((String)key));
                }
                catch(ClassCastException e) {
                    throw new b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, "" + key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Lookups use the exact runtime class, so an encoder registered for a superclass is not
        // found for a subclass. Collections and Maps never reach this point.
        Class type = value.getClass();
        a_2 encoder = (d_2)this.classEncoders.get(type);
        if(encoder != null) {
            jsonWriter.beginObject();
            encoder.a(value, this);
            jsonWriter.endObject();
            return this;
        }
        Class valueType = value.getClass();
        encoder = (f_2)this.objectEncoders.get(valueType);
        if(encoder != null) {
            encoder.a(value, this);
            return this;
        }
        // Enums with no registered encoder are written as their name().
        if(value instanceof Enum) {
            String s = ((Enum)value).name();
            this.ensureOpen();
            this.writer.value(s);
            return this;
        }
        // The object is opened before the fallback runs, and the fallback always throws b_2, so
        // the JsonWriter is left inside an unclosed object.
        jsonWriter.beginObject();
        this.fallbackEncoder.a(value, this);
        // unreachable: the fallback encoder always throws
        throw null;
    }

    /**
     * When serializeNulls is true, a null value writes neither name nor value, and a non-null
     * value writes both. When it is false, the name is always written, followed by JSON null or
     * the encoded value; for example, writeField(null, "x") gives "x":null.
     */
    public final JsonValueWriter writeField(Object value, String name) throws IOException {
        if(this.serializeNulls) {
            if(value != null) {
                this.ensureOpen();
                this.writer.name(name);
                this.writeValue(value);
            }
        }
        else {
            this.ensureOpen();
            this.writer.name(name);
            if(value == null) {
                this.writer.nullValue();
            }
            else {
                this.writeValue(value);
            }
        }
        return this;
    }

    public final void ensureOpen() {
        if(!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
