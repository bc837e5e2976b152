package app.config;

/**
 * Adds a wrapped value and its depth to ConfigFault.
 */
public interface ConfigNode extends ConfigFault {

	/**
	 * @return the wrapped value
	 */
	Object value();

	/** The nested depth */
	int depth();
}
