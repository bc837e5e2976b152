/*
 * Paragraph property fetcher bound to a fixed index: fetch ignores the context and passes that
 * index with the consumer to XSLFTextParagraph.C.
 */
package org.apache.poi.xslf.usermodel;

import java.util.function.Consumer;

import org.apache.poi.xslf.model.ParagraphPropertyFetcher;

import textprops.ParagraphContext;

public final class ParagraphFetcher implements ParagraphPropertyFetcher.ParaPropFetcher{
    public final int index;

    public ParagraphFetcher(int index){
        this.index = index;
    }

    @Override
    public final void fetch(ParagraphContext context, Consumer consumer){
        XSLFTextParagraph.C(index, consumer);
    }
}
