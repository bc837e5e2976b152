// Renamed androidx.compose.foundation.layout.WindowInsets of Compose foundation (package Y), as the
// lowered windowInsetsPadding factory types it.
package Y

typealias t0_2 = androidx.compose.foundation.layout.WindowInsets
