/*
 * Schema interface extending F0_2 that adds no members.
 */
package app.document.schema;

import b8.F0_2;

public interface DocumentContents extends F0_2 {
}
