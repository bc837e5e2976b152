/*
 * A schema element interface whose TYPE constant is built once, when the interface is initialised,
 * from TypeSystemHolder.typeSystem and the key "ctgroup2b13type".
 */
package schema;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;

import xmlmodel.SchemaElement;

public interface CtGroup2b13Schema extends SchemaElement {
    public static final org.apache.xmlbeans.impl.schema.b_2 TYPE = new org.apache.xmlbeans.impl.schema.b_2(TypeSystemHolder.typeSystem, "ctgroup2b13type");
}
