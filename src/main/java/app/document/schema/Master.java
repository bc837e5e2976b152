/*
 * Schema element extending F0_2 that exposes a Body and whether one is present.
 */
package app.document.schema;

import b8.F0_2;

public interface Master extends F0_2 {
    Body getBody();

    boolean hasBody();
}
