/*
 * Immutable counts of seeded demo records plus an accompanying message.
 */
package app.demo2

data class DemoSeedResult(
    val datensaetze: Int,
    val auftraege: Int,
    val demoAuftraege: Int,
    val belege: Int,
    val unterschriften: Int,
    val wartendeMails: Int,
    val message: String
)
