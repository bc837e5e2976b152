/*
 * Creates presentation document parts by integer index through two init overloads. The no-argument
 * init builds a new part for indices 2, 5, 7, 10, 12, 13, 15, 18, 20, 23, 25 and 27.
 * init(PackagePart) wraps an existing package part for 3, 4, 6, 8, 9, 11, 14, 16, 17, 19, 21, 22,
 * 24 and 26. No index appears in both switches, so using an index with the other overload reaches
 * that overload's default. For example, index 8 gives an XSLFSlide from init(pp) but an
 * XSLFDiagramDrawing from init().
 */
package org.apache.poi.xslf.usermodel;

import xmlmodel.ParseResult;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class PartFactory implements XSLFTextParagraph.Procedure, XSLFShape.ReparseFactory, POIXMLRelation.NoArgConstructor, POIXMLRelation.PackagePartConstructor {
    public final int index;

    @Override
    public void accept() {
        throw null;
    }

    @Override  // org.apache.poi.ooxml.POIXMLRelation$NoArgConstructor
    public POIXMLDocumentPart init() {
        // Unlisted indices, including every index the package-part overload handles, create an
        // XSLFDiagramDrawing. No case here makes a slide layout or slide master; only
        // init(PackagePart) builds those, for 9 and 17.
        switch (this.index) {
            case 2: {
                return new XSLFNotes();
            }
            case 5: {
                return new XSLFPictureData();
            }
            case 7: {
                return new XSLFSlide();
            }
            case 10: {
                return new XSLFTableStyles();
            }
            case 12: {
                return new XSLFObjectData();
            }
            case 13: {
                return new XSLFCommentAuthors();
            }
            case 15: {
                return new XSLFFontData();
            }
            case 18: {
                return new XSLFNotesMaster();
            }
            case 20: {
                return new XSLFComments();
            }
            case 23: {
                return new XSLFTheme();
            }
            case 25: {
                return new XSSFWorkbook();
            }
            case 27: {
                return new XSLFChart();
            }
            default: {
                return new XSLFDiagramDrawing();
            }
        }
    }

    /**
     * Passes the reader to XSLFObjectShape.c and then returns null regardless, so callers receive
     * no ParseResult from this factory.
     */
    @Override  // org.apache.poi.xslf.usermodel.XSLFShape$ReparseFactory
    public ParseResult parse(XMLStreamReader streamReader) {
        XSLFObjectShape.c(streamReader);
        return null;
    }

    @Override  // org.apache.poi.ooxml.POIXMLRelation$PackagePartConstructor
    public POIXMLDocumentPart init(PackagePart pp) throws IOException {
        // The default creates an XSLFChart. It also serves any index that only the no-argument
        // overload lists, such as 27.
        switch (this.index) {
            case 3: {
                return new XSLFDiagramDrawing(pp);
            }
            case 4: {
                return new XSLFNotes(pp);
            }
            case 6: {
                return new XSLFPictureData(pp);
            }
            case 8: {
                return new XSLFSlide(pp);
            }
            case 9: {
                return new XSLFSlideLayout(pp);
            }
            case 11: {
                return new XSLFTableStyles(pp);
            }
            case 14: {
                return new XSLFObjectData(pp);
            }
            case 16: {
                return new XSLFFontData(pp);
            }
            case 17: {
                return new XSLFSlideMaster(pp);
            }
            case 19: {
                return new XSLFNotesMaster(pp);
            }
            case 21: {
                return new XSLFComments(pp);
            }
            case 22: {
                return new XSLFCommentAuthors(pp);
            }
            case 24: {
                return new XSLFTheme(pp);
            }
            case 26: {
                return new XSSFWorkbook(pp);
            }
            default: {
                return new XSLFChart(pp);
            }
        }
    }

    public PartFactory(int kind2) {
        this.index = kind2;
    }
}
