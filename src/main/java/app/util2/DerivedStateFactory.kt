package app.util2

/** Baut ein [X1.j_2] aus einer Speicher- und einer Wiederherstellungsfunktion. */
object DerivedStateFactory {

    /**
     * The calculation is wrapped in S.g_2, and restore is passed on as given.
     */
    fun derivedState(calculation: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): X1.j_2 =
        X1.j_2(S.g_2(calculation), 21, restore)
}
