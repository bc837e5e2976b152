/*
 * Looks up a caller class through the reflective method held by CallerLookup, returning null when
 * that method is absent or its call fails.
 */
package app.support;

import java.lang.reflect.Method;

public abstract class CallerClasses {
    public static final CallerLookup reflection = CallerLookup.DEFAULT;

    /**
     * Returns the class found at the given stack depth, or null when it cannot be determined.
     */
    public static Class callerClass(final int level) {
        final int stackFrameDepth = level + 1;

        reflection.getClass();
        // Only a level below -1 makes the depth negative and throws, e.g. level -2 gives -1.
        if (stackFrameDepth < 0) {
            throw new IndexOutOfBoundsException(Integer.toString(stackFrameDepth));
        }
        final Method noInlineMethod = CallerLookup.CALLER_CLASS_METHOD;
        if (noInlineMethod != null) {
            final Object[] noInlineArgs = new Object[1];
            final int delta = level + 2;
            try {
                // The argument is level + 2 plus FRAME_OFFSET, boxed as an Integer; any exception
                // from invoke is swallowed and leads to null.
                noInlineArgs[0] = delta + CallerLookup.FRAME_OFFSET;
                return (Class) noInlineMethod.invoke(null, noInlineArgs);
            } catch (final Exception e) {
            }
        }
        return null;
    }
}
