// Compose runtime's rememberComposableLambda (t0.f_2.b) under the name app.lambdas.LambdaFactory.composable.
package app.lambdas

import androidx.compose.runtime.n_2

object LambdaFactory {
    @JvmStatic fun composable(key: Int, block: Any?, composer: n_2): t0.a_2 = t0.f_2.b(key, block, composer)
}
