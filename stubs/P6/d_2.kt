// kotlinx-coroutines-android's HandlerContext (the Android main dispatcher; internal, under its
// public base HandlerDispatcher) under its shrinker name P6.d_2. b is its handler, which the library
// keeps private: a merged library lambda (ReportActionHandler kind 3, which no app code builds)
// removes a posted block from it.
package P6

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher

typealias d_2 = HandlerDispatcher

val HandlerDispatcher.b: Handler
    get() = javaClass.getDeclaredField("handler").also { it.isAccessible = true }.get(this) as Handler
