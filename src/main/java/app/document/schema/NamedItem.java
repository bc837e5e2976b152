/*
 * Schema element that extends F0_2 and exposes a name and a local name.
 */
package app.document.schema;

import b8.F0_2;

public interface NamedItem extends F0_2 {
    String getName();

    String getLocalName();
}
