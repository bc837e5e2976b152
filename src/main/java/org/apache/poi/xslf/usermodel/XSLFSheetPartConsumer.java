/*
 * Consumer bound to one part. Kind 0 treats the part as an XMLSlideShow and hands each accepted
 * PackagePart to XMLSlideShow.c. Any other kind treats it as an XSLFSheet and passes each
 * POIXMLDocumentPart to XSLFSheet.d. Mismatched types throw ClassCastException.
 */
package org.apache.poi.xslf.usermodel;

import java.util.function.Consumer;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.openxml4j.opc.PackagePart;

public final class XSLFSheetPartConsumer implements Consumer {
    public final int kind;
    public final POIXMLDocumentPart part;

    public XSLFSheetPartConsumer(POIXMLDocumentPart part, int kind){
        this.kind = kind;
        this.part = part;
    }

    @Override
    public final void accept(final Object x0){
        switch(kind){
            case 0:
                XMLSlideShow.c((XMLSlideShow)part, (PackagePart)x0);
                return;
            default:
                XSLFSheet.d((XSLFSheet)part, (POIXMLDocumentPart)x0);
                return;
        }
    }
}
