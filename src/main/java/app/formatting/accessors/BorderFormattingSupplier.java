/*
 * One Supplier class stands in for ten BorderFormatting getters, chosen by the selector fixed at
 * construction. Selectors 0 to 3 read the border styles, 4 to 7 the border colours and 8 the
 * forward diagonal flag. Any other value, negatives included, reads the backward diagonal flag.
 */
package app.formatting.accessors;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.BorderFormatting;

/**
 * Lambda body for BorderFormatting getters.
 */
public final class BorderFormattingSupplier implements Supplier
{
    public final int selector;
    public final BorderFormatting target;

    /**
     * A null target is accepted here and only throws NullPointerException when get runs.
     */
    public BorderFormattingSupplier(BorderFormatting target, int selector)
    {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        switch (this.selector) {
            case 0: return this.target.getBorderLeft();
            case 1: return this.target.getBorderRight();
            case 2: return this.target.getBorderTop();
            case 3: return this.target.getBorderBottom();
            case 4: return this.target.getLeftBorderColor();
            case 5: return this.target.getRightBorderColor();
            case 6: return this.target.getTopBorderColor();
            case 7: return this.target.getBottomBorderColor();
            case 8: return this.target.isForwardDiagonalOn();
            default: return this.target.isBackwardDiagonalOn();
        }
    }
}
