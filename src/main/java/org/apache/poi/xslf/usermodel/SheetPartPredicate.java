/*
 * Predicate casting each input to POIXMLDocumentPart and returning XSLFSheet.c's result for it.
 */
package org.apache.poi.xslf.usermodel;

import java.util.function.Predicate;

import org.apache.poi.ooxml.POIXMLDocumentPart;

public final class SheetPartPredicate implements Predicate {
    @Override
    public final boolean test(final Object x0){
        return XSLFSheet.c((POIXMLDocumentPart)x0);
    }
}
