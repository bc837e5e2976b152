/*
 * Builds immutable holders of the string "preserve". createPreserveValue sets it on a new U0,
 * locks it, wraps it in G_2, and returns null if e1_2 is thrown. Static setup runs that factory
 * three times and fixes EMPTY_ARRAY as a shared zero-length array.
 */
package org.apache.xmlbeans.impl.schema;

import org.apache.xmlbeans.impl.values.U0;
import org.apache.xmlbeans.impl.values.e1_2;

import xmlmodel.XmlValueHolder;

public abstract class XmlSpaceDefaults {
    public static final XmlValueHolder[] EMPTY_ARRAY;

    static {
        createPreserveValue();
        createPreserveValue();
        createPreserveValue();
        EMPTY_ARRAY = new XmlValueHolder[0];
        new ThreadLocal();
    }

    public static G_2 createPreserveValue() {
        try {
            U0 cur = new U0();
            cur.setStringValue("preserve");
            cur.setImmutable();
            return new G_2(cur);
        } catch (e1_2 e) {
            return null;
        }
    }
}
