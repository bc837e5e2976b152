// Compose ui's DelegatableNode.requireOwner() (node/DelegatableNode.kt) for the interop focus node:
// the Compose view that owns the node.
package androidx.compose.ui.node

fun app.interop.FocusHost.requireOwner(): android.view.View = owner
