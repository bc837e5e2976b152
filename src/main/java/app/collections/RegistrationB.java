/*
 * Provides a shared instance. Loading the class runs one A.d_2.t call, and a() always throws.
 */
package app.collections;

public final class RegistrationB implements R2.d_2 {

    public static final RegistrationB INSTANCE = new RegistrationB();

    static {
        // Three nested o(G2.v0_2.class, …) levels wrap G2.s0_2(1), with d() applying 2 and then 3
        // on the way out.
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
        // Throws what L5.f_2.j makes of c; event is unused.
        throw L5.f_2.j(c);
    }
}
