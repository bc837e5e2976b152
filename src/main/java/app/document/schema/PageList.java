/*
 * Schema interface extending F0_2 with no members declared here.
 */
package app.document.schema;

import b8.F0_2;

public interface PageList extends F0_2 {
}
