/*
 * The index is fixed at construction and picks one static method in XSLFTextRun or
 * XSLFTextParagraph. Neither fetch reads its context; only the consumer is passed on. Character
 * fetches list indices 13 to 20 and paragraph fetches 0 to 11. Because the two ranges do not
 * overlap, an index from one range lands in the other path's default. For example, 5 runs
 * XSLFTextParagraph.B on the paragraph path but XSLFTextRun.a on the character path, and 12 hits
 * both defaults.
 */
package org.apache.poi.xslf.usermodel;

import java.util.function.Consumer;

import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;

import textprops.CharacterContext;
import textprops.ParagraphContext;

// Selects the text run or paragraph property fetch by index.
public final class TextRunPropFetcher implements ParagraphPropertyFetcher.ParaPropFetcher, CharacterPropertyFetcher.CharPropFetcher{
    public final int index;

    @Override
    public void fetch(CharacterContext characterContext, Consumer consumer) {
        // Example: index 16 calls XSLFTextRun.d and returns; any index below 13 or above 20 breaks
        // out and reaches the a call after the switch.
        switch (this.index) {
            case 13: {
                XSLFTextRun.i(consumer);
                return;
            }
            case 14: {
                XSLFTextRun.j(consumer);
                return;
            }
            case 15: {
                XSLFTextRun.k(consumer);
                return;
            }
            case 16: {
                XSLFTextRun.d(consumer);
                return;
            }
            case 17: {
                XSLFTextRun.h(consumer);
                return;
            }
            case 18: {
                XSLFTextRun.e(consumer);
                return;
            }
            case 19: {
                XSLFTextRun.g(consumer);
                return;
            }
            case 20: {
                XSLFTextRun.c(consumer);
                return;
            }
            default: 
        }
        XSLFTextRun.a(consumer);
    }

    @Override
    public void fetch(ParagraphContext ctx, Consumer visitor) {
        // Example: index 9 calls XSLFTextParagraph.d; 12 and above, or a negative index, reach the
        // z call after the switch.
        switch (this.index) {
            case 0: {
                XSLFTextParagraph.s(visitor);
                return;
            }
            case 1: {
                XSLFTextParagraph.i(visitor);
                return;
            }
            case 2: {
                XSLFTextParagraph.w(visitor);
                return;
            }
            case 3: {
                XSLFTextParagraph.E(visitor);
                return;
            }
            case 4: {
                XSLFTextParagraph.n(visitor);
                return;
            }
            case 5: {
                XSLFTextParagraph.B(visitor);
                return;
            }
            case 6: {
                XSLFTextParagraph.m(visitor);
                return;
            }
            case 7: {
                XSLFTextParagraph.j(visitor);
                return;
            }
            case 8: {
                XSLFTextParagraph.p(visitor);
                return;
            }
            case 9: {
                XSLFTextParagraph.d(visitor);
                return;
            }
            case 10: {
                XSLFTextParagraph.f(visitor);
                return;
            }
            case 11: {
                XSLFTextParagraph.o(visitor);
                return;
            }
            default: 
        }
        XSLFTextParagraph.z(visitor);
    }

    public TextRunPropFetcher(int index) {
        this.index = index;
    }
}
