package app.io;

import java.io.Closeable;

import org.apache.commons.io.output.j_2;
import org.apache.commons.io.output.l_2;

import r1.h;
import r1.i_2;

// Hands out the wrapped stream, or stores a completer on the wrapped surface output.
public final class SurfaceOutputWrapper implements C7.a_2, i_2
{
	public final Closeable closeable;

	/**
	 * Must be an l_2 for a() and a y.l_2 for o(); otherwise the casts throw ClassCastException.
	 */
	public SurfaceOutputWrapper(Closeable closeable) {
		this.closeable = closeable;
	}

	@Override
	public Object a(j_2 out) {
		return (l_2) this.closeable;
	}

	@Override
	public Object o(h future) {
		((y.l_2) this.closeable).E = future;
		return "SurfaceOutputImpl close future complete";
	}
}
