/*
 * Provides a shared instance. Class initialisation performs one A.d_2.t call, and a() never
 * returns normally.
 */
package app.collections;

public final class RegistrationC implements R2.d_2 {

    public static final RegistrationC INSTANCE = new RegistrationC();

    static {
        // Three o(G2.v0_2.class, …) levels nest around G2.s0_2(1), and d() adds 2 and then 3 going
        // outward.
        A.d_2.t(
                A.d_2.o(
                        G2.v0_2.class,
                        A.d_2.d(
                                A.d_2.o(
                                        G2.v0_2.class,
                                        A.d_2.d(
                                                A.d_2.o(
                                                        G2.v0_2.class,
                                                        new G2.s0_2(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void a(Object c, Object event) {
        // Always throws L5.f_2.j's result for c; event plays no part.
        throw L5.f_2.j(c);
    }
}
