// Stand-in for a layout modifier node of Compose UI under its renamed name app.ui.B_2, as the merged
// measure lambda (app.ui.DispatchingLambda3, kind 0) types it: a node that places its one child at
// its offset (a = x, b = y, in px); the placement block is D3.f_2 (kind 8).
package app.ui

open class B_2(@JvmField var a: Int = 0, @JvmField var b: Int = 0)
