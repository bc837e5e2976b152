// Stand-in for androidx.compose.ui.layout.AlignmentLine of Compose UI: the key type of a measure
// result's alignment lines (the stand-in measures none; the type lets `layout(w, h, emptyMap())` infer).
package androidx.compose.ui.layout

abstract class AlignmentLine
