// Stand-in for the Compose runtime's composable lambdas, renamed package t0:
// a_2 = androidx.compose.runtime.internal.ComposableLambdaImpl, f_2 = its factory (rememberComposableLambda).
// A lowered lambda body is a FunctionN whose last two arguments are (composer, changed).
package t0

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.n_2

/** ComposableLambdaImpl(tracked, key, block): invoking it runs [block] inside a group keyed by [key]. */
open class a_2(val tracked: Boolean, val key: Int, block: Any?) :
    Function2<Any?, Any?, Unit>,
    Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit>,
    Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit> {

    var block: Any? = block
        private set

    fun update(block: Any?) {
        this.block = block
    }

    private inline fun run(composer: Any?, body: () -> Any?) {
        val c = composer as ComposerImpl
        c.startRestartGroup(key)
        try {
            body()
        } finally {
            c.endRestartGroup()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?, changed: Any?) = run(c) { (block as Function2<Any?, Any?, Any?>)(c, changed) }

    // An idiomatic scoped content (`@Composable RowScope.() -> Unit`, a Function1) takes only the scope.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, c: Any?, changed: Any?) = run(c) {
        val b = block
        if (b !is Function3<*, *, *, *> && b is Function1<*, *>) (b as Function1<Any?, Any?>)(p1)
        else (b as Function3<Any?, Any?, Any?, Any?>)(p1, c, changed)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?) =
        run(c) { (block as Function4<Any?, Any?, Any?, Any?, Any?>)(p1, p2, c, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?) =
        run(c) { (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, c, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, c: Any?, changed: Any?) =
        run(c) { (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4, c, changed) }
}

/** ComposableLambdaKt: b(key, block, composer) = rememberComposableLambda(key, tracked = true, block). */
object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any?, composer: n_2): a_2 {
        val c = composer as ComposerImpl
        val old = c.rememberedValue()
        if (old is a_2) {
            old.update(block)
            return old
        }
        val made = a_2(true, key, block)
        c.updateRememberedValue(made)
        return made
    }
}
