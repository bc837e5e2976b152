/*
 * A Supplier over a PatternFormatting record with two outcomes: selector 0 reads the fill pattern,
 * and any other selector reads the fill foreground colour. The value is fetched anew on every get
 * call.
 */
package app.formatting.accessors;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.PatternFormatting;

/**
 * Lambda body wrapper for PatternFormatting property suppliers.
 */
public final class PatternFormattingSupplier implements Supplier
{
    public final int selector;
    public final PatternFormatting target;

    public PatternFormattingSupplier(PatternFormatting target, int selector)
    {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        switch (this.selector) {
            case 0: return this.target.getFillPattern();
            default: return this.target.getFillForegroundColor();
        }
    }
}
