/*
 * Document type declaring TYPE, a schema handle made from TypeSystemHolder's type system under a
 * fixed name.
 */
package app.document.schema;

import b8.F0_2;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;

public interface MastersDocument extends F0_2 {
    org.apache.xmlbeans.impl.schema.b_2 TYPE = new org.apache.xmlbeans.impl.schema.b_2(TypeSystemHolder.typeSystem, "masters0341doctype");
}
