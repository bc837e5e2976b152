/*
 * Accumulates two int values and their presence bits, then emits the message class chosen by type.
 * Values arrive by merging an existing message or by parsing from a k6.f_2 stream; buildPartial
 * produces the message, and c() also requires a() to pass. Presence bits are only ever set here,
 * never cleared.
 */
package app.proto;

import k6.o_2;
import k6.r_2;
import k6.w;

// Builder shared by IntPair (type 0) and OtherIntPair (type 1).
public final class IntPairBuilder extends k6.j_2 implements w {
    /**
     * Bit 1 marks firstValue as set, and bit 2 marks secondValue.
     */
    public int bitField;
    public int firstValue;
    public int secondValue;

    /**
     * Any value other than 0 takes the OtherIntPair branches.
     */
    public final int type;

    public IntPairBuilder(int type) {
        super();
        this.type = type;
    }

    @Override
    public final k6.j_2 e(o_2 message) {
        switch (type) {
            case 0:
                mergeFrom((IntPair) message);
                return this;
            default:
                mergeFromOther((OtherIntPair) message);
                return this;
        }
    }

    @Override
    public final k6.j_2 d(k6.f_2 input, k6.h extensionRegistry) throws r_2 {
        switch (type) {
            case 0: {
                IntPair parsedMessage = null;
                try {
                    parsedMessage = new IntPair(input);
                } catch (r_2 e) {
                    // The message constructors attach their partly parsed object to the r_2 they
                    // throw, as e.b, so the finally block still merges the fields read before the
                    // failure, and then the exception propagates.
                    parsedMessage = (IntPair) e.b;
                    throw e;
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }
            default: {
                OtherIntPair parsedMessage = null;
                try {
                    parsedMessage = new OtherIntPair(input);
                } catch (r_2 e) {
                    parsedMessage = (OtherIntPair) e.b;
                    throw e;
                } finally {
                    if (parsedMessage != null)
                        mergeFromOther(parsedMessage);
                }
                return this;
            }
        }
    }

    @Override
    public final Object clone() {
        switch (type) {
            case 0: {
                IntPairBuilder builder = new IntPairBuilder(0);
                builder.mergeFrom(buildPartial());
                return builder;
            }
            default: {
                IntPairBuilder builder = new IntPairBuilder(1);
                builder.mergeFromOther(buildOtherPartial());
                return builder;
            }
        }
    }

    /**
     * Throws O1.c_2 when the built message's a() is false; as shown, a() is false only if
     * memoizedIsInitialized was set to 0.
     */
    @Override
    public final k6.b_2 c() {
        switch (type) {
            case 0: {
                IntPair result = buildPartial();
                if (!result.a())
                    throw new O1.c_2(9);
                return result;
            }
            default: {
                OtherIntPair result = buildOtherPartial();
                if (!result.a())
                    throw new O1.c_2(9);
                return result;
            }
        }
    }

    /**
     * Values are copied whether or not their bit is set, but only the set bits carry over:
     * bitField 2 with firstValue 7 gives a message holding 7 that c() and f() treat as absent.
     */
    public IntPair buildPartial() {
        IntPair pairOfIntegers = new IntPair(this);
        int from_bitField = bitField;
        int to_bitField = 0;

        if ((from_bitField & 1) == 1)
            to_bitField |= 1;
        pairOfIntegers.firstValue = firstValue;
        if ((from_bitField & 2) == 2)
            to_bitField |= 2;
        pairOfIntegers.secondValue = secondValue;
        pairOfIntegers.bitField = to_bitField;
        return pairOfIntegers;
    }

    public OtherIntPair buildOtherPartial() {
        OtherIntPair pairOfIntegers = new OtherIntPair(this);
        int from_bitField = bitField;
        int to_bitField = 0;

        if ((from_bitField & 1) == 1)
            to_bitField |= 1;
        pairOfIntegers.firstValue = firstValue;
        if ((from_bitField & 2) == 2)
            to_bitField |= 2;
        pairOfIntegers.secondValue = secondValue;
        pairOfIntegers.bitField = to_bitField;
        return pairOfIntegers;
    }

    /**
     * Only fields set in other overwrite this builder: with firstValue 3 set here and only
     * secondValue 5 set in other, the result has both bits and holds 3 and 5.
     */
    public void mergeFrom(IntPair other) {
        // An identity check against the shared default, which as constructed has no bits set.
        if (other == IntPair.DEFAULT_INSTANCE)
            return;
        int otherBits = other.bitField;
        if ((otherBits & 1) == 1) {
            this.bitField |= 1;
            this.firstValue = other.firstValue;
        }

        if ((otherBits & 2) == 2) {
            this.bitField |= 2;
            this.secondValue = other.secondValue;
        }

        // Combines other's unknownFields into the builder's b through d.
        this.b = this.b.d(other.unknownFields);
    }

    public void mergeFromOther(OtherIntPair other) {
        if (other == OtherIntPair.DEFAULT_INSTANCE)
            return;
        int otherBits = other.bitField;
        if ((otherBits & 1) == 1) {
            this.bitField |= 1;
            this.firstValue = other.firstValue;
        }

        if ((otherBits & 2) == 2) {
            this.bitField |= 2;
            this.secondValue = other.secondValue;
        }

        this.b = this.b.d(other.unknownFields);
    }
}
