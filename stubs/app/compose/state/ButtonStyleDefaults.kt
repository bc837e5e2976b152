// Stand-in for the Compose runtime's ComposableLambdaImpl under the name some lowered callers use
// (app.compose.state.ButtonStyleDefaults(tracked, key, block)): the same composable lambda as t0.a_2.
package app.compose.state

open class ButtonStyleDefaults(tracked: Boolean, key: Int, block: Any?) : t0.a_2(tracked, key, block)
