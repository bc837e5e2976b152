package app.refresh

/** Etwas, das seine angezeigten Daten neu lädt. */
fun interface Refresher {
    fun refresh()
}
