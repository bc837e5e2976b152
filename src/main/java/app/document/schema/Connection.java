/*
 * Schema interface extending F0_2 that declares no members of its own.
 */
package app.document.schema;

import b8.F0_2;

public interface Connection extends F0_2 {
}
