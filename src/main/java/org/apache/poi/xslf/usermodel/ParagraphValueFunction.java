/*
 * Function that returns the result of a no-argument static method of XSLFTextParagraph picked by
 * index. Indices 0 to 10 each map to one fixed method, for example 3 to F and 10 to G. Any other
 * index, such as -1 or 11, falls to the default branch that calls I. The argument is never used:
 * every branch throws ClassCastException for a non-null input, so only apply(null) returns a
 * value.
 */
package org.apache.poi.xslf.usermodel;

import java.util.function.Function;

public final class ParagraphValueFunction implements Function {
    public final int index;

    /**
     * The index is not range-checked; an out-of-range value is only noticed by landing in the
     * default case of apply.
     */
    public ParagraphValueFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object x0) {
        // In every branch the null check runs before the call, so a rejected input never reaches
        // XSLFTextParagraph.
        switch (this.index) {
            default: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.I();
            }
            case 0: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.H();
            }
            case 1: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.x();
            }
            case 2: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.v();
            }
            case 3: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.F();
            }
            case 4: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.u();
            }
            case 5: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.A();
            }
            case 6: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.q();
            }
            case 7: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.c();
            }
            case 8: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.r();
            }
            case 9: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.y();
            }
            case 10: {
                if (x0 != null) {
                    throw new ClassCastException();
                }
                return XSLFTextParagraph.G();
            }
        }
    }
}
