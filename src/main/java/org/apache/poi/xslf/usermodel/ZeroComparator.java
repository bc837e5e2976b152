/*
 * Comparator that rejects any non-null argument with ClassCastException and, for two nulls,
 * returns XSLFGradientPaint.a().
 */
package org.apache.poi.xslf.usermodel;

import java.util.Comparator;

public final class ZeroComparator implements Comparator{
    @Override
    public final int compare(final Object x0, final Object x1){
        if(x0 != null){
            throw new ClassCastException();
        }else if(x1 != null){
            throw new ClassCastException();
        }
        return XSLFGradientPaint.a();
    }
}
