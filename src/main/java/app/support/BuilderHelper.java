/*
 * Appends values of common types to a StringBuilder through typed append overloads, reports types
 * it cannot handle, and trims oversized builders. java.sql.Time and java.sql.Date are looked up by
 * name once at class load, so the class still loads when they are absent.
 */
package app.support;

import java.time.temporal.Temporal;

public abstract class BuilderHelper {

    public static final Class sqlTimeClass;
    public static final Class sqlDateClass;

    static {
        // A missing class leaves its field null, and isSimpleTemporal then skips that check.
        Class timeClass = null;
        try {
            timeClass = Class.forName("java.sql.Time");
        } catch (final ClassNotFoundException e) {
            // No java.sql.Time
        }
        sqlTimeClass = timeClass;
        Class dateClass = null;
        try {
            dateClass = Class.forName("java.sql.Date");
        } catch (final ClassNotFoundException e) {
            // No java.sql.Date
        }
        sqlDateClass = dateClass;
    }

    /**
     * Appends the value if its type is supported and reports whether it was appended.
     */
    @SuppressWarnings("unchecked")
    public static boolean appendValue(final StringBuilder sb, final Object obj) {
        if (obj == null) {
            // StringBuilder appends the text "null" for a null String, and the call still counts
            // as appended.
            sb.append((String) null);
            return true;
        } else if (obj instanceof String) {
            sb.append((String) obj);
            return true;
        }
        if (obj instanceof BuilderWritable) {
            ((BuilderWritable) obj).appendTo(sb);
        } else if (obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Integer) {
            sb.append(((Integer) obj).intValue());
        } else if (obj instanceof Long) {
            sb.append(((Long) obj).longValue());
        } else if (obj instanceof Double) {
            sb.append(((Double) obj).doubleValue());
        } else if (obj instanceof Boolean) {
            sb.append(((Boolean) obj).booleanValue());
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else if (obj instanceof Short) {
            sb.append(((Short) obj).shortValue());
        } else if (obj instanceof Float) {
            sb.append(((Float) obj).floatValue());
        } else if (obj instanceof Byte) {
            sb.append(((Byte) obj).byteValue());
        } else if (isSimpleTemporal(obj)) {
            sb.append(obj);
        } else {
            // Any other type returns false and leaves the builder unchanged, so the caller must
            // render it some other way.
            return false;
        }
        return true;
    }

    /**
     * Matches subclasses of java.sql.Time or java.sql.Date when those loaded, and any Temporal;
     * these are appended through append(Object).
     */
    private static boolean isSimpleTemporal(final Object obj) {
        Class clazz;
        return ((clazz = sqlTimeClass) != null && clazz.isAssignableFrom(obj.getClass()))
            || ((clazz = sqlDateClass) != null && clazz.isAssignableFrom(obj.getClass()))
            || obj instanceof Temporal;
    }

    /**
     * Shrinks the builder when its capacity exceeds the given size.
     */
    public static void trimBuilder(final StringBuilder sb, final int size) {
        // Content past size is cut off before trimToSize: capacity 1024, length 300, size 256
        // keeps the first 256 chars, while length 100 keeps all 100. A null builder, or capacity
        // at or below size, is left alone.
        if (sb != null && sb.capacity() > size) {
            sb.setLength(Math.min(sb.length(), size));
            sb.trimToSize();
        }
    }
}
