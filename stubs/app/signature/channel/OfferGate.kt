// WorkManager 2.9's ConstraintController under the shrinker name app.signature.channel.OfferGate:
// accepts = isConstrained(value), payload = the stop reason it reports.
package app.signature.channel

interface OfferGate {
    fun accepts(value: Any?): Boolean
    fun payload(): Any?
}
