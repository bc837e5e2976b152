/*
 * Holds the counts of a finished import together with its issue list. countErrors and
 * countDuplicates tally the issues by kind, and summaryMessage builds a German sentence from the
 * imported count alone. Equals and hashCode cover all four fields.
 */
package app.importer;

import androidx.appcompat.widget.y_2;

import java.util.ArrayList;

public final class ImportSummary {
    public final ArrayList issues;
    public final int skipped;
    public final int totalRows;

    /**
     * Every element must be an ImportIssue, or the loop's cast throws ClassCastException; an empty
     * list returns 0 without iterating.
     */
    public final int countErrors() {
        int i = 0;
        if (!this.issues.isEmpty()) {
            for (ImportIssue importIssue : (ArrayList<ImportIssue>) this.issues) {
                // The negative test catches the count wrapping past Integer.MAX_VALUE.
                if (importIssue.kind == IssueKind.ERROR && (i = i + 1) < 0) {
                    kotlin.collections.n_2.m();
                    throw null;
                }
            }
        }
        return i;
    }

    /**
     * Same tally as countErrors, but for DUPLICATE issues.
     */
    public final int countDuplicates() {
        int i = 0;
        if (!this.issues.isEmpty()) {
            for (ImportIssue importIssue : (ArrayList<ImportIssue>) this.issues) {
                if (importIssue.kind == IssueKind.DUPLICATE && (i = i + 1) < 0) {
                    kotlin.collections.n_2.m();
                    throw null;
                }
            }
        }
        return i;
    }

    /**
     * Example: imported 0 gives the fixed nothing-imported sentence, 1 gives "1 Datensatz
     * importiert." and 4 gives "4 Datensätze importiert."; skipped rows and issues are never
     * mentioned.
     */
    public final String summaryMessage() {
        String str;
        int i = this.imported;
        if (i == 0) {
            return "Es wurde nichts importiert.";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append(" ");
        if (i == 1) {
            str = "Datensatz";
        } else {
            str = "Datensätze";
        }
        sb.append(str);
        sb.append(" importiert.");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.skipped) + ((this.issues.hashCode() + y_2.a(this.imported, Integer.hashCode(this.totalRows) * 31, 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportSummary)) {
            return false;
        }
        ImportSummary importSummary = (ImportSummary) obj;
        if (this.totalRows != importSummary.totalRows) {
            return false;
        }
        if (this.imported != importSummary.imported) {
            return false;
        }
        if (!this.issues.equals(importSummary.issues)) {
            return false;
        }
        return this.skipped == importSummary.skipped;
    }

    /**
     * Parameter order is total, imported, issues, skipped.
     */
    public ImportSummary(int i, int i2, ArrayList arrayList, int i3) {
        this.totalRows = i;
        this.imported = i2;
        this.issues = arrayList;
        this.skipped = i3;
    }

    /**
     * Number of records imported; both plan classes fill it from their list size, and
     * summaryMessage reads only this field.
     */
    public final int imported;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportSummary(totalRows=");
        sb.append(this.totalRows);
        sb.append(", imported=");
        sb.append(this.imported);
        sb.append(", issues=");
        sb.append(this.issues);
        sb.append(", skipped=");
        return y_2.m(sb, ")", this.skipped);
    }
}
