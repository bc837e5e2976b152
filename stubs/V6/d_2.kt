// kotlinx.coroutines' Dispatchers under the shrinker name V6.d_2: b is Dispatchers.IO (file work).
package V6

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
