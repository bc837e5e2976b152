/*
 * A Supplier over a conditional-formatting Threshold: selector 0 reads its type, 1 its formula,
 * and any other value, negatives included, its value. Each value is fetched when get runs.
 */
package app.formatting.accessors;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.Threshold;

/**
 * Lambda body wrapper for Threshold property suppliers.
 */
public final class ThresholdSupplier implements Supplier
{
    public final int selector;
    public final Threshold target;

    public ThresholdSupplier(Threshold target, int selector)
    {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        switch (this.selector) {
            case 0: return this.target.getType();
            case 1: return this.target.getFormula();
            default: return this.target.getValue();
        }
    }
}
