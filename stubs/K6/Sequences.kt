// Kotlin's sequences (kotlin.sequences) under the shrinker names of package K6: a_2 = Sequence,
// n_2 = SequencesKt (i = generateSequence(seed, next), l = last, b = Iterator.asSequence).
package K6

typealias a_2 = Sequence<*>

object n_2 {
    @JvmStatic
    fun <T : Any> i(seed: T?, nextFunction: (T) -> T?): Sequence<T> = generateSequence(seed, nextFunction)

    @JvmStatic
    fun <T> l(sequence: Sequence<T>): T = sequence.last()

    @JvmStatic
    fun <T> b(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()
}
