/*
 * Schema interface extending F0_2 that declares no members itself.
 */
package app.document.schema;

import b8.F0_2;

public interface Text extends F0_2 {
}
