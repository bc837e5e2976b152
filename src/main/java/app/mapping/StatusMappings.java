/*
 * Translates EntryKind ordinals to switch case labels: ordinals 2, 4 and 5 map to 1, 2 and 3, and
 * every other ordinal stays 0.
 */
package app.mapping;

import app.model.EntryKind;

import java.util.LinkedHashMap;

public abstract class StatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EntryKind.values().length];
        // Reading the lookup map makes sure the enum class is initialized.
        try {
            LinkedHashMap lookup = EntryKind.lookup;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EntryKind.lookup;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EntryKind.lookup;
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
