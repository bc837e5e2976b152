package app.demo

/** Zustand des Demo-Bereichs. */
data class DemoUiState(
    val laeuft: Boolean,
    val meldung: String,
    val fehler: String,
    val demoAuftraege: Int,
    val belege: Int,
)
