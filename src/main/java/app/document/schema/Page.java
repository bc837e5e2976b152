/*
 * Schema element extending F0_2 that gives its Body and whether one exists.
 */
package app.document.schema;

import b8.F0_2;

public interface Page extends F0_2 {
    Body getBody();

    boolean hasBody();
}
