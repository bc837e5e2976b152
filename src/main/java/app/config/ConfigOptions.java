/*
 * Holds five final option values that never change after construction. A copy is made only through
 * the with methods, and each copy keeps the other four fields as they are. No with method exists
 * for loader.
 */
package app.config;

import z3.g0_2;

/**
 * Immutable options; each "with" method returns this instance when the value
 * is unchanged, otherwise a copy with the new value.
 */
public final class ConfigOptions {

	public final int priority;

	public final String name;

	public final boolean strict;

	public final g0_2 mode;

	public final ClassLoader loader;

	public ConfigOptions(int priority, String name, boolean strict, g0_2 mode, ClassLoader loader) {
		this.priority = priority;
		this.name = name;
		this.strict = strict;
		this.mode = mode;
		this.loader = loader;
	}

	public final ConfigOptions withStrict(boolean strict) {
		if (this.strict == strict)
			return this;
		return new ConfigOptions(priority, name, strict, mode, loader);
	}

	/**
	 * Compares by reference, so an equal but distinct g0_2 still produces a copy.
	 */
	public final ConfigOptions withMode(g0_2 mode) {
		if (this.mode == mode)
			return this;
		return new ConfigOptions(priority, name, strict, mode, loader);
	}

	/**
	 * The identity check covers both null and the same instance, and equals then catches equal but
	 * distinct strings. Replacing a non-null name with null, or null with a name, yields a copy.
	 */
	public final ConfigOptions withName(String name) {
		if (this.name == name)
			return this;
		if (this.name != null && name != null && this.name.equals(name))
			return this;
		return new ConfigOptions(priority, name, strict, mode, loader);
	}

	public final ConfigOptions withPriority(int priority) {
		if (this.priority == priority)
			return this;
		return new ConfigOptions(priority, name, strict, mode, loader);
	}
}
