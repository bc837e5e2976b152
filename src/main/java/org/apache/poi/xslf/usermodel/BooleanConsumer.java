/*
 * Consumer that unboxes each argument as a Boolean, so a non-Boolean input throws
 * ClassCastException.
 */
package org.apache.poi.xslf.usermodel;

import java.util.function.Consumer;

public final class BooleanConsumer implements Consumer{
    public final void accept(Object x0){
        ((Boolean)x0).booleanValue();
        throw null;
    }
    public BooleanConsumer(){}
}
