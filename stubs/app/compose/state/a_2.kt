// Stand-in for the Compose runtime's ComposableLambdaImpl under the name some lowered callers use
// (app.compose.state.a_2(tracked, key, block)): the same composable lambda as t0.a_2 and ButtonStyleDefaults.
package app.compose.state

class a_2(tracked: Boolean, key: Int, block: Any?) : ButtonStyleDefaults(tracked, key, block)
