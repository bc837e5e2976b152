/*
 * The static initializer builds a case-insensitive map from charset name to charset for six
 * standard charsets. DEFAULT_FLAGS is fixed at 0.
 */
package app.io;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.TreeMap;

public abstract class CharsetRegistry
{
	public static final int   DEFAULT_FLAGS;
    static {
		DEFAULT_FLAGS = 0;
		// CASE_INSENSITIVE_ORDER makes keys such as "utf-8" and "UTF-8" compare equal, so lookups
		// ignore the case of a name.
		TreeMap map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		map.put(StandardCharsets.ISO_8859_1.name(), StandardCharsets.ISO_8859_1);
		map.put(StandardCharsets.US_ASCII.name(), StandardCharsets.US_ASCII);
		map.put(StandardCharsets.UTF_16.name(), StandardCharsets.UTF_16);
		map.put(StandardCharsets.UTF_16BE.name(), StandardCharsets.UTF_16BE);
		map.put(StandardCharsets.UTF_16LE.name(), StandardCharsets.UTF_16LE);
		map.put(StandardCharsets.UTF_8.name(), StandardCharsets.UTF_8);
		// the read-only view is built but not kept
		Collections.unmodifiableSortedMap(map);
    }
}
