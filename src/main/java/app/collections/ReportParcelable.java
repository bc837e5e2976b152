/*
 * Carries fourteen string fields and writes them to a Parcel as one headed block of numbered
 * string entries.
 */
package app.collections;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReportParcelable extends u2.a_2 {
    public static final Parcelable.Creator<ReportParcelable> CREATOR = new G2.a_2(27);

    public String fieldB;

    public String fieldC;

    public String fieldD;

    public String fieldE;

    public String fieldF;

    public String fieldG;

    public String fieldG0;

    public String fieldH;

    public String fieldI;

    public String fieldJ;

    public String fieldK;

    public String fieldL;

    public String fieldM;

    public String fieldN;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // g opens the block and returns its start position, which h needs to close the block;
        // every field write must fall between the two calls.
        int fieldStartPos = H2.m4_2.g(dest, 20293);
        H2.m4_2.c(dest, 2, this.fieldB);
        H2.m4_2.c(dest, 3, this.fieldC);
        H2.m4_2.c(dest, 4, this.fieldD);
        H2.m4_2.c(dest, 5, this.fieldE);
        H2.m4_2.c(dest, 6, this.fieldF);
        // Ids run from 2 to 15, but fieldG0 takes 7 and fieldG takes 8, unlike the declaration
        // order. A reader must match ids, not field names.
        H2.m4_2.c(dest, 7, this.fieldG0);
        H2.m4_2.c(dest, 8, this.fieldG);
        H2.m4_2.c(dest, 9, this.fieldH);
        H2.m4_2.c(dest, 10, this.fieldI);
        H2.m4_2.c(dest, 11, this.fieldJ);
        H2.m4_2.c(dest, 12, this.fieldK);
        H2.m4_2.c(dest, 13, this.fieldL);
        H2.m4_2.c(dest, 14, this.fieldM);
        H2.m4_2.c(dest, 15, this.fieldN);
        H2.m4_2.h(dest, fieldStartPos);
    }
}
