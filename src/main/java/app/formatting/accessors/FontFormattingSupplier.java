/*
 * A Supplier over a FontFormatting record, where the selector from the constructor chooses the
 * getter. Selector 0 reads the font height, and 1 and 2 pass the target to the static
 * FontFormatting.a and b. Selectors 3 to 8 pair each modified flag with its value, for weight,
 * escapement and underline. Any other selector reads the font colour index.
 */
package app.formatting.accessors;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.FontFormatting;

/**
 * Lambda body wrapper for FontFormatting getters.
 */
public final class FontFormattingSupplier implements Supplier
{
    public final int selector;
    public final FontFormatting target;

    public FontFormattingSupplier(FontFormatting target, int selector)
    {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        switch (this.selector) {
            case 0: return this.target.getFontHeight();
            case 1: return FontFormatting.a(this.target);
            case 2: return FontFormatting.b(this.target);
            case 3: return this.target.isFontWeightModified();
            case 4: return this.target.getFontWeight();
            case 5: return this.target.isEscapementTypeModified();
            case 6: return this.target.getEscapementType();
            case 7: return this.target.isUnderlineTypeModified();
            case 8: return this.target.getUnderlineType();
            default: return this.target.getFontColorIndex();
        }
    }
}
