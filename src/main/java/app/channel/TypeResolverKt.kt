/*
 * Returns the entry for the receiver in U5.o_2.d, or else L5.p.f(this).
 */
package app.channel

fun L5.g0_2.resolve(): L5.o_2 {
    return U5.o_2.d[this] as L5.o_2? ?: L5.p.f(this)
}
