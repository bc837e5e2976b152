// Compose UI's ComposeUiNode.SetCompositeKeyHash apply step under the name app.nodes.CompositeKeyHashes
// (the same helper as composeutil.CompositeKeyHashes).
package app.nodes

typealias CompositeKeyHashes = composeutil.CompositeKeyHashes
