/*
 * One Supplier class stands in for four ColorGradientFormatting getters, picked by the selector
 * set at construction: 0 reads clamp-to-curve, 1 applies-to-background, 2 the thresholds, and any
 * other value the colours. The target is read on every get call, not cached.
 */
package app.formatting.accessors;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.ColorGradientFormatting;

/**
 * Lambda body wrapper for ColorGradientFormatting property suppliers.
 */
public final class ColorGradientSupplier implements Supplier
{
    public final int selector;
    public final ColorGradientFormatting target;

    public ColorGradientSupplier(ColorGradientFormatting target, int selector)
    {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        switch (this.selector) {
            case 0: return this.target.isClampToCurve();
            case 1: return this.target.isAppliesToBackground();
            case 2: return this.target.getThresholds();
            default: return this.target.getColors();
        }
    }
}
