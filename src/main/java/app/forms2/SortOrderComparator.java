/*
 * Compares two FormField objects by their getSortOrder values, for use wherever a Java Comparator
 * is taken.
 */
package app.forms2;

import kotlin.comparisons.ComparisonsKt;

import de.norvoto.pro.core.database.model.FormField;

import java.util.Comparator;

/**
 * Orders FormField elements by getSortOrder through kotlin's compareValues (nulls first).
 */
public final class SortOrderComparator implements Comparator {
    public final int variant;

    public SortOrderComparator(final int i) {
        this.variant = i;
    }

    @Override // java.util.Comparator
    public final int compare(final Object o, final Object o2) {
        int compareNullsFirst;
        switch (this.variant) {
            case 0:
                // Both arguments are cast to FormField, so other element types throw
                // ClassCastException. Sort orders 3 and 5 give a negative result, placing 3 first;
                // equal orders give 0.
                compareNullsFirst = ComparisonsKt.compareValues(((FormField) o).getSortOrder(), ((FormField) o2).getSortOrder());
                break;
            default:
                compareNullsFirst = ComparisonsKt.compareValues(((FormField) o).getSortOrder(), ((FormField) o2).getSortOrder());
                break;
        }
        return compareNullsFirst;
    }
}
