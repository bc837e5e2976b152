/*
 * Adapter whose behaviour depends on the runtime type of target and, for paragraphs, on kind. The
 * character fetch hands target as an XSLFTextRun.XSLFFontInfo to XSLFFontInfo.a. The paragraph
 * fetch hands it to XSLFTextParagraph.D or .t. getPaint reads the fill paint of target as an
 * XSLFSimpleShape. Calling a method whose cast does not match target fails with
 * ClassCastException.
 */
package org.apache.poi.xslf.usermodel;

import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.poi.sl.usermodel.FillStyle;
import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;

import textprops.CharacterContext;
import textprops.ParagraphContext;

public final class FontStyleFetcher implements CharacterPropertyFetcher.CharPropFetcher, FillStyle, ParagraphPropertyFetcher.ParaPropFetcher{
    public final int kind;
    public final Object target;

    @Override
    public void fetch(CharacterContext ctx, Consumer consumer) {
        XSLFTextRun.XSLFFontInfo.a((XSLFTextRun.XSLFFontInfo)target, consumer);
    }

    @Override
    public void fetch(ParagraphContext ctx, Consumer consumer) {
        // Kind 2 falls out of the switch to the D call with target as an XSLFTextParagraph; every
        // other kind, for example 0, passes target as a Function to t.
        switch (this.kind) {
            default: {
                XSLFTextParagraph.t((Function)this.target, consumer);
                return;
            }
            case 2: 
        }
        XSLFTextParagraph.D((XSLFTextParagraph)this.target, consumer);
    }

    @Override  // org.apache.poi.sl.usermodel.FillStyle
    public PaintStyle getPaint() {
        return ((XSLFSimpleShape)this.target).getFillPaint();
    }

    /**
     * Neither argument is checked here, so a wrong kind or target type only shows up when fetch or
     * getPaint runs.
     */
    public FontStyleFetcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
