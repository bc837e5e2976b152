/*
 * Message laid out like IntPair: two int fields with presence in bitField bits 1 and 2, plus the
 * unknown fields kept from parsing. An IntPairBuilder of type 1 builds and merges it, and
 * newBuilder gives such a builder already loaded from a prototype.
 */
package app.proto;

import java.io.IOException;

import k6.o_2;
import k6.r_2;

public final class OtherIntPair extends o_2 {
    public int bitField;
    public int firstValue;
    public int secondValue;

    public final k6.e_2 unknownFields;

    /**
     * Unknown fields come from the builder; buildOtherPartial fills in the values and bits.
     */
    public OtherIntPair(IntPairBuilder builder) {
        this.unknownFields = builder.b;
    }

    public OtherIntPair() {
        this.unknownFields = k6.e_2.b;
    }

    /**
     * Fields start at 0, so an absent one reads 0. input.n() returning 0 ends the loop; tag 8
     * fills firstValue and bit 1, and tag 16 fills secondValue and bit 2. Other tags go to input.q
     * along with codedOutput, stopping when it returns false.
     */
    public OtherIntPair(k6.f_2 input) throws r_2 {
        this.firstValue = 0;
        this.secondValue = 0;

        k6.d_2 unknownFieldsOutput = new k6.d_2();

        c1.f_2 codedOutput = c1.f_2.q(unknownFieldsOutput, 1);

        boolean done = false;

        try {
            while (!done) {
                try {
                    int fieldNumber = input.n();

                    switch (fieldNumber) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField |= 1;
                            this.firstValue = input.k();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.secondValue = input.k();
                            break;
                        default:
                            if (!input.q(fieldNumber, codedOutput)) {
                                done = true;
                            }
                            break;
                    }

                } catch (r_2 e) {
                    // Either failure surfaces as r_2 carrying this partial message in b, for the
                    // builder to merge before rethrowing.
                    e.b = this;
                    throw e;
                } catch (IOException e) {
                    r_2 exception = new r_2(e.getMessage());
                    exception.b = this;
                    throw exception;
                }
            }
        } finally {
            try {
                codedOutput.j();
            } catch (IOException iOException) {
            } finally {
                // Runs even when parsing fails, so the partial message handed out through e.b
                // still has its unknownFields set.
                this.unknownFields = unknownFieldsOutput.c();
            }
        }
    }

    @Override
    public final k6.j_2 d() {
        // An empty builder of type 1; e() instead returns one already merged with this message.
        return new IntPairBuilder(1);
    }

    @Override
    public final k6.j_2 e() {
        return newBuilder(this);
    }

    public static final OtherIntPair DEFAULT_INSTANCE = new OtherIntPair();

    public byte memoizedIsInitialized = -1;

    public int memoizedSerializedSize = -1;

    public static final e6.a_2 PARSER = new e6.a_2(25);

    @Override
    public final int c() {
        // Computed once; -1 is the not-yet-computed marker, and only fields whose bit is set count
        // toward the size.
        int tmpSize = memoizedSerializedSize;
        if (tmpSize != -1)
            return tmpSize;
        tmpSize = 0;

        if ((bitField & 1) == 1)
            tmpSize += c1.f_2.c(1, firstValue);
        if ((bitField & 2) == 2)
            tmpSize += c1.f_2.c(2, secondValue);
        tmpSize += this.unknownFields.size();
        memoizedSerializedSize = tmpSize;
        return tmpSize;
    }

    @Override
    public final void f(c1.f_2 output) throws IOException {
        // Fills the size memo first, then writes fields 1 and 2 only when set, followed by the
        // unknown fields.
        c();
        if ((bitField & 1) == 1)
            output.v(1, firstValue);
        if ((bitField & 2) == 2)
            output.v(2, secondValue);
        output.A(unknownFields);
    }

    /**
     * A type 1 builder loaded with prototype's set fields; passing DEFAULT_INSTANCE gives an empty
     * builder because mergeFromOther skips it.
     */
    public static IntPairBuilder newBuilder(OtherIntPair prototype) {
        IntPairBuilder builder = new IntPairBuilder(1);
        builder.mergeFromOther(prototype);
        return builder;
    }

    @Override
    public final boolean a() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        memoizedIsInitialized = 1;
        return true;
    }

    static {
        DEFAULT_INSTANCE.firstValue = 0;
        DEFAULT_INSTANCE.secondValue = 0;
    }
}
