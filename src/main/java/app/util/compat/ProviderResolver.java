/*
 * Declares one method that maps a j6.b_2 target to a MediaFile.
 */
package app.util.compat;

public interface ProviderResolver {

	public MediaFile findProvider(j6.b_2 target);
}
