/*
 * RangeBuffer subclass adding no behaviour; its constructor forwards both arguments unchanged.
 */
package org.apache.xmlbeans.impl.schema;

import xmlmodel.SchemaTypeRef;
import codec.RangeBuffer;

public final class NamedSchemaType extends RangeBuffer {
    public NamedSchemaType(SchemaTypeRef a, String schemaTypeRef) {
        super(a, schemaTypeRef);
    }
}
