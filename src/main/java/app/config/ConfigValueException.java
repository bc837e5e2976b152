/*
 * Forwards origin, message and cause to OriginException, which prefixes the message with
 * origin.b().
 */
package app.config;

import z3.e0_2;

public final class ConfigValueException extends OriginException {

	public ConfigValueException(e0_2 origin, String message, Throwable cause) {
		super(origin, message, cause);
	}
}
