// Compose ui's FocusDirection (value class, renamed b_2 in package C0): a = the direction's int
// (Next 1 … Exit 8, see app.actions.FocusDirection); b_2.a(x, y) = the value class's equals-impl.
package C0

class b_2(@JvmField val a: Int) {
    companion object {
        fun a(x: Int, y: Int): Boolean = x == y
    }
}
