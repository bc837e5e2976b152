/*
 * A Supplier over an IconMultiStateFormatting record, where the constructor's selector picks the
 * getter: 0 reads the icon set, 1 the icon-only flag, 2 the reversed flag, and any other value the
 * thresholds. Boolean results are boxed because get returns Object.
 */
package app.formatting.accessors;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.IconMultiStateFormatting;

/**
 * Lambda body wrapper for IconMultiStateFormatting property suppliers.
 */
public final class IconMultiStateFormattingSupplier implements Supplier
{
    public final int selector;
    public final IconMultiStateFormatting target;

    public IconMultiStateFormattingSupplier(IconMultiStateFormatting target, int selector)
    {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        switch (this.selector) {
            case 0: return this.target.getIconSet();
            case 1: return this.target.isIconOnly();
            case 2: return this.target.isReversed();
            default: return this.target.getThresholds();
        }
    }
}
