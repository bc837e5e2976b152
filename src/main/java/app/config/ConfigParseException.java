/*
 * Forwards an origin, message and cause to ConfigException's three-argument constructor.
 */
package app.config;

import z3.e0_2;

public final class ConfigParseException extends ConfigException {

	public ConfigParseException(e0_2 origin, String message, Throwable cause) {
		super(origin, message, cause);
	}
}
