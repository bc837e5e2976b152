/*
 * Passes its message and underlying exception unchanged to ConfigException's two-argument
 * constructor.
 */
package app.config;

public final class ConfigLoadException extends ConfigException {

	public ConfigLoadException(String message, Exception cause) {
		super(message, cause);
	}
}
