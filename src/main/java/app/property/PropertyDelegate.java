package app.property;

import C5.u_2;

/**
 * Delegate that supports reading and writing a property value.
 */
public interface PropertyDelegate extends PropertyReader {

	/**
	 * Sets the value of the property for the given object.
	 */
	public void setValue(Object thisRef, u_2 property, Object value);
}
