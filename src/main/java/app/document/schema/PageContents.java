/*
 * Empty schema interface over F0_2, adding no methods of its own.
 */
package app.document.schema;

import b8.F0_2;

public interface PageContents extends F0_2 {
}
