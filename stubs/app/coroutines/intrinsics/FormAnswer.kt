// kotlin.Pair<String, String> under the shrinker name app.coroutines.intrinsics.FormAnswer
// (label/value rows of the PDF key/value blocks and statistics summaries).
package app.coroutines.intrinsics

typealias FormAnswer = Pair<String, String>
