/*
 * A Supplier that holds an untyped target and casts it to a different type for each selector
 * before reading one value. The values read are a ColorGradientThreshold position, array sizes
 * from several XMLBeans implementation classes, a ClassID string, a row number, a raw error-check
 * value, a SecretKey's encoded bytes or a Formula's expression reference. The selector and target
 * must agree, because a target of the wrong type makes get throw ClassCastException. Any selector
 * outside 0 to 12 takes the UnionImpl branch.
 */
package app.formatting.accessors;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl$AlternateContentImpl;

import java.util.function.Supplier;

import javax.crypto.SecretKey;

import org.apache.poi.hpsf.ClassID;
import org.apache.poi.hssf.eventusermodel.dummyrecord.MissingRowDummyRecord;
import org.apache.poi.hssf.record.cf.ColorGradientThreshold;
import org.apache.poi.hssf.record.common.FeatFormulaErr2;
import org.apache.poi.hssf.record.common.FeatSmartTag;
import org.apache.poi.ss.formula.Formula;
import org.apache.xmlbeans.impl.store.K_2;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl$FilesImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl$TestsImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl$DownloadedSchemasImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl$UnionImpl;

/**
 * Lambda body wrapper that reads different getters based on selector.
 */
public final class MixedGetterSupplier implements Supplier
{
    public final Object target;
    public final int selector;

    public MixedGetterSupplier(Object target, int selector)
    {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        // Holds the boxed result of whichever getter the selector picks, and is returned after the
        // switch.
        Object proxy;

        switch (this.selector) {
            case 0: proxy = ((ColorGradientThreshold) this.target).getPosition(); break;
            case 1: proxy = ((AlternateContentDocumentImpl$AlternateContentImpl) this.target).sizeOfChoiceArray(); break;
            case 2: proxy = ((TestCaseImpl$FilesImpl) this.target).sizeOfFileArray(); break;
            case 3: proxy = ((TestsDocumentImpl$TestsImpl) this.target).sizeOfTestArray(); break;
            case 4: proxy = ((DownloadedSchemasDocumentImpl$DownloadedSchemasImpl) this.target).sizeOfEntryArray(); break;
            case 5: proxy = ((ClassID) this.target).toString(); break;
            case 6: proxy = ((MissingRowDummyRecord) this.target).getRowNumber(); break;
            case 7: proxy = ((FeatFormulaErr2) this.target)._getRawErrorCheckValue(); break;
            case 8: proxy = FeatSmartTag.a((FeatSmartTag) this.target); break;
            // SecretKey.getEncoded returns null for keys that do not support encoding, so this
            // branch may yield null.
            case 9: proxy = ((SecretKey) this.target).getEncoded(); break;
            case 10: proxy = ((Formula) this.target).getExpReference(); break;
            case 11: {
                K_2 store = (K_2) this.target;
                store.a(store.a);
                // Returns directly, bypassing proxy, so this branch always yields null after
                // calling a on the store with its own a field.
                return null;
            }
            case 12: proxy = ((org.apache.xmlbeans.impl.xb.xsdschema.impl.d_2) this.target).sizeOfFieldArray(); break;
            default: proxy = ((UnionDocumentImpl$UnionImpl) this.target).sizeOfSimpleTypeArray(); break;
        }

        return proxy;
    }
}
