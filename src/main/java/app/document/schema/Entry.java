/*
 * Schema entry with named children, a string value, and optional and required flags.
 */
package app.document.schema;

import b8.F0_2;

public interface Entry extends F0_2 {
    NamedItem[] getChildren();

    boolean isOptional();

    String getValue();

    boolean isRequired();
}
