// Stand-in for the Compose runtime's ComposableLambdaImpl under the name lambdas.ComposableLambdaN
// (tracked, key, block), as some ComposableSingletons holders build it: the same lambda as t0.a_2.
package lambdas

open class ComposableLambdaN(tracked: Boolean, key: Int, block: Any?) : t0.a_2(tracked, key, block)
