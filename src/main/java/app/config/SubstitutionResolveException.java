/*
 * Records the path of a substitution that could not be resolved.
 */
package app.config;

import androidx.camera.camera2.internal.y_2;

import z3.e0_2;

// specific to resolving substitutions
public final class SubstitutionResolveException extends ConfigException {

	public final String path;

	/**
	 * original must be non-null, because its path is read; it becomes the cause, so the chain
	 * keeps the first failure.
	 */
	public SubstitutionResolveException(SubstitutionResolveException original, e0_2 origin, String message) {
		super(origin, message, original);
		this.path = original.path;
	}

	/**
	 * The message comes from y_2.e applied to a fixed prefix and the path.
	 */
	public SubstitutionResolveException(e0_2 origin, String path, z3.e_2 cause) {
		super(origin, y_2.e("Could not resolve substitution to a value: ", path), cause);
		this.path = path;
	}
}
