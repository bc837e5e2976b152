/*
 * A Supplier over a DataBarFormatting record whose fixed selector picks one accessor for each get
 * call. Selector 0 passes the target to the static DataBarFormatting.a. Selectors 1 to 5 read the
 * colour, the minimum and maximum percent, the minimum threshold and the maximum threshold. Any
 * value other than 0 to 4 falls to the maximum threshold.
 */
package app.formatting.accessors;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.DataBarFormatting;

/**
 * Lambda body wrapper for DataBarFormatting property suppliers.
 */
public final class DataBarFormattingSupplier implements Supplier
{
    public final int selector;
    public final DataBarFormatting target;

    public DataBarFormattingSupplier(DataBarFormatting target, int selector)
    {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        switch (this.selector) {
            case 0: return DataBarFormatting.a(this.target);
            case 1: return this.target.getColor();
            case 2: return this.target.getPercentMin();
            case 3: return this.target.getPercentMax();
            case 4: return this.target.getThresholdMin();
            default: return this.target.getThresholdMax();
        }
    }
}
