/*
 * Immutable pairing of a QName with an int code; the constructor takes the code first.
 */
package org.apache.xmlbeans.impl.schema;

import javax.xml.namespace.QName;

public final class TypedQName {
    public final QName name;
    public final int code;

    public TypedQName(int code2, QName name) {
        this.name = name;
        this.code = code2;
    }
}
