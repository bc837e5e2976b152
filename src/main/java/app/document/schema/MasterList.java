/*
 * Empty schema interface extending F0_2; it declares nothing itself.
 */
package app.document.schema;

import b8.F0_2;

public interface MasterList extends F0_2 {
}
