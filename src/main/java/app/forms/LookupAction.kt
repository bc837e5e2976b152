package app.forms

import lookup.LookupModel

/** The lookup button's click: starts a lookup of [model]. */
class LookupAction(private val model: LookupModel, private val kind: Int) : v5.a_2 {
    override fun invoke(): Any? {
        model.lookup()
        return Unit
    }
}
