// Stand-in for androidx.compose.runtime.internal (ComposableLambdaImpl, rememberComposableLambda):
// the real names of the lowered t0.a_2 / t0.f_2.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

typealias ComposableLambdaImpl = t0.a_2
typealias ComposableLambda = t0.a_2

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    t0.f_2.b(key, block, composer)
