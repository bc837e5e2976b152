package app.property;

import C5.u_2;

/**
 * Delegate that supports reading a property value.
 */
public interface PropertyReader {

	/**
	 * Returns the value of the property for the given object.
	 */
	public Object getValue(Object thisRef, u_2 property);
}
