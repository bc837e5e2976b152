/*
 * Declares TYPE, a schema type handle over TypeSystemHolder's type system with a fixed type name.
 */
package app.document.schema;

import b8.F0_2;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;

public interface PageContentsDocument extends F0_2 {
    org.apache.xmlbeans.impl.schema.b_2 TYPE = new org.apache.xmlbeans.impl.schema.b_2(TypeSystemHolder.typeSystem, "pagecontentsfc8bdoctype");
}
