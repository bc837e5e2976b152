// Stand-in for navigation-compose's NavHost inner content lambda, renamed G1.l_2 in the lowered code:
// (entry, animated content scope) -> the destination's content for the entry.
package G1

import F1.l_2 as Entry

class l_2(private val entry: Entry, private val scope: Any?) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        when (val content = entry.c.content) {
            is t0.a_2 -> content.invoke(scope, entry, composer, 0)
            is Function4<*, *, *, *, *> -> (content as Function4<Any?, Any?, Any?, Any?, Any?>)(scope, entry, composer, 0)
            is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>)(scope, entry)
            is Function1<*, *> -> (content as Function1<Any?, Any?>)(entry)
        }
    }
}
