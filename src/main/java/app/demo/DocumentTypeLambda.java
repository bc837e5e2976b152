/*
 * A four-argument suspend lambda with two variants. invoke copies the first three arguments into a
 * fresh instance, which takes the fourth as its continuation, and then runs that instance's
 * invokeSuspend, which returns the three values packed into an s_2 triple. Variant 0 expects
 * Boolean, String, String and keeps that order. Any other variant expects DocumentType, String,
 * Boolean. The instance that invoke is called on only acts as a factory: of its own state, only
 * variant is read.
 */
package app.demo;

import de.norvoto.pro.core.database.model.DocumentType;

import app.coroutines.intrinsics.G_2;
import app.coroutines.intrinsics.s_2;

import m5.d_2;
import o5.i_2;
import v5.p;

public final class DocumentTypeLambda extends i_2 implements p {
    public boolean flag;
    public final int variant;
    public String text;
    /**
     * Holds a String in variant 0 and a DocumentType in every other variant, so the cast applied
     * to it in invokeSuspend depends on variant.
     */
    public Object value;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0: {
                DocumentTypeLambda documentTypeLambda = new DocumentTypeLambda(4, (d_2) p4, 0);
                documentTypeLambda.flag = ((Boolean) p1).booleanValue();
                documentTypeLambda.text = (String) p2;
                documentTypeLambda.value = (String) p3;
                Object unitValue = G_2.a;
                return documentTypeLambda.invokeSuspend(unitValue);
            }
            default: {
                DocumentTypeLambda documentTypeLambda = new DocumentTypeLambda(4, (d_2) p4, 1);
                documentTypeLambda.value = (DocumentType) p1;
                documentTypeLambda.text = (String) p2;
                documentTypeLambda.flag = ((Boolean) p3).booleanValue();
                Object unitValue = G_2.a;
                return documentTypeLambda.invokeSuspend(unitValue);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = n5.a_2.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                H2.G_2.b(result);
                return new s_2(
                        Boolean.valueOf(this.flag), this.text, (String) this.value);

            default:
                H2.G_2.b(result);
                return new s_2(
                        (DocumentType) this.value, this.text,
                        Boolean.valueOf(this.flag));
        }
    }

    public DocumentTypeLambda(int arity, d_2 continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }
}
