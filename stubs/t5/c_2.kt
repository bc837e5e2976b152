// Kotlin's FilePathComponents (kotlin.io, internal) under its shrinker name t5.c_2: a path's root
// and its segments after the root.
package t5

import java.io.File

data class c_2(val root: File, val segments: List<File>)
