/*
 * Keeps eighteen shared t0.a_2 values, each wrapping one FormActionButtons constant, built once
 * when the class loads so every user gets the same instance. Each is constructed with false, a
 * fixed integer key and the enum constant, and no two entries share a key. FormPageContent passes
 * lambda5, built on SaveFillButton, into the V2_2.b call that also takes its remembered onSave
 * ContentBlock in the fill section.
 */
package app.forms2;

public abstract class FormFieldSingletons {
    /**
     * Field numbers follow the order of the static block, not any ordinal of FormActionButtons:
     * lambda1 wraps NewTemplateButton and lambda18 wraps DiscardSignatureButton.
     */
    public static final t0.a_2 lambda1;
    public static final t0.a_2 lambda2;
    public static final t0.a_2 lambda3;
    public static final t0.a_2 lambda4;
    public static final t0.a_2 lambda5;
    public static final t0.a_2 lambda6;
    public static final t0.a_2 lambda7;
    public static final t0.a_2 lambda8;
    public static final t0.a_2 lambda9;
    public static final t0.a_2 lambda10;
    public static final t0.a_2 lambda11;
    public static final t0.a_2 lambda12;
    public static final t0.a_2 lambda13;
    public static final t0.a_2 lambda14;
    public static final t0.a_2 lambda15;
    public static final t0.a_2 lambda16;
    public static final t0.a_2 lambda17;
    public static final t0.a_2 lambda18;

    static {
        // Every entry follows one pattern: read the enum constant into a local, then build the
        // t0.a_2 with false first and the key second. The key values are plain constants and are
        // not derived from the constant they sit beside.
        FormActionButtons newTemplate = FormActionButtons.NewTemplateButton;
        lambda1 = new t0.a_2(false, 1920038941, newTemplate);
        FormActionButtons editTemplate = FormActionButtons.EditTemplateButton;
        lambda2 = new t0.a_2(false, 849521725, editTemplate);
        FormActionButtons fill = FormActionButtons.FillButton;
        lambda3 = new t0.a_2(false, 1947737574, fill);
        FormActionButtons deleteTemplate = FormActionButtons.DeleteTemplateButton;
        lambda4 = new t0.a_2(false, 614938373, deleteTemplate);
        FormActionButtons saveFill = FormActionButtons.SaveFillButton;
        // lambda5 is the only entry here that FormPageContent references. It is the content passed
        // next to the save action that is built for the filled-in form.
        lambda5 = new t0.a_2(false, 1734044446, saveFill);
        FormActionButtons createPdfFromFill = FormActionButtons.CreatePdfFromFillButton;
        lambda6 = new t0.a_2(false, 67385784, createPdfFromFill);
        FormActionButtons sharePdf = FormActionButtons.SharePdfButton;
        lambda7 = new t0.a_2(false, 98356437, sharePdf);
        FormActionButtons exportAllTemplates = FormActionButtons.ExportAllTemplatesButton;
        lambda8 = new t0.a_2(false, -307009831, exportAllTemplates);
        FormActionButtons importTemplates = FormActionButtons.ImportTemplatesButton;
        lambda9 = new t0.a_2(false, -684163369, importTemplates);
        FormActionButtons exportPdf = FormActionButtons.ExportPdfButton;
        lambda10 = new t0.a_2(false, -1125260434, exportPdf);
        FormActionButtons moveUp = FormActionButtons.MoveUpButton;
        lambda11 = new t0.a_2(false, -1564484644, moveUp);
        FormActionButtons moveDown = FormActionButtons.MoveDownButton;
        lambda12 = new t0.a_2(false, -1309918381, moveDown);
        FormActionButtons removeField = FormActionButtons.RemoveFieldButton;
        lambda13 = new t0.a_2(false, -732722668, removeField);
        FormActionButtons removeEntry = FormActionButtons.RemoveEntryButton;
        lambda14 = new t0.a_2(false, -292387848, removeEntry);
        FormActionButtons addEntry = FormActionButtons.AddEntryButton;
        lambda15 = new t0.a_2(false, -719208758, addEntry);
        FormActionButtons applySignature = FormActionButtons.ApplySignatureButton;
        lambda16 = new t0.a_2(false, 2073085576, applySignature);
        FormActionButtons redrawSignature = FormActionButtons.RedrawSignatureButton;
        lambda17 = new t0.a_2(false, 367649051, redrawSignature);
        FormActionButtons discardSignature = FormActionButtons.DiscardSignatureButton;
        lambda18 = new t0.a_2(false, 2060104736, discardSignature);
    }
}
