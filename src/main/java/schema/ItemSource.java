/*
 * A schema element that can report an item count, its item list and a Layout.
 */
package schema;

import layout.Layout;

import java.util.List;

import xmlmodel.SchemaElement;

public interface ItemSource extends SchemaElement {
    int getCount();

    List getItems();

    Layout getLayout();
}
