/*
 * A schema element that offers two actions, refresh and reset.
 */
package schema;

import xmlmodel.SchemaElement;

public interface Refreshable extends SchemaElement {
    void refresh();

    void reset();
}
