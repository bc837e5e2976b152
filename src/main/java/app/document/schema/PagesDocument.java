/*
 * Holds TYPE, the schema type handle created from TypeSystemHolder's type system and a fixed name.
 */
package app.document.schema;

import b8.F0_2;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;

public interface PagesDocument extends F0_2 {
    org.apache.xmlbeans.impl.schema.b_2 TYPE = new org.apache.xmlbeans.impl.schema.b_2(TypeSystemHolder.typeSystem, "pages52f4doctype");
}
