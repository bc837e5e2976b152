/*
 * Exposes one shared instance. Its class initialiser makes a single A.d_2.t call on a nested
 * value, and its a() never completes normally.
 */
package app.collections;

public final class RegistrationA implements R2.d_2 {

    public static final RegistrationA INSTANCE = new RegistrationA();

    static {
        // Four nested o(G2.v0_2.class, …) calls wrap G2.s0_2(1), and on the way out each level
        // passes through d() with 2, then 3, then 4. This runs once, when the class is first
        // initialised, for example on first access to INSTANCE.
        A.d_2.t(
                A.d_2.o(
                        G2.v0_2.class,
                        A.d_2.d(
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
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void a(Object c, Object event) {
        // Always throws the exception that L5.f_2.j builds from c; event is ignored.
        throw L5.f_2.j(c);
    }
}
