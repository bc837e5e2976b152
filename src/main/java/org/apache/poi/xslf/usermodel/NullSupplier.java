/*
 * Supplier whose get ends by throwing instead of returning any value.
 */
package org.apache.poi.xslf.usermodel;

import java.util.function.Supplier;

public final class NullSupplier implements Supplier{
    public final Object get(){
        throw null;
    }
    public NullSupplier(){}
}
