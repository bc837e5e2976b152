/*
 * Message with two int fields whose presence is tracked in bitField bits 1 and 2, plus the unknown
 * fields kept from parsing. IntPairBuilder fills it, the stream constructor parses it, c() sizes
 * it and f() writes it.
 */
package app.proto;

import java.io.IOException;

import k6.o_2;
import k6.r_2;

public final class IntPair extends o_2 {
    public int bitField;
    public int firstValue;
    public int secondValue;

    public final k6.e_2 unknownFields;

    /**
     * Takes only the builder's unknown fields; buildPartial sets the values and bits afterwards.
     */
    public IntPair(IntPairBuilder builder) {
        this.unknownFields = builder.b;
    }

    public IntPair() {
        this.unknownFields = k6.e_2.b;
    }

    /**
     * Reads tags from input.n() until it returns 0. Tag 8 sets bit 1 and firstValue, and tag 16
     * sets bit 2 and secondValue. Any other tag is passed to input.q with codedOutput, and a false
     * result stops the loop.
     */
    public IntPair(k6.f_2 input) throws r_2 {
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
                    // Both failure paths throw r_2 with b pointing at this half-filled message,
                    // which IntPairBuilder.d merges before rethrowing.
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
                // Assigned in the finally, so even a failed parse leaves unknownFields holding
                // what was gathered, after codedOutput.j(), whose IOException is ignored.
                this.unknownFields = unknownFieldsOutput.c();
            }
        }
    }

    @Override
    public final k6.j_2 d() {
        return new IntPairBuilder(0);
    }

    @Override
    public final k6.j_2 e() {
        IntPairBuilder builder = new IntPairBuilder(0);
        builder.mergeFrom(this);
        return builder;
    }

    public static final IntPair DEFAULT_INSTANCE = new IntPair();

    public byte memoizedIsInitialized = -1;

    public int memoizedSerializedSize = -1;

    public static final e6.a_2 PARSER = new e6.a_2(24);

    @Override
    public final int c() {
        // -1 means not yet computed; once the size is stored, later calls return it as is.
        int tmpSize = memoizedSerializedSize;
        if (tmpSize != -1)
            return tmpSize;
        tmpSize = 0;

        if ((this.bitField & 1) == 1)
            tmpSize += c1.f_2.c(1, firstValue);
        if ((this.bitField & 2) == 2)
            tmpSize += c1.f_2.c(2, secondValue);
        tmpSize += this.unknownFields.size();
        memoizedSerializedSize = tmpSize;
        return tmpSize;
    }

    @Override
    public final void f(c1.f_2 output) throws IOException {
        // Called so that memoizedSerializedSize is filled before writing field 1, then field 2,
        // then the unknown fields.
        c();
        if ((bitField & 1) == 1)
            output.v(1, firstValue);
        if ((bitField & 2) == 2)
            output.v(2, secondValue);
        output.A(unknownFields);
    }

    @Override
    public final boolean a() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        // Starts at -1 and becomes 1 on the first call, so this returns true unless
        // memoizedIsInitialized was set to 0 elsewhere.
        memoizedIsInitialized = 1;
        return true;
    }

    static {
        DEFAULT_INSTANCE.firstValue = 0;
        DEFAULT_INSTANCE.secondValue = 0;
    }
}
