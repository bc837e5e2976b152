package composable

import androidx.compose.runtime.n_2

/** rememberComposableLambda as the compiled signature screen calls it: key, body, composer. */
object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any?, composer: n_2): t0.a_2 = t0.f_2.b(key, block, composer)
}
