/*
 * Result of planning an order import: the orders built, the issues raised, and the counts of
 * skipped and total rows, compared and hashed field by field. toSummary reduces it to an
 * ImportSummary whose imported count is the number of orders.
 */
package app.importer;

import androidx.appcompat.widget.y_2;

import java.util.ArrayList;

public final class OrderImportPlan {
    public final ArrayList issues;
    public final int skippedRows;
    public final int totalRows;
    public final ArrayList orders;

    public final ImportSummary toSummary() {
        // ImportSummary expects total, imported, issues, skipped, an order unlike this
        // constructor's orders, issues, skipped, total. The issues list is handed over by
        // reference, so both objects see the same list.
        return new ImportSummary(this.totalRows, this.orders.size(), this.issues, this.skippedRows);
    }

    public OrderImportPlan(ArrayList arrayList, ArrayList arrayList2, int i, int i2) {
        this.orders = arrayList;
        this.issues = arrayList2;
        this.skippedRows = i;
        this.totalRows = i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderImportPlan(orders=");
        sb.append(this.orders);
        sb.append(", issues=");
        sb.append(this.issues);
        sb.append(", skippedRows=");
        sb.append(this.skippedRows);
        sb.append(", totalRows=");
        return y_2.m(sb, ")", this.totalRows);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.totalRows) + y_2.a(this.skippedRows, (this.issues.hashCode() + (this.orders.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderImportPlan)) {
            return false;
        }
        OrderImportPlan orderImportPlan = (OrderImportPlan) obj;
        if (!this.orders.equals(orderImportPlan.orders)) {
            return false;
        }
        if (!this.issues.equals(orderImportPlan.issues)) {
            return false;
        }
        if (this.skippedRows != orderImportPlan.skippedRows) {
            return false;
        }
        return this.totalRows == orderImportPlan.totalRows;
    }
}
