/*
 * Base schema element giving named children and groups; Body, Shape and StyleSheet extend it.
 */
package app.document.schema;

import b8.F0_2;

public interface Sheet extends F0_2 {
    NamedItem[] getChildren();

    Group[] getGroups();
}
