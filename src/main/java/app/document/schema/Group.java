/*
 * Schema group with a label, named children, entries and one root entry.
 */
package app.document.schema;

import b8.F0_2;

public interface Group extends F0_2 {
    NamedItem[] getChildren();

    Entry getRoot();

    Entry[] getEntries();

    String getLabel();
}
