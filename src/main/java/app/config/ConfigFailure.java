/*
 * Marker subtype of ConfigFault that declares no members of its own.
 */
package app.config;

public interface ConfigFailure extends ConfigFault {
}
