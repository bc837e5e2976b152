package app.util2

/** Verknüpfung zweier [m5.i_2]-Kontexte. */
object ContextPlus {
    /** Ein leerer [context] lässt [base] unverändert; sonst wird [context] über [m5.b_2.n] in [base] eingefaltet. */
    fun plus(base: m5.i_2, context: m5.i_2): m5.i_2 =
        if (context === m5.j_2.b) base else context.fold(base, m5.b_2.n)
}
