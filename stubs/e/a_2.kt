// activity's ActivityResult (androidx.activity.result.ActivityResult) under its shrinker name e.a_2;
// b is its resultCode.
package e

import androidx.activity.result.ActivityResult

typealias a_2 = ActivityResult

val ActivityResult.b: Int get() = resultCode
