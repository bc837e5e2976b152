/*
 * toByteArray reads a stream in 8192-byte chunks into a j_2 that wraps a freshly obtained b_2
 * stream. It then returns that stream's collected bytes. closeQuietly closes a resource without
 * surfacing an IOException, and closeInputStreamQuietly routes to it.
 */
package app.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.apache.commons.io.output.j_2;
import org.apache.commons.io.output.l_2;
import org.apache.poi.ddf.v_2;

/**
 * Provides utility methods and constants for I/O.
 */
public abstract class IoUtils
{
    /** A singleton empty byte array. */
    public static final byte[] EMPTY_BYTES;
    /**
     * Represents the end-of-file (or stream).
     */
    public static final int EOF = -1;

    /**
     * The buffer size used when reading streams.
     */
    public static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Each thread gets its own value, created by the v_2(24) supplier on first use in that thread.
     */
    public static final ThreadLocal BUFFER_POOL;

    static {
        char separator = File.separatorChar;
        EMPTY_BYTES = new byte[0];
        System.lineSeparator();
        LineEnding.LF.getClass();
        LineEnding.CRLF.getClass();
        BUFFER_POOL = ThreadLocal.withInitial(new v_2(24));
        ThreadLocal.withInitial(new v_2(25));
    }

	public static final byte[] toByteArray(InputStream inputStream)
			throws IOException
	{
        int length = l_2.b;
        // try-with-resources closes the inner j_2 first and then outputStream, even when a read
        // throws.
        try (org.apache.commons.io.output.b_2 outputStream = io.ktor.client.request.a_2.i())
        {
            try (j_2 output = new j_2(new org.apache.poi.xssf.usermodel.b_2(29), new SurfaceOutputWrapper(outputStream)))
            {
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                // The null check runs only after both streams are open, so a null input still
                // closes them before the NullPointerException propagates.
                Objects.requireNonNull(inputStream, "inputStream");
                // Each pass writes only the n bytes just read; for example, a 10000-byte stream
                // writes 8192 and then 1808 bytes before read returns -1.
                for (int n; EOF != (n = inputStream.read(buffer)); )
                {
                    output.write(buffer, 0, n);
                }
                // The bytes are taken before either resource is closed.
                return outputStream.toByteArrayImpl();
            }
        }
	}

    public static final void closeInputStreamQuietly(InputStream inputStream)
    {
    	// A null stream is ignored, because closeQuietly checks for null.
    	closeQuietly(inputStream);
    }

    public static final void closeQuietly(Closeable closeable)
    {
        // Only IOException is swallowed; a runtime exception thrown by close still propagates.
        if (closeable != null)
        {
	        try
	        {
	            closeable.close();
	        }
	        catch (IOException ignore)
	        {}
        }
    }
}
