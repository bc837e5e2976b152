/*
 * Base runtime exception carrying an optional origin that is excluded from serialization.
 */
package app.config;

import java.io.Serializable;

import z3.e0_2;

/**
 * Superclass for exceptions that may have an origin
 * 
 */
public abstract class OriginException extends RuntimeException implements Serializable {
	public transient final e0_2 origin;

	public OriginException(e0_2 origin, String message, Throwable cause) {
		// origin must be non-null, since b() is called on it; if b() returns "x" and message is
		// "bad", the message is "x: bad".
		super(origin.b() + ": " + message, cause);
		this.origin = origin;
	}

	public OriginException(String message, Exception cause) {
		super(message, cause);
		this.origin = null;
	}
}
