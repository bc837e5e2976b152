/*
 * Outcome of planning an article import: the parsed articles, the issues found, and the counts of
 * skipped and total rows, with value equality over all four. toSummary turns it into an
 * ImportSummary whose imported count is the article count.
 */
package app.importer;

import androidx.appcompat.widget.y_2;

import java.util.ArrayList;

public final class ArticleImportPlan {
    public final ArrayList articles;
    public final int skippedRows;
    public final int totalRows;
    public final ArrayList issues;

    public final ImportSummary toSummary() {
        // ImportSummary takes its arguments in a different order (total first, skipped last). It
        // receives this plan's own issues list, not a copy, so later changes to that list show in
        // both objects.
        return new ImportSummary(this.totalRows, this.articles.size(), this.issues, this.skippedRows);
    }

    public ArticleImportPlan(ArrayList arrayList, ArrayList arrayList2, int i, int i2) {
        this.articles = arrayList;
        this.issues = arrayList2;
        this.skippedRows = i;
        this.totalRows = i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ArticleImportPlan(articles=");
        sb.append(this.articles);
        sb.append(", issues=");
        sb.append(this.issues);
        sb.append(", skippedRows=");
        sb.append(this.skippedRows);
        sb.append(", totalRows=");
        return y_2.m(sb, ")", this.totalRows);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.totalRows) + y_2.a(this.skippedRows, (this.issues.hashCode() + (this.articles.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleImportPlan)) {
            return false;
        }
        ArticleImportPlan articleImportPlan = (ArticleImportPlan) obj;
        if (!this.articles.equals(articleImportPlan.articles)) {
            return false;
        }
        if (!this.issues.equals(articleImportPlan.issues)) {
            return false;
        }
        if (this.skippedRows != articleImportPlan.skippedRows) {
            return false;
        }
        return this.totalRows == articleImportPlan.totalRows;
    }
}
