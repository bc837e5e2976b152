/*
 * Immutable snapshot of six counters, three for documents and three for the outbox, with
 * value-based equals, hashCode and toString over all six fields. The constructor stores the
 * numbers as given and checks no relation between them, such as signed plus pending against total,
 * nor any sign.
 */
package app.statistics;

public final class DocumentShippingStatus {

    public final int documentsTotal;
    public final int documentsSigned;
    public final int documentsPending;

    public final int outboxWaiting;
    public final int outboxFailed;
    public final int outboxSent;

    public DocumentShippingStatus(int documentsTotal,
                                  int documentsSigned,
                                  int documentsPending,
                                  int outboxWaiting,
                                  int outboxFailed,
                                  int outboxSent) {
        this.documentsTotal = documentsTotal;
        this.documentsSigned = documentsSigned;
        this.documentsPending = documentsPending;

        this.outboxWaiting = outboxWaiting;
        this.outboxFailed = outboxFailed;
        this.outboxSent = outboxSent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DocumentShippingStatus)) return false;
        DocumentShippingStatus documentShippingStatus = (DocumentShippingStatus) other;
        // Every counter must match; the order of the checks only changes how soon a mismatch
        // returns false.
        if (this.documentsTotal != documentShippingStatus.documentsTotal) return false;
        if (this.documentsSigned != documentShippingStatus.documentsSigned) return false;
        if (this.documentsPending != documentShippingStatus.documentsPending) return false;
        if (this.outboxWaiting != documentShippingStatus.outboxWaiting) return false;
        if (this.outboxFailed != documentShippingStatus.outboxFailed) return false;
        if (this.outboxSent != documentShippingStatus.outboxSent) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(x) is x itself, so this is a 31-multiplier chain in field order: with
        // all six fields equal to 1, the result runs 1, 32, 993, 30784, 954305, 29583456. Products
        // wrap on int overflow, which hashing tolerates.
        int result = Integer.hashCode(documentsTotal);
        result = 31 * result + Integer.hashCode(documentsSigned);
        result = 31 * result + Integer.hashCode(documentsPending);
        result = 31 * result + Integer.hashCode(outboxWaiting);
        result = 31 * result + Integer.hashCode(outboxFailed);
        result = 31 * result + Integer.hashCode(outboxSent);
        return result;
    }

    @Override
    public String toString() {
        // Gives text such as DocumentShippingStatus(documentsTotal=3, documentsSigned=1, ...),
        // with the fields in declaration order.
        return "DocumentShippingStatus(" +
                "documentsTotal=" + documentsTotal + ", " +
                "documentsSigned=" + documentsSigned + ", " +
                "documentsPending=" + documentsPending + ", " +
                "outboxWaiting=" + outboxWaiting + ", " +
                "outboxFailed=" + outboxFailed + ", " +
                "outboxSent=" + outboxSent +
                ")";
    }
}
