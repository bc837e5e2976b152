/*
 * One IntFunction class covering seventeen branches chosen by the selector; each call turns a size
 * into whatever its branch builds. Selectors 0 to 4 delegate to static methods on POI classes, and
 * 5 to 15 allocate arrays of that length. Several selectors allocate the same type: XmlValueHolder
 * at 7, 9, 10 and 14, DocumentWriter at 6 and 12, and ContentNode at 8 and 15. A negative size
 * throws NegativeArraySizeException in the allocating branches.
 */
package app.formatting.accessors;

import model.BackupKind;
import model.BackupStorage;
import model.ContentBlock;
import model.ContentNode;
import model.DocumentWriter;
import model.XmlValueHolder;

import java.util.function.IntFunction;

import org.apache.poi.hssf.record.cf.ColorGradientFormatting;
import org.apache.poi.hssf.record.cf.IconMultiStateFormatting;
import org.apache.poi.hssf.record.common.ExtRst;
import org.apache.poi.ss.formula.eval.forked.ForkedEvaluator;

/**
 * Lambda body class for IntFunction lambdas, mostly array generators, selected by index.
 */
public final class FormattingIntFunction implements IntFunction
{
    public final int selector;

    public FormattingIntFunction(int selector)
    {
        this.selector = selector;
    }

    @Override
    public final Object apply(int size)
    {
        switch (this.selector) {
            case 0: return ColorGradientFormatting.a(size);
            case 1: return ColorGradientFormatting.b(size);
            case 2: return IconMultiStateFormatting.a(size);
            case 3: return ExtRst.b(size);
            case 4: return ForkedEvaluator.b(size);
            case 5: return new ContentBlock[size];
            case 6: return new DocumentWriter[size];
            case 7: return new XmlValueHolder[size];
            case 8: return new ContentNode[size];
            case 9: return new XmlValueHolder[size];
            case 10: return new XmlValueHolder[size];
            case 11: return new BackupStorage[size];
            case 12: return new DocumentWriter[size];
            case 13: return new BackupKind[size];
            case 14: return new XmlValueHolder[size];
            case 15: return new ContentNode[size];
            // Gives the size as a decimal string, so 42 gives "42" and 0 gives "0", while a
            // negative size such as -3 gives an empty string.
            default: return (size >= 0) ? Integer.toString(size) : "";
        }
    }
}
