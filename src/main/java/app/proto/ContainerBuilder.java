/*
 * Builds Container messages from five sub-message fields, one IntPair and four OtherIntPair, with
 * presence bits 1, 2, 4, 8 and 16 in bitField. newBuilder starts every field at its type's
 * DEFAULT_INSTANCE, while the bare constructor leaves them null. Messages come in through
 * mergeFrom or d(), which parses a Container, and leave through buildPartial or c().
 */
package app.proto;

import k6.o_2;
import k6.r_2;
import k6.w;

public final class ContainerBuilder extends k6.j_2 implements w {
    public IntPair typeOne;

    public OtherIntPair typeTwo;

    public OtherIntPair typeThree;

    public OtherIntPair typeFour;

    public OtherIntPair thirdValue;
    public int bitField;

    public ContainerBuilder() {
        super();
    }

    /**
     * clone relies on this, so that fields stay non-null even where no bit is set.
     */
    public static ContainerBuilder newBuilder() {
        ContainerBuilder instance = new ContainerBuilder();
        instance.typeOne = IntPair.DEFAULT_INSTANCE;

        instance.typeTwo = OtherIntPair.DEFAULT_INSTANCE;

        instance.typeThree = OtherIntPair.DEFAULT_INSTANCE;

        instance.typeFour = OtherIntPair.DEFAULT_INSTANCE;

        instance.thirdValue = OtherIntPair.DEFAULT_INSTANCE;

        return instance;
    }

    @Override
    public final k6.j_2 e(o_2 message) {
        mergeFrom((Container) message);
        return this;
    }

    @Override
    public final k6.j_2 d(k6.f_2 input, k6.h extensionRegistry) throws r_2 {
        Container parsedMessage = null;
        try {
            parsedMessage = new Container(input, extensionRegistry);
        } catch (r_2 e) {
            // A failed Container parse leaves its partial message in e.b, so the fields read so
            // far are merged before the exception is rethrown.
            parsedMessage = (Container) e.b;
            throw e;
        } finally {
            if (parsedMessage != null)
                mergeFrom(parsedMessage);
        }
        return this;
    }

    @Override
    public final Object clone() {
        ContainerBuilder builder = newBuilder();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final k6.b_2 c() {
        // Throws O1.c_2 when a() on the result is false.
        Container w = buildPartial();
        if (!w.a())
            throw new O1.c_2(9);
        return w;
    }

    /**
     * Sub-message references are shared with the builder, not copied, and only the set bits carry
     * over: bitField 5 gives a Container with typeOne and typeThree marked present, while the
     * other three fields still hold whatever references the builder had.
     */
    public final Container buildPartial() {
        Container pairOfIntegers = new Container(this);
        int from_bitField = bitField;
        int to_bitField = 0;

        if ((from_bitField & 1) == 1)
            to_bitField |= 1;
        pairOfIntegers.typeOne = typeOne;
        if ((from_bitField & 2) == 2)
            to_bitField |= 2;
        pairOfIntegers.typeTwo = typeTwo;
        if ((from_bitField & 4) == 4)
            to_bitField |= 4;
        pairOfIntegers.typeThree = typeThree;
        if ((from_bitField & 8) == 8)
            to_bitField |= 8;
        pairOfIntegers.typeFour = typeFour;
        if ((from_bitField & 16) == 16)
            to_bitField |= 16;
        pairOfIntegers.thirdValue = thirdValue;
        pairOfIntegers.bitField = to_bitField;
        return pairOfIntegers;
    }

    public final void mergeFrom(Container other) {
        if (other == Container.DEFAULT_INSTANCE)
            return;
        // When both sides have the field and this side's value isn't the default, the two are
        // merged field by field: a typeOne holding firstValue 3, merged with one holding only
        // secondValue 5, yields a new IntPair with 3 and 5. Otherwise other's reference is taken
        // over as is.
        if ((other.bitField & 1) == 1) {
            IntPair value = other.typeOne;
            if ((bitField & 1) == 1 && typeOne != IntPair.DEFAULT_INSTANCE) {
                IntPairBuilder builder = new IntPairBuilder(0);
                builder.mergeFrom(typeOne);
                builder.mergeFrom(value);
                typeOne = builder.buildPartial();
            } else
                typeOne = value;
            bitField |= 1;
        }

        if ((other.bitField & 2) == 2) {
            OtherIntPair value = other.typeTwo;
            if ((bitField & 2) == 2 && typeTwo != OtherIntPair.DEFAULT_INSTANCE) {
                // The same merge for the OtherIntPair fields, through OtherIntPair.newBuilder and
                // buildOtherPartial; the result is a new message, and neither input is modified.
                IntPairBuilder builder = OtherIntPair.newBuilder(typeTwo);
                builder.mergeFromOther(value);
                typeTwo = builder.buildOtherPartial();
            } else
                typeTwo = value;
            bitField |= 2;
        }

        if ((other.bitField & 4) == 4) {
            OtherIntPair value = other.typeThree;
            if ((bitField & 4) == 4 && typeThree != OtherIntPair.DEFAULT_INSTANCE) {
                IntPairBuilder builder = OtherIntPair.newBuilder(typeThree);
                builder.mergeFromOther(value);
                typeThree = builder.buildOtherPartial();
            } else
                typeThree = value;
            bitField |= 4;
        }

        if ((other.bitField & 8) == 8) {
            OtherIntPair value = other.typeFour;
            if ((bitField & 8) == 8 && typeFour != OtherIntPair.DEFAULT_INSTANCE) {
                IntPairBuilder builder = OtherIntPair.newBuilder(typeFour);
                builder.mergeFromOther(value);
                typeFour = builder.buildOtherPartial();
            } else
                typeFour = value;
            bitField |= 8;
        }

        // 0x10 and 16 are the same bit, the presence flag of the fifth field.
        if ((other.bitField & 0x10) == 16) {
            OtherIntPair value = other.thirdValue;
            if ((bitField & 0x10) == 16 && thirdValue != OtherIntPair.DEFAULT_INSTANCE) {
                IntPairBuilder builder = OtherIntPair.newBuilder(thirdValue);
                builder.mergeFromOther(value);
                thirdValue = builder.buildOtherPartial();
            } else
                thirdValue = value;
            bitField |= 16;
        }

        // After all five fields, other's unknown fields are folded into b through d.
        this.b = this.b.d(other.unknownFields);
    }
}
