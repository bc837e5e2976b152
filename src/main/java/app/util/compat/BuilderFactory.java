/*
 * Declares one method that builds a B_2 from a Q_2, a String and two G_2 values.
 */
package app.util.compat;

import A6.B_2;
import A6.G_2;

import e6.Q_2;

public interface BuilderFactory {
	B_2 createBuilder(Q_2 param1, String param2, G_2 param3, G_2 param4);
}
