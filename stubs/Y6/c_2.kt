// kotlinx.coroutines' MutexImpl (kotlinx.coroutines.sync) under its shrinker name Y6.c_2:
// f(owner) = unlock(owner). It delegates to the real Mutex.
package Y6

import kotlinx.coroutines.sync.Mutex

class c_2(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    fun f(owner: Any?) = mutex.unlock(owner)
}
