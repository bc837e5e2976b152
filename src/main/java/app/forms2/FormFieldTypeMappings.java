/*
 * Builds a table from each FormFieldType ordinal to a case number from 1 to 15, so code that
 * switches on a field type can switch on plain integers. TEXT maps to 1, SIGNATURE maps to 15, and
 * any constant not listed stays 0.
 */
package app.forms2;

import de.norvoto.pro.core.database.model.FormFieldType;

public abstract class FormFieldTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the enum at run time, so it covers every constant present then,
        // including any that the list below leaves out.
        int[] mapping = new int[FormFieldType.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry alone. The error is ignored, that slot keeps 0 and the
        // rest are still filled.
        try {
            mapping[FormFieldType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.MULTILINE_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.DROPDOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.MULTI_SELECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.CHECKBOX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.TRAFFIC_LIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.DATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.TIME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.DATETIME.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.HEADING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.SEPARATOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.HINT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.PHOTO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType.SIGNATURE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
